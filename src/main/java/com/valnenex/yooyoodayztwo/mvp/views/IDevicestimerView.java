package com.valnenex.yooyoodayztwo.mvp.views;

import com.valnenex.yooyoodayztwo.mvp.bean.DeviceTimerBean;

import java.util.List;

/**
 * View of a line's timers (legacy).
 */
public interface IDevicestimerView {
    void liveDate(List<DeviceTimerBean> list);

    /**
     * One timer changed (switched on or off).
     */
    void liveDate(DeviceTimerBean deviceTimerBean);

    void show(int code);
}
