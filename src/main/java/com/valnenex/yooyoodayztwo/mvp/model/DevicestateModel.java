/*
 * Turns one line's cloud run parameters into display rows. getParamInfo queries the run-parameter
 * service and writes voltage, current, active power and temperature into the given
 * DeviceParamInfo, reporting position 0 or -1. getDevicesStateInterfaces then builds the four
 * labelled rows from those fields. lineMaps and toLong are shared with the settings and timer
 * models in this package.
 */
package com.valnenex.yooyoodayztwo.mvp.model;

import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.helper.UDSHelpers;
import com.valnenex.yooyoodayztwo.entitys.DeviceParamInfo;
import com.valnenex.yooyoodayztwo.entitys.DevicesStateInterface;
import com.valnenex.yooyoodayztwo.mvp.callback.RunningCallBack;
import com.valnenex.yooyoodayztwo.mvp.model.iml.IDevicestateModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Live readings of one line (legacy screens), read through the cloud run-parameter service.
 */
public class DevicestateModel implements IDevicestateModel {

    /**
     * Request keys naming the user and the line.
     */
    static Map<String, String> lineMaps(DeviceParamInfo info) {
        Map<String, String> maps = new HashMap<>();
        // The user id comes from the preference key "userid", so it is read fresh on every
        // request.
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-Long", String.valueOf(info.getDeviceId()));
        maps.put("deviceType-Long", String.valueOf(info.getDeviceType()));
        maps.put("lineId-Long", String.valueOf(info.getLineId()));
        return maps;
    }

    /**
     * Whole part of a numeric text; 0 when it is not a number.
     */
    static long toLong(String value) {
        try {
            // Parsing as a float and then casting truncates toward zero: "220.7" gives 220 and
            // "-1.5" gives -1, while null or "abc" throw and give 0.
            return (long) Float.parseFloat(value);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public List<DevicesStateInterface> getDevicesStateInterfaces(DeviceParamInfo info) {
        List<DevicesStateInterface> list = new ArrayList<>();
        // The rows keep this order. Each row captures its value now, so later changes to info need
        // a new list.
        list.add(row("电压", info.getVoltage(), "V"));
        list.add(row("电流", info.getCurrent(), "A"));
        list.add(row("功率", info.getActivePower(), "W"));
        list.add(row("温度", info.getTemperature(), "℃"));
        return list;
    }

    private static DevicesStateInterface row(final String name, final long value, final String units) {
        return new DevicesStateInterface() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getValue() {
                // The value is shown as a whole number, because toLong has already dropped any
                // fraction.
                return String.valueOf(value);
            }

            @Override
            public String getUnits() {
                return units;
            }
        };
    }

    @Override
    public void getParamInfo(final DeviceParamInfo info, final RunningCallBack<DeviceParamInfo> callBack) {
        new UDSHelpers().queryRunPara(lineMaps(info), String.valueOf(info.getDeviceType()), "", new UDSCallback<DeviceRunPara, String>() {
            @Override
            public void success(DeviceRunPara para, String acMsgStr) {
                info.setVoltage(toLong(para.getVoltage()));
                info.setCurrent(toLong(para.getCurrent()));
                info.setActivePower(toLong(para.getActivePower()));
                info.setTemperature(toLong(para.getTemperature()));
                callBack.onSuccess(info, 0);
            }

            @Override
            public void error(String e, String eStr) {
                // On error the readings in info are left as they were and the caller gets -1.
                callBack.onSuccess(info, -1);
            }
        });
    }
}
