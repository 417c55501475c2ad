/*
 * Holds one log event for a device or line, with flags, text fields and a record time, and turns
 * that data into display strings. getLineNameAdorn builds a label from deviceName, deviceType and
 * lineId. showRecordTime passes the record time, in seconds, to showTime, which formats it through
 * getStrTime as today, yesterday, the day before, or a full date. compareTo orders events newest
 * first. The static month helpers write out a month's first or last second as text, and strToStamp
 * turns that text into a seconds timestamp.
 */
package com.valnenex.yooyoodayztwo.drhy.beans;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HostSkLog implements Comparable<HostSkLog> {

    /**
     * Every field starts at 0 or an empty string, so a getter returns a non-null value until a
     * setter stores null.
     */
    private int eventType = 0;
    private String timeStr = "";
    private String uuid = "";
    private int deviceType = 0;
    private String commentsMsg = "";
    private int eventCode = 0;
    /**
     * Seconds since the epoch, because getStrTime multiplies it by 1000; showRecordTime shows zero
     * or below as unknown.
     */
    private long recordTime = 0;
    private String operator = "";
    private int isProcessed = 0;
    private String comments = "";
    private int lineId = 0;
    private String gateWayMacAddr = "";
    private String comment = "";
    private int isRead = 0;
    private String deviceName = "";

    public HostSkLog() {
    }



    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }


    public String getCommentsMsg() {
        return commentsMsg;
    }

    public void setCommentsMsg(String commentsMsg) {
        this.commentsMsg = commentsMsg;
    }


    public int getIsProcessed() {
        return isProcessed;
    }

    public void setIsProcessed(int isProcessed) {
        this.isProcessed = isProcessed;
    }


    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }



    public String getGateWayMacAddr() {
        return gateWayMacAddr;
    }

    public void setGateWayMacAddr(String gateWayMacAddr) {
        this.gateWayMacAddr = gateWayMacAddr;
    }


    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }


    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }


    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }


    public int getLineId() {
        return lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }


    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }



    /**
     * With a non-empty deviceName, most types keep the name as it is; only 200, 8, 9 and unlisted
     * types add a suffix. Without a name, a generic label is built from the type and lineId. The
     * ints are appended to a string, so type 9 with lineId 1 and no name gives "直流电19", with
     * lineId and deviceType run together.
     */
    public String getLineNameAdorn() {
        String name = deviceName;
        if (deviceName != null && !deviceName.equals("")) {
            switch (deviceType) {
                case 1:
                    break;
                case 2:
                    break;
                case 200:
                    name = deviceName + "(塑壳)";
                    break;
                case 0:
                    break;
                case 3:
                    break;
                case 4:
                    break;
                case 5:
                    break;
                case 8:
                    name = deviceName + "(地线监测" + lineId + ")" + deviceType;
                    break;
                case 9:
                    name = deviceName + "(直流电" + lineId + ")" + deviceType;
                    break;
                default:
                    name = deviceName + "(新设备" + lineId + ")" + deviceType;
                    break;
            }
        } else {
            // Both a null and an empty deviceName land here, and every case sets name, so the
            // label is never null.
            switch (deviceType) {
                case 1:
                    name = "漏电流监测" + lineId;
                    break;
                case 2:
                    name = "小1PN" + lineId;
                    break;
                case 200:
                    name = "塑壳";
                    break;
                case 0:
                    name = "漏保" + lineId;
                    break;
                case 3:
                    name = "分路" + lineId;
                    break;
                case 4:
                    name = "9mm分路" + lineId;
                    break;
                case 5:
                    name = "2P总开(" + lineId + ")";
                    break;
                case 8:
                    name = "地线监测(" + lineId + ")" + deviceType;
                    break;
                case 9:
                    name = "直流电" + lineId + deviceType;
                    break;
                default:
                    name = "新设备(" + lineId + ")" + deviceType;
                    break;
            }
        }
        return name;
    }

    public String showRecordTime(){
        // Only positive times are formatted; 0, the field's default, gives the unknown text.
        if(this.recordTime >0){
            long ti = Long.valueOf(recordTime);
            String dateStr = HostSkLog.showTime(ti);
            return dateStr;
        }else {
            return "未知";
        }
    }

    /**
     * Converts seconds to text with the given SimpleDateFormat pattern, in the default locale and
     * time zone; each call makes a new formatter.
     */
    public static String getStrTime(long tiem, String timeType) {
        String re_StrTime;
        Date date = new Date(tiem * 1000L);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeType);
        re_StrTime = simpleDateFormat.format(date);
        return re_StrTime;
    }
    /**
     * First compares the record's year, month and day with the current ones to detect today. Then
     * it compares the record's yyyy-MM-dd text with yesterday's and with the day before's.
     * Anything else, including a future time that is not today, gets the full date and time.
     */
    public static String showTime(long recordTime) {
        long newTime = System.currentTimeMillis()/1000;//获取时间戳
        long recordY = Long.valueOf( getStrTime(Long.valueOf(recordTime),"yyyy"));
        long recordM = Long.valueOf( getStrTime(Long.valueOf(recordTime),"MM"));
        long recordR = Long.valueOf( getStrTime(Long.valueOf(recordTime),"dd"));
        long newY = Long.valueOf( getStrTime(newTime,"yyyy"));
        long newM = Long.valueOf( getStrTime(newTime,"MM"));
        long newR = Long.valueOf( getStrTime(newTime,"dd"));
        String recordDay = getStrTime(recordTime,"yyyy-MM-dd");
        Calendar day = Calendar.getInstance();
        // Calendar steps back one day at a time, so month and year edges roll over: the 1st steps
        // back to the last day of the previous month.
        day.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = getStrTime(day.getTimeInMillis()/1000,"yyyy-MM-dd");
        day.add(Calendar.DAY_OF_MONTH, -1);
        String dayBefore = getStrTime(day.getTimeInMillis()/1000,"yyyy-MM-dd");
        // All three parts must match; matching the day alone would treat the same day of another
        // month as today.
        if(recordY == newY && recordM==newM &&recordR==newR){
            return "今天 "+getStrTime(Long.valueOf(recordTime),"HH:mm:ss");
        }else if(recordDay.equals(yesterday)){
            return "昨天 "+getStrTime(Long.valueOf(recordTime),"HH:mm:ss");
        }else if(recordDay.equals(dayBefore)){
            return "前天 "+getStrTime(Long.valueOf(recordTime),"HH:mm:ss");
        } else{
            return getStrTime(Long.valueOf(recordTime),"yyyy-MM-dd HH:mm:ss");
        }
    }

    /**
     * Newest first: if this record is at 200 and the other is at 100, the other is earlier, so -1
     * puts this one ahead. Equal times give 0.
     */
    @Override
    public int compareTo(HostSkLog hostLog) {
        if (Long.valueOf(hostLog.getRecordTime()) > Long.valueOf(this.getRecordTime())) {
            return 1;
        }
        if (Long.valueOf(hostLog.getRecordTime()) < Long.valueOf(this.getRecordTime())) {
            return -1;
        }
        return 0;
    }

    /**
     * Builds the month's first second as "y-MM-01 00:00:00", padding m to two digits (3 becomes
     * "03"). It returns that as a seconds string, or null if parsing fails. The log tag reads
     * getEndTime here too.
     */
    public static String getStartTime(int y,int m){
        Log.e("getEndTime", y + "-" + (m>9?(m+""):("0"+m)) + "-" + "01" + " " + "00"
                + ":" +"00" + ":" + "00");
       return  strToStamp(y + "-" + (m>9?(m+""):("0"+m)) + "-" + "01" + " " + "00"
                + ":" +"00" + ":" + "00");
    }

    /**
     * Works like getStartTime but uses the last day of the month at 23:59:59, with the day count
     * from getMonthOfDay padded to two digits.
     */
    public static String getEndTime(int y,int m){
        Log.e("getEndTime", y + "-" + (m>9?(m+""):("0"+m)) + "-" + (getMonthOfDay(y, m)> 9?getMonthOfDay(y, m):("0"+getMonthOfDay(y, m))) + " " + 23
                + ":" +59 + ":" + "59");
        return  strToStamp(y + "-" + (m>9?(m+""):("0"+m)) + "-" + (getMonthOfDay(y, m)> 9?getMonthOfDay(y, m):("0"+getMonthOfDay(y, m))) + " " + 23
                + ":" +59 + ":" + "59");
    }



    /**
     * Returns 31 or 30, or for February 29 in a leap year and 28 otherwise. A year divisible by 4
     * and not by 100, or divisible by 400, is a leap year, so one divisible by 100 but not 400
     * gets 28. A month outside 1 to 12 gives 0.
     */
    public static  int getMonthOfDay (int year , int month){
        /** 获取今年是不是闰年 */
        boolean isLeapYear = ((year % 4)==0&&(year % 100)!=0)||((year % 400)==0);
        /** 声明天数 */
        int dayOfMonth = 0;
        switch(month){
            /** 大月天数为31 */
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                dayOfMonth = 31;
                break;
            /** 小月天数为30 */
            case 4:
            case 6:
            case 9:
            case 11:
                dayOfMonth = 30;
                break;
            case 2:
                /** 通过之前声明的判断闰年的布尔量进行判断天数 */
                dayOfMonth = isLeapYear ? 29 : 28;
                break;
        }
        return dayOfMonth;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" text in the default time zone. It keeps the first ten digits of
     * the epoch milliseconds, which for a 13-digit value is the seconds count: 1700000000123
     * becomes "1700000000". Any exception is printed and null is returned.
     */
    public static String strToStamp(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date;
        String times = null;
        try {
            date = sdr.parse(time);
            long l = date.getTime();
            times = String.valueOf(l);
            times = times.substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }
}
