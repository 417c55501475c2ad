/*
 * One line covered by the host's master switch, converted from text into two longs by its setters.
 */
package com.valnenex.yooyoodayztwo.drhy.beans;

/**
 * 主机总控(一键总开关)包含的一条线路: 设备类型和线路号.
 */
public class TotalModel {
    private long deviceType;
    private long lineId;

    public long getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        // Surrounding whitespace is trimmed, but null or non-numeric input throws, so callers must
        // pass digits such as " 3 ".
        this.deviceType = Long.parseLong(deviceType.trim());
    }

    public long getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = Long.parseLong(lineId.trim());
    }
}
