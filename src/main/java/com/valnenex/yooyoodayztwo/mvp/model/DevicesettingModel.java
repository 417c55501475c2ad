/*
 * Reads and writes one line's protection limits through UDSHelpers' device-function service.
 * getParamInfo fills limits, over-temperature and fault flags into the given DeviceParamInfo,
 * converting three-phase voltages to the screen's unit. settingPara first reads the current
 * function set, so every field this screen does not edit is written back unchanged, then overlays
 * the edited values and installs the result. Both build their requests from
 * DevicestateModel.lineMaps, which sends the user id from preferences plus the line's device id,
 * type and line id.
 */
package com.valnenex.yooyoodayztwo.mvp.model;

import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceFunction;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.helper.UDSHelpers;
import com.valnenex.yooyoodayztwo.entitys.DeviceParamInfo;
import com.valnenex.yooyoodayztwo.mvp.callback.RunningCallBack;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;

import java.util.Map;

/**
 * Protection settings of one line (legacy screens), read and written through the cloud
 * device-function service.
 */
public class DevicesettingModel {
    private final UDSHelpers mHelpers = new UDSHelpers();

    private void queryFunction(DeviceParamInfo info, UDSCallback<DeviceFunction, String> callback) {
        // Only the line id and the type identify the line here; the other four constructor
        // arguments are empty strings.
        DeviceChile child = new DeviceChile(String.valueOf(info.getLineId()), String.valueOf(info.getDeviceType()), "", "", "", "");
        mHelpers.queryDeviceFunction(DevicestateModel.lineMaps(info), child, callback);
    }

    /**
     * 三相 (类型 5/6) 的过/欠压在界面上以 0.1V 计, 云端为 V.
     */
    private static long voltScale(DeviceParamInfo info) {
        // For example, a three-phase over-voltage of 264 in the cloud becomes 2640 on the screen.
        // A value of 2645 written back becomes 264, because the long division drops the remainder.
        return info.getDeviceType() == 5 || info.getDeviceType() == 6 ? 10 : 1;
    }

    /**
     * position 0 with the settings filled in, or -1 when the read failed.
     */
    public void getParamInfo(final DeviceParamInfo info, final RunningCallBack<DeviceParamInfo> callBack) {
        queryFunction(info, new UDSCallback<DeviceFunction, String>() {
            @Override
            public void success(DeviceFunction f, String acMsgStr) {
                try {
                    // Long.parseLong rejects null and decimal text such as "220.5", so if any of
                    // these five reads fails the caller gets -1. Fields parsed before the failure
                    // remain set on info.
                    info.setLimitedCurrent(Long.parseLong(f.getCurrentLim()));
                    info.setLimitedPower(Long.parseLong(f.getPowerLim()));
                    info.setOverVoltage(Long.parseLong(f.getOverVoltage()) * voltScale(info));
                    info.setUnderVoltage(Long.parseLong(f.getUnderVoltage()) * voltScale(info));
                    info.setLimitedEle(Long.parseLong(f.getEleLim()));
                } catch (Exception e) {
                    callBack.onSuccess(info, -1);
                    return;
                }
                // Over-temperature goes through toLong instead, so a decimal is truncated and bad
                // text gives 0 without failing the read.
                info.setOverTemperature(DevicestateModel.toLong(f.getOverTem()));
                // The same fault text feeds both fields, because settingPara sends faultsAct for
                // types 0 and 1 and functionStr for all other types.
                info.setFaultsAct(f.getFaultFun());
                info.setFunctionStr(f.getFaultFun());
                callBack.onSuccess(info, 0);
            }

            @Override
            public void error(String e, String eStr) {
                callBack.onSuccess(info, -1);
            }
        });
    }

    /**
     * Reads the line's full setting set, replaces the values this screen edits and writes it back.
     */
    public void settingPara(final DeviceParamInfo info, final CommandCallBack<Boolean> callBack) {
        queryFunction(info, new UDSCallback<DeviceFunction, String>() {
            @Override
            public void success(DeviceFunction f, String acMsgStr) {
                // Fresh user and line keys. Every value not edited on this screen comes from f, so
                // the write does not reset settings the user never saw.
                Map<String, String> maps = DevicestateModel.lineMaps(info);
                maps.put("warningCode-String", String.valueOf(f.getWarnFun()));
                maps.put("faultProtectCode-String", info.getDeviceType() == 0 || info.getDeviceType() == 1 ? info.getFaultsAct() : info.getFunctionStr());
                maps.put("voltageActTime-Long", String.valueOf(f.getVoltageActTime()));
                maps.put("currentLim-Long", String.valueOf(info.getLimitedCurrent()));
                maps.put("currentWarn-String", String.valueOf(f.getCurrentWarn()));
                // Divides back by voltScale so the cloud receives volts for types 5 and 6.
                maps.put("overVoltage-Long", String.valueOf(info.getOverVoltage() / voltScale(info)));
                maps.put("overVoltageWarn-String", String.valueOf(f.getOverVoltageWarn()));
                maps.put("underVoltage-Long", String.valueOf(info.getUnderVoltage() / voltScale(info)));
                maps.put("underVoltageWarn-String", String.valueOf(f.getUnderVoltageWarn()));
                maps.put("powerLim-Long", String.valueOf(info.getLimitedPower()));
                maps.put("limitedPowerWarn-String", String.valueOf(f.getLimitedPowerWarn()));
                maps.put("overTempProSetting-Long", String.valueOf(info.getOverTemperature()));
                maps.put("underTempProSetting-fLong", String.valueOf(f.getUnderTem()));
                maps.put("lossVoltageWarn-String", String.valueOf(f.getLossVoltageWarn()));
                maps.put("lossVoltage-String", String.valueOf(f.getLossVoltage()));
                maps.put("leakageEleWarn-String", String.valueOf(f.getLeakageEleWarn()));
                maps.put("leakageEle-String", String.valueOf(f.getLeakageEle()));
                maps.put("remainEleWarn-String", String.valueOf(f.getRemainEleWarn()));
                maps.put("remainEle-String", String.valueOf(info.getLimitedEle()));
                maps.put("overTempProSettingWarn-String", String.valueOf(f.getOverTemWarn()));
                maps.put("underTempProSettingWarn-String", String.valueOf(f.getUnderTemWarnInt()));
                maps.put("voltageRecTime-Long", String.valueOf(f.getVoltageRecTime()));
                maps.put("faultsLock-Long", String.valueOf(f.getFaultsLock()));
                maps.put("isVoltage-String", String.valueOf(f.isVoltage()));
                mHelpers.installDeviceFunction(maps, new UDSCallback<String, String>() {
                    @Override
                    public void success(String acMsg, String acMsgStr) {
                        // Only an acMsg of "0" counts as accepted, and any other reply arrives as
                        // onSucceed(false). Transport errors go to onError(-1) instead.
                        callBack.onSucceed("0".equals(acMsg));
                    }

                    @Override
                    public void error(String e, String eStr) {
                        callBack.onError(-1);
                    }
                });
            }

            @Override
            public void error(String e, String eStr) {
                // A failed read stops here, so nothing is written.
                callBack.onError(-1);
            }
        });
    }
}
