/*
 * Holds one line's running values (fault code or bits, online flag, power and energy) and sorts by
 * device type and then line number, the same order as DeviceSwitchStateAll, so two sorted lists
 * covering the same lines come out in the same order.
 */
package com.valnenex.yooyoodayztwo.entitys;

/**
 * 一条线路的运行参数 (故障, 在线, 功率, 电量), 排序与 DeviceSwitchStateAll 一致.
 */
public class DeviceRunPara implements Comparable<DeviceRunPara> {
    private int deviceType;
    private int lineId;
    private String faults = "";//单相: 每位一个故障
    /**
     * Defaults to 1000, the no-fault code, so a new entry reads as fault-free until set.
     */
    private long faultsThNo = 1000;//三相: 故障号, 1000 表示无故障
    private int online;
    private double activePower;
    private double totalElectricityQuan;
    private long seePowerTh;
    private long totalEleTh;

    /**
     * Type and line are set only here and have no setters; compareTo depends on both.
     */
    public DeviceRunPara(int deviceType, int lineId) {
        this.deviceType = deviceType;
        this.lineId = lineId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getLineId() {
        return lineId;
    }

    public String getFaults() {
        return faults;
    }

    public void setFaults(String faults) {
        this.faults = faults;
    }

    public long getFaultsThNo() {
        return faultsThNo;
    }

    public void setFaultsThNo(long faultsThNo) {
        this.faultsThNo = faultsThNo;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public double getActivePower() {
        return activePower;
    }

    public void setActivePower(double activePower) {
        this.activePower = activePower;
    }

    public double getTotalElectricityQuan() {
        return totalElectricityQuan;
    }

    public void setTotalElectricityQuan(double totalElectricityQuan) {
        this.totalElectricityQuan = totalElectricityQuan;
    }

    public long getSeePowerTh() {
        return seePowerTh;
    }

    public void setSeePowerTh(long seePowerTh) {
        this.seePowerTh = seePowerTh;
    }

    public long getTotalEleTh() {
        return totalEleTh;
    }

    public void setTotalEleTh(long totalEleTh) {
        this.totalEleTh = totalEleTh;
    }

    @Override
    public int compareTo(DeviceRunPara o) {
        if (deviceType != o.deviceType) {
            return deviceType - o.deviceType;
        }
        return lineId - o.lineId;
    }
}
