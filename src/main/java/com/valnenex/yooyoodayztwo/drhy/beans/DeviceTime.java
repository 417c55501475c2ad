/*
 * Mutable holder for one scheduled task of a line. It carries text fields for the schedule (task
 * type, cycle, day, week, hour, minute, timestamp, control flag) and numeric start and end hours
 * and minutes for a time window. Every field starts as null or 0 until its setter is called. clon
 * builds an independent copy field by field, so the copy can be edited without touching the
 * instance it came from.
 */
package com.valnenex.yooyoodayztwo.drhy.beans;

/**
 * 线路的一条定时任务. 普通主机用 taskType/cycle/hour/minute/week/day 等文本字段,
 * 塑壳主机用 startHour..endMinute 的时段.
 */
public class DeviceTime {
    /**
     * rowId is copied as is by clon, so a copy keeps the same rowId as its source task.
     */
    private String rowId;
    private String deviceType;
    private String taskType;
    private String cycle;
    private String day;
    private String week;
    private String hour;
    private String minute;
    private String timeStamp;
    private String iscontrol;
    /**
     * The four window fields are primitive longs, so an unset window has all four values at 0
     * rather than null.
     */
    private long startHour;
    private long startMinute;
    private long endHour;
    private long endMinute;

    /**
     * 复制一份, 用于编辑时不改动原任务.
     */
    public DeviceTime clon() {
        // Every field is either an immutable String or a primitive long, so this field-by-field
        // copy shares no mutable state with the source object.
        DeviceTime d = new DeviceTime();
        d.rowId = rowId;
        d.deviceType = deviceType;
        d.taskType = taskType;
        d.cycle = cycle;
        d.day = day;
        d.week = week;
        d.hour = hour;
        d.minute = minute;
        d.timeStamp = timeStamp;
        d.iscontrol = iscontrol;
        d.startHour = startHour;
        d.startMinute = startMinute;
        d.endHour = endHour;
        d.endMinute = endMinute;
        return d;
    }

    public String getRowId() {
        return rowId;
    }

    public void setRowId(String rowId) {
        this.rowId = rowId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getIscontrol() {
        return iscontrol;
    }

    public void setIscontrol(String iscontrol) {
        this.iscontrol = iscontrol;
    }

    public long getStartHour() {
        return startHour;
    }

    public void setStartHour(long startHour) {
        this.startHour = startHour;
    }

    public long getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(long startMinute) {
        this.startMinute = startMinute;
    }

    public long getEndHour() {
        return endHour;
    }

    public void setEndHour(long endHour) {
        this.endHour = endHour;
    }

    public long getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(long endMinute) {
        this.endMinute = endMinute;
    }
}
