/*
 * Lists the child lines of one gateway device passed in the intent, and sends switch, leak-test,
 * remote-lock, fault-clear and bulk on/off commands for them through DevChildPersenter. Each row
 * action first checks the user's role on the gateway. Under login type 4, which the code's
 * comments mark as a guest login, actions edit a fixed eight-row sample list locally after a
 * one-second delay instead of calling the presenter. Results come back through the
 * DevChildContract.view callbacks and through a local broadcast receiver that parses pushed switch
 * and fault messages. Both paths write into the shared mDeviceChile list and the DevchildAdapter
 * rows, while subscriptions and the receiver follow the activity lifecycle.
 */
package com.valnenex.yooyoodayztwo.drhy.ui.uiSK;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.InjectView;
import butterknife.OnClick;

import com.accloud.service.ACDevice;
import com.accloud.utils.PreferencesUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.DevChildContract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.DevChildPersenter;
import com.valnenex.yooyoodayztwo.drhy.adapters.DevchildAdapter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseActivity;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.SubsetUtils;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.TimeUtil;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.UdsErrorUtils;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.drhy.ui.DrhySettingMainActivity;
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.mvp.utils.DialogUtils;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;
import com.valnenex.yooyoodayztwo.mvp.widget.PicPopupWindow3;
import com.valnenex.yooyoodayztwo.mvp.widget.recyclerViewEnhanced.RecyclerTouchListener1;
import com.valnenex.yooyoodayztwo.utils.Config;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：塑壳开关子设备列表界面
 */
public class DrhySkDevChildActivity extends BaseActivity<DevChildPersenter> implements DevChildContract.view {
	/**
	 * Gateway read from the intent extra "parameter" in initImmersionBar. Many methods dereference
	 * it without a null check, so it must be set before any click or lifecycle callback reaches
	 * them.
	 */
	private BoxDevice acUserDevice;
	/**
	 * Current user id read from the preference key "userid". It stays -1 until initImmersionBar
	 * runs, and every isAdministrator and isPermisControl check is made against it.
	 */
	private long uersId=-1;
	private RecyclerTouchListener1 onTouchListener;
	@InjectView(R.id.title)
	MarqueeText title;
	@InjectView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	/**
	 * Row list shared with the adapter. loadDevices, refreshDevices, refreshAll and the one-key
	 * handlers replace it wholesale; the one-key handlers use the adapter's own list. The push and
	 * result callbacks edit single rows in place after checking the index against its size.
	 */
	private List<DeviceChile> mDeviceChile;
	@InjectView(R.id.device_list)
	RecyclerView deviceList;
	@InjectView(R.id.no_devchild)
	RelativeLayout no_devchild;
	private DevchildAdapter mDevchildAdapter;
	@InjectView(R.id.drawableRight)
	TextView drawableRight;
	@InjectView(R.id.drawableLeft)
	ImageButton drawableLeft;
	@InjectView(R.id.ll_permis_warn_tip)
	LinearLayout ll_permis_warn_tip;//无权限警报条
	@InjectView(R.id.ll_sk_message)
	LinearLayout ll_sk_message;//SK主机日志入口
	/**
	 * Sets the no-permission strip from the gateway's role data. Administrators, and
	 * non-administrators who may control, get the strip hidden. Anyone else sees the strip, and
	 * one-key edit mode is forced off: the flag, the button text, the bottom bar and the adapter's
	 * selection mode are all reset. It is called at start-up and again from refreshDevPermis.
	 */
	public void showPermisWarn() {
		if ( acUserDevice==null)  {
			return;
		}
		if (!acUserDevice.isAdministrator(uersId)) {//不是管理者
			if ( acUserDevice.isPermisControl(uersId) ) {//允许控制
				if (ll_permis_warn_tip.getVisibility()==View.VISIBLE)  {
					ll_permis_warn_tip.setVisibility(View.GONE);
				}
			}
			else {//控制权限已禁
				if (ll_permis_warn_tip.getVisibility()==View.GONE)  {
					ll_permis_warn_tip.setVisibility(View.VISIBLE);
				}
				isKeyEdit=false;
				drawableRight.setText("");
				onekeyLl.setVisibility(View.GONE);
				if (mDevchildAdapter!=null) {
					mDevchildAdapter.canEditOneKey(false);
				}
			}
		}
		else {//是管理者
			if (ll_permis_warn_tip.getVisibility()==View.VISIBLE)  {

				ll_permis_warn_tip.setVisibility(View.GONE);
			}
		}


	}
	@Override
	public boolean openLock() {
		return true;
	}
	@Override
	protected int getLayoutId() {
		return R.layout.drhy_activity_devchild;
	}
	/**
	 * True while one-key edit mode is on. In this mode the single-row result callbacks leave the
	 * loading dialog open, and onkeyBack closes it only in this mode.
	 */
	private boolean isKeyEdit=false;
	/**
	 * Set in initView and cleared on the first onResume. That first resume calls autoRefresh
	 * instead of loadList, so the first load goes through the refresh listener and shows its
	 * spinner.
	 */
	private boolean isFist=false;
	@Override
	protected void initView() {
		isFist=true;
	}

	@Override
	protected void initImmersionBar() {
		// The gateway must arrive as a Serializable BoxDevice. The next lines dereference it, so a
		// missing extra fails here, before the presenter request for the activation time is sent.
		acUserDevice= (BoxDevice) getIntent().getSerializableExtra("parameter");
		uersId= PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid");
		//获取网关激活时间
		presenter.initActivateTime(acUserDevice.getSubDomain(),acUserDevice.getPhysicalDeviceId());
		// Applies the warning strip at once from the role data carried in the intent;
		// refreshDevPermis repeats this when newer permissions arrive.
		showPermisWarn();
		StatusBarUtil.setStatusBarMode(this, true, R.color.white);
		drawableRight.setVisibility(View.INVISIBLE);
		title.setText(acUserDevice.getName() + Config.DEVICE_NAME_TYPE_SK);
	}

