/*
 * Facade that gives presenters one object for every cloud operation. It implements the three
 * helper interfaces by forwarding each call unchanged to one of three private helpers: plain host
 * UDS, Sk UDS and HTTP. It handles QR-code classification, binding, device listing, online checks
 * and device info itself, through the AC bind manager, WifiOneModel or CommandSet. Every method
 * returns void and reports through the callback it is given. Because BasePresenter creates a new
 * instance per presenter, presenters never share helpers.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.helper;

import android.content.Context;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACDevice;
import com.accloud.service.ACException;
import com.accloud.service.ACUserDevice;
import com.valnenex.yooyoodayztwo.drhy.Model.WifiOneModel;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceFunction;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceTime;
import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.beans.HostLog;
import com.valnenex.yooyoodayztwo.drhy.beans.HostSkLog;
import com.valnenex.yooyoodayztwo.drhy.beans.SKChartData;
import com.valnenex.yooyoodayztwo.drhy.beans.TotalModel;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.UtilHttp;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.DrhyCallback;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack4;
import com.valnenex.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;
import java.util.Map;

/**
 * 所有云端调用的统一入口: UDS / 塑壳UDS / HTTP 接口转给 UDSHelpers, SkUDSHelpers, HttpHelpers;
 * 绑定和设备查询直接走 AC 绑定管理器.
 */
public class ApiManagers implements UDSApiHelpers, SkUDSApiHelpers, HttpApiHelpers {
    /**
     * The helpers are created eagerly with each ApiManagers instance and never replaced.
     */
    private final UDSHelpers udsHelpers = new UDSHelpers();
    private final SkUDSHelpers skUdsHelpers = new SkUDSHelpers();
    private final HttpHelpers httpHelpers = new HttpHelpers();

    /**
     * 扫码结果分类: "分享码&MAC[&权限]" 为 1, 回传整串; 设备码 (MAC) 为 3, 回传 MAC;
     * 空内容为 2, 其它无法识别的内容为 4.
     */
    public void judgeQrCodeType(String code, BaseCallBack4 callBack) {
        // Null, empty or whitespace-only input is reported as type 2 with an empty string and
        // never reaches split.
        if (code == null || code.trim().isEmpty()) {
            callBack.back(2, "");
            return;
        }
        // Trimming first lets padded scans match. split drops trailing empty parts, so "ABC&"
        // yields the single part "ABC", which is not a MAC and ends up as type 4.
        String[] parts = code.trim().split("&");
        // Share-code form: the first part must be non-empty and the second a 12-hex-digit MAC.
        // Extra parts such as a permission suffix are allowed. The whole trimmed string is passed
        // on, so a share code, a MAC and a third part together give type 1.
        if (parts.length >= 2 && !parts[0].isEmpty() && isMac(parts[1])) {
            callBack.back(1, code.trim());
        } else if (parts.length == 1 && isMac(parts[0])) {
            // A lone MAC is upper-cased, so a scan of twelve lower-case hex digits comes back
            // upper-cased with type 3.
            callBack.back(3, parts[0].toUpperCase());
        } else {
            // Type 4 hands back the original untrimmed text, whereas type 1 hands back the trimmed
            // text.
            callBack.back(4, code);
        }
    }

    private static boolean isMac(String s) {
        // Exactly 12 hex digits with no separators are accepted. A colon-separated MAC is 17
        // characters, fails this check and falls through to type 4.
        return s.matches("[0-9A-Fa-f]{12}");
    }

    /**
     * 按 MAC 绑定主机 (普通主机子域), 名称取 MAC 后 4 位.
     */
    public void bindDevice(String mac, BaseCallBack callBack) {
        new WifiOneModel().bindDevice(mac, 0, callBack);
    }

    /**
     * 用管理员的分享码绑定主机.
     */
    public void bindForShareCode(String shareCode, final BaseCallBack callBack) {
        // Success ignores the returned ACUserDevice and only signals completion. Failure passes on
        // just the numeric error code, so the exception message is not forwarded.
        AC.bindMgr().bindDeviceWithShareCode(shareCode, new PayloadCallback<ACUserDevice>() {
            @Override
            public void success(ACUserDevice acUserDevice) {
                callBack.onSuccess();
            }

            @Override
            public void error(ACException e) {
                callBack.onFailure(e.getErrorCode());
            }
        });
    }

    /**
     * 已绑定的主机列表.
     */
    public void getDeviceList(CommandCallBack<List<BoxDevice>> callBack) {
        CommandSet.getBoxDevices(callBack);
    }

