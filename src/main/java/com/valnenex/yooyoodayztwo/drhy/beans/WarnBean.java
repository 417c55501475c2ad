/*
 * Plain mutable carrier for a fault or alarm notification, with every field kept as an unparsed
 * String. It records the source (device id, type, gateway MAC, subdomain), the line (id and name),
 * what happened (event type, event code, text) and a preformatted time string. Nothing is
 * validated or defaulted, so any field left unset is null and readers must allow for that.
 */
package com.valnenex.yooyoodayztwo.drhy.beans;

/**
 * 故障/告警推送的内容, 用于弹出告警提示.
 */
public class WarnBean {
    private String deviceId;
    private String deviceType;
    private String gateWayMacAddr;
    /**
     * The line id stays text like the other ids; no numeric conversion happens here.
     */
    private String lineId;
    private String lineName;
    private String text;
    private String eventType;
    private String eventCode;
    private String deviceName;
    /**
     * This is already-formatted display text, not a timestamp, so it cannot be sorted or
     * reformatted without parsing.
     */
    private String timeStr;
    private String subdomainId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getGateWayMacAddr() {
        return gateWayMacAddr;
    }

    public void setGateWayMacAddr(String gateWayMacAddr) {
        this.gateWayMacAddr = gateWayMacAddr;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getSubdomainId() {
        return subdomainId;
    }

    public void setSubdomainId(String subdomainId) {
        this.subdomainId = subdomainId;
    }
}
