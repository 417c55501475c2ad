/*
 * Adapts a family of device requests to the UDSCallback contract that callers use. Each method
 * builds a new request object from the ApiBean package and hands it the caller's parameter map
 * plus an anonymous UDSBaseCallback. When that callback fires, the method turns the raw ACMsg into
 * a typed value through the request class's static resolver and passes it to the caller's success,
 * with the accompanying string unchanged. Failures reach the caller's error as the ACException's
 * toString. No state is kept between calls, so the methods may be called in any order.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.helper;

import com.accloud.service.ACException;
import com.accloud.service.ACMsg;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceFunction;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceTime;
import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.beans.HostLog;
import com.valnenex.yooyoodayztwo.drhy.beans.TotalModel;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.DeleteDeviceToken;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.InstallCalibrationTimeStamp;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.InstallCleanFault;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.InstallDevChildName;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.InstallDeviceFunction;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.InstallDeviceToken;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.InstallIdentId;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.InstallLeakTest;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.InstallOneSwitch;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.InstallRefreshID;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.InstallRemoteLock;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.InstallSwitch;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.InstallTime;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.InstallTimeStampTest;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.InstallTotalModel;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.QueryDevChildName;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.QueryDeviceChild;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.QueryDeviceFunction;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.QueryDeviceICCID;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.QueryEleDays;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.QueryEleMonths;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.QueryEleYears;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.QueryHostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.QueryHostLog;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.QueryHostTotalEle;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.QueryHostTotalEleMode;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.QueryIdentIs;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.QueryRunPara;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.QueryTimes;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;
import java.util.Map;

/**
 * Has no fields. Every method creates its own request object and its own anonymous callback, so
 * nothing carries over from one call to the next and a single instance can be reused for any
 * sequence of requests.
 */
public class UDSHelpers implements UDSApiHelpers {


