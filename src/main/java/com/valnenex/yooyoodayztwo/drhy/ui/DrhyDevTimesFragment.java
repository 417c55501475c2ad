/*
 * Shows and edits the timed switching tasks of one line on a box device, driven by a presenter.
 * initView reads the box, line and run parameters from the arguments and registers a local
 * broadcast receiver. initBaseData starts a pull-to-refresh that asks the presenter for tasks, and
 * the presenter answers through loadTimes, openOrClose, refreshTime, refreshDevPermis and
 * timeTest. loadTimes, openOrClose and refreshTime first reconcile the shared deviceOnline flag,
 * clearing the presenter handler and showing or dismissing the offline dialog when the state
 * changes. Row taps pass sub-domain, administrator and control-permission checks before they open,
 * close or re-time a task, and the one-shot prompts read the switch status that the receiver keeps
 * current.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.accloud.utils.PreferencesUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.DevTimeFContract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.DevTimePersenter;
import com.valnenex.yooyoodayztwo.drhy.adapters.DevTimerAdapter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseFragment;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceTime;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.TimeUtil;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.DrhyCallback;
import com.valnenex.yooyoodayztwo.drhy.wiget.pickers.picker.DateTimePicker;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.mvp.utils.DialogUtils;
import com.valnenex.yooyoodayztwo.mvp.utils.TimerTaskUtils;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DrhyDevTimesFragment extends BaseFragment<DevTimePersenter> implements DevTimeFContract.view {
    @InjectView(R.id.timer_list)
    RecyclerView mRecyclerView;
    @InjectView(R.id.tv_time_s)
    TextView tv_time_s;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.ll_permis_warn_tip)
    LinearLayout ll_permis_warn_tip;
    private DevTimerAdapter mDevTimerAdapter;
    private IntentFilter paraRefreshFilter;
    /**
     * Box device that holds the permissions and the sub-domain id. It is passed to the presenter
     * and adapter, and refreshDevPermis replaces its control set.
     */
    private BoxDevice mBoxDevice;
    /**
     * The line whose tasks are shown. Its ids filter the receiver's messages and go with each
     * presenter call, and the receiver updates its switch status.
     */
    private DeviceChile mDeviceChile;
    /**
     * Set only in initRecycler, and only from a non-empty list. Row positions coming back from the
     * presenter index into it.
     */
    List<DeviceTime> mDeviceTimes;
    /**
     * Time-edit popup from TimeUtil.popwindow1. It is kept so it can be dismissed when the
     * fragment becomes invisible or its view is destroyed.
     */
    private PopupWindow popupWindow;
    private DeviceRunPara mDeviceRunPara;
    /**
     * Last online state reported by the presenter; callbacks compare each new report with it to
     * act only on changes. It starts false, so a first offline report shows no dialog, while a
     * first online report clears the handler.
     */
    public boolean deviceOnline;
    public MaterialDialog onlineDailog;
    private boolean isVisible;

    private Bundle mBundle;
    /**
     * User id used for the administrator and control-permission checks. It is -1 until initView
     * reads it, and initView reads it only when arguments are present.
     */
    private long uersId = -1;

    public void onVisible() {
        Log.d("removeCall","onVisible");
    }

    /**
     * Closes any open time-edit popup so it does not stay over a page the user has left.
     */
    public void onInvisible() {
        Log.d("removeCall","onInvisible");
        if (popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    /**
     * Reads the hint back after super stores it and routes each change to onVisible or
     * onInvisible, updating isVisible to match.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * Handles the Subscribe_to_the_results broadcast registered in initView. For a T_MonitorSwitch
     * result it parses the JSON in Subscribe_to_the_results_para and, if the message is for this
     * line, updates the line's switch status.
     */
    BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            String resultsAction=intent.getStringExtra("T_MonitorSwitch");
            String results=intent.getStringExtra("Subscribe_to_the_results_para");

            // Both extras must be present and the action must match; anything else is ignored.
            if (action!=null && action.equals("Subscribe_to_the_results") && resultsAction!=null && results!=null  ){
                if (resultsAction.equals("T_MonitorSwitch")){
                    JSONObject jsonObject =null;
                    // One-element arrays let the Runnable below read values assigned after it is
                    // declared, since captured locals must be effectively final. A value of -1 or
                    // an empty string marks a key that was absent.
                    final long[] deviceType ={-1L};
                    final long[] lineId ={-1L};
                    final long[] switchStatus ={-1L};
                    final long[] onlineStatus ={-1L};
                    final String[] faultStatus ={""};
                    final String[] gateWayMacAddr ={""};
                    // If the text is not valid JSON, jsonObject stays null and the method returns
                    // below. If only deviceType is missing, parsing goes on and the -1 check
                    // further down drops the message.
                    try {
                        jsonObject= new JSONObject(results);
                        deviceType[0] =jsonObject.getLong("deviceType");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject == null) {
                        return;
                    }
                    // Each key is read in its own try, so one missing key does not skip the
                    // others.
                    try {
                        gateWayMacAddr[0] =jsonObject.getString("gateWayMacAddr");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        lineId[0] =jsonObject.getLong("lineId");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        switchStatus[0] =jsonObject.getLong("switchStatus");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        onlineStatus[0] =jsonObject.getLong("onlineStatus");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        faultStatus[0] =jsonObject.getString("faultStatus");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Messages without device type, line id or gateway address cannot be matched
                    // to this line and are dropped. A missing switchStatus is checked later, on
                    // the handler.
                    if (deviceType[0]==-1L || lineId[0]==-1L || gateWayMacAddr[0].equals("") ){
                        return;
                    }
                    // Without arguments there is no line to match against.
                    if (mDeviceChile==null){
                        return;
                    }
                    // The match and update are queued on the presenter's handler. A
                    // removeCallbacksAndMessages(null) from the online-state checks can therefore
                    // drop a pending update before it runs.
                    presenter.mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The parsed longs are turned into strings and compared with the
                            // line's ids. For example, lineId 3 must equal "3" exactly, so "03"
                            // would not match.
                            if (!String.valueOf(deviceType[0]).equals(mDeviceChile.getDeviceType())){
                                return;
                            }
                            if (!String.valueOf(lineId[0]).equals(mDeviceChile.getLineId())){
                                return;
                            }
                            if (!String.valueOf(gateWayMacAddr[0]).equals(mDeviceChile.getPhysicalDeviceId())){
                                return;
                            }
                            // switchStatus stays -1 when its key was absent, and then the line is
                            // left unchanged.
                            if (String.valueOf(switchStatus[0]).equals("-1")){
                                return;
                            }
                            // The row click handler's one-shot prompts read this value back
                            // through isSwitchStatus.
                            mDeviceChile.setSwitchStatus(String.valueOf(switchStatus[0]));
                            Log.d("定时任务单次执行开关状态更新", mDeviceChile.isSwitchStatus() +"");

                        }
                    });
                }
            }
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.drhy_fragment_devtimer;
    }

    @Override
    protected void initView() {
        // All work that depends on arguments, including receiver registration and the permission
        // banner, runs only when arguments exist. Any exception there is logged, and the fields
        // after the failing step stay unset.
        mBundle = getArguments();
        if (mBundle != null) {
            try {
                mBoxDevice = (BoxDevice) mBundle.getSerializable("BoxDevice");
                mDeviceChile = (DeviceChile) mBundle.getSerializable("DeviceChile");
                mDeviceRunPara= (DeviceRunPara) mBundle.getSerializable("DeviceRunPara");
                // Read under the key "userid" from the application context; this id feeds
                // isAdministrator and isPermisControl.
                uersId = PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid");

                paraRefreshFilter = new IntentFilter();
                paraRefreshFilter.addAction("Subscribe_to_the_results");
                // Registered here and unregistered in onDestroy, not onDestroyView, so the
                // receiver keeps working while the fragment exists without a view.
                LocalBroadcastManager.getInstance(getContext()).registerReceiver(myReceiver,paraRefreshFilter);

                showPermisWarn();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String phone = PreferencesUtils.getString(getContext(), "phone", "");
        boolean isAgingTest = PreferencesUtils.getBoolean(getContext(), "Agingtest"+PreferencesUtils.getLong(getContext(), "userId"), false);

        // The test label is shown for two fixed phone values or when the per-user Agingtest flag
        // is set, and hidden otherwise.
        if (phone.equals("10000000001") || phone.equals("10000000002") || isAgingTest ) {
            tv_time_s.setVisibility(View.VISIBLE);
        }else {
            tv_time_s.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myReceiver!=null){
            // Pairs with the registration in initView.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myReceiver);
        }
    }

    /**
     * Hides the warning banner for administrators and for users with control permission, and shows
     * it for everyone else. The visibility checks only skip redundant calls, so a banner that is
     * INVISIBLE is left as it is. Without a box device nothing changes.
     */
    public void showPermisWarn() {
        if (mBoxDevice == null)  return;
        if (mBoxDevice.isAdministrator(uersId)) {
            if (ll_permis_warn_tip.getVisibility() == View.VISIBLE) ll_permis_warn_tip.setVisibility(View.GONE);
            return;
        }
        if (mBoxDevice.isPermisControl(uersId)){
            if (ll_permis_warn_tip.getVisibility() == View.VISIBLE) ll_permis_warn_tip.setVisibility(View.GONE);
        }else {
            if (ll_permis_warn_tip.getVisibility() == View.GONE) ll_permis_warn_tip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initBaseData() {//RefreshLayout下拉刷新
        // autoRefresh below fires this same listener, so the first task load also goes through the
        // delayed path.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The presenter request is posted 2000 ms after the pull starts. The spinner stays
                // until initRecycler calls finishRefresh once the presenter answers through
                // loadTimes.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The user id sent here comes from the user cache, not from uersId.
                        presenter.loadTimes(mBoxDevice, String.valueOf(UserUtils.getUserCache().getUserId()),
                                mDeviceChile.getDeviceId(), mDeviceChile.getDeviceType(),
                                mDeviceChile.getLineId(),mDeviceChile.getPhysicalDeviceId());
                    }
                }, 2000);
            }
        });
        refreshLayout.autoRefresh();
        // Marks load-more as finished, so the layout offers only pull-to-refresh.
        refreshLayout.setLoadmoreFinished(true);
    }

    @Override
    protected DevTimePersenter createPresenter() {
        return new DevTimePersenter();
    }

    /**
     * Reconciles the online state, then passes the list to initRecycler. Example: deviceOnline is
     * true and isOnline false, so the state has changed; the handler is cleared, the offline
     * dialog is shown and deviceOnline becomes false. A second offline report then changes nothing
     * and only reloads the list.
     */
    @Override
    public void loadTimes(List<DeviceTime> mDeviceTimes, String updateFlag, boolean isOnline) {
        Log.d("设备主机在线状态", "DrhyDevTimesFragmentOnline=" + isOnline);
        if (isOnline) {
            // Because ! binds before ==, this test is true only when isOnline differs from the
            // stored deviceOnline.
            if (!deviceOnline == isOnline) {
                // A state change drops all pending work on the presenter handler, including queued
                // receiver updates posted under the old state.
                presenter.mHandler.removeCallbacksAndMessages(null);
                if (onlineDailog != null && onlineDailog.isShowing()) {
                    onlineDailog.dismiss();
                }
            }
        } else {
            if (!deviceOnline == isOnline) {
                presenter.mHandler.removeCallbacksAndMessages(null);
                onlineDilog();
            }
        }
        // Stored after the comparison, so the next report is compared with this one.
        deviceOnline = isOnline;
        initRecycler(mDeviceTimes);
    }

    /**
     * The dialog is kept and shown again until it is confirmed or cancelled, which clears it so it is
     * built anew. Confirming sets deviceOnline to true, so the
     * next offline report counts as a change and brings it back.
     */
    public void onlineDilog() {
        Log.d("设备主机在线状态", "onlineDilog=");
        // The dialog is built through DialogUtils with a single confirm button label and an empty
        // cancel label.
        if (onlineDailog == null) {
            onlineDailog = DialogUtils.showMyDialog(getActivity(), "提示", "设备已离线！",
                    "知道了", "", new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            deviceOnline = true;
                            onlineDailog = null;
                        }

                        @Override
                        public void onCancel() {
                            onlineDailog = null;
                        }
                    });
        } else {
            if (!onlineDailog.isShowing()) {
                onlineDailog.show();
            }
        }
    }


    @Override
    public void openOrClose(boolean status, int position, boolean isOnline) {
        Log.d("设备主机在线状态", "DrhyDevTimesFragmentOnline=" + isOnline);
        // Ends the loading indicator shown before closeTiem or openTime was called.
        dismissLoading();
        if (isOnline) {
            if (!deviceOnline == isOnline) {
                presenter.mHandler.removeCallbacksAndMessages(null);
                if (onlineDailog != null && onlineDailog.isShowing()) {
                    onlineDailog.dismiss();
                }
            }
        } else {
            if (!deviceOnline == isOnline) {
                presenter.mHandler.removeCallbacksAndMessages(null);
                onlineDilog();
            }
        }
        deviceOnline = isOnline;
        // A position at or past the end is ignored; for example, position 3 with a three-item list
        // changes nothing.
        if (position >= mDeviceTimes.size()) return;
        mDeviceTimes.get(position).setIscontrol(status ? "1" : "0");
        mDevTimerAdapter.refreshOpenOrClose(status, position);
    }

    @Override
    public void refreshTime(DeviceTime mDeviceTime, int position, boolean isOnline) {
        dismissLoading();
        if (isOnline) {
            if (!deviceOnline == isOnline) {
                presenter.mHandler.removeCallbacksAndMessages(null);
                if (onlineDailog != null && onlineDailog.isShowing()) {
                    onlineDailog.dismiss();
                }
            }
        } else {
            if (!deviceOnline == isOnline) {
                presenter.mHandler.removeCallbacksAndMessages(null);
                onlineDilog();
            }
        }
        deviceOnline = isOnline;
        if (mDevTimerAdapter != null && mDeviceTime != null && position < mDeviceTimes.size()) {
            // The stored entry is updated in place, so mDeviceTimes keeps the same object at this
            // index.
            mDeviceTimes.get(position).setTimeStamp(mDeviceTime.getTimeStamp());
            mDeviceTimes.get(position).setCycle(mDeviceTime.getCycle());
            mDeviceTimes.get(position).setTaskType(mDeviceTime.getTaskType());
            mDeviceTimes.get(position).setIscontrol(mDeviceTime.getIscontrol());
            mDeviceTimes.get(position).setWeek(mDeviceTime.getWeek());
            mDeviceTimes.get(position).setDay(mDeviceTime.getDay());
            mDeviceTimes.get(position).setRowId(mDeviceTime.getRowId());
            mDeviceTimes.get(position).setMinute(mDeviceTime.getMinute());
            mDeviceTimes.get(position).setHour(mDeviceTime.getHour());

            // The adapter receives the returned task together with its position.
            mDevTimerAdapter.refreshData(mDeviceTime, position);
        }
    }

    @Override
    public void addTime(DeviceChile mDeviceChile, DeviceTime mDeviceTime, int timeOutSize) {
        presenter.addTiems(mDeviceChile, mDeviceTime, timeOutSize);
    }

    @Override
    public void refreshDevPermis(String controlANSet) {
        if (mBoxDevice!=null && controlANSet!= null && !controlANSet.equals("")){
            mBoxDevice.setControlANSet(controlANSet);
            showPermisWarn();
        }
    }

    /**
     * Ends the refresh spinner first whenever refreshLayout is bound, so a pull does not hang on
     * an empty result. A null or empty list keeps the previous list and adapter. The first
     * non-empty list builds the adapter and its click handling once; later lists go to
     * refreshData.
     */
    private void initRecycler(List<DeviceTime> DeviceTimes) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (DeviceTimes == null || DeviceTimes.size() <= 0) {
            return;
        }
        // Assigned before the adapter is built or refreshed, so later position lookups in
        // openOrClose and refreshTime use the newest list.
        this.mDeviceTimes = DeviceTimes;
        if (mDevTimerAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mDevTimerAdapter = new DevTimerAdapter(getActivity(), DeviceTimes, mBoxDevice);
            mRecyclerView.setAdapter(mDevTimerAdapter);
            mDevTimerAdapter.setClickListener(new DevTimerAdapter.ClickListener() {
                @Override
                public void Click(DeviceTime mDeviceTime, DevTimerAdapter.myViewHolder holder, int clickTpye, int position) {
                    //该子域的设备不可编辑定时任务
                    if (mBoxDevice.getSubDomainId() == 6973L){
                        return;
                    }
                    //管理员
                    if (mBoxDevice.isAdministrator(uersId)){
                        switch (clickTpye) {
                            case 1://开关
                                // A one-shot task (cycle "0") whose timestamp lies before now
                                // cannot be toggled in either direction. For example, timestamp
                                // 1000 with a current time of 2000 shows the past-time toast and
                                // stops.
                                if (mDeviceTime.getCycle().equals("0")) {
                                    if (Long.valueOf(mDeviceTime.getTimeStamp()) < TimeUtil.getCurrentTimeMillis()) {
                                        showToast("无法启用，单次定时任务时间不能为过去的时间");
                                        return;
                                    }
                                }
                                //已处于开启状态||正在处于开启状态中
                                if ( ! mDeviceTime.getIscontrol().equals("0") &&  ! mDeviceTime.getIscontrol().equals("3")) {
                                    // A last login type of 4 blocks the change with a toast
                                    // instead of calling the presenter.
                                    if (PreferencesUtils.getInt(getMContext(), Constants.LOGIN_TYPE_LAST, 0) == 4){
                                        showToast("游客模式无法关闭");
                                    }else {
                                        showLoading("关闭中");
                                        presenter.closeTiem(mDeviceChile, mDeviceTime, mBoxDevice, position);
                                    }

                                } else {
                                    if (PreferencesUtils.getInt(getMContext(), Constants.LOGIN_TYPE_LAST, 0) == 4){
                                        showToast("游客模式无法开启");
                                    }else {
                                        if ( ! mDeviceTime.getCycle().equals("0")) {//循环定时
                                            showLoading("编辑定时任务");
                                            presenter.openTime(mDeviceChile, mDeviceTime, mBoxDevice, position);
                                        } else {//单次定时
                                            // For a one-shot task, the line's current switch state
                                            // maps to "1" (on) or "0" (off) and is compared with
                                            // the task type. If they are equal, the task would set
                                            // the state the line already has, so the user must
                                            // confirm first. Example: the switch is on and the
                                            // task type is "1", so a confirmation dialog appears;
                                            // with task type "0" the task opens directly.
                                            String taskStatus = "";
                                            if (mDeviceChile.isSwitchStatus()) {
                                                taskStatus = "1";
                                            } else {
                                                taskStatus = "0";
                                            }
                                            Log.d("定时任务提示", mDeviceChile.isSwitchStatus() + "---" + mDeviceTime.getTaskType());
                                            if (taskStatus.equals(mDeviceTime.getTaskType())) {
                                                Log.d("定时任务提示", mDeviceChile.isSwitchStatus() + "---" + mDeviceTime.getTaskType() + "----11");
                                                // An earlier confirmation that is still showing is
                                                // dismissed first, so only one materialDialog is
                                                // tracked.
                                                if (materialDialog != null && materialDialog.isShowing()) {
                                                    materialDialog.dismiss();
                                                    materialDialog = null;
                                                }
                                                materialDialog = DialogUtils.showMyDialog(getContext(), "提示", "当前设备：" + mBoxDevice.getPhysicalDeviceId() + "-" + mDeviceChile.getLineNameAdorn() + "\n" + "  已处于【" + (mDeviceChile.isSwitchStatus() ? "合闸" : "分闸") + "】状态，是否继续开启定时【" + (mDeviceChile.isSwitchStatus() ? "合闸" : "分闸") + "】？", "继续设置", "取消", new DialogUtils.OnDialogClickListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        showLoading("开启中");
                                                        presenter.openTime(mDeviceChile, mDeviceTime, mBoxDevice, position);
                                                        // Both buttons dismiss and null materialDialog, so
                                                        // the next prompt starts fresh.
                                                        materialDialog.dismiss();
                                                        materialDialog = null;
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                        materialDialog.dismiss();
                                                        materialDialog = null;
                                                    }
                                                });
                                            } else {
                                                showLoading("开启中");
                                                Log.d("定时任务提示", mDeviceChile.isSwitchStatus() + "---" + mDeviceTime.getTaskType() + "----12");
                                                presenter.openTime(mDeviceChile, mDeviceTime, mBoxDevice, position);
                                            }
                                        }
                                    }

                                }

                                break;
                            case 2://点击整个布局
                                // A last login type of 4 opens no editor; the tap is silently
                                // ignored.
                                if (PreferencesUtils.getInt(getMContext(), Constants.LOGIN_TYPE_LAST, 0) == 4){
                                    return;
                                }
                                // The popup is given the object returned by clon(), not the listed
                                // task, and the listed entry changes once refreshTime applies the
                                // presenter's result.
                                DeviceTime mDeviceTimeCopy = mDeviceTime.clon();
                                popupWindow = TimeUtil.popwindow1(getContext(), mRecyclerView, mDeviceTimeCopy, position, new DrhyCallback<DeviceTime>() {
                                    @Override
                                    public void listener(DeviceTime mDeviceTime, int code, int position) {
                                        // Codes 0, 1 and 2 show only a toast for a past time, no
                                        // weekday chosen or no date chosen. Code 3 is an accepted
                                        // choice and sends the new time through
                                        // presenter.timeStamp. For one-shot tasks it first uses
                                        // the same already-in-this-state confirmation as the
                                        // toggle path.
                                        switch (code) {
                                            case 0:
                                                showToast("选取的时间已过");
                                                break;
                                            case 1:
                                                showToast("还未选择星期");
                                                break;
                                            case 2:
                                                showToast("还未选择日期");
                                                break;
                                            case 3:
                                                if ( ! mDeviceTime.getCycle().equals("0")) {//循环定时
                                                    showLoading("编辑定时任务");
                                                    presenter.timeStamp(mBoxDevice, mDeviceChile, mDeviceTime, position);
                                                } else {//单次定时
                                                    String taskStatus = "";
                                                    if (mDeviceChile.isSwitchStatus()) {
                                                        taskStatus = "1";
                                                    } else {
                                                        taskStatus = "0";
                                                    }
                                                    Log.d("定时任务提示", mDeviceChile.isSwitchStatus() + "---" + mDeviceTime.getTaskType());
                                                    // Same comparison as in the toggle path: a one-shot
                                                    // task whose type equals the line's current state
                                                    // needs confirmation before it is saved.
                                                    if (taskStatus.equals(mDeviceTime.getTaskType())) {
                                                        Log.d("定时任务提示", mDeviceChile.isSwitchStatus() + "---" + mDeviceTime.getTaskType() + "----1");
                                                        if (materialDialog != null && materialDialog.isShowing()) {
                                                            materialDialog.dismiss();
                                                            materialDialog = null;
                                                        }
                                                        materialDialog = DialogUtils.showMyDialog(getContext(), "提示", "当前设备：" + mBoxDevice.getPhysicalDeviceId() + "-" + mDeviceChile.getLineNameAdorn() + "\n" + "  已处于【" + (mDeviceChile.isSwitchStatus() ? "合闸" : "分闸") + "】状态，是否继续设置定时【" + (mDeviceChile.isSwitchStatus() ? "合闸" : "分闸") + "】？", "继续设置", "取消", new DialogUtils.OnDialogClickListener() {
                                                            @Override
                                                            public void onConfirm() {
                                                                showLoading("编辑定时任务");
                                                                presenter.timeStamp(mBoxDevice, mDeviceChile, mDeviceTime, position);
                                                                materialDialog.dismiss();
                                                                materialDialog = null;
                                                            }

                                                            @Override
                                                            public void onCancel() {
                                                                materialDialog.dismiss();
                                                                materialDialog = null;
                                                            }
                                                        });
                                                    } else {
                                                        Log.d("定时任务提示", mDeviceChile.isSwitchStatus() + "---" + mDeviceTime.getTaskType() + "----2");
                                                        showLoading("编辑定时任务");
                                                        presenter.timeStamp(mBoxDevice, mDeviceChile, mDeviceTime, position);
                                                    }
                                                }
                                                break;
                                        }
                                    }
                                });
                                break;
                        }
                        return;
                    }
                    //非管理员验证可控制权限
                    if (mBoxDevice.isPermisControl(uersId)){
                        switch (clickTpye) {
                            case 1://开关
                                if (mDeviceTime.getCycle().equals("0")) {
                                    // The past-time rule for one-shot tasks applies here too,
                                    // before either toggle direction.
                                    if (Long.valueOf(mDeviceTime.getTimeStamp()) < TimeUtil.getCurrentTimeMillis()) {
                                        showToast("无法启用，单次定时任务时间不能为过去的时间");
                                        return;
                                    }
                                }
                                //已处于开启状态||正在处于开启状态中
                                if ( ! mDeviceTime.getIscontrol().equals("0") &&  ! mDeviceTime.getIscontrol().equals("3")) {
                                    if (PreferencesUtils.getInt(getMContext(), Constants.LOGIN_TYPE_LAST, 0) == 4){
                                        showToast("游客模式无法关闭");
                                    }else {
                                        showLoading("关闭中");
                                        presenter.closeTiem(mDeviceChile, mDeviceTime, mBoxDevice, position);
                                    }

                                } else {
                                    if (PreferencesUtils.getInt(getMContext(), Constants.LOGIN_TYPE_LAST, 0) == 4){
                                        showToast("游客模式无法开启");
                                    }else {
                                        if ( ! mDeviceTime.getCycle().equals("0")) {//循环定时
                                            showLoading("编辑定时任务");
                                            presenter.openTime(mDeviceChile, mDeviceTime, mBoxDevice, position);
                                        } else {//单次定时
                                            String taskStatus = "";
                                            if (mDeviceChile.isSwitchStatus()) {
                                                taskStatus = "1";
                                            } else {
                                                taskStatus = "0";
                                            }
                                            Log.d("定时任务提示", mDeviceChile.isSwitchStatus() + "---" + mDeviceTime.getTaskType());
                                            // An equal task type and switch state ask for
                                            // confirmation before opening, as in the administrator
                                            // branch.
                                            if (taskStatus.equals(mDeviceTime.getTaskType())) {
                                                Log.d("定时任务提示", mDeviceChile.isSwitchStatus() + "---" + mDeviceTime.getTaskType() + "----11");
                                                if (materialDialog != null && materialDialog.isShowing()) {
                                                    materialDialog.dismiss();
                                                    materialDialog = null;
                                                }
                                                materialDialog = DialogUtils.showMyDialog(getContext(), "提示", "当前设备：" + mBoxDevice.getPhysicalDeviceId() + "-" + mDeviceChile.getLineNameAdorn() + "\n" + "  已处于【" + (mDeviceChile.isSwitchStatus() ? "合闸" : "分闸") + "】状态，是否继续开启定时【" + (mDeviceChile.isSwitchStatus() ? "合闸" : "分闸") + "】？", "继续设置", "取消", new DialogUtils.OnDialogClickListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        showLoading("开启中");
                                                        presenter.openTime(mDeviceChile, mDeviceTime, mBoxDevice, position);
                                                        materialDialog.dismiss();
                                                        materialDialog = null;
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                        materialDialog.dismiss();
                                                        materialDialog = null;
                                                    }
                                                });
                                            } else {
                                                showLoading("开启中");
                                                Log.d("定时任务提示", mDeviceChile.isSwitchStatus() + "---" + mDeviceTime.getTaskType() + "----12");
                                                presenter.openTime(mDeviceChile, mDeviceTime, mBoxDevice, position);
                                            }
                                        }
                                    }

                                }

                                break;
                            case 2://点击整个布局
                                if (PreferencesUtils.getInt(getMContext(), Constants.LOGIN_TYPE_LAST, 0) == 4){
                                    return;
                                }
                                DeviceTime mDeviceTimeCopy = mDeviceTime.clon();
                                // Like the administrator branch, the editor works on clon()'s
                                // result and reports back through the same four codes.
                                popupWindow = TimeUtil.popwindow1(getContext(), mRecyclerView, mDeviceTimeCopy, position, new DrhyCallback<DeviceTime>() {
                                    @Override
                                    public void listener(DeviceTime mDeviceTime, int code, int position) {
                                        switch (code) {
                                            case 0:
                                                showToast("选取的时间已过");
                                                break;
                                            case 1:
                                                showToast("还未选择星期");
                                                break;
                                            case 2:
                                                showToast("还未选择日期");
                                                break;
                                            case 3:
                                                if ( ! mDeviceTime.getCycle().equals("0")) {//循环定时
                                                    showLoading("编辑定时任务");
                                                    presenter.timeStamp(mBoxDevice, mDeviceChile, mDeviceTime, position);
                                                } else {//单次定时
                                                    String taskStatus = "";
                                                    if (mDeviceChile.isSwitchStatus()) {
                                                        taskStatus = "1";
                                                    } else {
                                                        taskStatus = "0";
                                                    }
                                                    Log.d("定时任务提示", mDeviceChile.isSwitchStatus() + "---" + mDeviceTime.getTaskType());
                                                    if (taskStatus.equals(mDeviceTime.getTaskType())) {
                                                        Log.d("定时任务提示", mDeviceChile.isSwitchStatus() + "---" + mDeviceTime.getTaskType() + "----11");
                                                        if (materialDialog != null && materialDialog.isShowing()) {
                                                            materialDialog.dismiss();
                                                            materialDialog = null;
                                                        }
                                                        materialDialog = DialogUtils.showMyDialog(getContext(), "提示", "当前设备：" + mBoxDevice.getPhysicalDeviceId() + "-" + mDeviceChile.getLineNameAdorn() + "\n" + "  已处于【" + (mDeviceChile.isSwitchStatus() ? "合闸" : "分闸") + "】状态，是否继续设置定时【" + (mDeviceChile.isSwitchStatus() ? "合闸" : "分闸") + "】？", "继续设置", "取消", new DialogUtils.OnDialogClickListener() {
                                                            @Override
                                                            public void onConfirm() {
                                                                showLoading("编辑定时任务");
                                                                presenter.timeStamp(mBoxDevice, mDeviceChile, mDeviceTime, position);
                                                                materialDialog.dismiss();
                                                                materialDialog = null;
                                                            }

                                                            @Override
                                                            public void onCancel() {
                                                                materialDialog.dismiss();
                                                                materialDialog = null;
                                                            }
                                                        });
                                                    } else {
                                                        Log.d("定时任务提示", mDeviceChile.isSwitchStatus() + "---" + mDeviceTime.getTaskType() + "----12");
                                                        showLoading("编辑定时任务");
                                                        presenter.timeStamp(mBoxDevice, mDeviceChile, mDeviceTime, position);
                                                    }
                                                }
                                                break;
                                        }
                                    }
                                });
                                break;
                        }
                        return;
                    }else {
                        // Users without control permission get only a toast, and nothing is sent
                        // to the presenter.
                        showToast("控制权限已禁，无法进行定时任务编辑！");
                    }

                }

                @Override
                public void SkClick(DeviceTime mDeviceTime, DevTimerAdapter.myViewHolder holder, int clickType, int position) {

                }
            });
        } else {
            // Later loads give the new list to the existing adapter, which keeps the click
            // handling installed on the first load.
            mDevTimerAdapter.refreshData(this.mDeviceTimes);
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses any open time-edit popup before the view hierarchy is torn down.
        if (popupWindow!=null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        super.onDestroyView();
    }

    @OnClick(R.id.tv_time_s)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time_s:
                DateTimePicker picker = TimeUtil.YearMinute(getContext(), "2020", "1", "1", 1, 1);
                picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
                    @Override
                    public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                        String mo = month;
                        String da = day;
                        String ho = hour;
                        String mi = minute;
                        // Example: a year of 2021 with month 3, day 7, hour 9 and minute 5 becomes
                        // 2021-03-07-09-05. The year is never padded.
                        if (month.length() == 1) {
                            mo = "0" + month;
                        }
                        if (day.length() == 1) {
                            da = "0" + day;
                        }
                        if (hour.length() == 1) {
                            ho = "0" + hour;
                        }
                        if (minute.length() == 1) {
                            mi = "0" + minute;
                        }
                        String dateTime = year + "-" + mo + "-" + da + "-" + ho + "-" + mi;
                        String st = TimerTaskUtils.strToStamp(dateTime);
                        Log.d("测试时间戳", "st=" + st + "---" + year + "-" + mo + "-" + da + "  " + ho + ":" + mi);
                        // The loading indicator stays until timeTest dismisses it.
                        showLoading("设置主机时间戳");
                        presenter.timeStampTest(mBoxDevice,st);
                    }
                });
                picker.show();
                break;
        }
    }

    @Override
    public void timeTest(String time) {
        // The result code arrives as a string. "0" means success, and any other value is shown in
        // the failure toast.
        dismissLoading();
        if (time.equals("0")){
            showToast("时间戳设置成功");
        }else {
            showToast("时间戳设置失败：code=" + time);
        }
    }
}
