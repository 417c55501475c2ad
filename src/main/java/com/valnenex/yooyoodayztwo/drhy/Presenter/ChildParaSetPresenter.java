/*
 * Sends protection-parameter settings for a device line to the backend, reads back a child
 * device's current settings, and reports each result to the view. The public childParaSet entry
 * points first ask boxDevOnline whether the device is online. A false answer sends the view an
 * offline message and stops. A true answer, or an error in the check itself, goes on to a request.
 * For a DeviceFunction, the sub-domain id chooses between the general write (childParaSet with a
 * flag) and the SK write (childParaSetSK); for a child device, loadData1 queries settings instead.
 * Each request is a String map keyed as name-type, such as "deviceId-Long", and results reach the
 * view through its setBack overloads.
 */
package com.valnenex.yooyoodayztwo.drhy.Presenter;

import android.util.Log;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACException;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.ChildParaSetContract;
import com.valnenex.yooyoodayztwo.drhy.Model.ChildParaSetModel;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;
import com.valnenex.yooyoodayztwo.drhy.beans.DevChildSetParaItem;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceFunction;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.UdsErrorUtils;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class ChildParaSetPresenter extends BasePresenter<ChildParaSetContract.model, ChildParaSetContract.view> implements ChildParaSetContract.presenter {

    @Override
    protected ChildParaSetContract.model createModule() {
        return new ChildParaSetModel();
    }

    /**
     * Checks whether the device is online using its device id and gateway MAC address, then picks
     * the SK or the general write. The isOnline flag handed on is the check's answer when the
     * check succeeds, and true when the check itself errors, so a failed check still attempts the
     * write.
     */
    @Override
    public void childParaSet(DeviceFunction mDeviceFunction) {
        this.boxDevOnline(Long.valueOf(mDeviceFunction.getDeviceId()), mDeviceFunction.getGateWayMacAddr(), new PayloadCallback<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                if (aBoolean) {
                    Log.d("塑壳参数设置", "mDeviceFunction.getSubDomainId()=" + mDeviceFunction.getSubDomainId());
                    // sub-domain 6973 devices use the SK parameter set
                    if (mDeviceFunction.getSubDomainId() == 6973L) {
                        childParaSetSK(mDeviceFunction, aBoolean);

                    } else {
                        childParaSet(mDeviceFunction, aBoolean);
                    }
                } else {
                    // A false answer ends the flow here: no parameters are sent, and the view gets
                    // the offline message with false.
                    getView().setBack("主机掉线", aBoolean);

                }

            }

            @Override
            public void error(ACException e) {
                // The online check could not be completed, so the same sub-domain choice is made
                // with isOnline forced to true.
                if (mDeviceFunction.getSubDomainId() == 6973L) {
                    childParaSetSK(mDeviceFunction, true);

                } else {
                    childParaSet(mDeviceFunction, true);
                }
            }
        });
    }

    /**
     * For a child device the online check uses its physical device id as the address. When the
     * device is online, or the check errors, loadData1 reads the device's current settings;
     * nothing is written.
     */
    @Override
    public void childParaSet(DeviceChile mDeviceChile, final DeviceFunction mDeviceFunction, final DevChildSetParaItem mDevChildSetParaItem) {
        this.boxDevOnline(Long.valueOf(mDeviceChile.getDeviceId()), mDeviceChile.getPhysicalDeviceId(), new PayloadCallback<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                if (aBoolean) {
                    loadData1(mDeviceChile, mDeviceFunction, mDevChildSetParaItem, aBoolean);
                } else {
                    getView().setBack("主机掉线", aBoolean);
                }
            }

            @Override
            public void error(ACException e) {
                loadData1(mDeviceChile, mDeviceFunction, mDevChildSetParaItem, true);
            }
        });
    }

    /**
     * Builds the general parameter payload from the DeviceFunction and sends it with
     * installDeviceFunction. The user id comes from the stored "userid" preference. Every value
     * passes through String.valueOf, so an object field that is null is sent as the text "null"
     * rather than left out.
     */
    public void childParaSet(DeviceFunction mDeviceFunction, final boolean isOnline) {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-Long", String.valueOf(mDeviceFunction.getDeviceId()));
        maps.put("deviceType-Long", String.valueOf(mDeviceFunction.getDeviceType()));
        maps.put("gateWayMacAddr-String", String.valueOf(mDeviceFunction.getGateWayMacAddr()));
        maps.put("lineId-Long", String.valueOf(mDeviceFunction.getLineId()));
        maps.put("warningCode-String", String.valueOf(mDeviceFunction.getWarnFun()));
        maps.put("faultProtectCode-String", String.valueOf(mDeviceFunction.getFaultFun()));
        maps.put("voltageActTime-Long", String.valueOf(mDeviceFunction.getVoltageActTime()));
        maps.put("currentLim-Long", String.valueOf(mDeviceFunction.getCurrentLim()));
        maps.put("currentWarn-String", String.valueOf(mDeviceFunction.getCurrentWarn()));
        maps.put("overVoltage-Long", String.valueOf(mDeviceFunction.getOverVoltage()));
        maps.put("overVoltageWarn-String", String.valueOf(mDeviceFunction.getOverVoltageWarn()));
        maps.put("underVoltage-Long", String.valueOf(mDeviceFunction.getUnderVoltage()));
        maps.put("underVoltageWarn-String", String.valueOf(mDeviceFunction.getUnderVoltageWarn()));
        maps.put("powerLim-Long", String.valueOf(mDeviceFunction.getPowerLim()));
        maps.put("limitedPowerWarn-String", String.valueOf(mDeviceFunction.getLimitedPowerWarn()));
        maps.put("overTempProSetting-Long", String.valueOf(mDeviceFunction.getOverTem()));
        maps.put("underTempProSetting-fLong", String.valueOf(mDeviceFunction.getUnderTem()));
        maps.put("lossVoltageWarn-String", String.valueOf(mDeviceFunction.getLossVoltageWarn()));
        maps.put("lossVoltage-String", String.valueOf(mDeviceFunction.getLossVoltage()));
        maps.put("leakageEleWarn-String", String.valueOf(mDeviceFunction.getLeakageEleWarn()));
        maps.put("leakageEle-String", String.valueOf(mDeviceFunction.getLeakageEle()));
        maps.put("remainEleWarn-String", String.valueOf(mDeviceFunction.getRemainEleWarn()));
        maps.put("remainEle-String", String.valueOf(mDeviceFunction.getEleLim()));
        maps.put("overTempProSettingWarn-String", String.valueOf(mDeviceFunction.getOverTemWarn()));
        maps.put("underTempProSettingWarn-String", String.valueOf(mDeviceFunction.getUnderTemWarnInt()));
        maps.put("voltageRecTime-Long", String.valueOf(mDeviceFunction.getVoltageRecTime()));
        maps.put("faultsLock-Long", String.valueOf(mDeviceFunction.getFaultsLock()));
        maps.put("isVoltage-String", String.valueOf(mDeviceFunction.isVoltage()));

        // A reply code of "0" reaches the view as "0". Any other code, or a transport error,
        // becomes an empty string. In all three cases the caller's isOnline flag is passed through
        // unchanged.
        mApiManager.installDeviceFunction(maps, new UDSCallback<String, String>() {
            @Override
            public void success(String acMsg, String acMsgStr) {
                if (acMsg.equals("0")) {
                    getView().setBack("0", isOnline);
                } else {
                    getView().setBack("", isOnline);
                }
            }

            @Override
            public void error(String e, String eStr) {
                getView().setBack("", isOnline);
            }
        });
    }

    /**
     * Builds the SK payload and sends it with SkInstallDeviceFunction. The payload holds voltage,
     * phase, leakage, overload and short-circuit thresholds, each paired with a time value, then
     * the per-protection switches and control settings. Unlike the general payload it carries no
     * deviceType, and it reads the SK getters such as getLossVoltageSK and getOverVoltageSK.
     */
    public void childParaSetSK(DeviceFunction mDeviceFunction, final boolean isOnline) {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-Long", String.valueOf(mDeviceFunction.getDeviceId()));
        maps.put("gateWayMacAddr-String", String.valueOf(mDeviceFunction.getGateWayMacAddr()));
        maps.put("lineId-Long", String.valueOf(mDeviceFunction.getLineId()));
        maps.put("lossVoltage-Long", String.valueOf(mDeviceFunction.getLossVoltageSK()));
        maps.put("lossVoltageTime-Long", String.valueOf(mDeviceFunction.getLossVoltageTime()));
        maps.put("overVoltage-Long", String.valueOf(mDeviceFunction.getOverVoltageSK()));
        maps.put("overVoltageTime-Long", String.valueOf(mDeviceFunction.getOverVoltageTime()));
        maps.put("underVoltage-Long", String.valueOf(mDeviceFunction.getUnderVoltageSK()));
        maps.put("underVoltageTime-Long", String.valueOf(mDeviceFunction.getUnderVoltageTime()));
        maps.put("phaseVoltage-Long", String.valueOf(mDeviceFunction.getPhaseVoltage()));
        maps.put("phaseTime-Long", String.valueOf(mDeviceFunction.getPhaseTime()));
        maps.put("reClosingTime-Long", String.valueOf(mDeviceFunction.getReClosingTime()));
        maps.put("leakageELe-Long", String.valueOf(mDeviceFunction.getLeakageEleSK()));
        maps.put("leakageTime-Long", String.valueOf(mDeviceFunction.getLeakageTime()));
        maps.put("leakageLockTimes-Long", String.valueOf(mDeviceFunction.getLeakageLockTimes()));
        maps.put("overLoad-Long", String.valueOf(mDeviceFunction.getOverLoad()));
        maps.put("overLoadTime-Long", String.valueOf(mDeviceFunction.getOverLoadTime()));
        maps.put("shortCircuit-Long", String.valueOf(mDeviceFunction.getShortCircuit()));
        maps.put("shortCircuitTime-Long", String.valueOf(mDeviceFunction.getShortCircuitTime()));
        maps.put("instantTime-Long", String.valueOf(mDeviceFunction.getInstantTime()));
        maps.put("overVol-Long", String.valueOf(mDeviceFunction.getOverVol()));
        maps.put("underVol-Long", String.valueOf(mDeviceFunction.getUnderVol()));
        maps.put("lossPhase-Long", String.valueOf(mDeviceFunction.getLossPhase()));
        maps.put("powerFail-Long", String.valueOf(mDeviceFunction.getPowerFail()));
        maps.put("lossZreo-Long", String.valueOf(mDeviceFunction.getLossZreo()));
        maps.put("eleLeakage-Long", String.valueOf(mDeviceFunction.getEleLeakage()));
        maps.put("leakageMutation-Long", String.valueOf(mDeviceFunction.getLeakageMutation()));
        maps.put("overPower-Long", String.valueOf(mDeviceFunction.getOverPower()));
        maps.put("shortCircuitPro-Long", String.valueOf(mDeviceFunction.getShortCircuitPro()));
        maps.put("instantTimePro-Long", String.valueOf(mDeviceFunction.getInstantTimePro()));

        maps.put("volUnbalance-Long", String.valueOf(mDeviceFunction.getVolUnbalance()));
        maps.put("iUnbalance-Long", String.valueOf(mDeviceFunction.getiUnbalance()));
        maps.put("isControl-Long", String.valueOf(mDeviceFunction.getIsControl()));
        maps.put("workMode-Long", String.valueOf(mDeviceFunction.getWorkMode()));
        maps.put("gearReturn-Long", String.valueOf(mDeviceFunction.getGearReturn()));
        maps.put("alarmIsControl-Long", String.valueOf(mDeviceFunction.getAlarmIsControl()));
        // the device expects the inverted flag
        maps.put("autoIsControl-Long", String.valueOf(mDeviceFunction.getAutoIsControl() == 1 ? 0 : 1));
        maps.put("autoLeakage-Long", String.valueOf(mDeviceFunction.getAutoLeakage()));

        mApiManager.SkInstallDeviceFunction(maps, new UDSCallback<String, String>() {
            @Override
            public void success(final String acMsg, String acMsgStr) {
                if (acMsg.equals("0")) {
                    // On code "0" the success result reaches the view only after a 1000 ms delay
                    // posted on mHandler1, and only when that handler is present.
                    if (mHandler1 != null) {
                        mHandler1.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getView().setBack("0", isOnline);
                            }
                        }, 1000);
                    }
                } else {
                    // Any other reply code is turned into a message by UdsErrorUtils.getErrorStr
                    // before it reaches the view, unlike the general write, which sends an empty
                    // string.
                    getView().setBack(UdsErrorUtils.getErrorStr(acMsg), isOnline);
                }
            }

            @Override
            public void error(String e, String eStr) {
                // A transport error reports an empty string with the caller's isOnline flag.
                getView().setBack("", isOnline);
            }
        });
    }

    /**
     * Sends the two-character load-function string as an identification setting through
     * installIdentIs. When the string is not exactly two characters long, nothing is sent and the
     * view gets no callback.
     */
    public void setIdentIs(final DeviceFunction mDeviceFunction) {
        char[] chars = mDeviceFunction.getLoadFun().toCharArray();
        if (chars != null && chars.length == 2) {
            Map<String, String> maps = new HashMap<>();
            maps.put("deviceType-Long", String.valueOf(mDeviceFunction.getDeviceType()));
            maps.put("gateWayMacAddr-String", String.valueOf(mDeviceFunction.getGateWayMacAddr()));
            maps.put("lineId-Long", String.valueOf(mDeviceFunction.getLineId()));

            // The characters are placed in reverse order. For a load function "ab", value1 is "b"
            // and value3 is "a", while value2 is always "0".
            maps.put("value1-String", String.valueOf(chars[1]));
            maps.put("value2-String", String.valueOf(0));
            maps.put("value3-String", String.valueOf(chars[0]));

            mApiManager.installIdentIs(maps, new UDSCallback<String, String>() {
                @Override
                public void success(String acMsg, String acMsgStr) {
                    // Success is recognised only when the whole reply equals the JSON text
                    // {"code":"0"}, not the bare "0" the other writes here compare against. Both
                    // outcomes report true as the online flag.
                    if (acMsg.equals("{\"code\":\"0\"}")) {
                        getView().setBack("0", true);
                    } else {
                        getView().setBack("", true);
                    }
                }

                @Override
                public void error(String s, String eStr) {
                    getView().setBack("", true);
                }
            });
        }
    }

    /**
     * Queries the child device's current settings with SkQueryDeviceFunction for sub-domain 6973,
     * or queryDeviceFunction otherwise. The result goes to the view together with the child device
     * and the parameter item. The map uses the child's physical device id as the gateway address,
     * passed as it is rather than through String.valueOf.
     */
    public void loadData1(final DeviceChile mDeviceChile, final DeviceFunction mDeviceFunction, final DevChildSetParaItem mDevChildSetParaItem, final boolean isOnline) {
        // The logged user id is read from UserUtils' cache, while the request below reads the
        // stored "userid" preference; the two are read separately.
        Log.d("UDS", "-userId-" + UserUtils.getUserCache().getUserId() + "--deviceType-" +
                mDeviceChile.getDeviceType() + "--gateWayMacAddr-" + mDeviceChile.getPhysicalDeviceId() + "--lineId-" +
                mDeviceChile.getLineId() + "--deviceId-" + mDeviceChile.getDeviceId());
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceType-Long", String.valueOf(mDeviceChile.getDeviceType()));
        maps.put("lineId-Long", String.valueOf(mDeviceChile.getLineId()));
        maps.put("gateWayMacAddr-String", mDeviceChile.getPhysicalDeviceId());
        maps.put("deviceId-Long", String.valueOf(mDeviceChile.getDeviceId()));

        if (mDeviceChile.getSubDomainId() == 6973L) {
            mApiManager.SkQueryDeviceFunction(maps, mDeviceChile, new UDSCallback<DeviceFunction, String>() {
                @Override
                public void success(DeviceFunction acMsg, String acMsgStr) {
                    // Keeps the caller's voltage flag, fault, warning and load function strings,
                    // faults lock and isFunction on the returned object, replacing whatever the
                    // query put in those fields.
                    acMsg.setVoltage(mDeviceFunction.isVoltage());
                    acMsg.setFaultFun(mDeviceFunction.getFaultFun());
                    acMsg.setWarnFun(mDeviceFunction.getWarnFun());
                    acMsg.setLoadFun(mDeviceFunction.getLoadFun());
                    acMsg.setFaultsLock(mDeviceFunction.getFaultsLock());
                    acMsg.setIsFunction(mDeviceFunction.getIsFunction());
                    getView().setBack(mDeviceChile, acMsg, mDevChildSetParaItem, isOnline);
                }

                @Override
                public void error(String e, String eStr) {
                    // On a query failure the caller's own DeviceFunction is shown unchanged, so
                    // the view receives a function object on both paths.
                    getView().setBack(mDeviceChile, mDeviceFunction, mDevChildSetParaItem, isOnline);
                }
            });
        } else {
            mApiManager.queryDeviceFunction(maps, mDeviceChile, new UDSCallback<DeviceFunction, String>() {
                @Override
                public void success(DeviceFunction acMsg, String acMsgStr) {
                    // Same merge as the SK branch, except that isFunction is not copied here.
                    acMsg.setVoltage(mDeviceFunction.isVoltage());
                    acMsg.setFaultFun(mDeviceFunction.getFaultFun());
                    acMsg.setWarnFun(mDeviceFunction.getWarnFun());
                    acMsg.setLoadFun(mDeviceFunction.getLoadFun());
                    acMsg.setFaultsLock(mDeviceFunction.getFaultsLock());
                    getView().setBack(mDeviceChile, acMsg, mDevChildSetParaItem, isOnline);
                }

                @Override
                public void error(String e, String eStr) {
                    getView().setBack(mDeviceChile, mDeviceFunction, mDevChildSetParaItem, isOnline);
                }
            });
        }
    }
}
