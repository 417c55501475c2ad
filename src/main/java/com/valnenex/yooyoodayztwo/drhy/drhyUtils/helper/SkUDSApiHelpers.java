/*
 * Declares the cloud calls for SK hosts and their child devices. Each takes a map of request
 * parameters and reports back through a callback rather than a return value. UDSCallback carries a
 * typed value and a string on success, or an error string and a string on failure. Some calls also
 * take a BoxDevice, DeviceChile, gateway address or device type, which the implementation uses to
 * build the result.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.helper;

import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceFunction;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceTime;
import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.beans.HostSkLog;
import com.valnenex.yooyoodayztwo.drhy.beans.SKChartData;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;
import java.util.Map;

public interface SkUDSApiHelpers {

    //绑定设备通知云端更新ICCID
    void InsertICCIDMCCB(Map<String, String> params, UDSCallback<String, String> callback);

    //查询设备当前状态以及是否离线
    void QueryDeviceICCIDOff(Map<String, String> params, UDSCallback<String, String> callback);

    //查询设备是否已经绑定ICCID
    void QueryDeviceICCIDMCCB(Map<String, String> params, UDSCallback<String, String> callback);

    //安装流程刷新id灯
    void skInstallRefreshID(Map<String, String> params, UDSCallback<String, String> callback);

    //查询SK Host日志
    void QuerySKHostLog(Map<String, String> params, UDSCallback<List<HostSkLog>, String> callback);

    //查询SK MCCB单回路/多回路设备当前数据
    void SkQueryDeviceDataMCCB(Map<String, String> params, UDSCallback<List<SKChartData>, String> callback);

    /**
     * Overload taking a bare UDSBaseCallback, whose success receives the raw ACMsg instead of a
     * parsed value.
     */
    void SkInstallDeviceFunction(Map<String, String> params, UDSBaseCallback callback);

    /**
     * boxDevices is handed to the reply parser together with the message text.
     */
    void SkQueryHostInfor(Map<String, String> params, BoxDevice boxDevices, UDSCallback<HostInfor, String> callback);

    void SkQueryHostTotalEle(Map<String, String> params, BoxDevice mBoxDevice, UDSCallback<BoxDevice, String> callback);

    /**
     * gateWayMacAddr and deviceId are handed to the parser that builds the child list.
     */
    void SkQueryDeviceChild(Map<String, String> params, String gateWayMacAddr, String deviceId, UDSCallback<List<DeviceChile>, String> callback);

    void SkQueryRunPara(Map<String, String> params, String deviceType, String gateWayMacAddr, UDSCallback<DeviceRunPara, String> callback);

    /**
     * On success the implementation returns the same mDeviceChile that was passed in, not a parsed
     * copy.
     */
    void SkInstallSwitch(Map<String, String> params, DeviceChile mDeviceChile, UDSCallback<DeviceChile, String> callback);

    /**
     * deviceType is passed to the parser of the time list.
     */
    void SkQueryTimes(Map<String, String> params, String deviceType, UDSCallback<List<DeviceTime>, String> callback);

    void SkQueryDeviceFunction(Map<String, String> params, DeviceChile mDeviceChile, UDSCallback<DeviceFunction, String> callback);

    /**
     * Overload whose callback gets the reply parsed to a string.
     */
    void SkInstallDeviceFunction(Map<String, String> params, UDSCallback<String, String> callback);

    void SkInstallCalibrationTimeStamp(Map<String, String> params, UDSCallback<String, String> callback);

    void SkInstallAddTime(Map<String, String> params, UDSCallback<String, String> callback);

    void SkQueryMonitorFault(Map<String, String> params, UDSCallback<String, String> callback);

}
