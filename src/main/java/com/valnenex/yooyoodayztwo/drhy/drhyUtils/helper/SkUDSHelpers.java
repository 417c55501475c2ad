/*
 * Implements the SK cloud calls by pairing each one with a request class. A method builds a new
 * instance and passes the parameter map and an adapter UDSBaseCallback to setParameter. The
 * adapter turns the raw ACMsg into a typed value through that class's static resolver applied to
 * acMsg.toString(), sometimes with extra context captured from the method's arguments, such as a
 * BoxDevice, gateway address or device type. In most methods a success forwards the parsed value
 * plus the result string, and an ACException forwards e.toString() plus that string. The class
 * holds no fields, so one instance can serve any number of calls.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.helper;

import com.accloud.service.ACException;
import com.accloud.service.ACMsg;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceFunction;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceTime;
import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.beans.HostSkLog;
import com.valnenex.yooyoodayztwo.drhy.beans.SKChartData;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.InsertICCIDMCCB;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.InstallSwitch;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.QueryDeviceICCIDMCCB;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.QueryDeviceICCIDOff;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.QuerySKHostLog;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.SkInstallCalibrationTimeStamp;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.SkInstallDeviceFunction;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.SkInstallRefreshID;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.SkInstallSwitch;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.SkInstallTime;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.SkQueryDeviceChild;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.SkQueryDeviceDataMCCB;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.SkQueryDeviceFunction;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.SkQueryHostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.SkQueryHostTotalEle;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.SkQueryMonitorFault;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.SkQueryRunPara;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.SkQueryTimes;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;
import java.util.Map;

public class SkUDSHelpers implements SkUDSApiHelpers{

    public SkUDSHelpers() {
    }


    @Override
    public void InsertICCIDMCCB(Map<String, String> params, final UDSCallback<String, String> callback) {
        // The request goes out even when callback is null; the adapter then discards the outcome.
        new InsertICCIDMCCB().setParameter(params, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String result) {
                if (callback != null) {
                    // The resolver runs up to three times on the same text; a null or empty parse
                    // becomes an error with an empty message, so this method never reports an
                    // empty ICCID as success.
                    if (InsertICCIDMCCB.resolver(acMsg.toString()) != null && !InsertICCIDMCCB.resolver(acMsg.toString()).equals("")) {
                        callback.success(InsertICCIDMCCB.resolver(acMsg.toString()), result);
                    }else {
                        callback.error("", result);
                    }
                }
            }

            @Override
            public void error(ACException e, String result) {
                if (callback != null) {
                    // e.toString() gives the exception class name and its message, which is the
                    // error text callers see.
                    callback.error(e.toString(), result);
                }
            }
        });
    }

    @Override
    public void QueryDeviceICCIDOff(Map<String, String> params, final UDSCallback<String, String> callback) {
        new QueryDeviceICCIDOff().setParameter(params, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String result) {
                if (callback != null) {
                    // Same rule as InsertICCIDMCCB: only a non-null, non-empty parse counts as
                    // success, anything else is an error with an empty message.
                    if (QueryDeviceICCIDOff.resolver(acMsg.toString()) != null && !QueryDeviceICCIDOff.resolver(acMsg.toString()).equals("")) {
                        callback.success(QueryDeviceICCIDOff.resolver(acMsg.toString()), result);
                    }else {
                        callback.error("", result);
                    }
                }
            }

            @Override
            public void error(ACException e, String result) {
                if (callback != null) {
                    callback.error(e.toString(), result);
                }
            }
        });

    }

    @Override
    public void QueryDeviceICCIDMCCB(Map<String, String> params, final UDSCallback<String, String> callback) {
        new QueryDeviceICCIDMCCB().setParameter(params, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String result) {
                if (callback != null) {
                    // Same null-or-empty rule as the two ICCID calls above.
                    if (QueryDeviceICCIDMCCB.resolver(acMsg.toString()) != null && !QueryDeviceICCIDMCCB.resolver(acMsg.toString()).equals("")) {
                        callback.success(QueryDeviceICCIDMCCB.resolver(acMsg.toString()), result);
                    }else {
                        callback.error("", result);
                    }
                }
            }

            @Override
            public void error(ACException e, String result) {
                if (callback != null) {
                    callback.error(e.toString(), result);
                }
            }
        });
    }

    @Override
    public void skInstallRefreshID(Map<String, String> params, final UDSCallback<String, String> callback) {
        new SkInstallRefreshID().setParameter(params, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String result) {
                if (callback != null) {
                    // Unlike the ICCID calls, there is no empty check here: whatever the resolver
                    // returns, null included, goes to success.
                    callback.success(SkInstallRefreshID.resolver(acMsg.toString()), result);
                }
            }

            @Override
            public void error(ACException e, String result) {
                if (callback != null) {
                    callback.error(e.toString(), result);
                }
            }
        });
    }

    @Override
    public void QuerySKHostLog(Map<String, String> params, final UDSCallback<List<HostSkLog>, String> callback) {
        new QuerySKHostLog().setParameter(params, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String callbackStr) {
                if (callback != null) {
                    // The list comes straight from the resolver with no null check; callbackStr
                    // plays the same role as result in the other methods.
                    callback.success(QuerySKHostLog.resolver(acMsg.toString()), callbackStr);
                }
            }

            @Override
            public void error(ACException e, String callbackStr) {
                if (callback != null) {
                    callback.error(e.toString(), callbackStr);
                }
            }
        });
    }

    @Override
    public void SkQueryDeviceDataMCCB(Map<String, String> params, final UDSCallback<List<SKChartData>, String> callback) {
        new SkQueryDeviceDataMCCB().setParameter(params, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String result) {
                if (callback != null) {
                    // The parsed chart list goes to success exactly as the resolver returns it.
                    callback.success(SkQueryDeviceDataMCCB.resolver(acMsg.toString()), result);
                }
            }

            @Override
            public void error(ACException e, String result) {
                if (callback != null) {
                    callback.error(e.toString(), result);
                }
            }
        });
    }

    @Override
    public void SkInstallDeviceFunction(Map<String, String> params, UDSBaseCallback callback) {

    }

    @Override
    public void SkQueryHostInfor(Map<String, String> params, final BoxDevice boxDevices, final UDSCallback<HostInfor, String> callback) {
        new SkQueryHostInfor().setParameter(params, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String result) {
                if (callback != null) {
                    // boxDevices is captured from the call and given to the resolver along with
                    // the reply text.
                    callback.success(SkQueryHostInfor.resolver(acMsg.toString(), boxDevices), result);
                }
            }

            @Override
            public void error(ACException e, String result) {
                if (callback != null) {
                    callback.error(e.toString(), result);
                }
            }
        });
    }

    @Override
    public void SkQueryHostTotalEle(Map<String, String> params, final BoxDevice mBoxDevice, final UDSCallback<BoxDevice, String> callback) {
        new SkQueryHostTotalEle().setParameter(params, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String result) {
                if (callback != null) {
                    // The resolver receives mBoxDevice, and whatever device it returns is what the
                    // callback gets.
                    callback.success(SkQueryHostTotalEle.resolver(acMsg.toString(), mBoxDevice), result);
                }
            }

            @Override
            public void error(ACException e, String result) {
                if (callback != null) {
                    callback.error(e.toString(), result);
                }
            }
        });
    }

    @Override
    public void SkQueryDeviceChild(Map<String, String> params, final String gateWayMacAddr, final String deviceId, final UDSCallback<List<DeviceChile>, String> callback) {
        new SkQueryDeviceChild().setParameter(params, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String result) {
                if (callback != null) {
                    // gateWayMacAddr and deviceId are final so the anonymous adapter can capture
                    // them for the resolver.
                    callback.success(SkQueryDeviceChild.resolver(acMsg.toString(), gateWayMacAddr, deviceId), result);
                }
            }

            @Override
            public void error(ACException e, String result) {
                if (callback != null) {
                    callback.error(e.toString(), result);
                }
            }
        });
    }

    @Override
    public void SkQueryRunPara(Map<String, String> params, final String deviceType, final String gateWayMacAddr, final UDSCallback<DeviceRunPara, String> callback) {
        new SkQueryRunPara().setParameter(params, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String result) {
                if (callback != null) {
                    // deviceType and gateWayMacAddr are passed to the resolver together with the
                    // reply text.
                    callback.success(SkQueryRunPara.resolver(acMsg.toString(), deviceType, gateWayMacAddr), result);
                }
            }

            @Override
            public void error(ACException e, String result) {
                if (callback != null) {
                    callback.error(e.toString(), result);
                }
            }
        });
    }

    @Override
    public void SkInstallSwitch(Map<String, String> params, final DeviceChile mDeviceChile, final UDSCallback<DeviceChile, String> callback) {
        new SkInstallSwitch().setParameter(params, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String result) {
                if (callback != null) {
                    // A reply resolving to "0" counts as success, and the callback then gets back
                    // the mDeviceChile passed in; equals is called on the resolver's result, so
                    // that result is expected to be non-null.
                    if (SkInstallSwitch.resolver(acMsg.toString()).equals("0")) {
                        callback.success(mDeviceChile, result);
                    }else {
                        // The error text comes from InstallSwitch's resolver, a different class
                        // from the SkInstallSwitch request that was sent.
                        callback.error(InstallSwitch.resolver(acMsg.toString()), result);
                    }
                }
            }

            @Override
            public void error(ACException e, String result) {
                if (callback != null) {
                    callback.error(e.toString(), result);
                }
            }
        });
    }

    @Override
    public void SkQueryTimes(Map<String, String> params, final String deviceType, final UDSCallback<List<DeviceTime>, String> callback) {
        new SkQueryTimes().setParameter(params, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String result) {
                if (callback != null) {
                    // deviceType is forwarded to the resolver so the time list can be built for
                    // that type.
                    callback.success(SkQueryTimes.resolver(acMsg.toString(), deviceType), result);
                }
            }

            @Override
            public void error(ACException e, String result) {
                if (callback != null) {
                    callback.error(e.toString(), result);
                }
            }
        });
    }

    @Override
    public void SkQueryDeviceFunction(Map<String, String> params, final DeviceChile mDeviceChile, final UDSCallback<DeviceFunction, String> callback) {
        new SkQueryDeviceFunction().setParameter(params, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String result) {
                if (callback != null) {
                    // mDeviceChile is given to the resolver alongside the reply to build the
                    // DeviceFunction result.
                    callback.success(SkQueryDeviceFunction.resolver(acMsg.toString(), mDeviceChile), result);
                }
            }

            @Override
            public void error(ACException e, String result) {
                if (callback != null) {
                    callback.error(e.toString(), result);
                }
            }
        });
    }

    @Override
    public void SkInstallDeviceFunction(Map<String, String> params, final UDSCallback<String, String> callback) {
        new SkInstallDeviceFunction().setParameter(params, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String result) {
                if (callback != null) {
                    // The resolver's string goes to success unchecked, as in the other install
                    // calls.
                    callback.success(SkInstallDeviceFunction.resolver(acMsg.toString()), result);
                }
            }

            @Override
            public void error(ACException e, String result) {
                if (callback != null) {
                    callback.error(e.toString(), result);
                }
            }
        });
    }

    @Override
    public void SkInstallCalibrationTimeStamp(Map<String, String> params, final UDSCallback<String, String> callback) {
        new SkInstallCalibrationTimeStamp().setParameter(params, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String result) {
                if (callback != null) {
                    // The calibration reply is passed on as the resolver's string, null or empty
                    // included.
                    callback.success(SkInstallCalibrationTimeStamp.resolver(acMsg.toString()), result);
                }
            }

            @Override
            public void error(ACException e, String result) {
                if (callback != null) {
                    callback.error(e.toString(), result);
                }
            }
        });
    }

    @Override
    public void SkInstallAddTime(Map<String, String> params, final UDSCallback<String, String> callback) {
        // SkInstallAddTime sends a SkInstallTime request and parses the reply with that class's
        // resolver.
        new SkInstallTime().setParameter(params, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String result) {
                if (callback != null) {
                    callback.success(SkInstallTime.resolver(acMsg.toString()), result);
                }
            }

            @Override
            public void error(ACException e, String result) {
                if (callback != null) {
                    callback.error(e.toString(), result);
                }
            }
        });
    }

    @Override
    public void SkQueryMonitorFault(Map<String, String> params, final UDSCallback<String, String> callback) {
        new SkQueryMonitorFault().setParameter(params, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String result) {
                if (callback != null) {
                    // The fault reply reaches success as the resolver's string without further
                    // checks.
                    callback.success(SkQueryMonitorFault.resolver(acMsg.toString()), result);
                }
            }

            @Override
            public void error(ACException e, String result) {
                if (callback != null) {
                    callback.error(e.toString(), result);
                }
            }
        });
    }

}
