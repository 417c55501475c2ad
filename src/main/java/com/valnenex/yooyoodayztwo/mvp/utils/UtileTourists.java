/*
 * Builds guest-mode demo data entirely in memory, with no cloud or cache calls. Each call creates
 * new objects, so callers can modify what they receive. Box ids start at TOURIST_DEVICE_ID, and
 * every parameter set reuses that same id.
 */
package com.valnenex.yooyoodayztwo.mvp.utils;

import com.valnenex.yooyoodayztwo.entitys.DeviceParamInfo;
import com.valnenex.yooyoodayztwo.utils.Config;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 游客模式 (LOGIN_TYPE_LAST == 4) 的本地演示数据: 在线的演示主机和线路参数, 不访问云端.
 */
public class UtileTourists {
    /**
     * Shared by the first demo box and by every demo DeviceParamInfo; the second box uses this id
     * plus one.
     */
    private static final long TOURIST_DEVICE_ID = 1L;

    /**
     * 两台在线的 Wi-Fi 演示主机: 普通主机 (6971) 和 SK 主机 (6973).
     */
    public static List<BoxDevice> getBoxDevices() {
        List<BoxDevice> list = new ArrayList<>();
        list.add(newBox(TOURIST_DEVICE_ID, "演示主机", 6971L, "A0B1C2D3E4F1", "200.0"));
        list.add(newBox(TOURIST_DEVICE_ID + 1, "演示主机", 6973L, "A0B1C2D3E4F2", "20000"));
        return list;
    }

    private static BoxDevice newBox(long deviceId, String name, long subDomainId, String mac, String totalEle) {
        // Subdomain 6973 selects Config.SUBDOMAIN_MCCB, and any other id selects Config.SUBDOMAIN.
        BoxDevice box = new BoxDevice(deviceId, 0L, name, subDomainId,
                subDomainId == 6973L ? Config.SUBDOMAIN_MCCB : Config.SUBDOMAIN, "", mac, 1);
        box.setStatus(1);
        box.setSocketType("2");
        box.setVersion("1.2");
        box.setWifi("89");
        box.setTotalEle(totalEle);
        box.setTotalEleType("0");
        box.setAddress("演示地址");
        return box;
    }

    /**
     * 演示线路的参数; 三相 (类型 5/6) 的电压以 0.1V 为单位.
     */
    public static DeviceParamInfo getDeviceParamInfo(int deviceType, int lineId) {
        // Only types 0 and 1 count as single-phase. Every other type, not only 5 and 6, gets the
        // tenfold limits, so 270 becomes 2700 in 0.1 V units.
        boolean single = deviceType == 0 || deviceType == 1;
        DeviceParamInfo info = new DeviceParamInfo(TOURIST_DEVICE_ID, deviceType, lineId);
        info.setLimitedCurrent(32);
        info.setLimitedPower(7040);
        info.setOverVoltage(single ? 270 : 2700);
        info.setUnderVoltage(single ? 170 : 1700);
        info.setOverTemperature(80);
        info.setLimitedEle(10000);
        info.setFaultsAct("11111111");
        info.setFunctionStr("1111111");
        // The live voltage is left unscaled for every type, unlike the limits above.
        info.setVoltage(220);
        info.setCurrent(5);
        info.setActivePower(1028);
        info.setTemperature(35);
        return info;
    }
}
