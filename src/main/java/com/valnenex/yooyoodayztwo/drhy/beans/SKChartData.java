/*
 * Holds one chart sample: a set of readings kept as strings, identifying fields such as uuid,
 * lineId, deviceType and gateway MAC address, and a numeric timeStamp. Samples sort by that
 * timestamp from oldest to newest. Each string starts as "0", so an unset value reads as zero
 * rather than null.
 */
package com.valnenex.yooyoodayztwo.drhy.beans;

public class SKChartData implements Comparable<SKChartData>{

    private String cw = "0";
    private String temp = "0";
    private String timeStr ="0";
    private String ai = "0";
    private String uuid = "0";
    /**
     * deviceType and lineId are text here, while HostSkLog keeps them as ints, so moving values
     * between the two needs parsing.
     */
    private String deviceType = "0";
    private String eleRemain = "0";
    private String aw="0";
    private String av="0";
    /**
     * The only numeric field and the sort key for compareTo; unlike the string fields it starts at
     * the default 0.
     */
    private long timeStamp;
    private String cv="0";
    private String lineId="0";
    private String pw="0";
    private String gateWayMacAddr="0";
    private String bv="0";
    private String bi="0";
    private String ci="0";
    private String bw="0";

    public SKChartData() {
    }

    public String getCw() {
        return cw;
    }

    public void setCw(String cw) {
        this.cw = cw;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getAi() {
        return ai;
    }

    public void setAi(String ai) {
        this.ai = ai;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getEleRemain() {
        return eleRemain;
    }

    public void setEleRemain(String eleRemain) {
        this.eleRemain = eleRemain;
    }

    public String getAw() {
        return aw;
    }

    public void setAw(String aw) {
        this.aw = aw;
    }

    public String getAv() {
        return av;
    }

    public void setAv(String av) {
        this.av = av;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getCv() {
        return cv;
    }

    public void setCv(String cv) {
        this.cv = cv;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getPw() {
        return pw;
    }

    public void setPw(String pw) {
        this.pw = pw;
    }

    public String getGateWayMacAddr() {
        return gateWayMacAddr;
    }

    public void setGateWayMacAddr(String gateWayMacAddr) {
        this.gateWayMacAddr = gateWayMacAddr;
    }

    public String getBv() {
        return bv;
    }

    public void setBv(String bv) {
        this.bv = bv;
    }

    public String getBi() {
        return bi;
    }

    public void setBi(String bi) {
        this.bi = bi;
    }

    public String getCi() {
        return ci;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public String getBw() {
        return bw;
    }

    public void setBw(String bw) {
        this.bw = bw;
    }

    /**
     * Ascending, the reverse of HostSkLog: with this at 200 and o at 100, o is earlier, so 1
     * places this after it. Comparing the longs directly, not subtracting them, keeps a large gap
     * from overflowing an int result.
     */
    @Override
    public int compareTo(SKChartData o) {//o = 下一个。。
        if (Long.valueOf(o.getTimeStamp()) < Long.valueOf(this.getTimeStamp())) {
            return 1;
        }
        if (Long.valueOf(o.getTimeStamp()) > Long.valueOf(this.getTimeStamp())) {
            return -1;
        }
        return 0;
    }
}
