/*
 * Lists the child devices of one BoxDevice, taken from the launching intent, and lets the user
 * operate on them. Row taps and buttons call the presenter, which answers through the view
 * callbacks here; those callbacks update mDeviceChile and the adapter by row index. A local
 * broadcast carrying pushed JSON status updates the matching row in the same way. The presenter
 * subscription is opened in initBaseData and onRestart and closed in onStop and onDestroy, while
 * the receiver is registered on each onResume. isKeyEdit turns on a one-key mode in which selected
 * devices are switched together.
 */
package com.valnenex.yooyoodayztwo.drhy.ui1;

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
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.InjectView;
import butterknife.OnClick;

import com.accloud.service.ACDevice;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.Contract.DevChildContract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.DevChildPersenter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseActivity;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.SubsetUtils;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.drhy.ui.DrhySettingMainActivity;
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;
import com.valnenex.yooyoodayztwo.mvp.utils.DialogUtils;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;
import com.valnenex.yooyoodayztwo.mvp.widget.PicPopupWindow3;
import com.valnenex.yooyoodayztwo.mvp.widget.recyclerViewEnhanced.RecyclerTouchListener1;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DevChildActivity extends BaseActivity<DevChildPersenter> implements DevChildContract.view {
    @Override
    public boolean openLock() {
        return true;
    }
    /**
     * T_MonitorSwitchInfo is both the topic passed to subscribe and unSubscribe and the extra the
     * receiver requires to equal this same string. SUBSCRIBE_RESULTS is the broadcast action, and
     * SUBSCRIBE_RESULTS_para is the extra holding the JSON payload.
     */
    public static final String T_MonitorSwitchInfo = "T_MonitorSwitchInfo";
    public static final String SUBSCRIBE_RESULTS = "Subscribe_to_the_results";
    public static final String SUBSCRIBE_RESULTS_para = "Subscribe_to_the_results_para";
    /**
     * Rebuilt on every onResume, right before the receiver is registered with it.
     */
    private IntentFilter paraRefreshFilter;
    /**
     * Set by onlineDilog, set back to null when the user closes that dialog, and dismissed by
     * devOnline when the host comes back online.
     */
    public MaterialDialog onlineDailog;
    private PicPopupWindow3 menuWindow;

    /**
     * These fields are assigned directly by the generated injector, so they must not be private.
     * Their types must match the casts made there.
     */
    @InjectView(R.id.title)
    MarqueeText title;
    @InjectView(R.id.tv_toolbar)
    TextView tvToolbar;
    @InjectView(R.id.drawableRight)
    TextView drawableRight;
    @InjectView(R.id.drawableLeft)
    ImageButton drawableLeft;
    @InjectView(R.id.device_list)
    RecyclerView deviceList;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.onekey_ll)
    CardView onekeyLl;
    @InjectView(R.id.ll_onkey_close)
    LinearLayout llOnkeyClose;
    @InjectView(R.id.tv_onkey_to_off)
    TextView tvOnkeyToOff;
    @InjectView(R.id.tv_onkey_off_size)
    LinearLayout tvOnkeyOffSize;
    @InjectView(R.id.tv_onkey_on)
    TextView tvOnkeyOn;
    @InjectView(R.id.tv_onkey_on_size)
    LinearLayout tvOnkeyOnSize;
    @InjectView(R.id.ll_onkey_ll)
    LinearLayout llOnkeyLl;
    @InjectView(R.id.ll_visibility)
    CardView llVisibility;
    @InjectView(R.id.ll_onkey_toast)
    LinearLayout llOnkeyToast;
    @InjectView(R.id.tv_onekey_all)
    TextView tvOnekeyAll;
    @InjectView(R.id.tv_onekey_allxxxx)
    TextView tvOnekeyAllxxxx;
    @InjectView(R.id.tv_onekey_open)
    TextView tvOnekeyOpen;
    @InjectView(R.id.tv_onekey_close)
    TextView tvOnekeyClose;
    @InjectView(R.id.onekye_ll_height)
    LinearLayout onekyeLlHeight;
    /**
     * Read from the "parameter" intent extra in initImmersionBar. The lifecycle methods and
     * presenter calls below dereference it without a null check, so that method has to run before
     * them.
     */
    private BoxDevice boxDevice;

    private long oneKeyAction;
    /**
     * True while the one-key panel is shown. In that state the per-device callbacks skip
     * dismissLoading and onkeyBack dismisses it instead, so a single loading indicator covers the
     * whole batch.
     */
    private boolean isKeyEdit = false;
    /**
     * Rows are addressed by index, both here and in the adapter. The list is replaced by
     * loadDevices, by refreshDevices and by the one-key open and close clicks.
     */
    private List<DeviceChile> mDeviceChile;
    private TestDevchildAdapter mDevchildAdapter;
    private RecyclerTouchListener1 onTouchListener;
    /**
     * Used only for name polling, so clearing it cannot cancel anything posted on the presenter's
     * own handler.
     */
    private Handler handlerName = new Handler();
    /**
     * Starts as true. The first offline report is therefore a change and opens the dialog, while a
     * first online report does nothing.
     */
    public boolean deviceOnline=true;


    @Override
    protected int getLayoutId() {
        return R.layout.drhy_activity_devchild;
    }

    @Override
    protected void initView() {

    }
    @Override
    protected void initImmersionBar() {
        boxDevice = (BoxDevice) getIntent().getSerializableExtra("parameter");
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // The box name from the intent becomes the screen title.
        title.setText(boxDevice.getName());
    }

    @OnClick({R.id.drawableLeft, R.id.drawableRight, R.id.tv_onekey_all, R.id.tv_onekey_open, R.id.tv_onekey_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.drawableLeft:
                finish();
                break;
            case R.id.drawableRight:
                // Edit mode is offered only when there is at least one device. With a null or
                // empty list the user gets a toast and nothing toggles.
                if(mDeviceChile!=null && mDeviceChile.size()>0) {
                    // 切换显示隐藏
                    if (!isKeyEdit) {
                        // Entering edit mode relabels the button as cancel, shows the one-key card
                        // and enables the adapter's selection controls; the else branch reverses
                        // all three.
                        isKeyEdit = true;
                        drawableRight.setText("  取消  ");
                        onekeyLl.setVisibility(View.VISIBLE);
                        if (mDevchildAdapter != null) {
                            mDevchildAdapter.canEditOneKey(true);
                        }
                    }
                    //隐藏操作
                    else {
                        isKeyEdit = false;
                        drawableRight.setText("一键开关");
                        onekeyLl.setVisibility(View.GONE);
                        if (mDevchildAdapter != null) {
                            mDevchildAdapter.canEditOneKey(false);
                        }
                    }
                    //如果编辑时刷新下全选按钮
                    if (isKeyEdit && mDevchildAdapter != null) {
                        // Both labels offer the opposite of the adapter's current state: "cancel
                        // select all" when every row is already selected, "select all" otherwise.
                        if (!mDevchildAdapter.onekeyAllSelect()) {
                            tvOnekeyAll.setText("全选");
                            tvOnekeyAllxxxx.setText("全选");
                        } else {
                            tvOnekeyAll.setText("取消全选");
                            tvOnekeyAllxxxx.setText("取消全选");
                        }
                    }
                }
                else{
                    showToast("未找到可操作的设备！");
                }
                break;
            case R.id.tv_onekey_open:
                showLoading("一键开");
                if (mDevchildAdapter != null) {
                    // The field is replaced with the adapter's one-key list, so later index-based
                    // callbacks and the receiver work on that list until the next load replaces
                    // it.
                    mDeviceChile = mDevchildAdapter.getOneKeyDevChile();
                    // "1" asks for on here and "0" asks for off in the close branch, matching the
                    // loading text shown just before each call.
                    presenter.oneKeyFor(mDeviceChile, String.valueOf(1), 0);
                } else {
                    // With no adapter nothing has been listed yet, so the loading indicator is
                    // closed at once.
                    dismissLoading();
                }
                break;
            case R.id.tv_onekey_close:
                showLoading("一键关");
                if (mDevchildAdapter != null) {
                    mDeviceChile = mDevchildAdapter.getOneKeyDevChile();
                    presenter.oneKeyFor(mDeviceChile, String.valueOf(0), 0);
                } else {
                    dismissLoading();
                }
                break;
            case R.id.tv_onekey_all:
                if (mDevchildAdapter != null) {
                    // Flips the selection. If not all rows are selected, everything is selected
                    // and the labels now offer deselection; otherwise everything is cleared.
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
        }
    }

    @Override
    protected void initBaseData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reload starts 2000 ms after the pull, posted on the refresh layout's own
                // view. The spinner stops only when the result reaches loadDevices, whose initR
                // calls finishRefresh.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadList(boxDevice, String.valueOf(UserUtils.getUserCache().getUserId()), String.valueOf(boxDevice.getDeviceId()), boxDevice.getPhysicalDeviceId());
                    }
                }, 2000);
            }
        });
        // Load-more is turned off because loadList returns the whole list. The subscription opened
        // next is closed again in onStop.
        refreshLayout.setLoadmoreFinished(true);
        //订阅监听
        presenter.subscribe(T_MonitorSwitchInfo, boxDevice.getPhysicalDeviceId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            // Drops anything still queued on the presenter's handler, including status updates the
            // receiver posted there, before starting a fresh refresh.
            presenter.mHandler.removeCallbacksAndMessages(null);
            presenter.refreshList(boxDevice, String.valueOf(UserUtils.getUserCache().getUserId()), String.valueOf(boxDevice.getDeviceId()), boxDevice.getPhysicalDeviceId());
            //判断是否接收到订阅
            presenter.receiveSubscribe();
        }
        // LocalBroadcastManager ignores an unregister call for a receiver it does not hold, so the
        // first resume is unaffected by the call below.
        paraRefreshFilter = new IntentFilter();
        paraRefreshFilter.addAction(SUBSCRIBE_RESULTS);
        // The receiver is re-registered on every resume, replacing any earlier registration.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
        LocalBroadcastManager.getInstance(this).registerReceiver(myReceiver, paraRefreshFilter);
        //立即执行
        presenter.loadList(boxDevice, String.valueOf(UserUtils.getUserCache().getUserId()), String.valueOf(boxDevice.getDeviceId()), boxDevice.getPhysicalDeviceId());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop unsubscribed, so a return from the stopped state subscribes again. onRestart runs
        // before onResume, which then reloads the list.
        presenter.subscribe(T_MonitorSwitchInfo, boxDevice.getPhysicalDeviceId());
    }

    @Override
    public void onStop() {
        if (presenter != null) {
            // Pairs with onRestart. It also clears the presenter's handler, so queued updates do
            // not run while the screen is hidden.
            presenter.unSubscribe(T_MonitorSwitchInfo, boxDevice.getPhysicalDeviceId());
            presenter.mHandler.removeCallbacksAndMessages(null);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        //取消退出订阅
        presenter.unSubscribe(T_MonitorSwitchInfo, boxDevice.getPhysicalDeviceId());
        // Stops the 20-second name poll so it cannot fire after destruction.
        handlerName.removeCallbacksAndMessages(null);
        super.onDestroy();
        if (myReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
        }
    }


    @Override
    protected DevChildPersenter createPresenter() {
        return new DevChildPersenter();
    }

    BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only SUBSCRIBE_RESULTS intents are handled, and only when their T_MonitorSwitchInfo
            // extra equals that same constant and a payload is present; anything else is ignored.
            String action = intent.getAction();
            String resultsAction = intent.getStringExtra(T_MonitorSwitchInfo);
            String results = intent.getStringExtra(SUBSCRIBE_RESULTS_para);
            if (action != null && action.equals(SUBSCRIBE_RESULTS) && resultsAction != null && results != null) {
                if (resultsAction.equals(T_MonitorSwitchInfo)) {
                    JSONObject jsonObject = null;
                    // Each value sits in a one-element array because the Runnable below can
                    // capture only effectively final locals. -1 and "" mark a field as absent.
                    final long[] deviceType = {-1};
                    final long[] lineId = {-1};
                    final long[] switchStatus = {-1};
                    final long[] onlineStatus = {-1};
                    final String[] faultStatus = {""};
                    final String[] gateWayMacAddr = {""};
                    try {
                        // An unparseable payload leaves jsonObject null and the method returns. A
                        // payload without deviceType keeps -1 and is dropped by the check further
                        // down.
                        jsonObject = new JSONObject(results);
                        deviceType[0] = jsonObject.getLong("deviceType");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject == null) {
                        return;
                    }
                    // Each field is read in its own try, so a missing key leaves only that value
                    // at its marker and the others still count.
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
                    // For example,
                    // {"deviceType":3,"lineId":2,"gateWayMacAddr":"A1","switchStatus":1} passes
                    // this check. The same payload without lineId, or with an empty list, does
                    // nothing.
                    if (deviceType[0] != -1 && lineId[0] != -1 && !gateWayMacAddr[0].equals("") && mDeviceChile != null && mDeviceChile.size() > 0) {
                        // The update runs on the presenter's handler, which onResume and onStop
                        // clear, so an update still queued at those points is discarded.
                        presenter.mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < mDeviceChile.size(); i++) {
                                    // Matching is done on strings: deviceType 3 and lineId 2
                                    // become "3" and "2" and are compared with the row's
                                    // getDeviceType and getLineId.
                                    if (String.valueOf(deviceType[0]).equals(mDeviceChile.get(i).getDeviceType())//类型相同
                                            && String.valueOf(lineId[0]).equals(mDeviceChile.get(i).getLineId())//线路相同
                                            && String.valueOf(gateWayMacAddr[0]).equals(mDeviceChile.get(i).getPhysicalDeviceId())//盒子相同
                                    ) {
                                        // A switchStatus updates the first matching row and stops
                                        // the loop. Without one, an onlineStatus goes to
                                        // subscribeRemoteLock for every matching row, because that
                                        // branch does not break. With neither, nothing changes.
                                        if (!String.valueOf(switchStatus[0]).equals("-1")) {
                                            subscribeSwitch(String.valueOf(switchStatus[0]), i);
                                            break;
                                        } else {
                                            if (!String.valueOf(onlineStatus[0]).equals("-1"))
                                                subscribeRemoteLock(String.valueOf(onlineStatus[0]), i);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }
    };


    public void initR() {
        // The first call builds the layout manager, adapter and listeners; later calls only hand
        // the new list to refreshData. Either way the pull-to-refresh is finished, name loading
        // starts at index 0 and the select-all labels are synced.
        if (mDevchildAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            deviceList.setLayoutManager(layoutManager);
            mDevchildAdapter = new TestDevchildAdapter(this, mDeviceChile, boxDevice.getDeviceId());
            mDevchildAdapter.setClickListener(new TestDevchildAdapter.ClickListener() {
                @Override
                public void Click(List<DeviceChile> mDeviceChile, int clickType, int instime) {
                    // instime is the row index. Negative values also pass this check, since -1 <
                    // size, and only case 1003 gives meaning to -1 and -2.
                    if (instime < mDeviceChile.size()) {
                        //如果编辑时刷新下全选按钮
                        if (isKeyEdit && mDevchildAdapter != null) {
                            // A row tap may have changed the selection, so the labels are
                            // recomputed the same way as in onViewClicked.
                            if (!mDevchildAdapter.onekeyAllSelect()) {
                                tvOnekeyAll.setText("全选");
                                tvOnekeyAllxxxx.setText("全选");
                            } else {
                                tvOnekeyAll.setText("取消全选");
                                tvOnekeyAllxxxx.setText("取消全选");
                            }
                        }
                        switch (clickType) {
                            case 1001://修改名称
                                presenter.resetName(mDeviceChile.get(instime), instime);
                                break;
                            case 1002://漏电试验
                                // The dialog is kept in the base class's materialDialog field so
                                // both buttons can dismiss it and then clear the field. The leak
                                // test only starts after confirmation.
                                materialDialog = DialogUtils.showMyDialog(DevChildActivity.this, "是否执行？", "您的设备：" + mDeviceChile.get(instime).getLineNameAdorn() + "\n" + "执行【漏电试验】动作" + "\n" + "执行后，设备会【自动分闸】", "执行", "取消", new DialogUtils.OnDialogClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        materialDialog.dismiss();
                                        materialDialog = null;
                                        showLoading("正在漏电试验中···");
                                        presenter.installLeakTest(mDeviceChile.get(instime), instime);
                                    }

                                    @Override
                                    public void onCancel() {
                                        materialDialog.dismiss();
                                        materialDialog = null;
                                    }
                                });
                                break;
                            case 1003://合闸分闸
                                // -1 means the row has a fault that must be cleared first. -2
                                // means the device is locked locally. Neither case sends a
                                // command.
                                if (instime == -1) {
                                    showToast("请先解除故障");
                                } else if (instime == -2) {
                                    showToast("找到设备的锁定按钮，可关闭本地锁定");
                                } else {
                                    // A row that is on is offered the off action, and a row that
                                    // is off the on action; the command sent on confirmation
                                    // follows the same state.
                                    materialDialog = DialogUtils.showMyDialog(DevChildActivity.this, "是否执行？", "您的设备：" + mDeviceChile.get(instime).getLineNameAdorn() + "" + "\n" + "执行【" + (mDeviceChile.get(instime).isSwitchStatus() ? "分闸】动作，" : "合闸】动作") + "", "执行", "取消", new DialogUtils.OnDialogClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            materialDialog.dismiss();
                                            materialDialog = null;
                                            showLoading(mDeviceChile.get(instime).isSwitchStatus() ? "关" : "开");
                                            // Sends "0" when the row is currently on and "1" when
                                            // it is off, so the command always requests the
                                            // opposite state.
                                            presenter.installSwitch(mDeviceChile.get(instime), String.valueOf(mDeviceChile.get(instime).isSwitchStatus() ? 0 : 1), instime);
                                        }

                                        @Override
                                        public void onCancel() {
                                            materialDialog.dismiss();
                                            materialDialog = null;
                                        }
                                    });
                                }
                                break;
                            case 1006://解除故障
                                showLoading("解除故障···");
                                // Clearing a fault runs straight away, with no confirmation
                                // dialog.
                                presenter.installCleanFault(mDeviceChile.get(instime), instime);
                                break;
                            case 1005://远程锁定
                                final boolean[] targetLock = {false};
                                // A switchMode of "2" or "3" counts as locked, so confirming sends
                                // "0" to unlock. Any other mode sends "1" to lock, and only that
                                // dialog adds the automatic-trip warning.
                                if (mDeviceChile.get(instime).getSwitchMode().equals("2") || mDeviceChile.get(instime).getSwitchMode().equals("3")) {
                                    targetLock[0] = true;
                                } else {
                                    targetLock[0] = false;
                                }
                                materialDialog = DialogUtils.showMyDialog(DevChildActivity.this, "是否执行？", "您的设备：" + mDeviceChile.get(instime).getLineNameAdorn() + "\n" + "执行【" + (targetLock[0] ? "关闭远程锁定】动作" : "开启远程锁定】动作" + (targetLock[0] ? "" : "\n开启后，设备会【自动分闸】") + ""), "执行", "取消", new DialogUtils.OnDialogClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        materialDialog.dismiss();
                                        materialDialog = null;
                                        showLoading(targetLock[0] ? "关闭远程锁定" : "开启远程锁定");
                                        presenter.installRemoteLock(mDeviceChile.get(instime), targetLock[0] ? "0" : "1", instime);
                                    }

                                    @Override
                                    public void onCancel() {
                                        materialDialog.dismiss();
                                        materialDialog = null;
                                    }
                                });
                                break;
                            case 1007://设备离线
                                showToast("设备离线无法操作");
                                break;
                            case 1004://点击设备名称
                                // The progress dialog is shown first, then gotoDetails shows its
                                // own loading text while run parameters load.
                                showProgressDialog("跳转中");
                                gotoDetails((mDeviceChile.get(instime)));//设备列表界面跳转到 设备详情
                                break;
                        }
                    }
                }
            });
            // The cast assumes the RecyclerView's default item animator, which is a
            // SimpleItemAnimator. Turning off change animations keeps a row from cross-fading when
            // a single item is refreshed.
            deviceList.setAdapter(mDevchildAdapter);
            ((SimpleItemAnimator) deviceList.getItemAnimator()).setSupportsChangeAnimations(false);
            // Configures row-click and swipe handling, with R.id.change as the swipe option over
            // rowFG and rowBG. Every callback body is empty.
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
                    .setSwipeable(R.id.rowFG, R.id.rowBG,
                            new RecyclerTouchListener1.OnSwipeOptionsClickListener() {
                                @Override
                                public void onSwipeOptionClicked(int viewID, int position) {
                                }
                            });
        } else {
            // Later loads reuse the existing adapter, so its click and touch setup is done only
            // once.
            mDevchildAdapter.refreshData(mDeviceChile);
        }
        if (refreshLayout != null) {
            // Ends a pull-to-refresh started in initBaseData; when no pull is active it has no
            // visible effect.
            refreshLayout.finishRefresh();
        }
        ///加载列表后
        if (mDeviceChile != null && mDeviceChile.size() > 0) {
            // Name loading starts from the first row each time a list arrives.
            presenter.loadName(mDeviceChile, 0);
        }
        //如果编辑时刷新下全选按钮
        if (isKeyEdit && mDevchildAdapter != null) {
            // The sync is repeated here because a new list can change whether all rows are
            // selected.
            if (!mDevchildAdapter.onekeyAllSelect()) {
                tvOnekeyAll.setText("全选");
                tvOnekeyAllxxxx.setText("全选");
            } else {
                tvOnekeyAll.setText("取消全选");
                tvOnekeyAllxxxx.setText("取消全选");
            }
        }
    }

    @Override
    public void pollingName() {
        if (handlerName == null) {
            handlerName = new Handler();
        }
        // Removing before posting leaves at most one pending poll. Two calls 5 s apart therefore
        // produce one run, 20 s after the second call.
        handlerName.removeCallbacksAndMessages(null);
        handlerName.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The list and presenter are checked again at run time, since either can change
                // during the 20 s wait.
                if (mDeviceChile != null && mDeviceChile.size() > 0 && presenter != null) {
                    //根据设备id查询和设置设备名称
                    presenter.loadName(mDeviceChile, 0);
                }
            }
        }, 20000);
    }

    @Override
    public void initActivateTime(ACDevice bean) {
    }

    @Override
    public void gotoDetails(final DeviceChile deviceChile) {
        showLoading("进入设备详情");
        // The child's deviceId is overwritten with the box's id before it is used both in the
        // request and in the extras passed on.
        deviceChile.setDeviceId(String.valueOf(boxDevice.getDeviceId()));
        presenter.loadRunPara(String.valueOf(UserUtils.getUserCache().getUserId()),deviceChile.getDeviceId(), deviceChile.getDeviceType(), deviceChile.getLineId() ,boxDevice.getPhysicalDeviceId(), new UDSCallback<DeviceRunPara, String>() {
            @Override
            public void success(DeviceRunPara response, String responseStr) {
                dismissLoading();
                Intent intent = new Intent(DevChildActivity.this, DrhySettingMainActivity.class);
                intent.putExtra("BoxDevice", boxDevice);
                intent.putExtra("DeviceChile", deviceChile);
                intent.putExtra("DeviceRunPara", response);
                // The settings screen receives the box, the child and the loaded run parameters as
                // three serialized extras.
                startActivity(intent);
            }

            @Override
            public void error(String code, String responseStr) {
                dismissLoading();
                showToast(code);
            }
        });
    }

    @Override
    public void refreshCleanFault(String fault, int index) {
        if (!isKeyEdit) {
            dismissLoading();
        }
        // "-1" means the fault clear finished with no further text; any other value is shown after
        // the label.
        if (fault.equals("-1")) {
            showToast("清除故障完成");
        } else {
            showToast("清除故障：" + fault);
        }
    }

    @Override//订阅合分闸成功
    public void subscribeSwitch(String switchs, int index) {
        Log.d("订阅", "index=" + index + "switchs=" + switchs);
        // In one-key mode the loading indicator stays up until onkeyBack closes it.
        if (!isKeyEdit) {
            dismissLoading();
        }
        // Only the upper bound of index is checked before the model and adapter are updated.
        if (mDeviceChile != null && mDevchildAdapter != null && index < mDeviceChile.size()) {
            mDeviceChile.get(index).setSwitchStatus(switchs);
            mDevchildAdapter.refreshSwitch(switchs, index);
        }
    }

    @Override//合分闸成功
    public void refreshSwitch(final DeviceChile deviceChile, final int index) {
        Log.d("UDS", "index=" + index + "mDeviceChile=" + deviceChile.getSwitchStatus());
        if (!isKeyEdit) {
            dismissLoading();
        }
        // The row changes only when its current on/off state equals the result's. It then gets "4"
        // if the result reports on and "5" otherwise, in both the adapter and the model.
        if (deviceChile != null && mDevchildAdapter != null && index < mDeviceChile.size() && mDeviceChile.get(index).isSwitchStatus() == deviceChile.isSwitchStatus()) {
            mDevchildAdapter.refreshSwitch(deviceChile.isSwitchStatus() ? "4" : "5", index);
            mDeviceChile.get(index).setSwitchStatus(deviceChile.isSwitchStatus() ? "4" : "5");
        }
    }

    @Override
    public void skSwitchBack(DeviceChile deviceChile, int index, int count) {
    }

    @Override//远程锁定
    public void refreshRemoteLock(DeviceChile deviceChile, int index) {
        if (!isKeyEdit) {
            dismissLoading();
        }
        // Applies only when the row's switchMode still equals the result's. Both the adapter and
        // the model then get "0".
        if (deviceChile != null && mDevchildAdapter != null && index < mDeviceChile.size() && mDeviceChile.get(index).getSwitchMode().equals(deviceChile.getSwitchMode())) {
            mDevchildAdapter.refreshRemoteLock("0", index);
            mDeviceChile.get(index).setSwitchMode("0");
        }
    }

    @Override
    public void subscribeRemoteLock(String remoteLock, int index) {
        if (!isKeyEdit) {
            dismissLoading();
        }
        if (mDeviceChile != null && mDevchildAdapter != null && index < mDeviceChile.size()) {
            // From the receiver, this is the pushed onlineStatus, which is stored as the row's
            // switchMode.
            mDeviceChile.get(index).setSwitchMode(remoteLock);
            mDevchildAdapter.refreshRemoteLock(remoteLock, index);
        }
    }

    @Override
    public void refreshFault(String fault, int index) {
        if (!isKeyEdit) {
            dismissLoading();
        }
        if (mDeviceChile != null && mDevchildAdapter != null && index < mDeviceChile.size()) {
            mDeviceChile.get(index).setFaultStatus(fault);
            mDevchildAdapter.refreshFault(fault, index);
        }
    }

    @Override
    public void refreshLeakTest(String onlineTime, int index) {
        if (!isKeyEdit) {
            dismissLoading();
        }
        // "-1" means the leak test finished; any other value is shown after the label.
        if (onlineTime.equals("-1")) {
            showToast("漏电试验完成");
        } else {
            showToast("漏电试验：" + onlineTime);
        }
    }

    @Override
    public void refreshDevices(List<DeviceChile> deviceChileList) {
        // Unlike loadDevices, this does not run initR, so no refresh is finished and no name load
        // starts. Before the first load it only replaces the field.
        mDeviceChile = deviceChileList;
        if (mDevchildAdapter != null)
            mDevchildAdapter.refreshAll(deviceChileList);
    }

    @Override
    public void refreshDevPermis(String s) {
    }

    @Override
    public void loadDevices(List<DeviceChile> deviceChileList) {
        mDeviceChile = deviceChileList;
        // The list is stored first because initR reads it from the field.
        if (mDeviceChile != null)
            mDeviceChile.size();
        initR();
    }

    @Override
    public void error(String code) {
        // The loading indicator always closes. Code "1" and any unlisted code show nothing; codes
        // "2" to "5" each get their own message.
        dismissLoading();
        switch (code) {
            case "1":
                break;
            case "2":
                showToast("执行超时");
                break;
            case "3":
                showToast("设备异常，如离线、无应答");
                break;
            case "4":
                showToast("长度/数据错误");
                break;
            case "5":
                showToast("设备处于忙时操作");
                break;
        }
    }
    @Override
    public void resetName(DeviceChile deviceChile, int instime) {
        if (!isKeyEdit) {
            dismissLoading();
        }
        if (deviceChile != null && mDevchildAdapter != null && mDeviceChile.size() > instime) {
            // The new name is copied into the list at instime, provided that index is below the
            // list size.
            mDeviceChile.get(instime).setLineName(deviceChile.getLineName());
            //本地保存的名称与新名称不同时保存并刷新
            if (!SubsetUtils.getLineName(this, deviceChile.getPhysicalDeviceId(), deviceChile.getDeviceType(), deviceChile.getLineId()).equals(deviceChile.getLineName())) {
                // Example: with "A" stored locally and "B" received, "B" is saved and the row
                // redrawn. With "B" in both, nothing is redrawn; with both empty, the row is
                // redrawn without saving.
                SubsetUtils.savaLineName(this, deviceChile.getPhysicalDeviceId(), deviceChile.getDeviceType(), deviceChile.getLineId(), deviceChile.getLineName());
                mDevchildAdapter.refreshName(deviceChile, instime);
            }
            else if (deviceChile.getLineName().equals("")) {
                mDevchildAdapter.refreshName(deviceChile, instime);
            }
        }
    }

    @Override
    public void onkeyBack(boolean b) {
        // Counterpart to the dismiss calls skipped in one-key mode; it closes the single loading
        // indicator for the batch.
        if (isKeyEdit) {
            dismissLoading();
        }
        showToast("完成一键操作");
    }

    @Override
    public void devOnline(boolean online) {
        Log.d("设备主机在线状态","DrhyDevChildActivityonline="+online);
        //如果在线断开离线话框
        if (online) {
            // Only changes act. With deviceOnline true, a false report clears the handler and
            // opens the dialog, a repeated false does nothing, and a later true clears the handler
            // and closes the dialog.
            if (deviceOnline!=online) {
                presenter.mHandler.removeCallbacksAndMessages(null);
                if (onlineDailog != null && onlineDailog.isShowing())
                    onlineDailog.dismiss();
            }
        }
        //离线弹出一个无法操作的对话框
        else {
            if (deviceOnline!=online) {
                presenter.mHandler.removeCallbacksAndMessages(null);
                onlineDilog();
            }
        }
        // The last reported state is stored so the next call can tell a change from a repeat.
        deviceOnline=online;
    }

    @Override
    public void oneKeyAll(String message) {
        dismissLoading();
        // An empty message means success and gets the generic completion toast.
        if (message.equals("")) {
            showToast("完成一键操作");
        } else {
            showToast(message);
        }
    }

    @Override
    public void refreshAll(List<DeviceChile> deviceChile) {
    }

    @Override
    public void testBack(long lineId, long result) {
    }

    @Override
    public void testRest(boolean success, boolean success1) {
    }

    /**
     * 未连接 对话框
     */
    public void onlineDilog() {
        Log.d("设备主机在线状态","onlineDilog=");
        // The dialog is built only when none exists. Both buttons set the field back to null, so
        // the next call builds a new one; confirming also closes this screen.
        if (onlineDailog == null) {
            onlineDailog = DialogUtils.showMyDialog(this, "提示", "设备主机掉线！", "知道了", "", new DialogUtils.OnDialogClickListener() {
                @Override
                public void onConfirm() {
                    onlineDailog = null;
                    finish();
                }

                @Override
                public void onCancel() {
                    onlineDailog = null;
                }
            });
        } else {
            // An existing dialog that was hidden is shown again rather than rebuilt.
            if (!onlineDailog.isShowing())
                onlineDailog.show();
        }
    }

    public void choosePicture(View view) {
        //实例化PicPopupWindow3
        menuWindow = new PicPopupWindow3(DevChildActivity.this, new View.OnClickListener() {
            // The popup closes first. Its two buttons send on ("1") or off ("0") for the whole
            // mDeviceChile list, not for the adapter's selection.
            public void onClick(View v) {
                menuWindow.dismiss();
                int i = v.getId();
                if (i == R.id.btn_pick_photo) {
                    showLoading("一键开");
                    presenter.oneKeyFor(mDeviceChile, String.valueOf(1), 0);
                } else if (i == R.id.btn_take_photo) {
                    showLoading("一键关");
                    presenter.oneKeyFor(mDeviceChile, String.valueOf(0), 0);
                }

            }
        });
        //显示窗口
        menuWindow.showAtLocation((TextView) view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }
}
