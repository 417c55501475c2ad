/*
 * Shows the timer tasks of one sub-device in a pull-to-refresh list and lets the user enable,
 * disable or edit them. A refresh asks the presenter for the timers, and the presenter reports
 * back through loadTimes, openOrClose and refreshTime. Each of those callbacks also passes the
 * host's online status, which is compared with deviceOnline so the offline dialog reacts only to a
 * change. The list in mDeviceTimes is shared between initRecycler, which hands it to the adapter,
 * and the callbacks that edit entries by row index. Edits are allowed only for an administrator or
 * a user with control permission, and never for login type 4.
 */
package com.valnenex.yooyoodayztwo.drhy.ui.uiSK;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;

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
import com.valnenex.yooyoodayztwo.drhy.wiget.pickers.picker.TimePicker;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.mvp.utils.DialogUtils;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * @desc 定时器有关fragmen
 */
public class SkDrhyDevTimesFragment extends BaseFragment<DevTimePersenter> implements DevTimeFContract.view {

    /**
     * Set by initRecycler to the last non-empty list it received; openOrClose and refreshTime
     * index into it, so it must be set before they run.
     */
    List<DeviceTime> mDeviceTimes;
    private DevTimerAdapter mDevTimerAdapter;
    /**
     * Edit popup from TimeUtil.popwindow1, kept so onInvisible and onDestroyView can dismiss it.
     */
    private PopupWindow popupWindow;