    public void getBindedDevices(final LoginCallBack<List<BoxDevice>> callBack) {
        // Calls the same CommandSet method as getDeviceList and only adapts the callback:
        // onSucceed and onError become LoginCallBack's onSuccess and onFailure, with the list and
        // the code unchanged.
        CommandSet.getBoxDevices(new CommandCallBack<List<BoxDevice>>() {
            @Override
            public void onSucceed(List<BoxDevice> result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onError(int code) {
                callBack.onFailure(code);
            }
        });
    }

    /**
     * 主机在线状态; deviceId 为 0 时按物理 id 查.
     */
    public void DevOnline(String subDomain, long deviceId, String physicalDeviceId, PayloadCallback<Boolean> callback) {
        // Both ids go to the AC bind manager as given; BasePresenter.boxDevOnline calls this with
        // Config.SUBDOMAIN.
        AC.bindMgr().isDeviceOnline(subDomain, deviceId, physicalDeviceId, callback);
    }

    /**
     * 主机的云端信息: IP, 固件版本, 激活/最后在线时间, 所在地.
     */
    public void getDeviceInfo(String subDomain, String physicalDeviceId, PayloadCallback<ACDevice> callback) {
        // Looks up the device by subdomain and physical id only, whereas DevOnline also accepts
        // the numeric device id.
        AC.bindMgr().getDeviceInfo(subDomain, physicalDeviceId, callback);
    }

    // 普通主机 UDS 接口, 转给 UDSHelpers

    @Override
    public void queryHostInfor(Map<String, String> header, BoxDevice box, UDSCallback<HostInfor, String> callback) {
        // Each method from here to the Sk section forwards its arguments unchanged to udsHelpers.
        // Its UDSCallback receives either the typed result or a String error.
        udsHelpers.queryHostInfor(header, box, callback);
    }

    @Override
    public void queryHostLog(Map<String, String> header, int page, UDSCallback<List<HostLog>, String> callback) {
        // The HostLog list delivered here can be sorted newest first with Collections.sort, which
        // uses HostLog.compareTo.
        udsHelpers.queryHostLog(header, page, callback);
    }

    @Override
    public void queryHostTotalEle(Map<String, String> header, BoxDevice box, UDSCallback<BoxDevice, String> callback) {
        udsHelpers.queryHostTotalEle(header, box, callback);
    }

    @Override
    public void queryHostTotalEleMode(Map<String, String> header, UDSCallback<List<TotalModel>, String> callback) {
        udsHelpers.queryHostTotalEleMode(header, callback);
    }

    @Override
    public void queryEleMonths(Map<String, String> header, UDSCallback<List<Float>, String> callback) {
        // The three energy queries (months, years, days) share one shape: a header map in, a
        // List<Float> out. Only the helper method differs.
        udsHelpers.queryEleMonths(header, callback);
    }

    @Override
    public void queryEleYears(Map<String, String> header, UDSCallback<List<Float>, String> callback) {
        udsHelpers.queryEleYears(header, callback);
    }

    @Override
    public void queryEleDays(Map<String, String> header, UDSCallback<List<Float>, String> callback) {
        udsHelpers.queryEleDays(header, callback);
    }

    @Override
    public void queryDeviceChild(Map<String, String> header, String devid, String hostid, UDSCallback<List<DeviceChile>, String> callback) {
        udsHelpers.queryDeviceChild(header, devid, hostid, callback);
    }

    @Override
    public void queryIdentIs(Map<String, String> head, UDSCallback<String, String> callback) {
        udsHelpers.queryIdentIs(head, callback);
    }

    @Override
    public void installIdentIs(Map<String, String> header, UDSCallback<String, String> callback) {
        udsHelpers.installIdentIs(header, callback);
    }

    @Override
    public void queryDeviceFunction(Map<String, String> header, DeviceChile child, UDSCallback<DeviceFunction, String> callback) {
        // Feature settings are read per line from a DeviceChile, while installDeviceFunction takes
        // only the header map.
        udsHelpers.queryDeviceFunction(header, child, callback);
    }

    @Override
    public void installTotalModel(Map<String, String> header, UDSCallback<String, String> callback) {
        udsHelpers.installTotalModel(header, callback);
    }

    @Override
    public void installCalibrationTimeStamp(Map<String, String> header, UDSCallback<String, String> callback) {
        udsHelpers.installCalibrationTimeStamp(header, callback);
    }

    @Override
    public void setTimeStampTest(Map<String, String> header, UDSCallback<String, String> callback) {
        udsHelpers.setTimeStampTest(header, callback);
    }

    @Override
    public void installDeviceFunction(Map<String, String> header, UDSCallback<String, String> callback) {
        udsHelpers.installDeviceFunction(header, callback);
    }

    @Override
    public void oneKeyForUDSAll(Map<String, String> header, UDSCallback<String, String> callback) {
        udsHelpers.oneKeyForUDSAll(header, callback);
    }

    @Override
    public void installAddTime(Map<String, String> header, UDSCallback<String, String> callback) {
        udsHelpers.installAddTime(header, callback);
    }

    @Override
    public void installOpenOrCloseTime(Map<String, String> header, UDSCallback<String, String> callback) {
        udsHelpers.installOpenOrCloseTime(header, callback);
    }

    @Override
    public void installRefreshID(Map<String, String> header, UDSCallback<String, String> callback) {
        udsHelpers.installRefreshID(header, callback);
    }

    @Override
    public void installDeviceToken(Map<String, String> header, UDSCallback<String, String> callback) {
        udsHelpers.installDeviceToken(header, callback);
    }

    @Override
    public void DeleteDeviceToken(Map<String, String> header, UDSCallback<String, String> callback) {
        udsHelpers.DeleteDeviceToken(header, callback);
    }

    @Override
    public void QueryDeviceICCID(Map<String, String> header, UDSCallback<String, String> callback) {
        // This ICCID query is the plain-host one; the Sk section has QueryDeviceICCIDMCCB and
        // QueryDeviceICCIDOff.
        udsHelpers.QueryDeviceICCID(header, callback);
    }

    @Override
    public void queryRunPara(Map<String, String> header, String deviceId, String devChildId, UDSCallback<DeviceRunPara, String> callback) {
        // The device and child ids are passed as separate arguments next to the header map.
        udsHelpers.queryRunPara(header, deviceId, devChildId, callback);
    }

    @Override
    public void installSwitch(Map<String, String> header, DeviceChile childB, UDSCallback<DeviceChile, String> callback) {
        // The switch, lock, leak-test, fault-clear and naming calls up to queryDevChildName each
        // take a DeviceChile and return a DeviceChile on success.
        udsHelpers.installSwitch(header, childB, callback);
    }

    @Override
    public void installRemoteLock(Map<String, String> header, DeviceChile childB, UDSCallback<DeviceChile, String> callback) {
        udsHelpers.installRemoteLock(header, childB, callback);
    }

    @Override
    public void installLeakTest(Map<String, String> header, DeviceChile childB, UDSCallback<DeviceChile, String> callback) {
        udsHelpers.installLeakTest(header, childB, callback);
    }

    @Override
    public void installCleanFault(Map<String, String> header, DeviceChile childB, UDSCallback<DeviceChile, String> callback) {
        udsHelpers.installCleanFault(header, childB, callback);
    }

    @Override
    public void installDevChildName(Map<String, String> header, DeviceChile childB, UDSCallback<DeviceChile, String> callback) {
        udsHelpers.installDevChildName(header, childB, callback);
    }

    @Override
    public void queryDevChildName(Map<String, String> header, DeviceChile childB, UDSCallback<DeviceChile, String> callback) {
        udsHelpers.queryDevChildName(header, childB, callback);
    }

    @Override
    public void queryTimes(Map<String, String> header, String devID, UDSCallback<List<DeviceTime>, String> callback) {
        // This delivers DeviceTime tasks; copy one with clon before editing so the listed task
        // stays unchanged.
        udsHelpers.queryTimes(header, devID, callback);
    }

    // 塑壳主机 UDS 接口, 转给 SkUDSHelpers

    @Override
    public void InsertICCIDMCCB(Map<String, String> params, UDSCallback<String, String> callback) {
        // Each method in the Sk section forwards its params map and callback unchanged to
        // skUdsHelpers.
        skUdsHelpers.InsertICCIDMCCB(params, callback);
    }

    @Override
    public void QueryDeviceICCIDOff(Map<String, String> params, UDSCallback<String, String> callback) {
        skUdsHelpers.QueryDeviceICCIDOff(params, callback);
    }

    @Override
    public void QueryDeviceICCIDMCCB(Map<String, String> params, UDSCallback<String, String> callback) {
        skUdsHelpers.QueryDeviceICCIDMCCB(params, callback);
    }

    @Override
    public void skInstallRefreshID(Map<String, String> params, UDSCallback<String, String> callback) {
        skUdsHelpers.skInstallRefreshID(params, callback);
    }

    @Override
    public void QuerySKHostLog(Map<String, String> params, UDSCallback<List<HostSkLog>, String> callback) {
        skUdsHelpers.QuerySKHostLog(params, callback);
    }

    @Override
    public void SkQueryDeviceDataMCCB(Map<String, String> params, UDSCallback<List<SKChartData>, String> callback) {
        skUdsHelpers.SkQueryDeviceDataMCCB(params, callback);
    }

    /**
     * SkInstallDeviceFunction has two overloads. This one delivers the raw ACMsg or ACException;
     * the other delivers a String result. The declared type of the callback argument decides which
     * one runs.
     */
    @Override
    public void SkInstallDeviceFunction(Map<String, String> params, UDSBaseCallback callback) {
        skUdsHelpers.SkInstallDeviceFunction(params, callback);
    }

    @Override
    public void SkQueryHostInfor(Map<String, String> params, BoxDevice boxDevices, UDSCallback<HostInfor, String> callback) {
        // The Sk host info and energy queries take the same BoxDevice argument and callback types
        // as queryHostInfor and queryHostTotalEle. A caller can therefore branch on host type and
        // reuse its callbacks.
        skUdsHelpers.SkQueryHostInfor(params, boxDevices, callback);
    }

    @Override
    public void SkQueryHostTotalEle(Map<String, String> params, BoxDevice mBoxDevice, UDSCallback<BoxDevice, String> callback) {
        skUdsHelpers.SkQueryHostTotalEle(params, mBoxDevice, callback);
    }

    @Override
    public void SkQueryDeviceChild(Map<String, String> params, String gateWayMacAddr, String deviceId, UDSCallback<List<DeviceChile>, String> callback) {
        // The Sk child query is keyed by gateway MAC and device id, whereas queryDeviceChild takes
        // devid and hostid.
        skUdsHelpers.SkQueryDeviceChild(params, gateWayMacAddr, deviceId, callback);
    }

    @Override
    public void SkQueryRunPara(Map<String, String> params, String deviceType, String gateWayMacAddr, UDSCallback<DeviceRunPara, String> callback) {
        // Sk run parameters are keyed by device type and gateway MAC instead of the two ids
        // queryRunPara takes.
        skUdsHelpers.SkQueryRunPara(params, deviceType, gateWayMacAddr, callback);
    }

    @Override
    public void SkInstallSwitch(Map<String, String> params, DeviceChile mDeviceChile, UDSCallback<DeviceChile, String> callback) {
        skUdsHelpers.SkInstallSwitch(params, mDeviceChile, callback);
    }

    @Override
    public void SkQueryTimes(Map<String, String> params, String deviceType, UDSCallback<List<DeviceTime>, String> callback) {
        // Sk timers are queried by device type and come back as the same DeviceTime class that
        // queryTimes returns.
        skUdsHelpers.SkQueryTimes(params, deviceType, callback);
    }

    @Override
    public void SkQueryDeviceFunction(Map<String, String> params, DeviceChile mDeviceChile, UDSCallback<DeviceFunction, String> callback) {
        skUdsHelpers.SkQueryDeviceFunction(params, mDeviceChile, callback);
    }

    /**
     * String-result overload; the UDSBaseCallback variant above gives the raw message instead.
     */
    @Override
    public void SkInstallDeviceFunction(Map<String, String> params, UDSCallback<String, String> callback) {
        skUdsHelpers.SkInstallDeviceFunction(params, callback);
    }

    @Override
    public void SkInstallCalibrationTimeStamp(Map<String, String> params, UDSCallback<String, String> callback) {
        skUdsHelpers.SkInstallCalibrationTimeStamp(params, callback);
    }

    @Override
    public void SkInstallAddTime(Map<String, String> params, UDSCallback<String, String> callback) {
        skUdsHelpers.SkInstallAddTime(params, callback);
    }

    @Override
    public void SkQueryMonitorFault(Map<String, String> params, UDSCallback<String, String> callback) {
        skUdsHelpers.SkQueryMonitorFault(params, callback);
    }

    // HTTP 接口, 转给 HttpHelpers

    @Override
    public void writeHostControlANSet(Context context, String deviceName, String phone, String type, UtilHttp.OKHttpGetListener listener) {
        // The HTTP section forwards to httpHelpers. Unlike the UDS calls, these methods take an
        // Android Context and report through UtilHttp.OKHttpGetListener or DrhyCallback.
        httpHelpers.writeHostControlANSet(context, deviceName, phone, type, listener);
    }

    @Override
    public void readHostControlANSet(Context context, String deviceName, String phone, DrhyCallback<String> listener) {
        httpHelpers.readHostControlANSet(context, deviceName, phone, listener);
    }

    @Override
    public void readHostControlANSet(Context context, BoxDevice boxDevice, String phone, int index, DrhyCallback<BoxDevice> listener) {
        // This overload of readHostControlANSet works from a BoxDevice plus a list index and
        // returns a BoxDevice, whereas the one above takes a device name and returns a String.
        httpHelpers.readHostControlANSet(context, boxDevice, phone, index, listener);
    }

    @Override
    public void get4gToken(Context context, String user, String pwd, DrhyCallback<String> listener) {
        // The user and password are passed on unchanged, and the token comes back as a String
        // through DrhyCallback.
        httpHelpers.get4gToken(context, user, pwd, listener);
    }
}
