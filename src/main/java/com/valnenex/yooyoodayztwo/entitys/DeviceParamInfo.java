/*
 * Carries one line's protection settings and current readings for the older device screens. The
 * host id, device type and line number are fixed in the constructor and have no setters; every
 * other value starts at 0 or the empty string and is filled through its setter. Values are plain
 * longs in the units noted on each field, with no range checks.
 */
package com.valnenex.yooyoodayztwo.entitys;

import java.io.Serializable;

/**
 * 旧界面一条线路的参数: 保护设置和运行值.
 */
public class DeviceParamInfo implements Serializable {
    private long deviceId;//主机 id
    private int deviceType;//0 漏保, 1 分路, 5/6 三相
    /**
     * Line number of this entry; no setter, so it stays as constructed.
     */
    private int lineId;
    private long limitedCurrent;//限定电流 A
    private long limitedPower;//限定功率 W
    /**
     * The unit depends on deviceType: for types 5 and 6 the stored number is tenths of a volt, so
     * 2200 means 220.0 V.
     */
    private long overVoltage;//过压保护值 V (三相为 0.1V)
    private long underVoltage;//欠压保护值 V (三相为 0.1V)
    private long overTemperature;//超温保护值 ℃
    /**
     * Stored in tenths of a kilowatt-hour, e.g. 125 means 12.5 kW·h.
     */
    private long limitedEle;//限定电能 0.1kW·h
    /**
     * Starts empty rather than null, so reading it before any setter call gives an empty string;
     * the setter stores whatever it is given, null included.
     */
    private String faultsAct = "";//单相: 各故障保护是否启用, 每位一个
    private String functionStr = "";//三相: 各功能是否启用, 每位一个
    private long voltage;//运行值: 电压 V
    private long current;//运行值: 电流 A
    private long activePower;//运行值: 功率 W
    private long temperature;//运行值: 温度 ℃

    /**
     * Only the identity of the line is required; all settings and readings keep their defaults
     * until set.
     */
    public DeviceParamInfo(long deviceId, int deviceType, int lineId) {
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.lineId = lineId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getLineId() {
        return lineId;
    }

    public long getLimitedCurrent() {
        return limitedCurrent;
    }

    public void setLimitedCurrent(long limitedCurrent) {
        this.limitedCurrent = limitedCurrent;
    }

    public long getLimitedPower() {
        return limitedPower;
    }

    public void setLimitedPower(long limitedPower) {
        this.limitedPower = limitedPower;
    }

    public long getOverVoltage() {
        return overVoltage;
    }

    public void setOverVoltage(long overVoltage) {
        this.overVoltage = overVoltage;
    }

    public long getUnderVoltage() {
        return underVoltage;
    }

    public void setUnderVoltage(long underVoltage) {
        this.underVoltage = underVoltage;
    }

    public long getOverTemperature() {
        return overTemperature;
    }

    public void setOverTemperature(long overTemperature) {
        this.overTemperature = overTemperature;
    }

    public long getLimitedEle() {
        return limitedEle;
    }

    public void setLimitedEle(long limitedEle) {
        this.limitedEle = limitedEle;
    }

    public String getFaultsAct() {
        return faultsAct;
    }

    public void setFaultsAct(String faultsAct) {
        this.faultsAct = faultsAct;
    }

    public String getFunctionStr() {
        return functionStr;
    }

    public void setFunctionStr(String functionStr) {
        this.functionStr = functionStr;
    }

    public long getVoltage() {
        return voltage;
    }

    public void setVoltage(long voltage) {
        this.voltage = voltage;
    }

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public long getActivePower() {
        return activePower;
    }

    public void setActivePower(long activePower) {
        this.activePower = activePower;
    }

    public long getTemperature() {
        return temperature;
    }

    public void setTemperature(long temperature) {
        this.temperature = temperature;
    }
}