    /**
     * This field and the two below are filled by the view injector from the layout.
     */
    @InjectView(R.id.timer_list)
    RecyclerView mRecyclerView;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.ll_permis_warn_tip)
    LinearLayout ll_permis_warn_tip;
    /**
     * Mirrors the last user-visible hint.
     */
    private boolean isVisible;

    /********************************数据处理*********************************/
    private Bundle mBundle;
    private BoxDevice mBoxDevice;
    private DeviceChile mDeviceChile;
    private DeviceRunPara mDeviceRunPara;
    /**
     * Stays -1 unless initView reads the stored "userid"; every permission check passes this value
     * to BoxDevice.
     */
    private long uersId = -1;
    /**
     * Offline dialog; it is null until first shown and set back to null by either of its buttons.
     */
    public MaterialDialog onlineDailog;
    /**
     * Last online status from a presenter callback, starting false. A first report of online
     * counts as a change, so pending handler work is cleared and the dialog closed; a first report
     * of offline does not count as a change, so no dialog appears.
     */
    public boolean deviceOnline;

    public void onVisible() {
        Log.d("removeCall", "onVisible");
    }

    /**
     * Closes the edit popup when the page is hidden, so it does not stay on screen over another
     * page.
     */
    public void onInvisible() {
        Log.d("removeCall", "onInvisible");
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void setUserVisibleHint(
            boolean isVisibleToUser
    ) {
        // The hint is read back with getUserVisibleHint after super stores it, and each change is
        // routed to onVisible or onInvisible.
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    @Override
    protected int setLayoutId(

    ) {
        return R.layout.drhy_fragment_devtimer;
    }

    @Override
    protected void initView(

    ) {
        // With no arguments the device objects stay null and uersId stays -1.
        mBundle = getArguments();
        if (mBundle != null) {
            // Any exception here is only printed, and the steps after it are skipped. A bad cast
            // therefore leaves the later fields unset and the tip unchecked.
            try {
                mBoxDevice = (BoxDevice) mBundle.getSerializable("BoxDevice");
                mDeviceChile = (DeviceChile) mBundle.getSerializable("DeviceChile");
                mDeviceRunPara = (DeviceRunPara) mBundle.getSerializable("DeviceRunPara");
                uersId = PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext()
                        , "userid");
                // Runs once the box device and user id are known, because the tip depends on both.
                showPermisWarn();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Hides the tip for an administrator or a user with control permission and shows it otherwise.
     * When mBoxDevice is null nothing changes. Only the VISIBLE and GONE states are switched; a
     * tip that is INVISIBLE is left as it is.
     */
    public void showPermisWarn(

    ) {
        /**设备  以及是否有权限进行提示**/
        if (mBoxDevice!=null) {
            if (!mBoxDevice.isAdministrator(uersId)) {
                if (mBoxDevice.isPermisControl(uersId)) {
                    if (ll_permis_warn_tip.getVisibility() == View.VISIBLE) {
                        ll_permis_warn_tip.setVisibility(View.GONE);
                    }
                } else {
                    if (ll_permis_warn_tip.getVisibility() == View.GONE) {
                        ll_permis_warn_tip.setVisibility(View.VISIBLE);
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
    protected void initBaseData(

    ) {
        // On pull-to-refresh, waits 2000 ms on the layout's view and then asks the presenter for
        // the timers. It passes the cached user id and the sub-device's ids, and the result comes
        // back through loadTimes.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadTimes(mBoxDevice
                                , String.valueOf(UserUtils.getUserCache().getUserId())
                                , mDeviceChile.getDeviceId()
                                , mDeviceChile.getDeviceType()
                                , mDeviceChile.getLineId(), mDeviceChile.getPhysicalDeviceId());
                    }
                    /**表示延迟时间**/
                }, 2000);
            }
        });
        // autoRefresh fires the listener once at start. Load-more is marked finished, so the list
        // is reloaded only through refresh.
        refreshLayout.autoRefresh();
        refreshLayout.setLoadmoreFinished(true);

    }

    @Override
    protected DevTimePersenter createPresenter(

    ) {
        return new DevTimePersenter();
    }

    @Override
    public void timeTest(
            String msg
    ) {

    }

    /**
     * Called by the presenter with the timer list and the online status. The status is handled the
     * same way in openOrClose and refreshTime before the list is drawn.
     */
    @Override
    public void loadTimes(
            List<DeviceTime> mDeviceTimes, String acMsg, boolean isOnline
    ) {
        Log.d("设备主机在线状态", "DrhyDevTimesFragmentOnline=" + isOnline);
        if (isOnline) {
            /**判断这次上一次是否消息一致**/
            if (deviceOnline != isOnline) {
                // removeCallbacksAndMessages(null) drops every pending callback and message on the
                // presenter's handler before the dialog state is changed.
                presenter.mHandler.removeCallbacksAndMessages(null);
                if (onlineDailog != null && onlineDailog.isShowing()) {
                    onlineDailog.dismiss();
                }
            }
        } else {
            /**判断这次上一次是否消息一致**/
            if (deviceOnline != isOnline) {
                presenter.mHandler.removeCallbacksAndMessages(null);
                // Only a switch from online to offline opens the dialog; repeated offline reports
                // do not show it again.
                onlineDilog();
            }
        }
        // Stored after the comparison, so the next callback compares against this report.
        deviceOnline = isOnline;
        initRecycler(mDeviceTimes);
    }

    /**
     * The first call builds the dialog; later calls show the existing one again if it is hidden.
     * Confirm sets deviceOnline to true, so the next offline report counts as a change and brings
     * the dialog back. Cancel only clears the reference.
     */
    public void onlineDilog(

    ) {
        Log.d("设备主机在线状态", "onlineDilog=");

        if (onlineDailog == null) {
            onlineDailog = DialogUtils.showMyDialog(getActivity(), "提示", "设备已离线！", "知道了", "", new DialogUtils.OnDialogClickListener() {
                @Override
                public void onConfirm(

                ) {
                    deviceOnline = true;
                    onlineDailog = null;

                }

                @Override
                public void onCancel(

                ) {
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
    public void openOrClose(
            boolean isOpen, int id, boolean isOnline
    ) {
        Log.d("设备主机在线状态", "DrhyDevTimesFragmentOnline=" + isOnline);
        // Ends the loading indicator started before openTime or closeTiem.
        dismissLoading();
        if (isOnline) {
            /**判断这次上一次是否消息一致**/
            if (deviceOnline != isOnline) {
                presenter.mHandler.removeCallbacksAndMessages(null);
                if (onlineDailog != null && onlineDailog.isShowing()) {
                    onlineDailog.dismiss();
                }
            }
        } else {
            /**判断这次上一次是否消息一致**/
            if (deviceOnline != isOnline) {
                presenter.mHandler.removeCallbacksAndMessages(null);
                onlineDilog();
            }
        }
        deviceOnline = isOnline;
        // id is the row position. An id past the end skips the update, and mDeviceTimes must
        // already be set by initRecycler.
        if (id < mDeviceTimes.size()) {
            // Iscontrol becomes "1" when opened and "0" when closed. A click treats "0" or "3" as
            // off.
            String controlState = "1";
            if (isOpen) {
                controlState = "1";
            } else {
                controlState = "0";
            }
            mDeviceTimes.get(id).setIscontrol(controlState);
            mDevTimerAdapter.refreshOpenOrClose(isOpen, id);
        }
    }

    @Override
    public void refreshTime(
            DeviceTime mDeviceTime, int position, boolean isOnline
    ) {
        // Ends the loading indicator started before presenter.timeStamp.
        dismissLoading();
        if (isOnline) {
            /**判断这次上一次是否消息一致**/
            if (deviceOnline != isOnline) {
                presenter.mHandler.removeCallbacksAndMessages(null);
                if (onlineDailog != null && onlineDailog.isShowing()) {
                    onlineDailog.dismiss();
                }
            }
        } else {
            /**判断这次上一次是否消息一致**/
            if (deviceOnline != isOnline) {
                presenter.mHandler.removeCallbacksAndMessages(null);
                onlineDilog();
            }
        }
        deviceOnline = isOnline;

        // Skipped when the adapter is not built yet, no time is given, or the position is out of
        // range. Otherwise each field is copied into the existing entry, so the object held in
        // mDeviceTimes stays in place, and only that row is redrawn.
        if (mDevTimerAdapter != null && mDeviceTime != null && position < mDeviceTimes.size()) {
            mDeviceTimes.get(position).setTimeStamp(mDeviceTime.getTimeStamp());
            mDeviceTimes.get(position).setCycle(mDeviceTime.getCycle());
            mDeviceTimes.get(position).setTaskType(mDeviceTime.getTaskType());
            mDeviceTimes.get(position).setIscontrol(mDeviceTime.getIscontrol());
            mDeviceTimes.get(position).setWeek(mDeviceTime.getWeek());
            mDeviceTimes.get(position).setDay(mDeviceTime.getDay());
            mDeviceTimes.get(position).setRowId(mDeviceTime.getRowId());
            mDeviceTimes.get(position).setMinute(mDeviceTime.getMinute());
            mDeviceTimes.get(position).setHour(mDeviceTime.getHour());
            mDevTimerAdapter.refreshData(mDeviceTime, position);
        }
    }

    @Override
    public void addTime(
            DeviceChile mDeviceChile, DeviceTime mDeviceTime, int localIndex
    ) {
        // Forwards to the presenter's addTiems with the local index unchanged.
        presenter.addTiems(mDeviceChile, mDeviceTime, localIndex);
    }


    @Override
    public void refreshDevPermis(
            String boxDeviceInfo
    ) {
        // Null or empty info is ignored; otherwise the box's permission data is replaced and the
        // tip is checked again.
        if (mBoxDevice != null && boxDeviceInfo != null && !boxDeviceInfo.equals("")) {
            mBoxDevice.setControlANSet(boxDeviceInfo);
            showPermisWarn();
        }
    }


    /**
     * The refresh spinner is stopped first, even for an empty result. A null or empty list then
     * returns and keeps the previous list and adapter. The first non-empty list builds the layout
     * manager, adapter and click listener, and later lists go to refreshData.
     */
    private void initRecycler(
            List<DeviceTime> mDeviceTimes
    ) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (mDeviceTimes == null || mDeviceTimes.size() <= 0) {
            return;
        }
        this.mDeviceTimes = mDeviceTimes;

        if (mDevTimerAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mDevTimerAdapter = new DevTimerAdapter(getActivity(), mDeviceTimes, mBoxDevice);
            mRecyclerView.setAdapter(mDevTimerAdapter);
            // clickTpye 0 does nothing, 1 enables or disables the timer, and 2 opens the edit
            // popup. The administrator branch and the control-permission branch behave the same;
            // any other user only gets a toast.
            mDevTimerAdapter.setClickListener(new DevTimerAdapter.ClickListener() {
                @Override
                public void Click(
                        DeviceTime mDeviceTime, final DevTimerAdapter.myViewHolder holder, int clickTpye, final int position
                ) {

                    if (mBoxDevice.isAdministrator(uersId)) {
                        switch (clickTpye) {
                            case 0:
                                break;
                            case 1:
                                // Cycle "0" is a one-time task. Its timestamp is parsed as a long
                                // and compared with the current time. For example, a stored "1000"
                                // is already past, so the click ends with a toast. This check runs
                                // before both enabling and disabling.
                                if (mDeviceTime.getCycle().equals("0")) {
                                    if (Long.valueOf(mDeviceTime.getTimeStamp()) < TimeUtil.getCurrentTimeMillis()) {
                                        showToast("无法启用，单次定时任务时间不能为过去的时间");
                                        return;
                                    }
                                }
                                // "0" or "3" counts as off and leads to openTime; any other value
                                // leads to closeTiem.
                                if (mDeviceTime.getIscontrol().equals("0") || mDeviceTime.getIscontrol().equals("3")) {
                                    // Login type 4, which the toast calls visitor mode, blocks the
                                    // action; a missing value reads as 0 and is allowed.
                                    if (PreferencesUtils.getInt(getMContext(), Constants.LOGIN_TYPE_LAST, 0) != 4) {

                                        showLoading("开启中");
                                        presenter.openTime(mDeviceChile, mDeviceTime, mBoxDevice, position);
                                    } else {
                                        showToast("游客模式无法开启");
                                    }
                                } else {
                                    if (PreferencesUtils.getInt(getMContext(), Constants.LOGIN_TYPE_LAST, 0) != 4) {
                                        showLoading("关闭中");
                                        presenter.closeTiem(mDeviceChile, mDeviceTime, mBoxDevice, position);
                                    } else {
                                        showToast("游客模式无法关闭");
                                    }
                                }
                                break;
                            case 2:
                                if (PreferencesUtils.getInt(getMContext(), Constants.LOGIN_TYPE_LAST, 0) != 4) {
                                    // The popup is given the result of clon() instead of the list
                                    // entry itself.
                                    final DeviceTime deviceTime = mDeviceTime.clon();
                                    popupWindow = TimeUtil.popwindow1(getContext(), mRecyclerView, deviceTime, position, new DrhyCallback<DeviceTime>() {
                                        @Override
                                        public void listener(
                                                DeviceTime mDeviceTime, int code, int position
                                        ) {
                                            // Code 0 means the picked time has passed, 1 means no
                                            // weekday is chosen and 2 means no date is chosen.
                                            // Code 3 sends the edited time to presenter.timeStamp;
                                            // any other code is ignored.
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
                                                    showLoading("编辑定时任务");
                                                    presenter.timeStamp(mBoxDevice, mDeviceChile, mDeviceTime, position);
                                                    break;
                                            }

                                        }
                                    });
                                }
                                break;

                        }
                    } else if (mBoxDevice.isPermisControl(uersId)) {
                        switch (clickTpye) {
                            case 0:
                                break;
                            case 1:
                                if (mDeviceTime.getCycle().equals("0")) {
                                    if (Long.valueOf(mDeviceTime.getTimeStamp()) < TimeUtil.getCurrentTimeMillis()) {
                                        showToast("无法启用，单次定时任务时间不能为过去的时间");
                                        return;
                                    }
                                }
                                if (mDeviceTime.getIscontrol().equals("0") || mDeviceTime.getIscontrol().equals("3")) {
                                    if (PreferencesUtils.getInt(getMContext(), Constants.LOGIN_TYPE_LAST, 0) != 4) {

                                        showLoading("开启中");
                                        presenter.openTime(mDeviceChile, mDeviceTime, mBoxDevice, position);
                                    } else {
                                        showToast("游客模式无法开启");
                                    }
                                } else {
                                    if (PreferencesUtils.getInt(getMContext(), Constants.LOGIN_TYPE_LAST, 0) != 4) {
                                        showLoading("关闭中");
                                        presenter.closeTiem(mDeviceChile, mDeviceTime, mBoxDevice, position);
                                    } else {
                                        showToast("游客模式无法关闭");
                                    }
                                }
                                break;
                            case 2:
                                if (PreferencesUtils.getInt(getMContext(), Constants.LOGIN_TYPE_LAST, 0) != 4) {
                                    final DeviceTime deviceTime = mDeviceTime.clon();
                                    popupWindow = TimeUtil.popwindow1(getContext(), mRecyclerView, deviceTime, position, new DrhyCallback<DeviceTime>() {
                                        @Override
                                        public void listener(
                                                DeviceTime mDeviceTime, int code, int position
                                        ) {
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
                                                    showLoading("编辑定时任务");
                                                    presenter.timeStamp(mBoxDevice, mDeviceChile, mDeviceTime, position);
                                                    break;
                                            }

                                        }
                                    });
                                }
                                break;

                        }

                    } else {
                        // Reached when the user is neither administrator nor holder of control
                        // permission.
                        showToast("控制权限已禁，无法进行定时任务编辑！");
                    }

                }

                // clickType 0 edits the start (合闸) time and 1 edits the end (分闸) time. Each opens
                // SKtime seeded with the row's current hour and minute.
                @Override
                public void SkClick(
                        DeviceTime mDeviceTime, final DevTimerAdapter.myViewHolder holder, int clickType, int position
                ) {
                    if (mBoxDevice.isAdministrator(uersId)) {
                        switch (clickType) {
                            case 0:
                                long sTh = mDeviceTime.getStartHour();
                                long sTm = mDeviceTime.getStartMinute();
                                if (sTh < 0 && sTh > 23) {
                                    sTh = 0;
                                }
                                if (sTm < 0 && sTm > 23) {
                                    sTm = 0;
                                }
                                SKtime(mDeviceChile, mDeviceTime, 0, sTh, sTm, position);
                                break;
                            case 1:

                                long eTh = mDeviceTime.getEndHour();
                                long eTm = mDeviceTime.getEndMinute();
                                if (eTh < 0 && eTh > 23) {
                                    eTh = 0;
                                }
                                if (eTm < 0 && eTm > 23) {
                                    eTm = 0;
                                }
                                SKtime(mDeviceChile, mDeviceTime, 1, eTh, eTm, position);
                                break;
                        }
                    } else if (mBoxDevice.isPermisControl(uersId)) {
                        switch (clickType) {
                            case 0:
                                long sTh = mDeviceTime.getStartHour();
                                long sTm = mDeviceTime.getStartMinute();
                                if (sTh < 0 && sTh > 23) {
                                    sTh = 0;
                                }
                                if (sTm < 0 && sTm > 23) {
                                    sTm = 0;
                                }
                                SKtime(mDeviceChile, mDeviceTime, 0, sTh, sTm, position);
                                break;
                            case 1:

                                long eTh = mDeviceTime.getEndHour();
                                long eTm = mDeviceTime.getEndMinute();
                                if (eTh < 0 && eTh > 23) {
                                    eTh = 0;
                                }
                                if (eTm < 0 && eTm > 23) {
                                    eTm = 0;
                                }
                                SKtime(mDeviceChile, mDeviceTime, 1, eTh, eTm, position);
                                break;
                        }

                    } else {
                        showToast("控制权限已禁，无法进行定时任务编辑！");
                    }
                }
            });
        } else {
            mDevTimerAdapter.refreshData(this.mDeviceTimes);

        }
    }

    @Override
    public void onDestroyView(

    ) {
        // Dismisses the popup before super tears down the view it was shown over.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Opens an hour-minute picker seeded with the given values, which are cast to int. The picked
     * time is checked against the other end stored in mDeviceTimes at position, not against
     * mDeviceTime.
     */
    public void SKtime(
            final DeviceChile mDeviceChile, final DeviceTime mDeviceTime, final int type, long hours, long minutes, final int position
    ) {

        TimePicker mTimePicker = TimeUtil.HourMinute(getActivity(), (int) hours, (int) minutes);

        mTimePicker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(
                    String hour, String minute
            ) {
                // Long.valueOf throws NumberFormatException if the picker returns non-numeric
                // text.
                long h = Long.valueOf(hour);
                long m = Long.valueOf(minute);
                if (type == 0) {
                    // Both times are converted to minutes after midnight, and end must exceed
                    // start by at least 1. For example, a start of 08:30 is 510 and an end of
                    // 09:00 is 540, a gap of 30, so it is accepted; a start of 09:00 against the
                    // same end gives 0 and a toast.
                    long start = h * 60 + m;
                    long end = mDeviceTimes.get(position).getEndHour() * 60 + mDeviceTimes.get(position).getEndMinute();

                    if ((end - start) >= 1) {

                        showLoading("合闸时间设置");
                        mDeviceTime.setStartHour(h);
                        mDeviceTime.setStartMinute(m);
                    } else {
                        showToast("合闸时间需要小于分闸时间，至少1分钟");
                    }
                } else {
                    long end = h * 60 + m;
                    long start = mDeviceTimes.get(position).getStartHour() * 60 + mDeviceTimes.get(position).getStartMinute();

                    if ((end - start) >= 1) {
                        showLoading("分闸时间设置");
                        mDeviceTime.setEndHour(h);
                        mDeviceTime.setEndMinute(m);
                    } else {
                        showToast("分闸时间需要大于合闸时间，至少1分钟");
                    }
                }
                // Passes mDeviceTime and its row position to the presenter.
                presenter.timeStamp(mBoxDevice, mDeviceChile, mDeviceTime, position);
            }
        });


        // Type 0 gets the start-time title and any other type the end-time title, set before the
        // picker is shown.
        if (type == 0) {
            mTimePicker.setTitleText("合闸时间选择");
        } else {
            mTimePicker.setTitleText("分闸时间选择");
        }
        mTimePicker.show();
    }
}
