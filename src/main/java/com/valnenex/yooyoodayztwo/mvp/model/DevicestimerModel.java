/*
 * Lists and toggles one line's timers through UDSHelpers' timer service. getTimerTask remembers
 * the DeviceParamInfo and copies each returned DeviceTime into a DeviceTimerBean. openTimer sends
 * one bean back with its control flag flipped, using the line from the most recent getTimerTask,
 * so it fails with -1 until that call has run. Using one instance for two lines makes openTimer
 * target whichever line was listed last.
 */
package com.valnenex.yooyoodayztwo.mvp.model;

import com.valnenex.yooyoodayztwo.drhy.beans.DeviceTime;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.helper.UDSHelpers;
import com.valnenex.yooyoodayztwo.entitys.DeviceParamInfo;
import com.valnenex.yooyoodayztwo.mvp.bean.DeviceTimerBean;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack5;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Timers of one line (legacy screens) through the cloud timer service. openTimer acts on the line
 * of the last getTimerTask.
 */
public class DevicestimerModel {
    private final UDSHelpers mHelpers = new UDSHelpers();
    /**
     * Set by getTimerTask before its query starts, so it holds the requested line even if that
     * query fails.
     */
    private DeviceParamInfo info;

    public void getTimerTask(DeviceParamInfo info, final BaseCallBack5<List<DeviceTimerBean>> callBack) {
        this.info = info;
        mHelpers.queryTimes(DevicestateModel.lineMaps(info), String.valueOf(info.getDeviceType()), new UDSCallback<List<DeviceTime>, String>() {
            @Override
            public void success(List<DeviceTime> times, String acMsgStr) {
                List<DeviceTimerBean> beans = new ArrayList<>();
                // An empty cloud list yields an empty bean list, which is still delivered through
                // onSuccess.
                for (DeviceTime t : times) {
                    DeviceTimerBean b = new DeviceTimerBean();
                    b.setRowId(t.getRowId());
                    b.setDeviceType(t.getDeviceType());
                    b.setTaskType(t.getTaskType());
                    b.setCycle(t.getCycle());
                    b.setDay(t.getDay());
                    b.setWeek(t.getWeek());
                    b.setHour(t.getHour());
                    b.setMinute(t.getMinute());
                    b.setTimeStamp(t.getTimeStamp());
                    b.setIscontrol(t.getIscontrol());
                    beans.add(b);
                }
                callBack.onSuccess(beans);
            }

            @Override
            public void error(String e, String eStr) {
                callBack.onFailure(-1);
            }
        });
    }

    /**
     * Switches the timer on or off (its isControl flag flips) and writes it back.
     */
    public void openTimer(final DeviceTimerBean bean, final BaseCallBack5<DeviceTimerBean> callBack) {
        if (info == null) {
            callBack.onFailure(-1);
            return;
        }
        // "1" becomes "0", and any other value, including null, becomes "1".
        final String iscontrol = "1".equals(bean.getIscontrol()) ? "0" : "1";
        Map<String, String> maps = DevicestateModel.lineMaps(info);
        // The bean's own rowId and schedule fields are sent unchanged, so only the control flag
        // differs from what was listed.
        maps.put("rowId-Long", String.valueOf(bean.getRowId()));
        maps.put("taskType-Long", String.valueOf(bean.getTaskType()));
        maps.put("cycleType-Long", String.valueOf(bean.getCycle()));
        maps.put("isControl-Long", iscontrol);
        maps.put("timeStamp-Long", String.valueOf(bean.getTimeStamp()));
        maps.put("hour-Long", String.valueOf(bean.getHour()));
        maps.put("minute-Long", String.valueOf(bean.getMinute()));
        maps.put("week-String", String.valueOf(bean.getWeek()));
        maps.put("day-String", String.valueOf(bean.getDay()));
        mHelpers.installAddTime(maps, new UDSCallback<String, String>() {
            @Override
            public void success(String acMsg, String acMsgStr) {
                // The bean is changed only after the service accepts, so a failure leaves its flag
                // as shown.
                bean.setIscontrol(iscontrol);
                callBack.onSuccess(bean);
            }

            @Override
            public void error(String e, String eStr) {
                callBack.onFailure(-1);
            }
        });
    }
}
