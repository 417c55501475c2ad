package com.valnenex.yooyoodayztwo.mvp.model.iml;

import com.valnenex.yooyoodayztwo.entitys.DeviceParamInfo;
import com.valnenex.yooyoodayztwo.entitys.DevicesStateInterface;
import com.valnenex.yooyoodayztwo.mvp.callback.RunningCallBack;

import java.util.List;

/**
 * Live readings of one line (legacy).
 */
public interface IDevicestateModel {
    /**
     * The readings of info as display rows.
     */
    List<DevicesStateInterface> getDevicesStateInterfaces(DeviceParamInfo info);

    /**
     * Reads the line's parameters; position 0 on success, -1 on failure.
     */
    void getParamInfo(DeviceParamInfo info, RunningCallBack<DeviceParamInfo> callBack);
}
