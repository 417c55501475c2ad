/*
 * Supplies the old settings screen with its parameter rows, its switch options and each
 * parameter's allowed range. getDevieSetParaBean and getFunctionStrs decide by device type: types
 * 0 and 1 count as single-phase. getMaxOrMinValue finds a range by comparing the row's display
 * name against the same name constants used to build the rows. getIndex maps a rated current to
 * its position in the current tables.
 */
package com.valnenex.yooyoodayztwo.mvp.utils;

import android.content.Context;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceFunction;
import com.valnenex.yooyoodayztwo.entitys.DeviceParamInfo;
import com.valnenex.yooyoodayztwo.mvp.bean.DeviceSetParaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧界面参数设置的数据: 规格对应的电流范围, 各参数的取值范围, 参数列表和开关选项.
 */
public class BeanUtile {
    private static final String FAULTS_ACT = "故障保护是否启用";
    private static final String LIMITED_CURRENT = "限定电流";
    private static final String OVER_VOLTAGE = "过压保护值";
    private static final String UNDER_VOLTAGE = "欠压保护值";
    private static final String OVER_TEMPERATURE = "超温保护值";
    private static final String LIMITED_ELE = "限定电能";

    /**
     * 规格 10/16/25/32/40/63/80A 的电流上下限, 下标见 getIndex.
     */
    public static final int[] maxValuesCurrent = {10, 16, 25, 32, 40, 63, 80};
    /**
     * Every rating shares a lower bound of 1 A.
     */
    public static final int[] minValuesCurrent = {1, 1, 1, 1, 1, 1, 1};

    /**
     * 规格 (A) 在 maxValuesCurrent 中的下标, 不在表中时为 0.
     */
    public static int getIndex(int norms) {
        // Linear search, e.g. getIndex(63) is 5; an unlisted rating such as 20 gives 0, the same
        // as 10 A.
        for (int i = 0; i < maxValuesCurrent.length; i++) {
            if (maxValuesCurrent[i] == norms) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 按参数名取上限或下限. 限定功率的上限是每安培的瓦数 (乘以电流得功率上限).
     */
    public static int getMaxOrMinValue(Context context, String name, boolean max) {
        // Only this name comes from resources, so the lookup needs a Context; the rest compare
        // against the constants above.
        if (context.getString(R.string.device_info_xiandinggonglv).equals(name)) {
            return max ? 220 : 0;
        } else if (LIMITED_CURRENT.equals(name)) {
            // Always the largest rating (80), whatever the device's own rating is.
            return max ? maxValuesCurrent[maxValuesCurrent.length - 1] : 1;
        } else if (OVER_VOLTAGE.equals(name)) {
            return max ? 300 : 240;
        } else if (UNDER_VOLTAGE.equals(name)) {
            return max ? 200 : 100;
        } else if (OVER_TEMPERATURE.equals(name)) {
            return max ? 100 : 50;
        } else if (LIMITED_ELE.equals(name)) {
            return max ? 9999 : 1;
        }
        // Any name not matched above gets the range 0 to 100.
        return max ? 100 : 0;
    }

    /**
     * 设置页的参数列表: 故障保护开关 (值为 0, 选项见 getFunctionStrs), 单相 (类型 0/1) 的限定电流,
     * 过/欠压 (三相为 0.1V), 超温, 单相的限定电能.
     */
    public static List<DeviceSetParaBean> getDevieSetParaBean(DeviceParamInfo info, Context context) {
        List<DeviceSetParaBean> list = new ArrayList<>();
        // Types 5 and 6 are not single, so they get 0.1 V units and skip the current and energy
        // rows.
        boolean single = info.getDeviceType() == 0 || info.getDeviceType() == 1;
        String voltUnit = info.getDeviceType() == 5 || info.getDeviceType() == 6 ? "×0.1V" : "V";
        // Row order is fixed: single-phase devices get 6 rows, all others get 4.
        list.add(new DeviceSetParaBean<>(FAULTS_ACT, 0L, ""));
        if (single) {
            list.add(new DeviceSetParaBean<>(LIMITED_CURRENT, info.getLimitedCurrent(), "A"));
        }
        list.add(new DeviceSetParaBean<>(OVER_VOLTAGE, info.getOverVoltage(), voltUnit));
        list.add(new DeviceSetParaBean<>(UNDER_VOLTAGE, info.getUnderVoltage(), voltUnit));
        list.add(new DeviceSetParaBean<>(OVER_TEMPERATURE, info.getOverTemperature(), "℃"));
        if (single) {
            list.add(new DeviceSetParaBean<>(LIMITED_ELE, info.getLimitedEle(), "kW·h"));
        }
        return list;
    }

    /**
     * 开关选项: 单相取 faultsAct, 三相取 functionStr (16 位故障保护串); 每位一项, 名称和位 (从右数) 同
     * DeviceFunction.nameFault, 值为 1L (启用) 或 0L.
     */
    public static List<DeviceSetParaBean> getFunctionStrs(DeviceParamInfo info) {
        boolean single = info.getDeviceType() == 0 || info.getDeviceType() == 1;
        // Every non-single type, including 5 and 6, reads functionStr.
        String bits = single ? info.getFaultsAct() : info.getFunctionStr();
        List<DeviceSetParaBean> list = new ArrayList<>();
        // One entry per nameFault name in bit order, so row i of ParaSetting3Adapter maps straight
        // back to bit i.
        for (int i = 0; i < DeviceFunction.nameFault.length; i++) {
            list.add(new DeviceSetParaBean<>(DeviceFunction.nameFault[i], DeviceFunction.getCanMakeSelect(bits, i) ? 1L : 0L, ""));
        }
        return list;
    }
}
