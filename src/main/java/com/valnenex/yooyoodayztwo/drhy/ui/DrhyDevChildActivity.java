/*
 * Shows the child lines of one gateway device, passed in as the "parameter" extra, in a
 * pull-to-refresh list, and lets the user switch them, run a leak test, toggle remote lock, clear
 * faults, rename them or open their settings. The activity is the view of DevChildPersenter: it
 * sends requests through the presenter, and the presenter answers through the
 * DevChildContract.view callbacks below, which update the shared mDeviceChile list and the
 * DevchildAdapter by index. Live switch and online changes arrive as local broadcasts, are parsed
 * in myReceiver and are routed to the same callbacks on presenter.mHandler. When the last login
 * type is 4 (guest), no requests are sent; an eight-entry demo list is built locally and each
 * action is simulated with delayed runnables. An optional aging-test floating window drives
 * repeated tests through the presenter and keeps its counters in preferences.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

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
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;
import com.valnenex.yooyoodayztwo.drhy.wiget.floatWindow.FloatWindow;
import com.valnenex.yooyoodayztwo.drhy.wiget.floatWindow.SpeedDialOverlayLayout;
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

public class DrhyDevChildActivity extends BaseActivity<DevChildPersenter> implements DevChildContract.view {


    @InjectView(R.id.device_list)
    RecyclerView deviceList;

    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @InjectView(R.id.title)
    MarqueeText title;

    /**
     * tvOnekeyAll and tvOnekeyAllxxxx are always given the same text, so each place that updates
     * the select-all label writes both of them.
     */
    @InjectView(R.id.tv_onekey_all)
    TextView tvOnekeyAll;
    @InjectView(R.id.tv_onekey_allxxxx)
    TextView tvOnekeyAllxxxx;

    @InjectView(R.id.tv_onekey_open)
    TextView tvOnekeyOpen;
    @InjectView(R.id.tv_onekey_close)
    TextView tvOnekeyClose;
    @InjectView(R.id.tv_onkey_on)
    TextView tvOnkeyOn;
    @InjectView(R.id.tv_onkey_to_off)
    TextView tvOnkeyToOff;
    @InjectView(R.id.tv_onkey_on_size)
    LinearLayout tvOnkeyOnSize;
    @InjectView(R.id.tv_onkey_off_size)
    LinearLayout tvOnkeyOffSize;
    @InjectView(R.id.onekey_ll)
    CardView onekeyLl;
    @InjectView(R.id.onekye_ll_height)
    LinearLayout onekyeLlHeight;
    @InjectView(R.id.ll_onkey_close)
    LinearLayout llOnkeyClose;
    @InjectView(R.id.ll_onkey_ll)
    LinearLayout llOnkeyLl;
    @InjectView(R.id.ll_onkey_toast)
    LinearLayout llOnkeyToast;
    @InjectView(R.id.ll_visibility)
    CardView llVisibility;
    @InjectView(R.id.tv_toolbar)
    TextView tvToolbar;
    /**
     * initR creates this on the first device load. Later loads only call refreshData on it, so the
     * click and swipe listeners set in initR stay attached for the life of the activity.
     */
    private DevchildAdapter mDevchildAdapter;

    private RecyclerTouchListener1 onTouchListener;
    private long oneKeyAction;

    @InjectView(R.id.drawableLeft)
    ImageButton drawableLeft;
    @InjectView(R.id.drawableRight)
    TextView drawableRight;
    @InjectView(R.id.no_devchild)
    RelativeLayout no_devchild;
    @InjectView(R.id.ll_permis_warn_tip)
    LinearLayout ll_permis_warn_tip;
    /**
     * Gateway device read from the "parameter" intent extra in initImmersionBar. Most methods
     * dereference it without a null check, so the activity expects that extra to be present.
     */
    private BoxDevice acUserDevice;
    /**
     * Child-line list shared by the adapter click handler, the presenter callbacks and the
     * broadcast receiver, all of which address entries by index. loadDevices, refreshDevices and
     * refreshAll replace it as a whole, and so do the one-key buttons, which swap in the adapter's
     * one-key list.
     */
    private List<DeviceChile> mDeviceChile;
    /**
     * Current user id from the "userid" preference. It stays -1 until initImmersionBar runs, and
     * it is the id passed to isAdministrator and isPermisControl in every permission check.
     */
    private long uersId = -1;
    /**
     * True while the one-key bar is shown. While it is set, the per-device callbacks leave the
     * loading indicator up, and onkeyBack is the callback that dismisses it.
     */
    private boolean isKeyEdit = false;
    /**
     * Set in initView and cleared by the first onResume. Only that first resume uses autoRefresh,
     * which runs the refresh listener with the spinner shown; later resumes call loadList
     * directly.
     */
    private boolean isFist = false;
    /**
     * SUBSCRIBE_RESULTS is the broadcast action that myReceiver listens for. T_MonitorSwitchInfo
     * is both the topic passed to subscribe and unSubscribe and the extra key whose value must
     * equal it. SUBSCRIBE_RESULTS_para is the extra key that carries the JSON payload.
     */
    public final static String SUBSCRIBE_RESULTS = "Subscribe_to_the_results";
    public final static String T_MonitorSwitchInfo = "T_MonitorSwitch";
    public final static String SUBSCRIBE_RESULTS_para = "Subscribe_to_the_results_para";

    /**
     * Applies the current permissions to the screen. Administrators, and non-administrators with
     * control permission, have the warning tip hidden. A non-administrator without control
     * permission sees the tip and is forced out of one-key edit mode, with the header label and
     * the bar reset. Nothing happens while acUserDevice is null. It runs at startup and again each
     * time refreshDevPermis stores new permissions.
     */
    public void showPermisWarn() {
        if (acUserDevice != null) {
            if (!acUserDevice.isAdministrator(uersId)) {//若不是管理员
                if (acUserDevice.isPermisControl(uersId)) {//但有控制权限
                    if (ll_permis_warn_tip.getVisibility() == View.VISIBLE) {
                        ll_permis_warn_tip.setVisibility(View.GONE);
                    }
                } else {//提示无权限
                    if (ll_permis_warn_tip.getVisibility() == View.GONE) {
                        ll_permis_warn_tip.setVisibility(View.VISIBLE);
                    }
                    //切换到非一键编辑模式
                    isKeyEdit = false;
                    drawableRight.setText("一键开关");
                    onekeyLl.setVisibility(View.GONE);
                    if (mDevchildAdapter != null) {
                        mDevchildAdapter.canEditOneKey(isKeyEdit);
                    }
                }
            } else {
                if (ll_permis_warn_tip.getVisibility() == View.VISIBLE) {
                    ll_permis_warn_tip.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.drhy_activity_devchild;
    }

    @Override
    protected void initView() {
        isFist = true;
    }

    @Override
    protected void initImmersionBar() {
        //获取传进来的数据
        acUserDevice = (BoxDevice) getIntent().getSerializableExtra("parameter");
        uersId = PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid");
        // The presenter answers through initActivateTime(ACDevice), which copies the cloud
        // record's IP, versions, times and location into acUserDevice. This call and
        // showPermisWarn both need acUserDevice and uersId, so those two are read first.
        presenter.initActivateTime(acUserDevice.getSubDomain(), acUserDevice.getPhysicalDeviceId());
        showPermisWarn();
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        title.setText(acUserDevice.getName() + Config.DEVICE_NAME_TYPE_CT);
    }

    /**
     * Dispatches the header buttons and the one-key bar. Back finishes the activity, the right
     * header button toggles one-key edit mode, and select-all toggles the adapter's selection.
     * Open and close run a one-key switch over the adapter's selected devices, simulated for
     * guests and sent to the presenter otherwise.
     */
    @OnClick({R.id.drawableLeft, R.id.drawableRight, R.id.tv_onekey_all, R.id.tv_onekey_open, R.id.tv_onekey_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.drawableLeft:
                finish();
                break;
            case R.id.drawableRight: //进行开始一键开关操作
                // Administrators and users with control permission follow identical paths.
                // Entering edit mode needs a non-empty device list, and leaving it restores the
                // header label and hides the bar. Anyone else only gets a toast and the mode does
                // not change.
                if (acUserDevice.isAdministrator(uersId)) {//管理员
                    if (mDeviceChile == null || mDeviceChile.size() <= 0) {
                        showToast("未找到可操作的设备！");
                        break;
                    }
                    if (!isKeyEdit) {
                        isKeyEdit = true;
                        drawableRight.setText("  取消  ");
                        onekeyLl.setVisibility(View.VISIBLE);
                        if (mDevchildAdapter != null) {
                            mDevchildAdapter.canEditOneKey(isKeyEdit);
                        }
                    } else {
                        isKeyEdit = false;
                        drawableRight.setText("一键开关");
                        onekeyLl.setVisibility(View.GONE);
                        if (mDevchildAdapter != null) {
                            mDevchildAdapter.canEditOneKey(isKeyEdit);
                        }
                    }
                    // On entering edit mode, the select-all label is taken from the adapter. If
                    // not everything is selected, it shows "全选". If everything is selected but
                    // onekeyAllFault is true, it also shows "全选". Only a full selection without
                    // that flag gives "取消全选".
                    if (isKeyEdit && mDevchildAdapter != null) {
                        if (!mDevchildAdapter.onekeyAllSelect()) {
                            tvOnekeyAll.setText("全选");
                            tvOnekeyAllxxxx.setText("全选");
                        } else {
                            if (mDevchildAdapter.onekeyAllFault()) {
                                tvOnekeyAll.setText("全选");
                                tvOnekeyAllxxxx.setText("全选");
                            } else {
                                tvOnekeyAll.setText("取消全选");
                                tvOnekeyAllxxxx.setText("取消全选");
                            }
                        }
                    }
                } else if (acUserDevice.isPermisControl(uersId)) {
                    if (mDeviceChile == null || mDeviceChile.size() <= 0) {
                        showToast("未找到可操作的设备！");
                        break;
                    }
                    if (!isKeyEdit) {
                        isKeyEdit = true;
                        drawableRight.setText("  取消  ");
                        onekeyLl.setVisibility(View.VISIBLE);
                        if (mDevchildAdapter != null) {
                            mDevchildAdapter.canEditOneKey(isKeyEdit);
                        }
                    } else {
                        isKeyEdit = false;
                        drawableRight.setText("一键开关");
                        onekeyLl.setVisibility(View.GONE);
                        if (mDevchildAdapter != null) {
                            mDevchildAdapter.canEditOneKey(isKeyEdit);
                        }
                    }
                    if (isKeyEdit && mDevchildAdapter != null) {
                        if (!mDevchildAdapter.onekeyAllSelect()) {
                            tvOnekeyAll.setText("全选");
                            tvOnekeyAllxxxx.setText("全选");
                        } else {
                            if (mDevchildAdapter.onekeyAllFault()) {
                                tvOnekeyAll.setText("全选");
                                tvOnekeyAllxxxx.setText("全选");
                            } else {
                                tvOnekeyAll.setText("取消全选");
                                tvOnekeyAllxxxx.setText("取消全选");
                            }
                        }
                    }
                } else {
                    showToast("控制权限已禁，无法进入一键开关操作！");
                }

                break;
            case R.id.no_devchild:
                if (refreshLayout != null) {
                    if (!refreshLayout.isRefreshing()) {
                        refreshLayout.autoRefresh();
                    }
                }
                break;
            case R.id.tv_onekey_all:
                // The toggle is based on the adapter's current selection state, not on the label
                // text. The label is rewritten each time so that it matches the new state.
                if (mDevchildAdapter != null) {
                    if (!mDevchildAdapter.onekeyAllSelect()) {
                        tvOnekeyAll.setText("取消全选");
                        tvOnekeyAllxxxx.setText("取消全选");
                        mDevchildAdapter.onekeySelectAll(true);
                    } else {
                        tvOnekeyAllxxxx.setText("全选");
                        tvOnekeyAll.setText("全选");
                        mDevchildAdapter.onekeySelectAll(false);
                    }
                }
                break;
            case R.id.tv_onekey_open:// 一键开
                if (mDevchildAdapter != null) {
                    // The one-key list is taken from the adapter and becomes mDeviceChile, so
                    // later index-based callbacks work on the adapter's list.
                    mDeviceChile = mDevchildAdapter.getOneKeyDevChile();
                    if (PreferencesUtils.getInt(this, Constants.LOGIN_TYPE_LAST, 0) == 4) {//游客
                        boolean is = false;
                        boolean isc = false;
                        for (int i = 0; i < mDeviceChile.size(); i++) {
                            if (mDeviceChile.get(i).isSelectOneKey()) {
                                if (mDeviceChile.get(i).getSwitchMode().equals("0")) {
                                    is = true;
                                    if (!mDeviceChile.get(i).isSwitchStatus()) {
                                        isc = true;
                                        mDevchildAdapter.refreshSwitch("1", i);
                                    }
                                }
                            }
                        }
                        if (!is) {
                            dismissLoading();
                            showToast("未选择设备");
                            break;
                        }
                        if (!isc) {
                            dismissLoading();
                            showToast("执行动作与设备状态一致");
                            break;
                        }
                        // Demo power is recomputed at once. The full redraw, dismissal and
                        // completion toast are posted one second later on presenter.mHandler, so
                        // the loading indicator stays up for that second.
                        showLoading("一键开");
                        getTouristsRefresh();
                        presenter.mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mDevchildAdapter.refreshAll(mDeviceChile);
                                dismissLoading();
                                showToast("完成一键操作");
                            }
                        }, 1000);

                        break;
                    }
                    presenter.oneKeyForUDS(mDeviceChile, String.valueOf(1));
                } else {
                    dismissLoading();
                }
                break;
            case R.id.tv_onekey_close:// 一键关
                if (mDevchildAdapter != null) {
                    mDeviceChile = mDevchildAdapter.getOneKeyDevChile();

                    // Mirror of the open case with the opposite target. Only selected mode-"0"
                    // entries that are currently on are switched to "0" in guest mode, and
                    // non-guest users pass target "0" to oneKeyForUDS.
                    if (PreferencesUtils.getInt(this, Constants.LOGIN_TYPE_LAST, 0) == 4) {//游客
                        boolean is = false;
                        boolean isc = false;
                        for (int i = 0; i < mDeviceChile.size(); i++) {
                            if (mDeviceChile.get(i).isSelectOneKey()) {
                                if (mDeviceChile.get(i).getSwitchMode().equals("0")) {
                                    is = true;
                                    if (mDeviceChile.get(i).isSwitchStatus()) {
                                        isc = true;
                                        mDevchildAdapter.refreshSwitch("0", i);
                                    }
                                }
                            }
                        }
                        if (!is) {
                            dismissLoading();
                            showToast("未选择设备");
                            break;
                        }
                        if (!isc) {
                            dismissLoading();
                            showToast("执行动作与设备状态一致");
                            break;
                        }
                        showLoading("一键关");
                        getTouristsRefresh();
                        presenter.mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mDevchildAdapter.refreshAll(mDeviceChile);
                                dismissLoading();
                                showToast("完成一键操作");
                            }
                        }, 1000);

                        break;
                    }
                    presenter.oneKeyForUDS(mDeviceChile, String.valueOf(0));
                } else {
                    dismissLoading();
                }
                break;
        }
    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected void initBaseData() {
        try {
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Pull-to-refresh loads from the presenter only for non-guest users. Guests,
                    // and a missing presenter, end the refresh at once so the spinner does not
                    // stay up. loadList receives the cached user id, the gateway's device id and
                    // its physical device id.
                    if (PreferencesUtils.getInt(DrhyDevChildActivity.this, Constants.LOGIN_TYPE_LAST, 0) != 4) {//非游客
                        if (presenter != null) {
                            presenter.loadList(acUserDevice, String.valueOf(UserUtils.getUserCache().getUserId()), String.valueOf(acUserDevice.getDeviceId()), acUserDevice.getPhysicalDeviceId());
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        refreshLayout.finishRefresh();
                    }
                }
            });
            // Load-more is marked finished so that only pull-down refresh is offered. The topic
            // subscription starts here and is repeated in onResume and onRestart. Any exception in
            // this setup is logged and swallowed.
            refreshLayout.setLoadmoreFinished(true);
            presenter.subscribe(T_MonitorSwitchInfo, acUserDevice.getPhysicalDeviceId());
        } catch (Exception e) {
            Log.e("订阅", "e=" + e.toString());
            e.printStackTrace();
        }

    }

    /**
     * Builds the guest demo data: eight entries with line ids "1" to "8", each tied to the current
     * gateway's physical id, device id and total energy. Entry 0 has device type "0", type code
     * "12" and rated current 63. Entry 1 has type "5", and the rest have type "4"; all of these
     * have rated current 20. Entries 0 to 5 start with status "1". Entries 6 and 7 start with
     * status "0" and modes "1" and "128". Entry 5 has a non-zero fault string and mode "4". A new
     * list is returned on every call.
     */
    public List<DeviceChile> getTouristsChilds() {
        List<DeviceChile> md = new ArrayList<>();
        DeviceChile mdc = new DeviceChile();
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

        DeviceChile mdc1 = new DeviceChile();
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


        DeviceChile mdc2 = new DeviceChile();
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


        DeviceChile mdc3 = new DeviceChile();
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


        DeviceChile mdc4 = new DeviceChile();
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


        DeviceChile mdc5 = new DeviceChile();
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


        DeviceChile mdc6 = new DeviceChile();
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


        DeviceChile mdc7 = new DeviceChile();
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
     * Recomputes demo active power as a cascade. Entry 0 gates everything and entry 1 gates
     * entries 2 to 7; an entry that is on and powered gets "1028", and every other entry gets "0".
     * For example, entries 0 and 1 on with entry 5 off gives "0" for entry 5 and "1028" for the
     * rest. Entry 0 on with entry 1 off gives "1028" for entry 0 and "0" for entries 1 to 7. It
     * reads indexes 0 to 7 directly, so mDeviceChile must hold at least eight entries.
     */
    public void getTouristsRefresh() {

        if (mDeviceChile.get(0).isSwitchStatus()) {
            mDeviceChile.get(0).setActivePower("1028");
            if (mDeviceChile.get(1).isSwitchStatus()) {
                mDeviceChile.get(1).setActivePower("1028");
                mDeviceChile.get(2).setActivePower(mDeviceChile.get(2).isSwitchStatus() ? "1028" : "0");
                mDeviceChile.get(3).setActivePower(mDeviceChile.get(3).isSwitchStatus() ? "1028" : "0");
                mDeviceChile.get(4).setActivePower(mDeviceChile.get(4).isSwitchStatus() ? "1028" : "0");
                mDeviceChile.get(5).setActivePower(mDeviceChile.get(5).isSwitchStatus() ? "1028" : "0");
                mDeviceChile.get(6).setActivePower(mDeviceChile.get(6).isSwitchStatus() ? "1028" : "0");
                mDeviceChile.get(7).setActivePower(mDeviceChile.get(7).isSwitchStatus() ? "1028" : "0");
            } else {
                mDeviceChile.get(1).setActivePower("0");
                mDeviceChile.get(2).setActivePower("0");
                mDeviceChile.get(3).setActivePower("0");
                mDeviceChile.get(4).setActivePower("0");
                mDeviceChile.get(5).setActivePower("0");
                mDeviceChile.get(6).setActivePower("0");
                mDeviceChile.get(7).setActivePower("0");
            }
        } else {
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
            if (presenter != null) {
                // Non-guest resumes refresh the list, restart the presenter's subscription
                // handling and resubscribe to the topic. Guests get a freshly built demo list
                // pushed into the adapter, so any simulated change is discarded on each resume.
                if (PreferencesUtils.getInt(DrhyDevChildActivity.this, Constants.LOGIN_TYPE_LAST, 0) != 4) {//非游客
                    // Clearing presenter.mHandler first drops its pending delayed work, including
                    // an offline-dialog post from devOnline and any one-second simulation
                    // runnable.
                    presenter.mHandler.removeCallbacksAndMessages(null);
                    presenter.refreshList(acUserDevice, String.valueOf(UserUtils.getUserCache().getUserId()), String.valueOf(acUserDevice.getDeviceId()), acUserDevice.getPhysicalDeviceId());
                    presenter.receiveSubscribe();
                    presenter.subscribe(T_MonitorSwitchInfo, acUserDevice.getPhysicalDeviceId());
                } else {
                    refreshDevices(getTouristsChilds());
                }

            }
            // The receiver is registered on every resume after any earlier registration is removed,
            // and is removed again in onDestroy.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
            paraRefreshFilter = new IntentFilter();
            paraRefreshFilter.addAction(SUBSCRIBE_RESULTS);
            // 注册广播
            LocalBroadcastManager.getInstance(this)
                    .registerReceiver(myReceiver, paraRefreshFilter);
            // Next the list is loaded. The first resume triggers autoRefresh, so the refresh
            // listener calls loadList with the spinner shown, and later resumes call loadList
            // directly. Guests rebuild the adapter state from another fresh demo list through
            // loadDevices, which also sets the empty view.
            if (PreferencesUtils.getInt(DrhyDevChildActivity.this, Constants.LOGIN_TYPE_LAST, 0) != 4) {//非游客
                if (isFist) {
                    isFist = false;
                    refreshLayout.autoRefresh();
                } else {
                    presenter.loadList(acUserDevice, String.valueOf(UserUtils.getUserCache().getUserId()), String.valueOf(acUserDevice.getDeviceId()), acUserDevice.getPhysicalDeviceId());
                }
            } else {
                loadDevices(getTouristsChilds());
            }
        } catch (Exception e) {
            Log.e("订阅", "e=" + e.toString());
            e.printStackTrace();
        }
        // The aging-test window opens only when the boolean preference "Agingtest" followed by the
        // "userId" preference value is true. This is the same "userId" preference that forms the
        // test counter keys.
        if (PreferencesUtils.getBoolean(this, "Agingtest" + PreferencesUtils.getLong(this, "userId"), false)) {
            showTest();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            // Resubscribes when the activity comes back from the background. onResume follows
            // onRestart and subscribes as well.
            if (PreferencesUtils.getInt(DrhyDevChildActivity.this, Constants.LOGIN_TYPE_LAST, 0) != 4) {//非游客
                presenter.subscribe(T_MonitorSwitchInfo, acUserDevice.getPhysicalDeviceId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        try {
            // For non-guest users, pending presenter handler work is dropped and the presenter's
            // test is stopped. For everyone, the floating test window's two timers are ended and
            // the window is dismissed, so an aging test does not keep running while the screen is
            // stopped. showTest builds a new window on the next resume if the flag is set.
            if (presenter != null && PreferencesUtils.getInt(DrhyDevChildActivity.this, Constants.LOGIN_TYPE_LAST, 0) != 4) {//非游客
                presenter.mHandler.removeCallbacksAndMessages(null);
                presenter.stopTest();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dialogTest != null) {
            dialogTest.leftTimeEnd();
            dialogTest.rightTimeEnd();
            dialogTest.dismiss();
        }
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        try {
            // Cancels the pending name reload, unsubscribes the topic for non-guest users and
            // unregisters myReceiver, undoing what onResume registered.
            handlerName.removeCallbacksAndMessages(null);
            if (PreferencesUtils.getInt(DrhyDevChildActivity.this, Constants.LOGIN_TYPE_LAST, 0) != 4) {//非游客
                presenter.unSubscribe(T_MonitorSwitchInfo, acUserDevice.getPhysicalDeviceId());
            }
            if (myReceiver != null) {
                LocalBroadcastManager.getInstance(this)
                        .unregisterReceiver(myReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected DevChildPersenter createPresenter() {
        return new DevChildPersenter();
    }

    /**
     * Binds mDeviceChile to the list. The adapter and its click and swipe listeners are built only
     * on the first call; later calls just hand the current list to refreshData. Each call then
     * ends the refresh spinner, asks the presenter to load line names starting at index 0 when the
     * list is non-empty, and rewrites the select-all label in edit mode. Exceptions are printed
     * and swallowed.
     */
    public void initR() {
        try {
            if (mDevchildAdapter == null) {

                LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
                deviceList.setLayoutManager(layoutManager1);
                mDevchildAdapter = new DevchildAdapter(this, mDeviceChile, acUserDevice.getDeviceId());//设置数据
                mDevchildAdapter.setClickListener(new DevchildAdapter.ClickListener() {
                    // Receives the adapter's list, an action code and a position, and the switch
                    // below picks the action by clickType. Positions at or past the list size are
                    // ignored. The negative values -1 and -2 pass this check and are handled as
                    // special cases by the switch action.
                    @Override
                    public void Click(List<DeviceChile> mDeviceChile, int clickType, int position) {
                        if (position >= mDeviceChile.size()) {
                            return;
                        }
                        // In edit mode a tap may have changed the selection, so the select-all
                        // label is recomputed first. Unlike the other places that set this label,
                        // this check does not consult onekeyAllFault.
                        if (isKeyEdit) {
                            if (mDevchildAdapter != null) {
                                if (!mDevchildAdapter.onekeyAllSelect()) {
                                    tvOnekeyAll.setText("全选");
                                    tvOnekeyAllxxxx.setText("全选");
                                } else {
                                    tvOnekeyAll.setText("取消全选");
                                    tvOnekeyAllxxxx.setText("取消全选");
                                }
                            }
                        }
                        switch (clickType) {
                            case 1001://设备名字修改
                                // Renaming goes to the presenter only when the gateway's owner
                                // equals the stored "userid", or when the stored "phone"
                                // preference equals one fixed value. Any other user gets no
                                // response.
                                if (acUserDevice.getOwner() == PreferencesUtils.getLong(DrhyDevChildActivity.this, "userid", -1)) {
                                    presenter.resetName(mDeviceChile.get(position), position);
                                } else {
                                    if (PreferencesUtils.getString(DrhyDevChildActivity.this, "phone", "").equals("10000000000")) {
                                        showToast("开发人员测试账号，非管理者也可以操作");
                                        presenter.resetName(mDeviceChile.get(position), position);
                                    }
                                }

                                break;
                            case 1002://执行漏电试验
                                // An open confirmation dialog is dismissed before a new one is
                                // shown, so only one materialDialog exists at a time. Each
                                // dialog's confirm and cancel handlers dismiss it and null the
                                // field.
                                if (materialDialog != null) {
                                    materialDialog.dismiss();
                                }
                                // Administrators and users with control permission get the same
                                // leak-test confirmation. In guest mode, confirming turns the
                                // entry off with zero power and recomputes the cascade; one second
                                // later it turns the entry back on, redraws and reports
                                // completion. For other users, confirming calls the presenter's
                                // installLeakTest.
                                if (acUserDevice.isAdministrator(uersId)) {//管理员
                                    materialDialog = DialogUtils.showMyDialog(DrhyDevChildActivity.this, "是否执行？", "您的设备：" + mDeviceChile.get(position).getLineNameAdorn() + "\n执行【漏电试验】动作\n执行后，设备会【自动分闸】", "执行", "取消", new DialogUtils.OnDialogClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            if (materialDialog != null) {
                                                materialDialog.dismiss();
                                            }
                                            materialDialog = null;
                                            showLoading("正在漏电试验中···");
                                            if (PreferencesUtils.getInt(DrhyDevChildActivity.this, Constants.LOGIN_TYPE_LAST, 0) == 4) {//游客
                                                mDeviceChile.get(position).setSwitchStatus("0");
                                                mDeviceChile.get(position).setActivePower("0");
                                                getTouristsRefresh();
                                                mDevchildAdapter.refreshSwitch("0", position);
                                                mDevchildAdapter.refreshAll(mDeviceChile);
                                                presenter.mHandler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mDeviceChile.get(position).setSwitchStatus("1");
                                                        getTouristsRefresh();
                                                        mDevchildAdapter.refreshSwitch("1", position);
                                                        mDevchildAdapter.refreshAll(mDeviceChile);
                                                        showToast("漏电试验完成");
                                                        dismissLoading();
                                                    }
                                                }, 1000);

                                            } else {
                                                presenter.installLeakTest(mDeviceChile.get(position), position);
                                            }

                                        }

                                        @Override
                                        public void onCancel() {
                                            if (materialDialog != null) {
                                                materialDialog.dismiss();
                                            }
                                            materialDialog = null;
                                        }
                                    });
                                } else if (acUserDevice.isPermisControl(uersId)) {
                                    materialDialog = DialogUtils.showMyDialog(DrhyDevChildActivity.this, "是否执行？", "您的设备：" + mDeviceChile.get(position).getLineNameAdorn() + "\n执行【漏电试验】动作\n执行后，设备会【自动分闸】", "执行", "取消", new DialogUtils.OnDialogClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            if (materialDialog != null) {
                                                materialDialog.dismiss();
                                            }
                                            materialDialog = null;
                                            showLoading("正在漏电试验中···");
                                            if (PreferencesUtils.getInt(DrhyDevChildActivity.this, Constants.LOGIN_TYPE_LAST, 0) == 4) {//游客
                                                mDeviceChile.get(position).setSwitchStatus("0");
                                                mDeviceChile.get(position).setActivePower("0");
                                                getTouristsRefresh();
                                                mDevchildAdapter.refreshSwitch("0", position);
                                                mDevchildAdapter.refreshAll(mDeviceChile);
                                                presenter.mHandler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mDeviceChile.get(position).setSwitchStatus("1");
                                                        getTouristsRefresh();
                                                        mDevchildAdapter.refreshSwitch("1", position);
                                                        mDevchildAdapter.refreshAll(mDeviceChile);
                                                        showToast("漏电试验完成");
                                                        dismissLoading();
                                                    }
                                                }, 1000);
                                            } else {
                                                presenter.installLeakTest(mDeviceChile.get(position), position);
                                            }
                                        }

                                        @Override
                                        public void onCancel() {
                                            if (materialDialog != null) {
                                                materialDialog.dismiss();
                                            }
                                            materialDialog = null;
                                        }
                                    });
                                } else {
                                    showToast("控制权限已禁，无法进行漏电试验操作！");
                                }
                                break;
                            case 1003://执行开关动作

                                if (acUserDevice.isAdministrator(uersId)) {//管理员

                                    // Position -1 and position -2 each get their own toast, and no
                                    // dialog opens. Any other position opens a confirmation whose
                                    // wording is picked from the current status: the off action if
                                    // the entry is on, the on action otherwise.
                                    if (position == -1) {
                                        showToast("请先解除故障");
                                    } else if (position == -2) {
                                        showToast("找到设备的锁定按钮，可关闭本地锁定");
                                    } else {
                                        if (materialDialog != null) {
                                            materialDialog.dismiss();
                                        }
                                        materialDialog = DialogUtils.showMyDialog(DrhyDevChildActivity.this, "是否执行？", "您的设备：" + mDeviceChile.get(position).getLineNameAdorn() + "" + "\n执行【" + (mDeviceChile.get(position).isSwitchStatus() ? "分闸】动作" : "合闸】动作") + "", "执行", "取消", new DialogUtils.OnDialogClickListener() {
                                            @Override
                                            public void onConfirm() {

                                                if (materialDialog != null) {
                                                    materialDialog.dismiss();
                                                }
                                                materialDialog = null;
                                                showLoading(mDeviceChile.get(position).isSwitchStatus() ? "关" : "开");
                                                // Guest mode flips the entry after one second: it
                                                // inverts the status, recomputes demo power and
                                                // tells the adapter the new state. Non-guest users
                                                // send the inverted state to installSwitch: "0" when
                                                // the entry is on, "1" when it is off. The loading
                                                // label is chosen from the status before the flip.
                                                if (PreferencesUtils.getInt(DrhyDevChildActivity.this, Constants.LOGIN_TYPE_LAST, 0) == 4) {//游客
                                                    presenter.mHandler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mDeviceChile.get(position).setSwitchStatus(mDeviceChile.get(position).isSwitchStatus() ? "0" : "1");
                                                            getTouristsRefresh();
                                                            mDevchildAdapter.refreshSwitch(mDeviceChile.get(position).isSwitchStatus() ? "1" : "0", position);
                                                            mDevchildAdapter.refreshAll(mDeviceChile);
                                                            dismissLoading();
                                                        }
                                                    }, 1000);
                                                } else {
                                                    presenter.installSwitch(mDeviceChile.get(position), String.valueOf(mDeviceChile.get(position).isSwitchStatus() ? 0 : 1), position);
                                                }
                                            }

                                            @Override
                                            public void onCancel() {
                                                if (materialDialog != null) {
                                                    materialDialog.dismiss();
                                                }
                                                materialDialog = null;
                                            }
                                        });
                                    }
                                } else if (acUserDevice.isPermisControl(uersId)) {
                                    if (position == -1) {
                                        showToast("请先解除故障");
                                    } else if (position == -2) {
                                        showToast("找到设备的锁定按钮，可关闭本地锁定");
                                    } else {
                                        if (materialDialog != null) {
                                            materialDialog.dismiss();
                                        }
                                        materialDialog = DialogUtils.showMyDialog(DrhyDevChildActivity.this, "是否执行？", "您的设备：" + mDeviceChile.get(position).getLineNameAdorn() + "" + "\n执行【" + (mDeviceChile.get(position).isSwitchStatus() ? "分闸】动作" : "合闸】动作") + "", "执行", "取消", new DialogUtils.OnDialogClickListener() {
                                            @Override
                                            public void onConfirm() {
                                                if (materialDialog != null) {
                                                    materialDialog.dismiss();
                                                }
                                                materialDialog = null;
                                                showLoading(mDeviceChile.get(position).isSwitchStatus() ? "关" : "开");
                                                if (PreferencesUtils.getInt(DrhyDevChildActivity.this, Constants.LOGIN_TYPE_LAST, 0) == 4) {//游客
                                                    presenter.mHandler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mDeviceChile.get(position).setSwitchStatus(mDeviceChile.get(position).isSwitchStatus() ? "0" : "1");
                                                            getTouristsRefresh();
                                                            mDevchildAdapter.refreshSwitch(mDeviceChile.get(position).isSwitchStatus() ? "1" : "0", position);
                                                            mDevchildAdapter.refreshAll(mDeviceChile);
                                                            dismissLoading();
                                                        }
                                                    }, 1000);
                                                } else {
                                                    presenter.installSwitch(mDeviceChile.get(position), String.valueOf(mDeviceChile.get(position).isSwitchStatus() ? 0 : 1), position);
                                                }
                                            }

                                            @Override
                                            public void onCancel() {
                                                if (materialDialog != null) {
                                                    materialDialog.dismiss();
                                                }
                                                materialDialog = null;
                                            }
                                        });
                                    }
                                } else {
                                    showToast("控制权限已禁，无法进行分/合闸操作！");
                                }

                                break;
                            case 1004://执行设置动作
                                gotoDetails(mDeviceChile.get(position));
                                break;
                            case 1005://锁定远程
                                if (acUserDevice.isAdministrator(uersId)) {//管理员
                                    // The current switch mode counts as remote-locked when it is
                                    // "2", "3", "6" or "7". to is a one-element array so the
                                    // dialog's anonymous handlers can read it. When the entry is
                                    // unlocked, the message also warns that enabling the lock
                                    // trips the device.
                                    boolean[] to = {false};
                                    if (mDeviceChile.get(position).getSwitchMode().equals("2") || mDeviceChile.get(position).getSwitchMode().equals("3") || mDeviceChile.get(position).getSwitchMode().equals("6") || mDeviceChile.get(position).getSwitchMode().equals("7")) {
                                        to[0] = true;
                                    }

                                    if (materialDialog != null) {
                                        materialDialog.dismiss();
                                    }
                                    materialDialog = DialogUtils.showMyDialog(DrhyDevChildActivity.this, "是否执行？", "您的设备：" + mDeviceChile.get(position).getLineNameAdorn() + "\n执行【" + (to[0] ? "关闭远程锁定】动作" : "开启远程锁定】动作" + (to[0] ? "" : "\n开启后，设备会【自动分闸】") + "") + "", "执行", "取消", new DialogUtils.OnDialogClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            if (materialDialog != null) {
                                                materialDialog.dismiss();
                                            }
                                            materialDialog = null;
                                            showLoading(to[0] ? "关闭远程锁定" : "开启远程锁定");
                                            if (PreferencesUtils.getInt(DrhyDevChildActivity.this, Constants.LOGIN_TYPE_LAST, 0) == 4) {//游客
                                                // Guest simulation turns the entry off and moves the
                                                // mode by 2: unlocking subtracts 2 and locking adds
                                                // 2, so "3" becomes "1" and "0" becomes "2".
                                                // Non-guest users send "0" to unlock or "1" to lock
                                                // through installRemoteLock.
                                                presenter.mHandler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mDeviceChile.get(position).setSwitchStatus("0");
                                                        mDeviceChile.get(position).setSwitchMode((to[0] ? Integer.valueOf(mDeviceChile.get(position).getSwitchMode()) - 2 : Integer.valueOf(mDeviceChile.get(position).getSwitchMode()) + 2) + "");
                                                        getTouristsRefresh();
                                                        mDevchildAdapter.refreshSwitch("0", position);
                                                        mDevchildAdapter.refreshRemoteLock(mDeviceChile.get(position).getSwitchMode(), position);
                                                        mDevchildAdapter.refreshAll(mDeviceChile);
                                                        dismissLoading();
                                                    }
                                                }, 1000);

                                            } else {
                                                presenter.installRemoteLock(mDeviceChile.get(position), to[0] ? "0" : "1", position);
                                            }
                                        }

                                        @Override
                                        public void onCancel() {
                                            if (materialDialog != null) {
                                                materialDialog.dismiss();
                                            }
                                            materialDialog = null;
                                        }
                                    });
                                } else if (acUserDevice.isPermisControl(uersId)) {
                                    boolean[] to = {false};
                                    if (mDeviceChile.get(position).getSwitchMode().equals("2") || mDeviceChile.get(position).getSwitchMode().equals("3") || mDeviceChile.get(position).getSwitchMode().equals("6") || mDeviceChile.get(position).getSwitchMode().equals("7")) {
                                        to[0] = true;
                                    }

                                    if (materialDialog != null) {
                                        materialDialog.dismiss();
                                    }
                                    materialDialog = DialogUtils.showMyDialog(DrhyDevChildActivity.this, "是否执行？", "您的设备：" + mDeviceChile.get(position).getLineNameAdorn() + "\n执行【" + (to[0] ? "关闭远程锁定】动作" : "开启远程锁定】动作" + (to[0] ? "" : "\n开启后，设备会【自动分闸】") + "") + "", "执行", "取消", new DialogUtils.OnDialogClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            if (materialDialog != null) {
                                                materialDialog.dismiss();
                                            }
                                            materialDialog = null;
                                            showLoading(to[0] ? "关闭远程锁定" : "开启远程锁定");
                                            if (PreferencesUtils.getInt(DrhyDevChildActivity.this, Constants.LOGIN_TYPE_LAST, 0) == 4) {//游客
                                                presenter.mHandler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mDeviceChile.get(position).setSwitchStatus("0");
                                                        mDeviceChile.get(position).setSwitchMode((to[0] ? Integer.valueOf(mDeviceChile.get(position).getSwitchMode()) - 2 : Integer.valueOf(mDeviceChile.get(position).getSwitchMode()) + 2) + "");
                                                        getTouristsRefresh();
                                                        mDevchildAdapter.refreshSwitch("0", position);
                                                        mDevchildAdapter.refreshRemoteLock(mDeviceChile.get(position).getSwitchMode(), position);
                                                        mDevchildAdapter.refreshAll(mDeviceChile);
                                                        dismissLoading();
                                                    }
                                                }, 1000);

                                            } else {
                                                presenter.installRemoteLock(mDeviceChile.get(position), to[0] ? "0" : "1", position);
                                            }
                                        }

                                        @Override
                                        public void onCancel() {
                                            if (materialDialog != null) {
                                                materialDialog.dismiss();
                                            }
                                            materialDialog = null;
                                        }
                                    });
                                } else {
                                    showToast("控制权限已禁，无法进行开启/关闭远程锁定操作！");
                                }


                                break;
                            case 1006://解除故障
                                // Clearing a fault starts right away, with no confirmation dialog.
                                // In guest mode, after one second the entry's mode drops to "0",
                                // its fault string is reset to all zeros and its remote-lock state
                                // to "0". Other users go through the presenter's
                                // installCleanFault.
                                if (acUserDevice.isAdministrator(uersId)) {//管理员

                                    showLoading("解除故障···");
                                    if (PreferencesUtils.getInt(DrhyDevChildActivity.this, Constants.LOGIN_TYPE_LAST, 0) == 4) {//游客
                                        presenter.mHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mDeviceChile.get(position).setSwitchMode("0");
                                                getTouristsRefresh();
                                                mDevchildAdapter.refreshFault("0000000000000000", position);
                                                mDevchildAdapter.refreshRemoteLock("0", position);
                                                mDevchildAdapter.refreshAll(mDeviceChile);
                                                dismissLoading();
                                            }
                                        }, 1000);

                                    } else {
                                        presenter.installCleanFault(mDeviceChile.get(position), position);
                                    }

                                } else if (acUserDevice.isPermisControl(uersId)) {

                                    showLoading("解除故障···");
                                    if (PreferencesUtils.getInt(DrhyDevChildActivity.this, Constants.LOGIN_TYPE_LAST, 0) == 4) {//游客
                                        presenter.mHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mDeviceChile.get(position).setSwitchMode("0");
                                                getTouristsRefresh();
                                                mDevchildAdapter.refreshFault("0000000000000000", position);
                                                mDevchildAdapter.refreshRemoteLock("0", position);
                                                mDevchildAdapter.refreshAll(mDeviceChile);
                                                dismissLoading();
                                            }
                                        }, 1000);

                                    } else {
                                        presenter.installCleanFault(mDeviceChile.get(position), position);
                                    }
                                } else {
                                    showToast("控制权限已禁，无法进行漏电试验操作！");
                                }
                                break;
                            case 1007://设备离线提示
                                showToast("设备离线无法操作");
                                break;
                        }
                    }
                });

                // Change animations are turned off, so the per-row notifications sent by the
                // callbacks redraw rows in place without the default crossfade.
                deviceList.setAdapter(mDevchildAdapter);
                ((SimpleItemAnimator) deviceList.getItemAnimator()).setSupportsChangeAnimations(false);
                // Swiping uses R.id.rowFG as each row's foreground over R.id.rowBG, with
                // R.id.change as the swipe option view.
                onTouchListener = new RecyclerTouchListener1(this, deviceList);
                onTouchListener
                        .setClickable(new RecyclerTouchListener1.OnRowClickListener() {
                            @Override
                            public void onRowClicked(int position) {
                            }

                            @Override
                            public void onIndependentViewClicked(int independentViewID, int position) {
                            }

                        })
                        .setSwipeOptionViews(R.id.change)
                        .setSwipeable(R.id.rowFG, R.id.rowBG, new RecyclerTouchListener1.OnSwipeOptionsClickListener() {
                            @Override
                            public void onSwipeOptionClicked(int viewID, int position) {

                            }
                        });
            } else {
                mDevchildAdapter.refreshData(mDeviceChile);
            }
            // Ending the refresh here stops the pull-to-refresh spinner that autoRefresh or a
            // manual pull started.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            if (mDeviceChile != null && mDeviceChile.size() > 0) {
                presenter.loadName(mDeviceChile, 0);
            }
            if (isKeyEdit && mDevchildAdapter != null) {
                if (!mDevchildAdapter.onekeyAllSelect()) {
                    tvOnekeyAll.setText("全选");
                    tvOnekeyAllxxxx.setText("全选");
                } else {
                    tvOnekeyAll.setText("取消全选");
                    tvOnekeyAllxxxx.setText("取消全选");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handler used only for the delayed name reload. It is kept apart from presenter.mHandler, so
     * clearing either one does not cancel the other's posts.
     */
    private Handler handlerName = new Handler();

    /**
     * Schedules one reload of line names 20 seconds (20 * 1000 ms) later, first cancelling any
     * reload still pending, so a burst of calls leads to a single reload. When the runnable fires,
     * it checks the list and presenter again, since either may have changed while it waited.
     */
    @Override
    public void pollingName() {
        if (handlerName == null) {
            handlerName = new Handler();
        }
        handlerName.removeCallbacksAndMessages(null);
        handlerName.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mDeviceChile == null || mDeviceChile.size() <= 0 || presenter == null) {
                    return;
                }
                presenter.loadName(mDeviceChile, 0);
            }
        }, 20 * 1000);
    }

    /**
     * Copies the cloud device record's network, version, activation, last-online and location
     * fields into acUserDevice. gotoDetails later passes that object to the settings screen as
     * "BoxDevice".
     */
    @Override
    public void initActivateTime(ACDevice acDevice) {
        if (acUserDevice != null) {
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


    /**
     * Opens DrhySettingMainActivity with the gateway, the child entry and its run parameters as
     * the "BoxDevice", "DeviceChile" and "DeviceRunPara" extras. The entry's device id is first
     * set to the gateway's id. Guests get run parameters filled with fixed demo values; switch,
     * fault, energy, power, mode and warning are copied from the entry, and current is 4.5 when
     * the entry is on, 0 otherwise. Non-guest users wait for loadRunPara, and an error shows a
     * toast instead.
     */
    @Override
    public void gotoDetails(DeviceChile mDeviceChile) {
        showLoading("进入设备详情");
        DeviceRunPara mDeviceRunPara = null;
        if (PreferencesUtils.getInt(DrhyDevChildActivity.this, Constants.LOGIN_TYPE_LAST, 0) == 4) {//游客
            mDeviceChile.setDeviceId(String.valueOf(acUserDevice.getDeviceId()));
            mDeviceRunPara = new DeviceRunPara();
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
            mDeviceRunPara.setCurrent(String.valueOf(mDeviceChile.isSwitchStatus() ? 4.5 : 0));
            mDeviceRunPara.setPowerLim(String.valueOf(2000));
            mDeviceRunPara.setReactivePower(String.valueOf(0));
            mDeviceRunPara.setOverTem(String.valueOf(125));
            mDeviceRunPara.setOverVoltage(String.valueOf(400));
            mDeviceRunPara.setFaultsLock(String.valueOf((65535)));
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

            DeviceRunPara finalMDeviceRunPara = mDeviceRunPara;
            dismissLoading();
            // For guests, the loading indicator is dismissed at once and the navigation is posted
            // 50 ms later on presenter.mHandler.
            presenter.mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(DrhyDevChildActivity.this, DrhySettingMainActivity.class);
                    i.putExtra("BoxDevice", acUserDevice);
                    i.putExtra("DeviceChile", mDeviceChile);
                    i.putExtra("DeviceRunPara", finalMDeviceRunPara);
                    startActivity(i);
                }
            }, 50);
        } else {
            try {
                mDeviceChile.setDeviceId(String.valueOf(acUserDevice.getDeviceId()));
                presenter.loadRunPara(String.valueOf(UserUtils.getUserCache().getUserId()), mDeviceChile.getDeviceId(),
                        mDeviceChile.getDeviceType(), mDeviceChile.getLineId(), acUserDevice.getPhysicalDeviceId(), new UDSCallback<DeviceRunPara, String>() {
                            @Override
                            public void success(DeviceRunPara acMsg, String acMsgStr) {
                                dismissLoading();
                                Intent i = new Intent(DrhyDevChildActivity.this, DrhySettingMainActivity.class);
                                i.putExtra("BoxDevice", acUserDevice);
                                i.putExtra("DeviceChile", mDeviceChile);
                                i.putExtra("DeviceRunPara", acMsg);
                                startActivity(i);
                            }

                            @Override
                            public void error(String e, String eStr) {
                                dismissLoading();
                                showToast(e);
                            }
                        });
            } catch (Exception e) {
                dismissLoading();
                showToast(e.toString());
                e.printStackTrace();
            }
        }
    }

    /**
     * "-1" is treated as success. Any other value is shown after the failure prefix. As in the
     * other per-device callbacks, the loading indicator is left up in one-key edit mode.
     */
    @Override
    public void refreshCleanFault(String e, int index) {
        try {
            if (!isKeyEdit) {
                dismissLoading();
            }
            if (e.equals("-1")) {
                showToast("清除故障完成");
            } else {
                showToast("清除故障：" + e);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Applies a pushed switch status to entry index and to its row. The update is skipped when the
     * list or adapter is missing or the index is at or past the list size.
     */
    @Override
    public void subscribeSwitch(String switchs, int index) {
        Log.d("订阅", "index=" + index + "switchs=" + switchs);
        try {
            if (!isKeyEdit) {
                dismissLoading();
            }
            if (mDeviceChile != null && mDevchildAdapter != null && index < mDeviceChile.size()) {

                mDeviceChile.get(index).setSwitchStatus(switchs);
                mDevchildAdapter.refreshSwitch(switchs, index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the reply to a switch command. Only when the local entry's on/off state still equals
     * the reply's does it write "4" (reply on) or "5" (reply off) into both the adapter row and
     * the local entry. If the states differ, nothing changes.
     */
    @Override
    public void refreshSwitch(DeviceChile mDeviceChile, int index) {
        Log.d("UDS", "index=" + index + "mDeviceChile=" + mDeviceChile.getSwitchStatus());
        try {
            if (!isKeyEdit) {
                dismissLoading();
            }
            if (mDeviceChile != null && mDevchildAdapter != null && index < this.mDeviceChile.size()) {
                if (this.mDeviceChile.get(index).isSwitchStatus() == mDeviceChile.isSwitchStatus()) {
                    mDevchildAdapter.refreshSwitch(mDeviceChile.isSwitchStatus() ? "4" : "5", index);
                    this.mDeviceChile.get(index).setSwitchStatus(mDeviceChile.isSwitchStatus() ? "4" : "5");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void skSwitchBack(DeviceChile mDeviceChile, int index, int code) {

    }

    /**
     * Handles the reply to a remote-lock command. When the local mode still matches the reply's
     * mode, both the row and the entry are reset to mode "0"; otherwise nothing changes.
     */
    @Override
    public void refreshRemoteLock(DeviceChile mDeviceChile, int index) {
        try {
            if (!isKeyEdit) {
                dismissLoading();
            }
            if (mDeviceChile != null && mDevchildAdapter != null && index < this.mDeviceChile.size()) {
                if (this.mDeviceChile.get(index).getSwitchMode().equals(mDeviceChile.getSwitchMode())) {
                    mDevchildAdapter.refreshRemoteLock("0", index);
                    this.mDeviceChile.get(index).setSwitchMode("0");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a pushed mode value to entry index. It first clears that entry's one-key selection,
     * then recomputes the select-all label with the same rules used when edit mode is entered.
     * myReceiver passes the online status here when a message carries no switch status.
     */
    @Override
    public void subscribeRemoteLock(String remoteLock, int index) {
        try {
            if (!isKeyEdit) {
                dismissLoading();
            }
            if (mDeviceChile != null && mDevchildAdapter != null && index < mDeviceChile.size()) {
                mDeviceChile.get(index).setSelectOneKey(false);
                mDeviceChile.get(index).setSwitchMode(remoteLock);
                mDevchildAdapter.refreshRemoteLock(remoteLock, index);
                if (isKeyEdit && mDevchildAdapter != null) {
                    if (!mDevchildAdapter.onekeyAllSelect()) {
                        tvOnekeyAll.setText("全选");
                        tvOnekeyAllxxxx.setText("全选");
                    } else {
                        if (mDevchildAdapter.onekeyAllFault()) {
                            tvOnekeyAll.setText("全选");
                            tvOnekeyAllxxxx.setText("全选");
                        } else {
                            tvOnekeyAll.setText("取消全选");
                            tvOnekeyAllxxxx.setText("取消全选");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the pushed fault string on the entry and redraws its row. Index range, list and
     * adapter are checked as in subscribeSwitch.
     */
    @Override
    public void refreshFault(String fault, int index) {
        try {
            if (!isKeyEdit) {
                dismissLoading();
            }
            if (mDeviceChile != null && mDevchildAdapter != null && index < mDeviceChile.size()) {
                mDeviceChile.get(index).setFaultStatus(fault);
                mDevchildAdapter.refreshFault(fault, index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * "-1" means the leak test succeeded. Any other value shows the fixed failure toast without
     * that value.
     */
    @Override
    public void refreshLeakTest(String e, int index) {
        try {
            if (!isKeyEdit) {
                dismissLoading();
            }
            if (e.equals("-1")) {
                showToast("漏电试验完成");
            } else {
                showToast("漏电试验失败");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces the list and redraws the existing rows. Unlike loadDevices, it neither toggles the
     * empty view nor creates the adapter, so before initR has run it only stores the list.
     */
    @Override
    public void refreshDevices(List<DeviceChile> mDeviceChiles) {
        try {
            mDeviceChile = mDeviceChiles;
            if (mDevchildAdapter != null) {
                mDevchildAdapter.refreshAll(mDeviceChile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty permission string is ignored. Otherwise the string is stored on the gateway,
     * and showPermisWarn re-evaluates the tip and the edit mode.
     */
    @Override
    public void refreshDevPermis(String permis) {
        Log.d("", "");
        if (acUserDevice != null && permis != null && !permis.equals("")) {
            acUserDevice.setControlANSet(permis);
            showPermisWarn();
        }
    }

    /**
     * Stores the list and shows the empty placeholder when it has no entries, or the list when it
     * has some. It then builds or refreshes the adapter through initR. A null list leaves the
     * current visibility unchanged.
     */
    @Override
    public void loadDevices(List<DeviceChile> mDeviceChiles) {
        try {
            mDeviceChile = mDeviceChiles;
            if (mDeviceChile != null) {
                if (mDeviceChile.size() <= 0) {
                    no_devchild.setVisibility(View.VISIBLE);
                    deviceList.setVisibility(View.GONE);
                } else {
                    no_devchild.setVisibility(View.GONE);
                    deviceList.setVisibility(View.VISIBLE);
                }
            }
            initR();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "1" gets a generic failure toast, and any other code is translated by
     * UdsErrorUtils.getErrorStr. Here the loading indicator is dismissed regardless of edit mode.
     */
    @Override
    public void error(String e) {
        dismissLoading();
        switch (e) {
            case "1":
                showToast("执行失败");
                break;
            default:
                showToast(UdsErrorUtils.getErrorStr(e));
                break;
        }

    }

    /**
     * Copies the returned name into the local entry, then compares it with the name SubsetUtils
     * stored for the same physical id, type and line. A different name is saved and the row is
     * redrawn. An equal name redraws the row only when it is empty. Positions at or past the list
     * size are ignored.
     */
    @Override
    public void resetName(DeviceChile mDeviceChiles, int position) {
        try {
            if (!isKeyEdit) {
                dismissLoading();
            }
            if (mDeviceChile != null && mDevchildAdapter != null && mDeviceChile.size() > position) {
                mDeviceChile.get(position).setLineName(mDeviceChiles.getLineName());
                if (SubsetUtils.getLineName(this, mDeviceChiles.getPhysicalDeviceId(), mDeviceChiles.getDeviceType(), mDeviceChiles.getLineId()).equals(mDeviceChiles.getLineName())) {
                    if (mDeviceChiles.getLineName().equals("")) {
                        mDevchildAdapter.refreshName(mDeviceChiles, position);

                    }
                } else {
                    SubsetUtils.savaLineName(this, mDeviceChiles.getPhysicalDeviceId(), mDeviceChiles.getDeviceType(), mDeviceChiles.getLineId(), mDeviceChiles.getLineName());
                    mDevchildAdapter.refreshName(mDeviceChiles, position);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends a one-key operation. The loading indicator, which the per-device callbacks leave up
     * during edit mode, is dismissed here only in edit mode, and the completion toast is always
     * shown.
     */
    @Override
    public void onkeyBack(boolean isOver) {
        try {
            if (isKeyEdit) {
                dismissLoading();
            }
            showToast("完成一键操作");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * deviceOnline holds the last reported gateway state, so devOnline reacts to transitions.
     * testOnline, testOnlines and testIndex track offline reports received since the gateway last
     * came back online.
     */
    public boolean deviceOnline = true;
    public boolean testOnline = true;
    public boolean[] testOnlines = {false, false, false};
    public int testIndex = 0;

    /**
     * On an offline-to-online change, it resets the offline tracking, drops pending presenter
     * handler work and hides the offline dialog. On each offline report, it advances testIndex. On
     * an online-to-offline change, it replaces pending handler work with a call to onlineDilog 200
     * ms later. deviceOnline starts true, so the first offline report also schedules the dialog,
     * and later offline reports only advance the tracking.
     */
    @Override
    public void devOnline(boolean online) {
        Log.d("设备主机在线状态", "DrhyDevChildActivity" + "online=" + online);
        try {
            if (online) {//设备在线状态
                if (deviceOnline != online) {//上一次离线
                    testOnline = true;
                    testIndex = 0;
                    presenter.mHandler.removeCallbacksAndMessages(null);
                    if (onlineDailog != null) {
                        if (onlineDailog.isShowing()) {
                            onlineDailog.dismiss();
                        }
                    }
                }

            } else {//设备离线状态
                if (testOnline) {
                    testOnlines[testIndex] = false;
                }
                testIndex++;
                testOnline = false;
                if (deviceOnline != online) {//上一次是在线状态
                    presenter.mHandler.removeCallbacksAndMessages(null);
                    presenter.mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onlineDilog();
                        }
                    }, 200);
                }

            }
            deviceOnline = online;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the presenter's one-key status string into feedback. "0" finishes after one more
     * second. "null" reports that no usable child address was found. "all" reports that nothing
     * needs to change. "nullSelect" reports that nothing is selected. Any other string is shown as
     * it is.
     */
    @Override
    public void oneKeyAll(String str) {
        if (str.equals("0")) {
            presenter.mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                    showToast("完成一键操作");
                }
            }, 1000);
        } else if (str.equals("null")) {
            dismissLoading();
            showToast("未发现可操作子设备，请重新分配子设备地址");
        } else if (str.equals("all")) {
            dismissLoading();
            showToast("执行动作与设备状态一致");
        } else if (str.equals("nullSelect")) {
            dismissLoading();
            showToast("未选择设备");

        } else {
            dismissLoading();
            showToast(str);
        }
    }

    /**
     * Takes the list the presenter reports after a one-key run and recomputes active power with
     * getTouristsRefresh, so the list needs at least eight entries. It then pushes each entry's
     * status string to its row and redraws all rows. The toast and dismissal run even when no
     * adapter exists yet.
     */
    @Override
    public void refreshAll(List<DeviceChile> mDeviceChiles) {
        if (mDevchildAdapter != null) {
            mDeviceChile = mDeviceChiles;
            getTouristsRefresh();
            for (int i = 0; i < mDeviceChile.size(); i++) {
                mDevchildAdapter.refreshSwitch(mDeviceChile.get(i).getSwitchStatus(), i);
            }
            mDevchildAdapter.refreshAll(mDeviceChiles);
        }
        showToast("完成一键操作");
        dismissLoading();
    }

    /**
     * Stores the aging-test counters under keys made of the "userId" preference, the counter name
     * and the gateway's physical id. The success rate uses integer division. Total 10 with 3
     * errors gives 100*7/10 = 70%. Total 3 with 1 error gives 200/3 = 66%. Zero errors or a zero
     * total gives 100%.
     */
    @Override
    public void testBack(long total, long totalError) {
        PreferencesUtils.putLong(this, PreferencesUtils.getLong(this, "userId") + "total" + acUserDevice.getPhysicalDeviceId(), total);
        PreferencesUtils.putLong(this, PreferencesUtils.getLong(this, "userId") + "totalError" + acUserDevice.getPhysicalDeviceId(), totalError);
        if (dialogTest != null) {
            dialogTest.refreshText(String.valueOf(total) + "次", String.valueOf((totalError == 0 || total == 0 ? 100 : 100 * (total - totalError) / total)) + "%");
        }
    }

    @Override
    public void testRest(boolean isRest, boolean isShow) {
        if (dialogTest != null) {
            dialogTest.refreshRest(isRest, isShow);
        }
    }


    /**
     * Rebuilt on every onResume just before myReceiver is registered with it.
     */
    private IntentFilter paraRefreshFilter;
    /**
     * Parses T_MonitorSwitch pushes. A broadcast is ignored if it has another action, a topic
     * extra other than T_MonitorSwitchInfo, or no payload.
     */
    BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String resultsAction = intent.getStringExtra(T_MonitorSwitchInfo);
            String results = intent.getStringExtra(SUBSCRIBE_RESULTS_para);
            if (action == null || !action.equals(SUBSCRIBE_RESULTS) || resultsAction == null || results == null) {
                return;
            }

            if (resultsAction.equals(T_MonitorSwitchInfo)) {// T_MonitorSwitch
                JSONObject jsonObject = null;
                // One-element final arrays let the runnable below read values that are assigned
                // during parsing.
                final long[] deviceType = {-1};
                final long[] lineId = {-1};
                final long[] switchStatus = {-1};
                final long[] onlineStatus = {-1};
                final String[] faultStatus = {""};
                final String[] gateWayMacAddr = {""};

                // Each field is read in its own try, so a missing field keeps its default of -1
                // for numbers or "" for strings. Invalid JSON leaves every field at its default.
                try {
                    jsonObject = new JSONObject(results);
                    try {
                        deviceType[0] = jsonObject.getLong("deviceType");
                    } catch (JSONException e) {
                        e.printStackTrace();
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
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A message without deviceType, lineId or gateWayMacAddr cannot be matched to a
                // row, so it is dropped. The same happens when no list has been loaded.
                if (deviceType[0] == -1 || lineId[0] == -1 || gateWayMacAddr[0].equals("")) {
                    return;
                }
                if (mDeviceChile == null || mDeviceChile.size() <= 0) {
                    return;
                }
                // Matching runs on presenter.mHandler. An entry matches when its device type, line
                // id and physical device id equal the message's values as strings. A switch status
                // takes precedence and stops at the first match. Otherwise, a present online
                // status goes to subscribeRemoteLock for each matching entry. For example,
                // deviceType 4, lineId 3, the gateway's own address and switchStatus 1 set the
                // entry with type "4" and line "3" to "1".
                Runnable test = new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < mDeviceChile.size(); i++) {
                            if (String.valueOf(deviceType[0]).equals(mDeviceChile.get(i).getDeviceType()) && String.valueOf(lineId[0]).equals(mDeviceChile.get(i).getLineId()) && String.valueOf(gateWayMacAddr[0]).equals(mDeviceChile.get(i).getPhysicalDeviceId())) {
                                if (!String.valueOf(switchStatus[0]).equals("-1")) {
                                    subscribeSwitch(String.valueOf(switchStatus[0]), i);
                                    return;
                                } else if (!String.valueOf(onlineStatus[0]).equals("-1")) {//获取在离线状态
                                    subscribeRemoteLock(String.valueOf(onlineStatus[0]), i);
                                }
                            }
                        }
                    }
                };
                presenter.mHandler.post(test);

            }
        }
    };

    /**
     * Floating aging-test window. It is null until showTest runs, and testBack, testRest and
     * onStop each check it before use.
     */
    public FloatWindow dialogTest;
    private PicPopupWindow3 menuWindow;
    SpeedDialOverlayLayout mask;

    /**
     * Shows the offline notice. The first call creates the dialog through DialogUtils; later calls
     * show the kept instance again if it is hidden. Confirming finishes the activity, and
     * devOnline dismisses the dialog when the gateway comes back online.
     */
    public void onlineDilog() {
        Log.d("设备主机在线状态", "onlineDilog=");

        try {
            if (onlineDailog == null) {
                onlineDailog = DialogUtils.showMyDialog(this, "提示", "设备已离线！", "知道了", "", new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        materialDialog = null;
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        materialDialog = null;
                    }
                });
            } else {
                if (!onlineDailog.isShowing()) {
                    onlineDailog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public MaterialDialog onlineDailog;

    /**
     * Opens a bottom-centred popup anchored to view, which must be a TextView. Its two buttons run
     * a one-key action on the whole mDeviceChile list through oneKeyFor: btn_take_photo with
     * target "0" and btn_pick_photo with target "1". The popup is dismissed before either action
     * runs.
     */
    public void choosePicture(View view) {
        //实例化PicPopupWindow类
        menuWindow = new PicPopupWindow3(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuWindow.dismiss();
                switch (v.getId()) {
                    case R.id.btn_take_photo:
                        showLoading("一键关");
                        presenter.oneKeyFor(mDeviceChile, String.valueOf(0), 0);
                        break;
                    case R.id.btn_pick_photo:
                        showLoading("一键开");
                        presenter.oneKeyFor(mDeviceChile, String.valueOf(1), 0);
                        break;
                }
            }
        });
        menuWindow.showAtLocation((TextView) view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /**
     * Builds and shows the floating aging-test window for the current gateway and wires the
     * overlay mask. Tapping the mask or the back item toggles the window's menu, expanding the
     * window shows the mask, and closing it hides the mask. The window starts both timers and
     * shows the stored counters at once, formatted as in testBack.
     */
    public void showTest() {

        mask = (SpeedDialOverlayLayout) findViewById(R.id.mask);
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogTest.openOrCloseMenu();
            }
        });

        dialogTest = new FloatWindow(this, 1, 500, acUserDevice.getPhysicalDeviceId(), new FloatWindow.IOnItemClicked() {
            @Override
            public void onBackItemClick() {
                dialogTest.openOrCloseMenu();
            }

            @Override
            public void onCloseItemClick() {
                mask.hide();
                dialogTest.dismiss();
            }

            @Override
            public void onClose() {
                mask.hide();
            }

            @Override
            public void onExpand() {
                mask.show();
            }


            // A test can start only when a list is loaded. The first start for this user and
            // gateway records the start time, and later starts keep that time. The counters are
            // shown again and the presenter restarts the test from index 0.
            @Override
            public void onStart() {
                if (presenter != null) {
                    if (mDeviceChile == null || mDeviceChile.size() <= 0) {
                        showToast("未发现可测试设备");
                        return;
                    }
                    long total = PreferencesUtils.getLong(DrhyDevChildActivity.this, PreferencesUtils.getLong(DrhyDevChildActivity.this, "userId") + "total" + acUserDevice.getPhysicalDeviceId(), 0);
                    long totalError = PreferencesUtils.getLong(DrhyDevChildActivity.this, PreferencesUtils.getLong(DrhyDevChildActivity.this, "userId") + "totalError" + acUserDevice.getPhysicalDeviceId(), 0);
                    long times = PreferencesUtils.getLong(DrhyDevChildActivity.this, PreferencesUtils.getLong(DrhyDevChildActivity.this, "userId") + "startTime" + acUserDevice.getPhysicalDeviceId(), 0);
                    if (times <= 0) {
                        PreferencesUtils.putLong(DrhyDevChildActivity.this, PreferencesUtils.getLong(DrhyDevChildActivity.this, "userId") + "startTime" + acUserDevice.getPhysicalDeviceId(), TimeUtil.getCurrentTimeMillis());
                    }
                    dialogTest.refreshText(String.valueOf(total) + "次", String.valueOf((totalError == 0 || total == 0 ? 100 : 100 * (total - totalError) / total)) + "%");
                    presenter.reStartTest(mDeviceChile, 0);
                }
            }

            // Both window timers are ended before the presenter's test is stopped.
            @Override
            public void onStop() {
                if (presenter != null) {
                    dialogTest.leftTimeEnd();
                    dialogTest.rightTimeEnd();
                    presenter.stopTest();
                }
            }
        });
        long total = PreferencesUtils.getLong(this, PreferencesUtils.getLong(this, "userId") + "total" + acUserDevice.getPhysicalDeviceId(), 0);
        long totalError = PreferencesUtils.getLong(this, PreferencesUtils.getLong(this, "userId") + "totalError" + acUserDevice.getPhysicalDeviceId(), 0);
        dialogTest.show();
        dialogTest.leftTime();
        dialogTest.rightTime();
        dialogTest.refreshText(String.valueOf(total) + "次", String.valueOf((totalError == 0 || total == 0 ? 100 : 100 * (total - totalError) / total)) + "%");

    }


}
