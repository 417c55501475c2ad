/*
 * Mutable holder for one parameter-setting record of a child device channel. It carries the user,
 * device, gateway address, device type and line that identify the channel, a set of numeric limits
 * and timing values, and two strings for the warning and fault trigger settings. There are only
 * getters and setters, with no validation or conversion, so whatever a caller stores is what a
 * reader or serializer gets back. String fields start as empty text and numeric fields start at 0.
 */
package com.valnenex.yooyoodayztwo.drhy.beans;

/**
 * 设置参数json数据
 */
public class DevChildSetPara {
    //用户ID
    private String userId="";
    //子设备ID
    private long deviceId;
    //网关Mac地址
    private String gateWayMacAddr="";
    //子设备类型
    private long deviceType;
    //通道ID
    private long lineId;
    //电流上限值
    private long currentLim;
    //电压下限
    private long underVoltage;
    //过功率
    private long powerLim;
    //过电能
    private long eleLim;
    //电压上限值
    private long overVoltage;
    //过温
    private long overTem;
    //欠温
    private long underTem;
    //电压恢复时间
    private long voltageRecTime;
    //预警触发记录
    private String warnFun="";
    //故障触发记录
    private String faultFun="";
    //电压异常时长
    private long voltageActTime;

    /**
     * Returns empty text rather than null until set, as do the gateway address and both trigger
     * strings; setting null is not blocked.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getGateWayMacAddr() {
        return gateWayMacAddr;
    }

    public void setGateWayMacAddr(String gateWayMacAddr) {
        this.gateWayMacAddr = gateWayMacAddr;
    }

    public long getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(long deviceType) {
        this.deviceType = deviceType;
    }

    public long getLineId() {
        return lineId;
    }

    public void setLineId(long lineId) {
        this.lineId = lineId;
    }

    /**
     * Limits are raw longs with no range or unit check here; an unset limit reads as 0, exactly
     * like an explicit 0.
     */
    public long getCurrentLim() {
        return currentLim;
    }

    public void setCurrentLim(long currentLim) {
        this.currentLim = currentLim;
    }

    public long getUnderVoltage() {
        return underVoltage;
    }

    public void setUnderVoltage(long underVoltage) {
        this.underVoltage = underVoltage;
    }

    public long getPowerLim() {
        return powerLim;
    }

    public void setPowerLim(long powerLim) {
        this.powerLim = powerLim;
    }

    public long getEleLim() {
        return eleLim;
    }

    public void setEleLim(long eleLim) {
        this.eleLim = eleLim;
    }

    public long getOverVoltage() {
        return overVoltage;
    }

    public void setOverVoltage(long overVoltage) {
        this.overVoltage = overVoltage;
    }

    public long getOverTem() {
        return overTem;
    }

    public void setOverTem(long overTem) {
        this.overTem = overTem;
    }

    public long getUnderTem() {
        return underTem;
    }

    public void setUnderTem(long underTem) {
        this.underTem = underTem;
    }

    /**
     * The recovery time and the abnormal-duration time are plain counts too; this class fixes no
     * unit for them.
     */
    public long getVoltageRecTime() {
        return voltageRecTime;
    }

    public void setVoltageRecTime(long voltageRecTime) {
        this.voltageRecTime = voltageRecTime;
    }

    /**
     * Stored verbatim; any format of the trigger record is up to the caller.
     */
    public String getWarnFun() {
        return warnFun;
    }

    public void setWarnFun(String warnFun) {
        this.warnFun = warnFun;
    }

    public String getFaultFun() {
        return faultFun;
    }

    public void setFaultFun(String faultFun) {
        this.faultFun = faultFun;
    }

    public long getVoltageActTime() {
        return voltageActTime;
    }

    public void setVoltageActTime(long voltageActTime) {
        this.voltageActTime = voltageActTime;
    }
}