		@OnClick({ R.id.drawableLeft, R.id.drawableRight, R.id.tv_onekey_all, R.id.tv_onekey_open, R.id.tv_onekey_close, R.id.no_devchild })
		public void onViewClicked(View view) {
			switch (view.getId()) {
				case R.id.no_devchild:
					// Tapping the empty-list placeholder starts a pull refresh unless one is
					// already running. That refresh reaches the OnRefreshListener set in
					// initBaseData, which does nothing but finish for guests.
					if(refreshLayout!=null&&!refreshLayout.isRefreshing()){
						refreshLayout.autoRefresh();
					}
					break;
				case R.id.drawableLeft:
					finish();
					break;
				case R.id.ll_sk_message:
					startActivity(new Intent(this, DrhySkLogActivity.class).putExtra("boxDevice", acUserDevice));
					break;
				case R.id.drawableRight:

					DeviceChile d=new DeviceChile();
					d.setPhysicalDeviceId(acUserDevice.getPhysicalDeviceId());
					d.setDeviceId(String.valueOf(acUserDevice.getDeviceId()));
					presenter.skinstallSwitch(d,"1",1);
                    // Administrators and users with control permission get the same toggle, and it
                    // needs a non-empty list. Entering edit mode shows onekeyLl, sets the button
                    // to "  取消  " and turns on selection in the adapter. Leaving reverses all
                    // three and restores "一键开关".
                    if (acUserDevice.isAdministrator(uersId)) {//管理者，点击一键开关操作
                        if (mDeviceChile!=null&&mDeviceChile.size()>0) {
                            if (!isKeyEdit) {
                                isKeyEdit=true;
                                drawableRight.setText("  取消  ");
                                onekeyLl.setVisibility(View.VISIBLE);
                                if (mDevchildAdapter!=null) {
                                    mDevchildAdapter.canEditOneKey(true);
                                }
                            }
                            else {
                                isKeyEdit=false;
                                drawableRight.setText("一键开关");
                                onekeyLl.setVisibility(View.GONE);
                                if (mDevchildAdapter!=null) {
                                    mDevchildAdapter.canEditOneKey(false);
                                }
                            }
                            // After entering edit mode, both select-all labels are set from
                            // whether the adapter reports every row selected. "取消全选" means all are
                            // selected, so the next tap would clear them.
                            if (isKeyEdit&&mDevchildAdapter!=null) {
                                if (!mDevchildAdapter.onekeyAllSelect()) {
                                    tvOnekeyAll.setText("全选");
                                    tvOnekeyAllxxxx.setText("全选");
                                }
                                else {
                                    tvOnekeyAll.setText("取消全选");
                                    tvOnekeyAllxxxx.setText("取消全选");
                                }
                            }
                        }
                        else {
                            showToast("未找到可操作的设备！");
                        }
                    }
					else if ( acUserDevice.isPermisControl(uersId) ) {//允许控制，点击一键开关操作
                        if (mDeviceChile!=null&&mDeviceChile.size()>0) {
                            if (!isKeyEdit) {
                                isKeyEdit=true;
                                drawableRight.setText("  取消  ");
                                onekeyLl.setVisibility(View.VISIBLE);
                                if (mDevchildAdapter!=null) {
                                    mDevchildAdapter.canEditOneKey(true);
                                }
                            }
                            else {
                                isKeyEdit=false;
                                drawableRight.setText("一键开关");
                                onekeyLl.setVisibility(View.GONE);
                                if (mDevchildAdapter!=null) {
                                    mDevchildAdapter.canEditOneKey(false);
                                }
                            }
                            if (isKeyEdit&&mDevchildAdapter!=null) {
                                if (!mDevchildAdapter.onekeyAllSelect()) {
                                    tvOnekeyAll.setText("全选");
                                    tvOnekeyAllxxxx.setText("全选");
                                }
                                else {
                                    tvOnekeyAll.setText("取消全选");
                                    tvOnekeyAllxxxx.setText("取消全选");
                                }
                            }
                        }
                        else {
                            showToast("未找到可操作的设备！");
                        }
                    }
					else {//控制权限已禁
						showToast("控制权限已禁，无法进入一键开关操作！");
					}
					break;
				case R.id.tv_onekey_all:
					if (mDevchildAdapter!=null) {
						// Flips between selecting all rows and none. If the adapter says not
						// everything is selected, it selects all and shows "取消全选"; otherwise it
						// clears all and shows "全选". Both label views are kept identical.
						if (!mDevchildAdapter.onekeyAllSelect()) {
							tvOnekeyAll.setText("取消全选");
							tvOnekeyAllxxxx.setText("取消全选");
							mDevchildAdapter.onekeySelectAll(true);
						}
						else {
							tvOnekeyAllxxxx.setText("全选");
							tvOnekeyAll.setText("全选");
							mDevchildAdapter.onekeySelectAll(false);
						}
					}
					break;
				case R.id.tv_onekey_close:
					if (mDevchildAdapter!=null) {
						// Takes the adapter's list, with its per-row selection flags, as the
						// working list before acting on it, so mDeviceChile now refers to that
						// list.
						mDeviceChile=mDevchildAdapter.getOneKeyDevChile();
						if (PreferencesUtils.getInt(this, Constants.LOGIN_TYPE_LAST, 0) ==4) {
							boolean is=false;
							boolean isc=false;
							for (int index=0;index<mDeviceChile.size();index++) {
								// Only selected rows with switchMode "0" count. is records that
								// such a row exists, and isc records that one of them is on and
								// must be turned off. Example: two selected mode-"0" rows, one on
								// and one off, give is=true, isc=true and a single
								// refreshSwitch("0") call. If both were off, isc stays false and
								// the toast says the action already matches the state.
								if (mDeviceChile.get(index).isSelectOneKey()&&mDeviceChile.get(index).getSwitchMode().equals("0")) {//过滤选择的设备
									is=true;
									if ((mDeviceChile.get(index).isSwitchStatus())) {//只处理状态需要改变的设备
										isc=true;
										mDevchildAdapter.refreshSwitch("0", index);
										//测试数据刷新
									}
								}
							}
							if (!is) {
								dismissLoading();
								showToast("未选择设备");
								return;
							}
							if (!isc) {
								dismissLoading();
								showToast("执行动作与设备状态一致");
								return;
							}
							showLoading("一键关");
							getTouristsRefresh();
							// The simulated result reaches the adapter after 1000 ms on the
							// presenter's handler. onStop clears that handler only for non-guest
							// logins, so for guests the runnable still runs after the screen
							// stops.
							presenter.mHandler.postDelayed(new Runnable() {
								@Override
								public void run() {
									mDevchildAdapter.refreshAll(mDeviceChile);
									dismissLoading();
									showToast("完成一键操作");
								}
							  },1000);

						}else {
							// Other logins pass the whole list and the target "0" to oneKeyForUDS
							// without filtering here. The oneKeyAll statuses "nullSelect" and
							// "all" produce the same toasts as the guest checks above.
							presenter.oneKeyForUDS(mDeviceChile,String.valueOf(0L));
						}
					}
					else {
						// Without an adapter there are no rows to act on, so any loading dialog is
						// simply closed.
						dismissLoading();
					}
					break;
				case R.id.tv_onekey_open:
					if (mDevchildAdapter!=null) {
						mDeviceChile=mDevchildAdapter.getOneKeyDevChile();
						if (PreferencesUtils.getInt(this, Constants.LOGIN_TYPE_LAST, 0) ==4) {
							boolean is=false;
							boolean isc=false;
							for (int index=0;index<mDeviceChile.size();index++) {
								// Mirror of the close branch: selected mode-"0" rows that are
								// currently off get refreshSwitch("1"), and is and isc drive the
								// same two early toasts.
								if (mDeviceChile.get(index).isSelectOneKey()&&mDeviceChile.get(index).getSwitchMode().equals("0")) {//过滤选择的设备
									is=true;
									if (!(mDeviceChile.get(index).isSwitchStatus())) {//只处理状态需要改变的设备
										isc=true;
										mDevchildAdapter.refreshSwitch("1", index);
										//测试数据刷新
									}
								}
							}
							if (!is) {
								dismissLoading();
								showToast("未选择设备");
								return;
							}
							if (!isc) {
								dismissLoading();
								showToast("执行动作与设备状态一致");
								return;
							}
							showLoading("一键开");
							getTouristsRefresh();
							presenter.mHandler.postDelayed(new Runnable() {
								@Override
								public void run() {
									mDevchildAdapter.refreshAll(mDeviceChile);
									dismissLoading();
									showToast("完成一键操作");
								}
							},1000);
						}
						else {
							presenter.oneKeyForUDS(mDeviceChile,String.valueOf(1L));
						}
					}
					else {
						dismissLoading();
					}
					break;
			}
		}
	@InjectView(R.id.tv_toolbar)
	TextView tvToolbar;
	@InjectView(R.id.onekey_ll)
	CardView onekeyLl;
	@InjectView(R.id.ll_visibility)
	CardView llVisibility;
	@InjectView(R.id.tv_onekey_all)
	TextView tvOnekeyAll;
	@InjectView(R.id.tv_onekey_allxxxx)
	TextView tvOnekeyAllxxxx;
	@InjectView(R.id.tv_onekey_close)
	TextView tvOnekeyClose;
	@InjectView(R.id.tv_onekey_open)
	TextView tvOnekeyOpen;
	@InjectView(R.id.onekye_ll_height)
	LinearLayout onekyeLlHeight;
	@InjectView(R.id.ll_onkey_toast)
	LinearLayout llOnkeyToast;
	@InjectView(R.id.ll_onkey_ll)
	LinearLayout llOnkeyLl;
	@InjectView(R.id.ll_onkey_close)
	LinearLayout llOnkeyClose;
	@InjectView(R.id.tv_onkey_off_size)
	LinearLayout tvOnkeyOffSize;
	@InjectView(R.id.tv_onkey_on)
	TextView tvOnkeyOn;
	@InjectView(R.id.tv_onkey_to_off)
	TextView tvOnkeyToOff;
	@InjectView(R.id.tv_onkey_on_size)
	LinearLayout tvOnkeyOnSize;
	private long oneKeyAction;
	/**
	 * Receives row actions from DevchildAdapter as clickType codes 1001 to 1007. The list passed
	 * in is the adapter's own, and a position at or past its end is ignored completely.
	 */
	private DevchildAdapter.ClickListener adapterClick= new DevchildAdapter.ClickListener() {
		@Override
		public void Click(List<DeviceChile> mDeviceChile,int clickType, int position) {
			if (position<mDeviceChile.size()) {
				// In edit mode any row tap may change the selection, so the select-all labels are
				// synced again before the action itself runs.
				if (isKeyEdit&&mDevchildAdapter!=null) {
					if (!mDevchildAdapter.onekeyAllSelect()) {
						tvOnekeyAll.setText("全选");
						tvOnekeyAllxxxx.setText("全选");
					}
					else {
						tvOnekeyAll.setText("取消全选");
						tvOnekeyAllxxxx.setText("取消全选");
					}
				}
				switch (clickType) {
					case 1001://重命名
						// Renaming needs the gateway owner to equal the stored user id, read with
						// -1 as default. The one exception is the account whose stored phone
						// matches the fixed test number, which gets a toast and is allowed
						// through. Other users get no feedback.
						if (acUserDevice.getOwner()==PreferencesUtils.getLong(DrhySkDevChildActivity.this, "userid", -1L)) {
							presenter.resetName(mDeviceChile.get(position),position);
						}
						else {//不是设备管理员
							if (PreferencesUtils.getString(DrhySkDevChildActivity.this, "phone", "").equals("10000000000")) {//测试
								showToast("开发人员测试账号，非管理者也可以操作");
								presenter.resetName(mDeviceChile.get(position),position);
							}
						}

						break;
					case 1002://漏电测试
						// Closes a dialog still on screen before opening another, so
						// materialDialog only ever tracks one dialog.
						if (materialDialog!=null) {
							materialDialog.dismiss();
						}
						if (acUserDevice.isAdministrator(uersId)) {//管理者，漏电测试操作
							// Administrators confirm the leak test in a dialog that warns the
							// device will trip. The confirm and cancel handlers both dismiss the
							// dialog and clear materialDialog.
							materialDialog= DialogUtils.showMyDialog(DrhySkDevChildActivity.this,
									"是否执行？",
									"您的设备："
											+mDeviceChile.get(position).getLineNameAdorn()
											+"\n执行【漏电试验】动作\n执行后，设备会【自动分闸】", "执行", "取消",
									new DialogUtils.OnDialogClickListener() {
										@Override
										public void onConfirm() {
											if (materialDialog!=null) {
												materialDialog.dismiss();
											}
											materialDialog=null;

											showLoading("正在漏电试验中···");
											// Guest leak test: the row is tripped at once (status
											// "0", power "0"), then closed again after 1000 ms.
											// getTouristsRefresh recomputes the sample powers at
											// each step before the adapter is refreshed.
											if (PreferencesUtils.getInt(DrhySkDevChildActivity.this, Constants.LOGIN_TYPE_LAST, 0) ==4) {
												mDeviceChile.get(position).setSwitchStatus("0");
												mDeviceChile.get(position).setActivePower("0");
												getTouristsRefresh();
												mDevchildAdapter.refreshSwitch("0",position);
												mDevchildAdapter.refreshAll(mDeviceChile);
												presenter.mHandler.postDelayed(new Runnable() {
													@Override
													public void run() {
														mDeviceChile.get(position).setSwitchStatus("1");
														getTouristsRefresh();
														mDevchildAdapter.refreshSwitch("1",position);
														mDevchildAdapter.refreshAll(mDeviceChile);
														showToast("漏电试验完成");
														dismissLoading();
													}
												},1000);
											}else{
												// Other logins send the test through
												// installLeakTest, and refreshLeakTest later treats
												// "-1" as success.
												presenter.installLeakTest(mDeviceChile.get(position),position);
											}

										}
										@Override
										public void onCancel() {
											if (materialDialog!=null) {
												materialDialog.dismiss();
											}
											materialDialog=null;
										}
									});
						}
						else if ( acUserDevice.isPermisControl(uersId) ) {//允许控制，点击漏电测试操作
							// Users with control permission get the same leak-test dialog and the
							// same guest and real paths as administrators.
							materialDialog= DialogUtils.showMyDialog(DrhySkDevChildActivity.this,
									"是否执行？",
									"您的设备："
											+mDeviceChile.get(position).getLineNameAdorn()
											+"\n执行【漏电试验】动作\n执行后，设备会【自动分闸】", "执行", "取消",
									new DialogUtils.OnDialogClickListener() {
										@Override
										public void onConfirm() {
											if (materialDialog!=null) {
												materialDialog.dismiss();
											}
											materialDialog=null;

											showLoading("正在漏电试验中···");
											if (PreferencesUtils.getInt(DrhySkDevChildActivity.this, Constants.LOGIN_TYPE_LAST, 0) ==4) {
												mDeviceChile.get(position).setSwitchStatus("0");
												mDeviceChile.get(position).setActivePower("0");
												getTouristsRefresh();
												mDevchildAdapter.refreshSwitch("0",position);
												mDevchildAdapter.refreshAll(mDeviceChile);
												presenter.mHandler.postDelayed(new Runnable() {
													@Override
													public void run() {
														mDeviceChile.get(position).setSwitchStatus("1");
														getTouristsRefresh();
														mDevchildAdapter.refreshSwitch("1",position);
														mDevchildAdapter.refreshAll(mDeviceChile);
														showToast("漏电试验完成");
														dismissLoading();
													}
												},1000);
											}else{
												presenter.installLeakTest(mDeviceChile.get(position),position);
											}

										}
										@Override
										public void onCancel() {
											if (materialDialog!=null) {
												materialDialog.dismiss();
											}
											materialDialog=null;
										}
									});
						}
						else {//控制权限已禁
							showToast("控制权限已禁，无法进行漏电试验操作！");
						}
						break;
					case 1003://分合闸


						if (acUserDevice.isAdministrator(uersId)) {//管理者，点击分合闸操作
							if (materialDialog!=null) {
								materialDialog.dismiss();
							}
							boolean isCanSwitch=true;
							// Only a closing action, on a row that is currently off, is
							// rate-limited. The timestamp saved when an earlier close was sent is
							// compared with now. Example: startTime 1000 and endTime 1010 differ
							// by 10, which is under 30, so the action is refused and the toast
							// shows 30-1010+1000 = 20. A missing key reads as 0 and skips the
							// check.
							if (!(mDeviceChile.get(position).isSwitchStatus())) {//合闸前检查上次合闸的时间
								long startTime=PreferencesUtils.getLong(DrhySkDevChildActivity.this,mDeviceChile.get(position).getPhysicalDeviceId()+"-"+mDeviceChile.get(position).getLineId()+"-SwitchStatuTime",0);
								long endTime=TimeUtil.getCurrentTimeMillis();
								if (startTime>0) {
									if (endTime-startTime>=30) {
										isCanSwitch=true;
									}
									else {
										isCanSwitch=false;
										showToast("设备合闸中，请"+(30-endTime+startTime)+"秒后再操作！");
									}
								}
								Log.d("塑壳开关动作","2endTime="+endTime+"---startTime="+startTime);

							}
							if (!isCanSwitch) {
								return;
							}
							// The dialog names the action from the current state: on rows are
							// offered an opening action, and off rows a closing one with a warning
							// to wait about thirty seconds.
							materialDialog= DialogUtils.showMyDialog(DrhySkDevChildActivity.this,
									"是否执行？",
									"您的设备："
											+mDeviceChile.get(position).getLineNameAdorn()
											+ ""
											+"\n执行【"
											+(mDeviceChile.get(position).isSwitchStatus() ? "分闸】动作，" : "合闸】动作，设备需要30秒左右的时间完成，期间请勿操作设备！")
											+"", "执行", "取消", new DialogUtils.OnDialogClickListener() {
								@Override
								public void onConfirm() {
									if (materialDialog!=null) {
										materialDialog.dismiss();
									}
									materialDialog=null;
									showLoading((mDeviceChile.get(position).isSwitchStatus()) ? "关" : "开");

										// Guest path: after 1000 ms the row's status is inverted
										// locally, the sample powers are recomputed, and the new
										// status is pushed to the adapter.
										if (PreferencesUtils.getInt(DrhySkDevChildActivity.this, Constants.LOGIN_TYPE_LAST, 0) ==4) {
											presenter.mHandler.postDelayed(new Runnable() {
												@Override
												public void run() {
													mDeviceChile.get(position).setSwitchStatus((mDeviceChile.get(position).isSwitchStatus()) ? "0" : "1");
													getTouristsRefresh();
													mDevchildAdapter.refreshSwitch((mDeviceChile.get(position).isSwitchStatus()) ? "1" : "0",position);
													mDevchildAdapter.refreshAll(mDeviceChile);
													dismissLoading();
												}
											},1000);
										}else {
											// The close timestamp is stored only for closing
											// actions and just before the command is sent, so the
											// cooldown above counts from send time, not from
											// success.
											if (!(mDeviceChile.get(position).isSwitchStatus())) {
												PreferencesUtils.putLong(DrhySkDevChildActivity.this,mDeviceChile.get(position).getPhysicalDeviceId()+"-"+mDeviceChile.get(position).getLineId()+"-SwitchStatuTime", TimeUtil.getCurrentTimeMillis());
											}
											// The command value is the opposite of the current
											// state: "0" for an on row and "1" for an off row. The
											// row itself changes only when a later callback or
											// push reports it.
											presenter.installSwitch(mDeviceChile.get(position), String.valueOf((mDeviceChile.get(position).isSwitchStatus()) ? 0L : 1L), position);
										}

								}

								@Override
								public void onCancel() {
									if (materialDialog!=null) {
										materialDialog.dismiss();
									}
									materialDialog=null;
								}
							});
						}
						else if ( acUserDevice.isPermisControl(uersId) ) {//允许控制，点击分合闸操作
							if (materialDialog!=null) {
								materialDialog.dismiss();
							}
							// Same cooldown, dialog and command flow as the administrator branch,
							// for users granted control.
							boolean isCanSwitch=true;
							if (!(mDeviceChile.get(position).isSwitchStatus())) {//合闸前检查上次合闸的时间
								long startTime=PreferencesUtils.getLong(DrhySkDevChildActivity.this,mDeviceChile.get(position).getPhysicalDeviceId()+"-"+mDeviceChile.get(position).getLineId()+"SwitchStatuTime",0);
								long endTime=TimeUtil.getCurrentTimeMillis();
								if (startTime>0) {
									if (endTime-startTime>=30) {
										isCanSwitch=true;
									}
									else {
										isCanSwitch=false;
										showToast("设备合闸中，请"+(30-endTime+startTime)+"秒后再操作！");
									}
								}
								Log.d("塑壳开关动作","1endTime="+endTime+"---startTime="+startTime);

							}
							if (!isCanSwitch) {
								return;
							}
							materialDialog= DialogUtils.showMyDialog(DrhySkDevChildActivity.this,
									"是否执行？",
									"您的设备："
											+mDeviceChile.get(position).getLineNameAdorn()
											+ ""
											+"\n执行【"
											+(mDeviceChile.get(position).isSwitchStatus() ? "分闸】动作，" : "合闸】动作，设备需要30秒左右的时间完成，期间请勿操作设备！")
											+"", "执行", "取消", new DialogUtils.OnDialogClickListener() {
								@Override
								public void onConfirm() {
									if (materialDialog!=null) {
										materialDialog.dismiss();
									}
									materialDialog=null;
									showLoading((mDeviceChile.get(position).isSwitchStatus()) ? "关" : "开");

									if (PreferencesUtils.getInt(DrhySkDevChildActivity.this, Constants.LOGIN_TYPE_LAST, 0) ==4) {
										presenter.mHandler.postDelayed(new Runnable() {
											@Override
											public void run() {
												mDeviceChile.get(position).setSwitchStatus((mDeviceChile.get(position).isSwitchStatus()) ? "0" : "1");
												getTouristsRefresh();
												mDevchildAdapter.refreshSwitch((mDeviceChile.get(position).isSwitchStatus()) ? "1" : "0",position);
												mDevchildAdapter.refreshAll(mDeviceChile);
												dismissLoading();
											}
										},1000);
									}else {
										if (!(mDeviceChile.get(position).isSwitchStatus())) {
											PreferencesUtils.putLong(DrhySkDevChildActivity.this,mDeviceChile.get(position).getPhysicalDeviceId()+"-"+mDeviceChile.get(position).getLineId()+"SwitchStatuTime", TimeUtil.getCurrentTimeMillis());
										}
										presenter.installSwitch(mDeviceChile.get(position), String.valueOf((mDeviceChile.get(position).isSwitchStatus()) ? 0L : 1L), position);
									}

								}

								@Override
								public void onCancel() {
									if (materialDialog!=null) {
										materialDialog.dismiss();
									}
									materialDialog=null;
								}
							});
						}
						else {//控制权限已禁
							showToast("控制权限已禁，无法进行分/合闸操作！");
						}

						break;
					case 1004://进入子设备详情
						// Opens the detail screen for the tapped row; gotoDetails picks sample or
						// loaded parameters by login type.
						gotoDetails(mDeviceChile.get(position));
						break;
					case 1005://开启/关闭远程锁定

						if (acUserDevice.isAdministrator(uersId)) {//管理者，点击远程锁定操作
							// to[0] is true when the row's switchMode is 2, 3, 6 or 7, which this
							// code treats as lock on, so the action turns the lock off. A
							// one-element array is used because the dialog callback reads it, and
							// captured locals must be effectively final.
							boolean[] to={false};
							if (mDeviceChile.get(position).getSwitchMode().equals("2")
									||mDeviceChile.get(position).getSwitchMode().equals("3")
									||mDeviceChile.get(position).getSwitchMode().equals("6")
									||mDeviceChile.get(position).getSwitchMode().equals("7")) {
								to[0]=true;
							}else {
								to[0]=false;
							}
							if (materialDialog!=null) {
								materialDialog.dismiss();
							}
							materialDialog= DialogUtils.showMyDialog(DrhySkDevChildActivity.this,
									"是否执行？",
									"您的设备："
											+mDeviceChile.get(position).getLineNameAdorn()
											+"\n执行【"
											+(to[0] ? "关闭远程锁定】动作" : "开启远程锁定】动作"+(to[0] ? "":"\n开启后，设备会【自动分闸】"))
											+"", "执行", "取消", new DialogUtils.OnDialogClickListener() {
								@Override
								public void onConfirm() {
									if (materialDialog!=null) {
										materialDialog.dismiss();
									}
									materialDialog=null;
									showLoading((to[0]) ? "关闭远程锁定" : "开启远程锁定");
										if (PreferencesUtils.getInt(DrhySkDevChildActivity.this, Constants.LOGIN_TYPE_LAST, 0) ==4) {
											presenter.mHandler.postDelayed(new Runnable() {
												@Override
												public void run() {
													mDeviceChile.get(position).setSwitchStatus("0");
													// The guest simulation shifts the mode by 2: with to
													// true, "3" becomes "1"; otherwise "1" becomes "3".
													// The row is also set off, matching the dialog's
													// note that enabling the lock trips the device.
													mDeviceChile.get(position).setSwitchMode((to[0]) ? String.valueOf(Integer.valueOf(mDeviceChile.get(position).getSwitchMode())-2) : String.valueOf(Integer.valueOf(mDeviceChile.get(position).getSwitchMode())+2));
													getTouristsRefresh();
													mDevchildAdapter.refreshSwitch("0",position);
													mDevchildAdapter.refreshRemoteLock(mDeviceChile.get(position).getSwitchMode(),position);
													mDevchildAdapter.refreshAll(mDeviceChile);
													dismissLoading();
												}
											},1000);
										}else {
											// Other logins send "0" to release and "1" to lock
											// through installRemoteLock.
											presenter.installRemoteLock(mDeviceChile.get(position),to[0] ? "0" : "1", position);
										}

								}
								@Override
								public void onCancel() {
									if (materialDialog!=null) {
										materialDialog.dismiss();
									}
									materialDialog=null;
								}
							});
						}
						else if ( acUserDevice.isPermisControl(uersId) ) {//允许控制，点击远程锁定操作
							// Users with control permission use the same mode test, dialog and
							// paths as administrators.
							boolean[] to={false};
							if (mDeviceChile.get(position).getSwitchMode().equals("2")
									||mDeviceChile.get(position).getSwitchMode().equals("3")
									||mDeviceChile.get(position).getSwitchMode().equals("6")
									||mDeviceChile.get(position).getSwitchMode().equals("7")) {
								to[0]=true;
							}else {
								to[0]=false;
							}
							if (materialDialog!=null) {
								materialDialog.dismiss();
							}
							materialDialog= DialogUtils.showMyDialog(DrhySkDevChildActivity.this,
									"是否执行？",
									"您的设备："
											+mDeviceChile.get(position).getLineNameAdorn()
											+"\n执行【"
											+(to[0] ? "关闭远程锁定】动作" : "开启远程锁定】动作"+(to[0] ? "":"\n开启后，设备会【自动分闸】"))
											+"", "执行", "取消", new DialogUtils.OnDialogClickListener() {
								@Override
								public void onConfirm() {
									if (materialDialog!=null) {
										materialDialog.dismiss();
									}
									materialDialog=null;
									showLoading((to[0]) ? "关闭远程锁定" : "开启远程锁定");
									if (PreferencesUtils.getInt(DrhySkDevChildActivity.this, Constants.LOGIN_TYPE_LAST, 0) ==4) {
										presenter.mHandler.postDelayed(new Runnable() {
											@Override
											public void run() {
												mDeviceChile.get(position).setSwitchStatus("0");
												mDeviceChile.get(position).setSwitchMode((to[0]) ? String.valueOf(Integer.valueOf(mDeviceChile.get(position).getSwitchMode())-2) : String.valueOf(Integer.valueOf(mDeviceChile.get(position).getSwitchMode())+2));
												getTouristsRefresh();
												mDevchildAdapter.refreshSwitch("0",position);
												mDevchildAdapter.refreshRemoteLock(mDeviceChile.get(position).getSwitchMode(),position);
												mDevchildAdapter.refreshAll(mDeviceChile);
												dismissLoading();
											}
										},1000);
									}else {
										presenter.installRemoteLock(mDeviceChile.get(position),to[0] ? "0" : "1", position);
									}

								}
								@Override
								public void onCancel() {
									if (materialDialog!=null) {
										materialDialog.dismiss();
									}
									materialDialog=null;
								}
							});
						}
						else {//控制权限已禁
							showToast("控制权限已禁，无法进行开启/关闭远程锁定操作！");
						}

						break;
					case 1006://解除故障
						// Clearing a fault has no confirmation dialog. The guest path resets the
						// mode to "0" and the fault string to the same sixteen zeros the sample
						// rows start with. Other logins call installCleanFault, whose result
						// arrives in refreshCleanFault.
						if (acUserDevice.isAdministrator(uersId)) {//管理者，点击解除故障操作
								showLoading("解除故障···");
								if (PreferencesUtils.getInt(DrhySkDevChildActivity.this, Constants.LOGIN_TYPE_LAST, 0) ==4) {
									presenter.mHandler.postDelayed(new Runnable() {
										@Override
										public void run() {
											mDeviceChile.get(position).setSwitchMode("0");
											getTouristsRefresh();
											mDevchildAdapter.refreshFault("0000000000000000",position);
											mDevchildAdapter.refreshRemoteLock("0",position);
											mDevchildAdapter.refreshAll(mDeviceChile);
											dismissLoading();
										}
									},1000);
								}else {
									presenter.installCleanFault(mDeviceChile.get(position),position);
								}

						}
						else if ( acUserDevice.isPermisControl(uersId) ) {//允许控制，点击解除故障操作
								showLoading("解除故障···");
								if (PreferencesUtils.getInt(DrhySkDevChildActivity.this, Constants.LOGIN_TYPE_LAST, 0) ==4) {
									presenter.mHandler.postDelayed(new Runnable() {
										@Override
										public void run() {
											mDeviceChile.get(position).setSwitchMode("0");
											getTouristsRefresh();
											mDevchildAdapter.refreshFault("0000000000000000",position);
											mDevchildAdapter.refreshRemoteLock("0",position);
											mDevchildAdapter.refreshAll(mDeviceChile);
											dismissLoading();
										}
									},1000);
								}else {
									presenter.installCleanFault(mDeviceChile.get(position),position);
								}

						}
						else {//控制权限已禁
							showToast("控制权限已禁，无法进行漏电试验操作！");
						}
						break;
					case 1007://设备离线
						// Offline rows only get a toast; no command is sent.
						showToast("设备离线无法操作");
						break;
				}
			}
		}};
	@Override
	protected void initBaseData() {
		try {
			// Pull-to-refresh finishes at once for guests, whose data is local. Other logins
			// reload the list through the presenter using the cached user id, the gateway's device
			// id and its physical id; exceptions are printed and swallowed.
			refreshLayout.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(RefreshLayout refreshlayout) {
					if (PreferencesUtils.getInt(DrhySkDevChildActivity.this, Constants.LOGIN_TYPE_LAST, 0) ==4) {//游客登入，刷新不做操作
						refreshLayout.finishRefresh();
					}
					else {
						try {
							presenter.loadList(acUserDevice,String.valueOf(UserUtils.getUserCache().getUserId()), String.valueOf(acUserDevice.getDeviceId()),acUserDevice.getPhysicalDeviceId());
						}  catch (Exception e) {
							e.printStackTrace();
						}

					}
				}
			});
			refreshLayout.setLoadmoreFinished(true);
			// Subscribes to the fault topic when the gateway's subdomain id is 6973, and to the
			// switch topic otherwise. onDestroy mirrors this by unsubscribing the switch topic
			// only for other subdomains.
			presenter.subscribe(acUserDevice.getSubDomainId()==6973L?S_MonitorFault:T_MonitorSwitchInfo,acUserDevice.getPhysicalDeviceId());

		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	public List<DeviceChile> getTouristsChilds() {
		List<DeviceChile> md=new ArrayList<>();
		DeviceChile mdc=new DeviceChile();
		mdc.setDeviceType("0");
		mdc.setLineId("1");
		mdc.setFaultStatus("0000000000000000");
		mdc.setWarningStatus("0000000000000000");
		mdc.setSwitchStatus("1");
		mdc.setSwitchMode("0");
		mdc.setActivePower("1028");
		mdc.setPhysicalDeviceId(acUserDevice.getPhysicalDeviceId());
		mdc.setDeviceId(String.valueOf(acUserDevice.getDeviceId()));
		mdc.setTotalEle(acUserDevice.getTotalEle());
		mdc.setDeviceTypeABCD("12");
		mdc.setEffectiveCurrent(String.valueOf(0));
		mdc.setEffectiveVoltage(String.valueOf(0));
		mdc.setRatedCurrent(String.valueOf(63));
		md.add(mdc);
		DeviceChile mdc1=new DeviceChile();
		mdc1.setDeviceType("5");
		mdc1.setLineId("2");
		mdc1.setFaultStatus("0000000000000000");
		mdc1.setWarningStatus("0000000000000000");
		mdc1.setSwitchStatus("1");
		mdc1.setSwitchMode("0");
		mdc1.setActivePower("1028");
		mdc1.setPhysicalDeviceId(acUserDevice.getPhysicalDeviceId());
		mdc1.setDeviceId(String.valueOf(acUserDevice.getDeviceId()));
		mdc1.setTotalEle(acUserDevice.getTotalEle());
		mdc1.setDeviceTypeABCD("13");
		mdc1.setEffectiveCurrent(String.valueOf(0));
		mdc1.setEffectiveVoltage(String.valueOf(0));
		mdc1.setRatedCurrent(String.valueOf(20));
		md.add(mdc1);
		DeviceChile mdc2=new DeviceChile();
		mdc2.setDeviceType("4");
		mdc2.setLineId("3");
		mdc2.setFaultStatus("0000000000000000");
		mdc2.setWarningStatus("0000000000000000");
		mdc2.setSwitchStatus("1");
		mdc2.setSwitchMode("0");
		mdc2.setActivePower("1028");
		mdc2.setPhysicalDeviceId(acUserDevice.getPhysicalDeviceId());
		mdc2.setDeviceId(String.valueOf(acUserDevice.getDeviceId()));
		mdc2.setTotalEle(acUserDevice.getTotalEle());
		mdc2.setDeviceTypeABCD("13");
		mdc2.setEffectiveCurrent(String.valueOf(0));
		mdc2.setEffectiveVoltage(String.valueOf(0));
		mdc2.setRatedCurrent(String.valueOf(20));
		md.add(mdc2);
		DeviceChile mdc3=new DeviceChile();
		mdc3.setDeviceType("4");
		mdc3.setLineId("4");
		mdc3.setFaultStatus("0000000000000000");
		mdc3.setWarningStatus("0000000000000000");
		mdc3.setSwitchStatus("1");
		mdc3.setSwitchMode("0");
		mdc3.setActivePower("1028");
		mdc3.setPhysicalDeviceId(acUserDevice.getPhysicalDeviceId());
		mdc3.setDeviceId(String.valueOf(acUserDevice.getDeviceId()));
		mdc3.setTotalEle(acUserDevice.getTotalEle());
		mdc3.setDeviceTypeABCD("13");
		mdc3.setEffectiveCurrent(String.valueOf(0));
		mdc3.setEffectiveVoltage(String.valueOf(0));
		mdc3.setRatedCurrent(String.valueOf(20));
		md.add(mdc3);
		DeviceChile mdc4=new DeviceChile();
		mdc4.setDeviceType("4");
		mdc4.setLineId("5");
		mdc4.setFaultStatus("0000000000000000");
		mdc4.setWarningStatus("0000000000010000");
		mdc4.setSwitchStatus("1");
		mdc4.setSwitchMode("0");
		mdc4.setActivePower("1028");
		mdc4.setPhysicalDeviceId(acUserDevice.getPhysicalDeviceId());
		mdc4.setDeviceId(String.valueOf(acUserDevice.getDeviceId()));
		mdc4.setTotalEle(acUserDevice.getTotalEle());
		mdc4.setDeviceTypeABCD("13");
		mdc4.setEffectiveCurrent(String.valueOf(0));
		mdc4.setEffectiveVoltage(String.valueOf(0));
		mdc4.setRatedCurrent(String.valueOf(20));
		md.add(mdc4);
		DeviceChile mdc5=new DeviceChile();
		mdc5.setDeviceType("4");
		mdc5.setLineId("6");
		mdc5.setFaultStatus("0000000000010000");
		mdc5.setWarningStatus("0000000000000000");
		mdc5.setSwitchStatus("1");
		mdc5.setSwitchMode("4");
		mdc5.setActivePower("0");
		mdc5.setPhysicalDeviceId(acUserDevice.getPhysicalDeviceId());
		mdc5.setDeviceId(String.valueOf(acUserDevice.getDeviceId()));
		mdc5.setTotalEle(acUserDevice.getTotalEle());
		mdc5.setDeviceTypeABCD("13");
		mdc5.setEffectiveCurrent(String.valueOf(0));
		mdc5.setEffectiveVoltage(String.valueOf(0));
		mdc5.setRatedCurrent(String.valueOf(20));
		md.add(mdc5);
		DeviceChile mdc6=new DeviceChile();
		mdc6.setDeviceType("4");
		mdc6.setLineId("7");
		mdc6.setFaultStatus("0000000000000000");
		mdc6.setWarningStatus("0000000000000000");
		mdc6.setSwitchStatus("0");
		mdc6.setSwitchMode("1");
		mdc6.setActivePower("0");
		mdc6.setPhysicalDeviceId(acUserDevice.getPhysicalDeviceId());
		mdc6.setDeviceId(String.valueOf(acUserDevice.getDeviceId()));
		mdc6.setTotalEle(acUserDevice.getTotalEle());
		mdc6.setDeviceTypeABCD("13");
		mdc6.setEffectiveCurrent(String.valueOf(0));
		mdc6.setEffectiveVoltage(String.valueOf(0));
		mdc6.setRatedCurrent(String.valueOf(20));
		md.add(mdc6);
		DeviceChile mdc7=new DeviceChile();
		mdc7.setDeviceType("4");
		mdc7.setLineId("8");
		mdc7.setFaultStatus("0000000000000000");
		mdc7.setWarningStatus("0000000000000000");
		mdc7.setSwitchStatus("0");
		mdc7.setSwitchMode("128");
		mdc7.setActivePower("0");
		mdc7.setPhysicalDeviceId(acUserDevice.getPhysicalDeviceId());
		mdc7.setDeviceId(String.valueOf(acUserDevice.getDeviceId()));
		mdc7.setTotalEle(acUserDevice.getTotalEle());
		mdc7.setDeviceTypeABCD("13");
		mdc7.setEffectiveCurrent(String.valueOf(0));
		mdc7.setEffectiveVoltage(String.valueOf(0));
		mdc7.setRatedCurrent(String.valueOf(20));
		md.add(mdc7);
		return md;
	}
	/**
	 * Recomputes guest powers as a chain: row 0 feeds row 1, and row 1 feeds rows 2 to 7. If row 0
	 * is off, all eight get "0". If row 0 is on but row 1 is off, rows 1 to 7 get "0". Otherwise
	 * each later row gets "1028" when on. It needs at least eight rows, as getTouristsChilds
	 * builds.
	 */
	public void getTouristsRefresh() {
		if ((mDeviceChile.get(0).isSwitchStatus())) {
			mDeviceChile.get(0).setActivePower("1028");
			if ((mDeviceChile.get(1).isSwitchStatus())) {
				mDeviceChile.get(1).setActivePower("1028");
				mDeviceChile.get(2).setActivePower((mDeviceChile.get(2).isSwitchStatus())?"1028":"0");
				mDeviceChile.get(3).setActivePower((mDeviceChile.get(3).isSwitchStatus())?"1028":"0");
				mDeviceChile.get(4).setActivePower((mDeviceChile.get(4).isSwitchStatus())?"1028":"0");
				mDeviceChile.get(5).setActivePower((mDeviceChile.get(5).isSwitchStatus())?"1028":"0");
				mDeviceChile.get(6).setActivePower((mDeviceChile.get(6).isSwitchStatus())?"1028":"0");
				mDeviceChile.get(7).setActivePower((mDeviceChile.get(7).isSwitchStatus())?"1028":"0");
			}
			else {
				mDeviceChile.get(1).setActivePower("0");
				mDeviceChile.get(2).setActivePower("0");
				mDeviceChile.get(3).setActivePower("0");
				mDeviceChile.get(4).setActivePower("0");
				mDeviceChile.get(5).setActivePower("0");
				mDeviceChile.get(6).setActivePower("0");
				mDeviceChile.get(7).setActivePower("0");
			}

		}
		else {
			mDeviceChile.get(0).setActivePower("0");
			mDeviceChile.get(1).setActivePower("0");
			mDeviceChile.get(2).setActivePower("0");
			mDeviceChile.get(3).setActivePower("0");
			mDeviceChile.get(4).setActivePower("0");
			mDeviceChile.get(5).setActivePower("0");
			mDeviceChile.get(6).setActivePower("0");
			mDeviceChile.get(7).setActivePower("0");
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		try {
			if (presenter!=null) {
				// Guests reload the sample list on every resume, which discards earlier simulated
				// changes. Other logins clear pending presenter handler work, then refresh the
				// list, restart receiving pushes and subscribe to the fault topic.
				if (PreferencesUtils.getInt(this, Constants.LOGIN_TYPE_LAST, 0) ==4) {//游客登入，获取测试数据
					refreshDevices(getTouristsChilds());
				}
				else {//普通用户登入，获取真实数据
					presenter.mHandler.removeCallbacksAndMessages(null);
					presenter.refreshList(acUserDevice,String.valueOf(UserUtils.getUserCache().getUserId()), String.valueOf(acUserDevice.getDeviceId()),acUserDevice.getPhysicalDeviceId());
					presenter.receiveSubscribe();
					presenter.subscribe(S_MonitorFault,acUserDevice.getPhysicalDeviceId());
				}
			}
			paraRefreshFilter = new IntentFilter();
			paraRefreshFilter.addAction(SUBSCRIBE_RESULTS);
			// Registered on every resume, once: a registration left from an earlier resume is
			// dropped first. The last one goes in onDestroy.
			LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
			LocalBroadcastManager.getInstance(this).registerReceiver(myReceiver, paraRefreshFilter);
			if (PreferencesUtils.getInt(this, Constants.LOGIN_TYPE_LAST, 0) !=4) {//普通用户登入，获取真实数据
				// The first resume triggers autoRefresh, so the list arrives through the refresh
				// listener; later resumes call loadList directly.
				if (isFist) {
					isFist=false;
					refreshLayout.autoRefresh();//第一次进入界面时自动刷新
				}
				else {
					presenter.loadList(acUserDevice,String.valueOf(UserUtils.getUserCache().getUserId()), String.valueOf(acUserDevice.getDeviceId()),acUserDevice.getPhysicalDeviceId());
				}
			}
			else {//游客登入，获取测试数据
				// refreshDevices above handed one fresh sample list to any existing adapter.
				// loadDevices now sets mDeviceChile to another fresh list, fixes visibility and
				// builds or refreshes the adapter.
				loadDevices(getTouristsChilds());
			}
		}catch (Exception e) {
			e.printStackTrace();
		}

	}


	@Override
	protected void onRestart() {
		super.onRestart();
		try {
			if (PreferencesUtils.getInt(this, Constants.LOGIN_TYPE_LAST, 0) ==4) {//游客登入
			}
			else {//普通用户登入，订阅实时推送
				// Guests need no push data. Other logins subscribe to the fault topic again when
				// the screen returns from the background.
				presenter.subscribe(S_MonitorFault,acUserDevice.getPhysicalDeviceId());
			}
		}catch (Exception e) {
			e.printStackTrace();
		}


	}

	@Override
	public void onStop() {
		try {
			if (presenter!=null) {
				if (PreferencesUtils.getInt(this, Constants.LOGIN_TYPE_LAST, 0) ==4) {//游客登入
				}
				else {//普通用户登入，取消订阅
					// Non-guest logins stop fault pushes and drop every pending presenter handler
					// runnable, including delayed offline dialogs, while the screen is not
					// visible.
					presenter.unSubscribe(S_MonitorFault,acUserDevice.getPhysicalDeviceId());
					presenter.mHandler.removeCallbacksAndMessages(null);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}

		super.onStop();

    }

	@Override
	protected void onDestroy() {
		try {
			// Cancels the pending 20000 ms name reload from pollingName, so it cannot run after
			// the screen is gone.
			handlerName.removeCallbacksAndMessages(null);
			if (PreferencesUtils.getInt(this, Constants.LOGIN_TYPE_LAST, 0) ==4) {//游客登入
			}
			else {//普通用户登入，取消订阅
				presenter.unSubscribe(S_MonitorFault,acUserDevice.getPhysicalDeviceId());
			}
			// Matches the subscription choice in initBaseData: the switch topic is unsubscribed
			// only for subdomains other than 6973.
			if (acUserDevice.getSubDomainId()!=6973L) {
				presenter.unSubscribe(T_MonitorSwitchInfo,acUserDevice.getPhysicalDeviceId());
			}
			if (myReceiver != null) {
				LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}

		super.onDestroy();
	}


	@Override
	protected DevChildPersenter createPresenter() {
		return new DevChildPersenter();
	}
	/**
	 * Builds the adapter on the first call and only hands it the current list afterwards. Either
	 * way it ends any running refresh, asks the presenter for line names starting at index 0, and
	 * syncs the select-all labels when edit mode is on.
	 */
	public void initR() {
		try {
			if (mDevchildAdapter==null) {
				LinearLayoutManager layoutManager = new LinearLayoutManager(this);
				deviceList.setLayoutManager(layoutManager);
				mDevchildAdapter = new DevchildAdapter(this, mDeviceChile,acUserDevice.getDeviceId());
				mDevchildAdapter.setProductType(1L);

				mDevchildAdapter.setClickListener(adapterClick);
				deviceList.setAdapter(mDevchildAdapter);
				((SimpleItemAnimator) deviceList.getItemAnimator()).setSupportsChangeAnimations(false);
				// Attaches swipe handling between the rowFG and rowBG views with change as the
				// option view; the row, independent-view and option callbacks do nothing here.
				onTouchListener = new RecyclerTouchListener1(this, deviceList);
				onTouchListener.setClickable(new RecyclerTouchListener1.OnRowClickListener() {
					@Override
					public void onRowClicked(int position) {
					}

					@Override
					public void onIndependentViewClicked(int independentViewID, int position) {

					}
				}).setSwipeOptionViews(R.id.change).setSwipeable(R.id.rowFG, R.id.rowBG,
						new RecyclerTouchListener1.OnSwipeOptionsClickListener() {
							@Override
							public void onSwipeOptionClicked(int viewID, int position) {
							}
						});
			}
			else {
				mDevchildAdapter.refreshData(mDeviceChile);
			}
			if (refreshLayout!=null) {
				refreshLayout.finishRefresh();
			}
			if (mDeviceChile!=null&&mDeviceChile.size()>0) {
				presenter.loadName(mDeviceChile,0);
			}
			if (isKeyEdit&&mDevchildAdapter!=null) {
				if (!mDevchildAdapter.onekeyAllSelect()) {
					tvOnekeyAll.setText("全选");
					tvOnekeyAllxxxx.setText("全选");
				}
				else {
					tvOnekeyAll.setText("取消全选");
					tvOnekeyAllxxxx.setText("取消全选");
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	private Handler handlerName = new Handler();
	//加载子设备名
	@Override
	public void pollingName() {
		// Keeps a single name reload pending 20000 ms ahead. Clearing handlerName first means
		// repeated calls restart the delay instead of stacking runnables, and the runnable skips
		// an empty list or a missing presenter.
		if (handlerName== null) {
			handlerName = new Handler();
		}
		handlerName.removeCallbacksAndMessages(null);
		handlerName.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mDeviceChile!=null&&mDeviceChile.size()>0&&presenter!=null) {
					presenter.loadName(mDeviceChile,0);
				}
			}
		}, 20000L);
	}
	//获取网关激活时间
	@Override
	public void initActivateTime(ACDevice acDevice) {
		// Copies network, version, activation, last-online and location fields from the fetched
		// ACDevice onto the gateway held here; nothing happens before the gateway has been read.
		if (acUserDevice!=null) {
			acUserDevice.setIP(acDevice.getIp());
			acUserDevice.setDeviceVersion(acDevice.getDeviceVersion());
			acUserDevice.setModuleVersion(acDevice.getModuleVersion());
			acUserDevice.setActiveTime(acDevice.getActiveTime());
			acUserDevice.setLastOnlineTime(acDevice.getLastOnlineTime());
			acUserDevice.setCountry(acDevice.getCountry());
			acUserDevice.setProvince(acDevice.getProvince());
			acUserDevice.setCity(acDevice.getCity());
		}
	}
	//打开设备详情界面
	@Override
	public void gotoDetails(DeviceChile mDeviceChile) {
		showLoading("进入设备详情");
		// Guests get a DeviceRunPara filled with fixed sample values. Status, fault, warning,
		// mode, power and energy come from the row, and the current is 4.5 when on and 0.0 when
		// off.
		if (PreferencesUtils.getInt(this, Constants.LOGIN_TYPE_LAST, 0) ==4) {//游客登入，获取测试数据
			mDeviceChile.setDeviceId(String.valueOf(acUserDevice.getDeviceId()));
			DeviceRunPara mDeviceRunPara=new DeviceRunPara();
			mDeviceRunPara.setRate(String.valueOf(49.999));
			mDeviceRunPara.setTemperature(String.valueOf(36.6));
			mDeviceRunPara.setSwitchStatus(String.valueOf(mDeviceChile.getSwitchStatus()));
			mDeviceRunPara.setFaultStatus(String.valueOf(mDeviceChile.getFaultStatus()));
			mDeviceRunPara.setTotalEle(String.valueOf(mDeviceChile.getTotalEle()));
			mDeviceRunPara.setPowerFactor(String.valueOf(1.0));
			mDeviceRunPara.setOnlineStatus(String.valueOf(1));
			mDeviceRunPara.setVoltageRecTime(String.valueOf(5));
			mDeviceRunPara.setFaultTimes(String.valueOf(15));
			mDeviceRunPara.setUnderVoltage(String.valueOf(160));
			mDeviceRunPara.setCurrentLim(String.valueOf(80));
			mDeviceRunPara.setRotationTimes(String.valueOf(108));
			mDeviceRunPara.setVoltageActTime(String.valueOf(10));
			mDeviceRunPara.setUnderTem(String.valueOf(-1));
			mDeviceRunPara.setActivePower(String.valueOf(mDeviceChile.getActivePower()));
			mDeviceRunPara.setVoltage(String.valueOf(224.6));
			mDeviceRunPara.setEleLim(String.valueOf(31996800));
			mDeviceRunPara.setSwitchMode(String.valueOf(mDeviceChile.getSwitchMode()));
			mDeviceRunPara.setWarningStatus(String.valueOf(mDeviceChile.getWarningStatus()));
			mDeviceRunPara.setCurrent(String.valueOf(mDeviceChile.isSwitchStatus()?4.5:0.0));
			mDeviceRunPara.setPowerLim(String.valueOf(2000));
			mDeviceRunPara.setReactivePower(String.valueOf(0));
			mDeviceRunPara.setOverTem(String.valueOf(125));
			mDeviceRunPara.setOverVoltage(String.valueOf(400));
			mDeviceRunPara.setFaultsLock(String.valueOf(65535));
			mDeviceRunPara.setEffleakageEle(String.valueOf(5));
			mDeviceRunPara.setIsVoltage(String.valueOf(1));
			mDeviceRunPara.setCurrentWarn(String.valueOf(1));
			mDeviceRunPara.setOverVoltageWarn(String.valueOf(1));
			mDeviceRunPara.setUnderVoltageWarn(String.valueOf(1));
			mDeviceRunPara.setLossVoltageWarn(String.valueOf(1));
			mDeviceRunPara.setLossVoltage(String.valueOf(1));
			mDeviceRunPara.setLeakageEleWarn(String.valueOf(1));
			mDeviceRunPara.setLeakageEle(String.valueOf(1));
			mDeviceRunPara.setLimitedPowerWarn(String.valueOf(1));
			mDeviceRunPara.setRemainEleWarn(String.valueOf(3200));
			mDeviceRunPara.setOverTemWarn(String.valueOf(1));
			mDeviceRunPara.setUnderTemWarnInt(String.valueOf(1));
			mDeviceRunPara.setGateWayMacAddr(acUserDevice.getPhysicalDeviceId());
			dismissLoading();
			// Loading is dismissed first, then DrhySettingMainActivity is started 50 ms later with
			// the gateway, the row and the built parameters as extras.
			presenter.mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					Intent intent =new Intent(DrhySkDevChildActivity.this,DrhySettingMainActivity.class);
					intent.putExtra("BoxDevice", acUserDevice);
					intent.putExtra("DeviceChile", mDeviceChile);
					intent.putExtra("DeviceRunPara", mDeviceRunPara);
					startActivity(intent);
				}
			},50);
		}else {
			try {
				mDeviceChile.setDeviceId(String.valueOf(acUserDevice.getDeviceId()));
				// Other logins load the run parameters by user, device, device type, line and
				// gateway. Success opens the same detail screen 50 ms later with the returned
				// data; an error or thrown exception closes loading and shows the message.
				presenter.loadRunPara(String.valueOf(UserUtils.getUserCache().getUserId()),mDeviceChile.getDeviceId(),mDeviceChile.getDeviceType(),mDeviceChile.getLineId(),acUserDevice.getPhysicalDeviceId(), new UDSCallback<DeviceRunPara, String>() {
					@Override
					public void success(DeviceRunPara acMsg, String acMsgStr) {
						presenter.mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								dismissLoading();
								Intent intent =new Intent(DrhySkDevChildActivity.this,DrhySettingMainActivity.class);
								intent.putExtra("BoxDevice", acUserDevice);
								intent.putExtra("DeviceChile", mDeviceChile);
								intent.putExtra("DeviceRunPara", acMsg);
								startActivity(intent);
							}
						},50);
					}

					@Override
					public void error(String e, String eStr) {
						dismissLoading();
						showToast(e);
					}
				});
			}  catch (Exception e) {
				dismissLoading();
				showToast(e.toString());
				e.printStackTrace();
			}
		}

	}

	//清除故障
	@Override
	public void refreshCleanFault(String e, int index) {
		try {
			// Result of installCleanFault: "-1" counts as success, and any other value is shown
			// after the prefix "清除故障：".
			if (!isKeyEdit) {
				dismissLoading();
			}

			if (e.equals("-1")) {
				showToast("清除故障完成");
			}
			else {
				showToast("清除故障："+e);
			}
		}catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public void subscribeSwitch(String switchs, int index) {
		Log.d("订阅","index="+index+"switchs="+switchs);
		try {
			if (!isKeyEdit) {
				dismissLoading();
			}
			// Push-driven switch update: it writes the reported status into the row and the
			// adapter, after checking that the list, the adapter and the index are all valid.
			if (mDeviceChile != null && mDevchildAdapter!=null && index<mDeviceChile.size()) {
				mDeviceChile.get(index).setSwitchStatus(switchs);
				mDevchildAdapter.refreshSwitch(switchs, index);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	//刷新子设备开关状态
	@Override
	public void refreshSwitch(DeviceChile mDeviceChile, int index) {
		Log.d("UDS","index="+index+"mDeviceChile="+mDeviceChile.getSwitchStatus());
		try {
			if (!isKeyEdit) {
				dismissLoading();
			}
			if (mDeviceChile != null && mDevchildAdapter!=null && index<this.mDeviceChile.size()) {
				// Runs only when the row's stored on/off state already equals the reported one;
				// otherwise it returns without change. The row is then marked "4" when on or "5"
				// when off, in both the adapter and the list.
				if (!(this.mDeviceChile.get(index).isSwitchStatus()==mDeviceChile.isSwitchStatus())) {
					return;
				}
				mDevchildAdapter.refreshSwitch((mDeviceChile.isSwitchStatus())?"4":"5", index);
				this.mDeviceChile.get(index).setSwitchStatus(mDeviceChile.isSwitchStatus() ? "4" : "5");

			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void skSwitchBack(DeviceChile mDeviceChile, int index, int code) {
		dismissLoading();
		// Code 0 means the command was sent; any other code becomes a toast through
		// getSKSwitchError.
		if (code==0) {//成功
			showToast("指令发送成功");
		}
		else {
			showToast(getSKSwitchError(code));
		}
	}

	public String getSKSwitchError(int code) {
		String message;
		// Maps codes 1 to 4 to fixed messages; any other code is shown raw, so code 7 yields
		// "code=7".
		switch (code) {

				case 1://指令发送失败
					message="指令发送失败";


					break;

				case 2://执行超时


					message="执行超时";
					break;

				case 3://设备异常，如离线、无应答


					message="设备异常，如离线、无应答";
					break;

				case 4://数据错误


					message="数据错误";
					break;

			default:
				message="code="+code;
				break;

			}
		return message;
	}

	//刷新子设备远程锁定状态
	@Override
	public void refreshRemoteLock(DeviceChile mDeviceChile, int index) {
		try {
			if (!isKeyEdit) {
				dismissLoading();
			}
			if (mDeviceChile != null && mDevchildAdapter!=null && index<this.mDeviceChile.size()) {
				// Acts only when the reported switchMode equals the stored one; then the row's
				// mode becomes "0" in the adapter and the list.
				if (!(this.mDeviceChile.get(index).getSwitchMode().equals(mDeviceChile.getSwitchMode()))) {
					return;
				}
				mDevchildAdapter.refreshRemoteLock("0", index);
				this.mDeviceChile.get(index).setSwitchMode("0");
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void subscribeRemoteLock(String remoteLock, int index) {
		try {
			if (!isKeyEdit) {
				dismissLoading();
			}
			if (mDeviceChile != null && mDevchildAdapter!=null && index<mDeviceChile.size()) {
				// Push-driven lock update: the reported value is stored as the row's switchMode
				// and sent to the adapter as is.
				mDeviceChile.get(index).setSwitchMode(remoteLock);
				mDevchildAdapter.refreshRemoteLock(remoteLock, index);
			}

		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void refreshFault(String fault, int index) {
		try {
			if (!isKeyEdit) {
				dismissLoading();
			}
			if (mDeviceChile != null && mDevchildAdapter!=null && index<mDeviceChile.size()) {
				// Stores the pushed fault string on the row and redraws it; the loading dialog
				// closes only outside edit mode.
				mDeviceChile.get(index).setFaultStatus(fault);
				mDevchildAdapter.refreshFault(fault, index);
			}

		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	//漏电试验
	@Override
	public void refreshLeakTest(String e, int index) {
		try {
			if (!isKeyEdit) {
				dismissLoading();
			}

			// "-1" means the leak test succeeded; any other value shows a generic failure toast.
			if (e.equals("-1")) {
				showToast("漏电试验完成");
			}
			else {
				showToast("漏电试验失败");
			}
		}catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	//刷新子设备列表数据
	@Override
	public void refreshDevices(List<DeviceChile> mDeviceChiles) {
		try {
			// Only swaps the list and refreshes existing rows; unlike loadDevices it neither
			// changes visibility nor builds the adapter.
			mDeviceChile=mDeviceChiles;
			if (mDevchildAdapter!=null) {
				mDevchildAdapter.refreshAll(mDeviceChiles);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void refreshDevPermis(String permis) {
		Log.d("","");
		if (acUserDevice!=null) {
			// Null or empty permission strings are ignored, so the previous setting and the
			// warning strip stay as they were.
			if (permis!=null&&!permis.equals("")) {
				acUserDevice.setControlANSet(permis);
				showPermisWarn();
			}
		}

	}

	//加载或刷新子设备列表数据
	@Override
	public void loadDevices(List<DeviceChile> mDeviceChiles) {
		try {
			mDeviceChile=mDeviceChiles;
			// A null list leaves visibility unchanged. An empty list shows the placeholder and
			// hides the list and the log entry, and a non-empty one does the reverse; initR runs
			// in every case.
			if (mDeviceChile!=null) {
				if (mDeviceChile.size()<=0) {
					no_devchild.setVisibility(View.VISIBLE);
					deviceList.setVisibility(View.GONE);
					ll_sk_message.setVisibility(View.GONE);
				}
				else {
					no_devchild.setVisibility(View.GONE);
					deviceList.setVisibility(View.VISIBLE);
					ll_sk_message.setVisibility(View.VISIBLE);
				}
			}
			initR();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void error(String e) {
		dismissLoading();

		// "1" gets a fixed failure message; any other code is turned into text by UdsErrorUtils.
		if (e.equals("1")) {//执行失败
			showToast("执行失败");
		}
		else {
			showToast(UdsErrorUtils.getErrorStr(e));
		}
	}
	//修改子设备名
	@Override
	public void resetName(DeviceChile mDeviceChile,int position) {
		try {
			if (!isKeyEdit) {
				dismissLoading();
			}
			// Copies the new line name onto the row. If it differs from the locally saved name, it
			// is saved and the row redrawn. An unchanged name redraws the row only when it is
			// empty.
			if (mDeviceChile != null && mDevchildAdapter!=null && this.mDeviceChile.size()>position) {
				this.mDeviceChile.get(position).setLineName(mDeviceChile.getLineName());
				if (!(SubsetUtils.getLineName(this, mDeviceChile.getPhysicalDeviceId(), mDeviceChile.getDeviceType(), mDeviceChile.getLineId()).equals(mDeviceChile.getLineName()))) {
					SubsetUtils.savaLineName(this, mDeviceChile.getPhysicalDeviceId(), mDeviceChile.getDeviceType(), mDeviceChile.getLineId(), mDeviceChile.getLineName());
					mDevchildAdapter.refreshName(mDeviceChile, position);
				}
				else {
					if (mDeviceChile.getLineName().equals("")){
						mDevchildAdapter.refreshName(mDeviceChile, position);
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onkeyBack(boolean isOver) {
		try {
			// Unlike the single-row callbacks, this closes the loading dialog only in edit mode,
			// where those callbacks left it open, and always shows the completion toast.
			if (isKeyEdit) {
				dismissLoading();
			}
			showToast("完成一键操作");
		}catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Last known host online state. It starts true, so a first report of online does nothing and
	 * only changes trigger work.
	 */
	public boolean deviceOnline=true;
	@Override
	public void devOnline(boolean online) {
		Log.d("设备主机在线状态", "DrhyDevChildActivityonline="+online);
		try {
			if (online) {
				// On a change to online, pending presenter handler work is dropped and a visible
				// offline dialog is closed. On a change to offline, pending work is dropped and
				// the dialog is scheduled 200 ms later; a repeated report of the same state does
				// nothing.
				if (!(deviceOnline==online)) {
					presenter.mHandler.removeCallbacksAndMessages(null);
					if (onlineDailog!=null&&onlineDailog.isShowing()) {
						onlineDailog.dismiss();
					}
				}
			}
			else {
				if (!(deviceOnline==online)) {
					presenter.mHandler.removeCallbacksAndMessages(null);
					presenter.mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							onlineDilog();
						}
					},200);
				}
			}
			deviceOnline=online;
		}catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void oneKeyAll(String status) {
		// "0" closes loading with the completion toast after 1000 ms. "null", "all" and
		// "nullSelect" map to fixed messages, and any other status is shown as the toast text
		// itself.
		if (status.equals("0")) {
			presenter.mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
				    dismissLoading();
					showToast("完成一键操作");
				}
			},1000);
		}
		else if (status.equals("null")) {
			dismissLoading();
			showToast("未发现可操作子设备，请重新分配子设备地址");
		}
		else if (status.equals("all")) {
			dismissLoading();
			showToast("执行动作与设备状态一致");
		}
		else if (status.equals("nullSelect")) {
			dismissLoading();
			showToast("未选择设备");
		}
		else {
			dismissLoading();
			showToast(status);
		}
	}
	@Override
		public void testBack(long total, long totalError) {
		}
		@Override
		public void testRest(boolean isRest, boolean isShow) {
		}
	@Override
	public void refreshAll(List<DeviceChile> mDeviceChiles) {
		// Replaces the list, recomputes powers with getTouristsRefresh, pushes each row's status
		// to the adapter and then refreshes every row. The toast and dismissal run even when there
		// is no adapter.
		if (mDevchildAdapter!=null) {
			mDeviceChile=mDeviceChiles;
			getTouristsRefresh();
			for (int i=0;i<mDeviceChile.size();i++) {
				mDevchildAdapter.refreshSwitch(mDeviceChile.get(i).getSwitchStatus(),i);
			}
			mDevchildAdapter.refreshAll(mDeviceChiles);
		}
		showToast("完成一键操作");
		dismissLoading();
	}
	public MaterialDialog onlineDailog;
	public void onlineDilog() {
		Log.d("设备主机在线状态", "onlineDilog=");
		try {
			// The offline dialog is built once and shown again later only if it is hidden. Its
			// confirm button closes this screen.
			if (onlineDailog==null) {
				onlineDailog= DialogUtils.showMyDialog(this, "提示", "设备已离线！", "知道了", "", new DialogUtils.OnDialogClickListener() {
					@Override
					public void onConfirm() {
						materialDialog=null;
						finish();
					}

					@Override
					public void onCancel() {
						materialDialog=null;
					}
				});
			}
			else {
				if (!onlineDailog.isShowing()) {
					onlineDailog.show();
				}
			}

		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	//一键开关弹窗
	private PicPopupWindow3 menuWindow;

	public void choosePicture(View v) {
		// Shows the one-key popup at the bottom centre. v must be a TextView because of the cast.
		menuWindow = new PicPopupWindow3(this, takePhotoOnClickListener);
		menuWindow.showAtLocation((TextView) v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	private View.OnClickListener takePhotoOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			menuWindow.dismiss();
			// The popup is dismissed first. btn_take_photo sends a one-key off ("0") and
			// btn_pick_photo a one-key on ("1"), both for the whole list through oneKeyFor.
			switch (v.getId()) {
				case R.id.btn_take_photo:
					// 一键关
					showLoading("一键关");
					presenter.oneKeyFor(mDeviceChile,String.valueOf(0L),0);
					break;
				case R.id.btn_pick_photo:
					// 一键开
					showLoading("一键开");
					presenter.oneKeyFor(mDeviceChile,String.valueOf(1L),0);
					break;
				default:
					break;
			}


		}
	};
	private IntentFilter paraRefreshFilter;
	/**
	 * SUBSCRIBE_RESULTS is the broadcast action. The T_MonitorSwitchInfo constant serves both as
	 * an extra key and as a topic value, and SUBSCRIBE_RESULTS_para names the extra that carries
	 * the JSON payload.
	 */
	public static final String SUBSCRIBE_RESULTS = "Subscribe_to_the_results";
	public static final String SUBSCRIBE_RESULTS_para = "Subscribe_to_the_results_para";
	public static final String S_MonitorFault = "S_MonitorFault";
	public static final String T_MonitorSwitchInfo = "T_MonitorSwitch";
	/**
	 * 接收订阅推送结果
	 */
	BroadcastReceiver myReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Pushes arrive as local broadcasts. The T_MonitorSwitchInfo extra names the topic and
			// the SUBSCRIBE_RESULTS_para extra carries the JSON, and both must be present.
			String action = intent.getAction();
			String resultsAction = intent.getStringExtra(T_MonitorSwitchInfo);
			String results= intent.getStringExtra(SUBSCRIBE_RESULTS_para);
			if (action != null) {
				if (action.equals(SUBSCRIBE_RESULTS)) {//订阅推送接收
					if ( resultsAction == null   || results == null ) {
						return;
					}
					if (resultsAction.equals(T_MonitorSwitchInfo)) {//订阅塑壳开关推送
						JSONObject jsonObject = null;
						long[] deviceType = {-1};
						long[] lineId = {-1};
						long[] switchStatus = {-1};
						long[] onlineStatus = {-1};
						String[] faultStatus = {""};
						String[] gateWayMacAddr = {""};
						try {
							// Each field is read in its own try, so a missing field keeps its
							// default of -1 or "" instead of aborting. Only JSON that cannot be
							// parsed at all stops here.
							jsonObject = new JSONObject(results);
							deviceType[0] = jsonObject.getLong("deviceType");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						if (jsonObject == null) {
							return;
						}
						try {
							gateWayMacAddr[0] = jsonObject.getString("gateWayMacAddr");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						try {
							lineId[0] = jsonObject.getLong("lineId");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						try {
							switchStatus[0] = jsonObject.getLong("switchStatus");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						try {
							onlineStatus[0] = jsonObject.getLong("onlineStatus");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						try {
							faultStatus[0] = jsonObject.getString("faultStatus");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// Pushes without deviceType, lineId or gateway address are dropped, as are
						// pushes when no rows are loaded.
						if (deviceType[0] == -1 || lineId[0] == -1 || gateWayMacAddr[0].equals("")) {
							//过滤无效数据
							return;
						}
						if (mDeviceChile == null || mDeviceChile.size() <= 0) {
							return;
						}
						// Rows are matched on device type, line id and gateway as strings, so
						// {"deviceType":4,"lineId":3} matches a row holding "4" and "3". A switch
						// status wins and stops at the first match; otherwise onlineStatus goes to
						// subscribeRemoteLock for every match.
						presenter.mHandler.post(new Runnable() {
							@Override
							public void run() {
								for (int i = 0; i < mDeviceChile.size(); i++) {
									if (!String.valueOf(deviceType[0]).equals(mDeviceChile.get(i).getDeviceType())) {
										continue;
									}
									if (!String.valueOf(lineId[0]).equals(mDeviceChile.get(i).getLineId())) {
										continue;
									}
									if (!String.valueOf(gateWayMacAddr[0]).equals(mDeviceChile.get(i).getPhysicalDeviceId())) {
										continue;
									}
									//找到设备，更改数据
									if (!String.valueOf(switchStatus[0]).equals("-1")) {
										subscribeSwitch(String.valueOf(switchStatus[0]), i);
										return;
									} else if (!String.valueOf(onlineStatus[0]).equals("-1")) {
										subscribeRemoteLock(String.valueOf(onlineStatus[0]), i);
									}
								}
							}
						});
						return;
					}
					if (resultsAction.equals(S_MonitorFault)) {//订阅故障推送
						String[] status={""};
						String[] gateWayMacAddr={""};
						String[] lineId={""};
						try {
							JSONObject jsonObject=new JSONObject(results);
							try {
								gateWayMacAddr[0]=jsonObject.getString("gateWayMacAddr");
							} catch (JSONException e) {
								e.printStackTrace();
							}
							try {
								status[0]=jsonObject.getString("status");
							} catch (JSONException e) {
								e.printStackTrace();
							}
							try {
								lineId[0]=jsonObject.getString("lineId");
							} catch (JSONException e) {
								e.printStackTrace();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// Fault pushes need a gateway, a line id and a non-empty status.
						if (gateWayMacAddr[0].equals("")||lineId[0].equals("")) {
							//过滤无效数据
							return;
						}
						if (status[0]==null||status[0].equals("")) {
							return;
						}
						// Every row with the same gateway and line id gets the new fault string,
						// on the presenter's handler; device type is not compared.
						presenter.mHandler.post(new Runnable() {
							@Override
							public void run() {
								if (mDeviceChile == null) {
									return;
								}
								for (int i=0;i<mDeviceChile.size();i++) {
									if (mDeviceChile.get(i).getPhysicalDeviceId().equals(gateWayMacAddr[0])) {
										if (!(mDeviceChile.get(i).getLineId().equals(lineId[0]))){
											continue;
										}
										//找到设备，更改数据
										refreshFault(status[0], i);
									}
								}
							}
						});
						return;
					}
				}

			}
		}
	};

}
