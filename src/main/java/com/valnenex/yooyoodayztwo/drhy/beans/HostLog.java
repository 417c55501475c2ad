/*
 * Text-only record of one host event. Every field starts as an empty string, so getters return
 * null only if a setter stored null. Line naming and time formatting are delegated to HostSkLog:
 * getLineNameAdorn builds a temporary HostSkLog from parsed fields, and the static helpers reuse
 * HostSkLog's results. compareTo parses recordTime numerically, and unparseable times count as 0.
 */
package com.valnenex.yooyoodayztwo.drhy.beans;

/**
 * 普通主机的一条事件日志 (getEventInfo), 字段均为文本. 时间换算和线路名称沿用 HostSkLog;
 * 排序按 recordTime 从新到旧.
 */
public class HostLog implements Comparable<HostLog> {
    private String uuid = "";
    private String deviceName = "";
    private String deviceType = "";
    private String lineId = "";
    private String comment = "";
    private String recordTime = "";
    private String operator = "";
    private String eventCode = "";

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    /**
     * 线路名称加类型说明, 规则同 HostSkLog.
     */
    public String getLineNameAdorn() {
        HostSkLog log = new HostSkLog();
        log.setDeviceName(deviceName);
        // toLong turns empty or non-numeric text into 0, so a log with a missing type or line id
        // still builds a HostSkLog with 0 instead of throwing.
        log.setDeviceType((int) toLong(deviceType));
        log.setLineId((int) toLong(lineId));
        return log.getLineNameAdorn();
    }

    /**
     * 某月第一秒, 秒级时间戳.
     */
    public static long getStartTime(int y, int m) {
        return Long.parseLong(HostSkLog.getStartTime(y, m));
    }

    /**
     * 某月最后一秒, 秒级时间戳.
     */
    public static long getEndTime(int y, int m) {
        return Long.parseLong(HostSkLog.getEndTime(y, m));
    }

    public static String getStrTime(long tiem, String timeType) {
        return HostSkLog.getStrTime(tiem, timeType);
    }

    public static String showTime(long recordTime) {
        return HostSkLog.showTime(recordTime);
    }

    @Override
    public int compareTo(HostLog hostLog) {
        // The arguments are swapped (other first, this second), so the larger recordTime sorts
        // earlier. For example, "1700" comes before "1600", and a blank time becomes 0 and sorts
        // after every positive time.
        return Long.compare(toLong(hostLog.recordTime), toLong(recordTime));
    }

    private static long toLong(String s) {
        try {
            // trim lets padded text such as " 42 " parse; a null string throws inside the try and
            // also yields 0.
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
