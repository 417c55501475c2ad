package com.valnenex.yooyoodayztwo.mvp.views;

import com.valnenex.yooyoodayztwo.mvp.bean.DeviceSetParaBean;

import java.util.List;

/**
 * View of a line's protection settings (legacy).
 */
public interface IDevicesettingView {
    /**
     * 0 saved, 1 save failed, 3 refused in guest mode, 4 read failed.
     */
    void show(int code);

    void refreshDate(List<DeviceSetParaBean> list);

    /**
     * The limited-power row, shown apart from the list.
     */
    void refreshBean(DeviceSetParaBean bean);
}