    /**
     * Sends the time stamp test request built by InstallTimeStampTest. On success the reply text
     * from acMsg.toString() is reduced by InstallTimeStampTest.resolver to the string handed to
     * the caller, and acMsgStr is forwarded unchanged as the second argument.
     */
    @Override
    public void setTimeStampTest(Map<String, String> paras, final UDSCallback<String, String> callback) {
        new InstallTimeStampTest().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                // The null check sits inside the callback rather than before setParameter. The
                // request is therefore still sent when no callback is supplied, and only its
                // outcome is dropped. Every method here follows this pattern.
                if (callback != null) {
                    callback.success(InstallTimeStampTest.resolver(acMsg.toString()), acMsgStr);
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    // The exception is flattened to its toString, so callers only ever receive
                    // strings on failure, and eStr is passed through untouched. Every error
                    // handler in this class reports failures in exactly this way.
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * Issues one InstallOneSwitch request with the given parameters. Whatever string
     * InstallOneSwitch.resolver extracts is passed to success, even if it encodes a refusal, so
     * the caller must interpret that value itself.
     */
    @Override
    public void oneKeyForUDSAll(Map<String, String> paras, final UDSCallback<String, String> callback) {
        new InstallOneSwitch().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    callback.success(InstallOneSwitch.resolver(acMsg.toString()), acMsgStr);
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * Unlike the other setters, this reply is not run through a resolver. The caller's success
     * receives acMsg.toString() verbatim and must parse that text itself.
     */
    @Override
    public void installIdentIs(Map<String, String> paras, final UDSCallback<String, String> callback) {
        new InstallIdentId().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    callback.success(acMsg.toString(), acMsgStr);
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * Query counterpart of installIdentIs. Here the reply text is reduced by QueryIdentIs.resolver
     * before it reaches success, so the caller gets the extracted value rather than the whole
     * message.
     */
    @Override
    public void queryIdentIs(Map<String, String> paras, final UDSCallback<String, String> callback) {
        new QueryIdentIs().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    callback.success(QueryIdentIs.resolver(acMsg.toString()), acMsgStr);
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * Returns the list of floats that QueryEleYears.resolver builds from the reply text. The
     * number and order of the entries are decided by that resolver, not here.
     */
    @Override
    public void queryEleYears(Map<String, String> paras, final UDSCallback<List<Float>, String> callback) {
        new QueryEleYears().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    callback.success(QueryEleYears.resolver(acMsg.toString()), acMsgStr);
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * Same flow as queryEleYears, but the list of floats comes from QueryEleMonths.resolver
     * applied to the reply text.
     */
    @Override
    public void queryEleMonths(Map<String, String> paras, final UDSCallback<List<Float>, String> callback) {
        new QueryEleMonths().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    callback.success(QueryEleMonths.resolver(acMsg.toString()), acMsgStr);
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * Same flow as queryEleYears and queryEleMonths, with QueryEleDays.resolver producing the list
     * of floats from the reply text.
     */
    @Override
    public void queryEleDays(Map<String, String> paras, final UDSCallback<List<Float>, String> callback) {
        new QueryEleDays().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    callback.success(QueryEleDays.resolver(acMsg.toString()), acMsgStr);
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * This is the only method in the class that passes the ACMsg object itself to its resolver
     * instead of acMsg.toString(). QueryHostTotalEleMode.resolver can therefore read the message
     * directly when it builds the TotalModel list.
     */
    @Override
    public void queryHostTotalEleMode(Map<String, String> paras, final UDSCallback<List<TotalModel>, String> callback) {
        new QueryHostTotalEleMode().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    callback.success(QueryHostTotalEleMode.resolver(acMsg), acMsgStr);
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * type is declared final so the anonymous callback can capture it. It is passed to
     * QueryHostLog.resolver together with the reply text, so one request class serves every log
     * type the caller asks for.
     */
    @Override
    public void queryHostLog(Map<String, String> paras, final int type, final UDSCallback<List<HostLog>,
            String> callback) {
        new QueryHostLog().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    callback.success(QueryHostLog.resolver(acMsg.toString(), type), acMsgStr);
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * The gateway MAC address and the device id are not used to send the request. They are only
     * captured and handed to QueryDeviceChild.resolver with the reply text, so the DeviceChile
     * list it returns can be tied to that gateway and device.
     */
    @Override
    public void queryDeviceChild(Map<String, String> paras, final String gateWayMacAddr, final String deviceId,
                                 final UDSCallback<List<DeviceChile>, String> callback) {
        new QueryDeviceChild().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    callback.success(QueryDeviceChild.resolver(acMsg.toString(), gateWayMacAddr, deviceId),
                            acMsgStr);
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * The caller's DeviceChile is passed, with the reply text, into QueryDevChildName.resolver.
     * The caller's success then receives whatever DeviceChile that resolver returns.
     */
    @Override
    public void queryDevChildName(Map<String, String> paras, final DeviceChile mDeviceChile,
                                  final UDSCallback<DeviceChile, String> callback) {
        new QueryDevChildName().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    callback.success(QueryDevChildName.resolver(acMsg.toString(), mDeviceChile), acMsgStr);
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * Mirrors queryDevChildName for the write direction. InstallDevChildName.resolver receives the
     * reply text and the caller's DeviceChile, and its returned DeviceChile goes to success.
     */
    @Override
    public void installDevChildName(Map<String, String> paras, final DeviceChile mDeviceChile, final UDSCallback<DeviceChile, String> callback) {
        new InstallDevChildName().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    callback.success(InstallDevChildName.resolver(acMsg.toString(), mDeviceChile), acMsgStr);
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * The BoxDevice supplied by the caller is captured and given to QueryHostInfor.resolver with
     * the reply text. That resolver produces the HostInfor delivered to success.
     */
    @Override
    public void queryHostInfor(Map<String, String> paras, final BoxDevice boxDevices, final UDSCallback<HostInfor
            , String> callback) {
        new QueryHostInfor().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    callback.success(QueryHostInfor.resolver(acMsg.toString(), boxDevices), acMsgStr);
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * QueryHostTotalEle.resolver gets the reply text and the caller's BoxDevice, and success is
     * typed to BoxDevice. The caller receives whatever BoxDevice that resolver returns, not a
     * separate totals object.
     */
    @Override
    public void queryHostTotalEle(Map<String, String> paras, final BoxDevice mBoxDevice, final UDSCallback<BoxDevice
            , String> callback) {
        new QueryHostTotalEle().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    callback.success(QueryHostTotalEle.resolver(acMsg.toString(), mBoxDevice), acMsgStr);
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * deviceType is captured and passed to QueryTimes.resolver alongside the reply text. The
     * DeviceTime list handed to success is built with that type in hand.
     */
    @Override
    public void queryTimes(Map<String, String> paras, final String deviceType, final UDSCallback<List<DeviceTime>
            , String> callback) {
        new QueryTimes().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    callback.success(QueryTimes.resolver(acMsg.toString(), deviceType), acMsgStr);
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * Both deviceType and gateWayMacAddr travel only to QueryRunPara.resolver, which combines them
     * with the reply text into the DeviceRunPara given to success.
     */
    @Override
    public void queryRunPara(Map<String, String> paras, final String deviceType, final String gateWayMacAddr,
                             final UDSCallback<DeviceRunPara, String> callback) {
        new QueryRunPara().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    callback.success(QueryRunPara.resolver(acMsg.toString(), deviceType, gateWayMacAddr), acMsgStr);
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * The caller's DeviceChile is handed, with the reply text, to QueryDeviceFunction.resolver,
     * which produces the DeviceFunction passed to success.
     */
    @Override
    public void queryDeviceFunction(Map<String, String> paras, final DeviceChile mDeviceChile,
                                    final UDSCallback<DeviceFunction, String> callback) {
        new QueryDeviceFunction().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    callback.success(QueryDeviceFunction.resolver(acMsg.toString(), mDeviceChile), acMsgStr);
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * Write counterpart of queryDeviceFunction. The result string from
     * InstallDeviceFunction.resolver goes to success whatever its value, so the caller must check
     * it.
     */
    @Override
    public void installDeviceFunction(Map<String, String> paras, final UDSCallback<String, String> callback) {
        new InstallDeviceFunction().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    callback.success(InstallDeviceFunction.resolver(acMsg.toString()), acMsgStr);
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * Unlike the plain setters, this method splits the device's reply into success and error.
     * Success hands back the caller's own DeviceChile rather than anything parsed from the reply.
     */
    @Override
    public void installSwitch(Map<String, String> paras, final DeviceChile mDeviceChile, final UDSCallback<DeviceChile
            , String> callback) {
        new InstallSwitch().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    // The result code is read with InstallLeakTest.resolver, as in
                    // installLeakTest, installCleanFault and installRemoteLock. A value of "0"
                    // counts as success, and any other value sends InstallSwitch.resolver's text
                    // to error instead.
                    if (InstallLeakTest.resolver(acMsg.toString()).equals("0")) {
                        // The DeviceChile returned is the same object the caller passed in. This
                        // lets a caller match the confirmation to the child device it targeted
                        // without re-reading the reply.
                        callback.success(mDeviceChile, acMsgStr);
                    } else {
                        callback.error(InstallSwitch.resolver(acMsg.toString()), acMsgStr);
                    }
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * Same success and error split as installSwitch. Here one resolver both decides the outcome
     * and supplies the error text.
     */
    @Override
    public void installLeakTest(Map<String, String> paras, final DeviceChile mDeviceChile, final UDSCallback<DeviceChile
            , String> callback) {
        new InstallLeakTest().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    if (InstallLeakTest.resolver(acMsg.toString()).equals("0")) {
                        callback.success(mDeviceChile, acMsgStr);
                    } else {
                        // The error's first argument is the same resolved code that failed the "0"
                        // test. For example, a reply resolving to "1" ends in error("1", acMsgStr)
                        // rather than success.
                        callback.error(InstallLeakTest.resolver(acMsg.toString()), acMsgStr);
                    }
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * Follows the installSwitch pattern. The "0" test uses InstallLeakTest.resolver, and on any
     * other code the error text comes from InstallCleanFault.resolver.
     */
    @Override
    public void installCleanFault(Map<String, String> paras, final DeviceChile mDeviceChile, final UDSCallback<DeviceChile, String> callback) {
        new InstallCleanFault().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    if (InstallLeakTest.resolver(acMsg.toString()).equals("0")) {
                        callback.success(mDeviceChile, acMsgStr);
                    } else {
                        callback.error(InstallCleanFault.resolver(acMsg.toString()), acMsgStr);
                    }
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * Follows the installSwitch pattern. The "0" test uses InstallLeakTest.resolver, and on any
     * other code the error text comes from InstallRemoteLock.resolver; on success the caller's
     * DeviceChile is echoed back.
     */
    @Override
    public void installRemoteLock(Map<String, String> paras, final DeviceChile mDeviceChile, final UDSCallback<DeviceChile, String> callback) {
        new InstallRemoteLock().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    if (InstallLeakTest.resolver(acMsg.toString()).equals("0")) {
                        callback.success(mDeviceChile, acMsgStr);
                    } else {
                        callback.error(InstallRemoteLock.resolver(acMsg.toString()), acMsgStr);
                    }
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * The result string from InstallRefreshID.resolver is handed to success whatever its value.
     */
    @Override
    public void installRefreshID(Map<String, String> paras, final UDSCallback<String, String> callback) {
        new InstallRefreshID().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    callback.success(InstallRefreshID.resolver(acMsg.toString()), acMsgStr);
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * Uses the same InstallTime request class as installOpenOrCloseTime. Here the resolved string
     * goes straight to success whatever its value, with no "0" check.
     */
    @Override
    public void installAddTime(Map<String, String> paras, final UDSCallback<String, String> callback) {
        new InstallTime().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    callback.success(InstallTime.resolver(acMsg.toString()), acMsgStr);
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * Shares InstallTime with installAddTime but routes the outcome by result code. Only a
     * resolved "0" reaches success, and every other code is reported through error.
     */
    @Override
    public void installOpenOrCloseTime(Map<String, String> paras, final UDSCallback<String, String> callback) {
        new InstallTime().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    // The reply is resolved up to twice: once for the "0" test and again for the
                    // value handed on. On the success branch the caller therefore receives the
                    // code that was just tested.
                    if (InstallTime.resolver(acMsg.toString()).equals("0")) {
                        callback.success(InstallTime.resolver(acMsg.toString()), acMsgStr);
                    } else {
                        callback.error(InstallTime.resolver(acMsg.toString()), acMsgStr);
                    }
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * The result string from InstallCalibrationTimeStamp.resolver goes to success with no check on
     * its value.
     */
    @Override
    public void installCalibrationTimeStamp(Map<String, String> paras, final UDSCallback<String, String> callback) {
        new InstallCalibrationTimeStamp().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    callback.success(InstallCalibrationTimeStamp.resolver(acMsg.toString()), acMsgStr);
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * The result string from InstallTotalModel.resolver is forwarded to success unchecked. Compare
     * queryHostTotalEleMode, which reads the same kind of model data back.
     */
    @Override
    public void installTotalModel(Map<String, String> paras, final UDSCallback<String, String> callback) {
        new InstallTotalModel().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    callback.success(InstallTotalModel.resolver(acMsg.toString()), acMsgStr);
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * The resolved string from InstallDeviceToken.resolver goes to success whatever it contains.
     */
    @Override
    public void installDeviceToken(Map<String, String> paras, final UDSCallback<String, String> callback) {
        new InstallDeviceToken().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    callback.success(InstallDeviceToken.resolver(acMsg.toString()), acMsgStr);
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * The capitalised name is fixed by the interface this method overrides. Inside the body,
     * DeleteDeviceToken in new and in the static resolver call still refers to the request class,
     * because a method name cannot stand for a type or variable.
     */
    @Override
    public void DeleteDeviceToken(Map<String, String> paras, final UDSCallback<String, String> callback) {
        new DeleteDeviceToken().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    callback.success(DeleteDeviceToken.resolver(acMsg.toString()), acMsgStr);
                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

    /**
     * Unlike the other plain queries, this method treats an empty answer as failure rather than
     * passing it on.
     */
    @Override
    public void QueryDeviceICCID(Map<String, String> paras, final UDSCallback<String, String> callback) {
        new QueryDeviceICCID().setParameter(paras, new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
                if (callback != null) {
                    // The resolver is called up to three times on the same reply text. A null
                    // result or an empty string sends error with an empty first argument and the
                    // raw acMsgStr, so only a non-empty ICCID ever reaches success.
                    if (QueryDeviceICCID.resolver(acMsg.toString()) != null &&  !QueryDeviceICCID.resolver(acMsg.toString()).equals("")) {
                        callback.success(QueryDeviceICCID.resolver(acMsg.toString()), acMsgStr);
                    } else {
                        callback.error("", acMsgStr);
                    }

                }
            }

            @Override
            public void error(ACException e, String eStr) {
                if (callback != null) {
                    callback.error(e.toString(), eStr);
                }
            }
        });
    }

}
