/*
 * Turns the string fields of a DeviceTime timer task into display text and switch state. It also
 * converts day and weekday selections between the device's bit strings and lists of "index-label"
 * entries. Numeric fields are parsed with Integer.valueOf or Long.valueOf, so a non-numeric value
 * throws NumberFormatException. getShijian picks a format from the cycle code and calls
 * getWeekSelected or getDaySelected, splitting their entries on "-". getDayStr and getWeekStr
 * rebuild the bit strings from such lists.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceTime;
import com.valnenex.yooyoodayztwo.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class TimeTaskUtils {

    /**
     * Status labels indexed by the iscontrol code 0 to 4, which getZhuangtai range-checks before
     * lookup; codes 1 and 2 share the same label.
     */
    private static String[] TIMESTATESTRING = {"关闭", "待执行", "待执行", "已执行", "已执行并继续"};
    /**
     * Cycle labels indexed by the cycle code, in the same order as the CYCLETYPE_ constants below.
     */
    private static String[] TIMECYCLESTRING = {"单次", "每天", "每周", "每月"};
    /**
     * Weekday labels indexed by bit position in the device week string: index 0 is Sunday, then
     * Saturday counting down to Monday at index 6.
     */
    private static String[] CYCLETYPEWEEK = {"星期日", "星期六", "星期五", "星期四", "星期三", "星期二", "星期一"};

    private static final int CYCLETYPE_ONCE = 0;
    private static final int CYCLETYPE_DAY = 1;
    private static final int CYCLETYPE_WEEK = 2;
    private static final int CYCLETYPE_MOUTH = 3;

    //返回任务的操作类型
    public static String caozuoType(DeviceTime mDeviceTime){
        if(mDeviceTime != null){
            if(mDeviceTime.getTaskType().equals("0")){
                return "关";
            }else if(mDeviceTime.getTaskType().equals("1")){
                return "开";
            }else if(mDeviceTime.getTaskType().equals("2")){
                return "漏电试验";
            }else{
                return "未定义";
            }
        }else {
            return "未定义";
        }
    }

    /**
     * Returns the undefined label for codes outside 0 to 4 instead of indexing past
     * TIMESTATESTRING.
     */
    public static String getZhuangtai(DeviceTime mDeviceTime){
        if(Integer.valueOf(mDeviceTime.getIscontrol()) >= 0
                && Integer.valueOf(mDeviceTime.getIscontrol()) < (TIMESTATESTRING.length)){
            return TIMESTATESTRING[Integer.valueOf(mDeviceTime.getIscontrol())] ;
        }else {
            return "未定义";
        }
    }

    /**
     * Returns the undefined label for cycle codes outside 0 to 3 instead of indexing past
     * TIMECYCLESTRING.
     */
    public static String getZhouqi(DeviceTime mDeviceTime){
        if(Integer.valueOf(mDeviceTime.getCycle()) >= 0
                && Integer.valueOf(mDeviceTime.getCycle()) < (TIMECYCLESTRING.length)){
            return TIMECYCLESTRING[Integer.valueOf(mDeviceTime.getCycle())] ;
        }else {
            return "未定义";
        }
    }

    /**
     * A cycle code outside 0 to 3 matches no case, so the result stays an empty string.
     */
    public static String getShijian(DeviceTime mDeviceTime){
        String shijianString = "";
        switch (Integer.valueOf(mDeviceTime.getCycle())){
            case CYCLETYPE_ONCE:    //返回完整时间
                // The timestamp field holds seconds, so it is scaled to milliseconds before
                // formatting.
                shijianString  = Util.LongTiemToString(Long.valueOf(mDeviceTime.getTimeStamp()) * 1000);
                break;
            case CYCLETYPE_DAY:     //返回时间，小时、分钟
                // Hour and minute are zero-padded to two digits behind a leading space, e.g. hour
                // 8 and minute 5 give " 08:05".
                shijianString  = ((Integer.valueOf(mDeviceTime.getHour()) < 10)
                        ? " 0" + Integer.valueOf(mDeviceTime.getHour())
                        : " " + Integer.valueOf(mDeviceTime.getHour()))
                        + ":" + ((Integer.valueOf(mDeviceTime.getMinute()) < 10)
                        ? "0" + Integer.valueOf(mDeviceTime.getMinute())
                        : Integer.valueOf(mDeviceTime.getMinute()));
                break;
            case CYCLETYPE_WEEK:    //返回星期、小时、分钟
                List<String> weekStates = getWeekSelected(mDeviceTime.getWeek());
                // Each label is prepended, and every entry except the last gets a leading
                // separator, so the output reverses the list order: entries 0 (Sunday) and 6
                // (Monday) yield "星期一、星期日".
                for (int i = 0; i < weekStates.size(); i++) {
                    if(i == (weekStates.size() -1)){
                        shijianString = CYCLETYPEWEEK[Integer.valueOf(weekStates.get(i).split("-")[0])] + shijianString;}
                    else {shijianString = "、" + CYCLETYPEWEEK[Integer.valueOf(weekStates.get(i).split("-")[0])] + shijianString;
                    }
                }
                String string = "";
                string  = ((Integer.valueOf(mDeviceTime.getHour()) < 10)
                                ? " 0" + Integer.valueOf(mDeviceTime.getHour())
                                : " " + Integer.valueOf(mDeviceTime.getHour()))
                                + ":" + ((Integer.valueOf(mDeviceTime.getMinute()) < 10)
                                ? "0" + Integer.valueOf(mDeviceTime.getMinute())
                                : Integer.valueOf(mDeviceTime.getMinute()));
                // The padded time follows the weekdays, e.g. "星期一、星期日 08:05".
                shijianString = shijianString + string;
                break;
            case CYCLETYPE_MOUTH:   //返回日、小时、分钟
                List<String> mDayState = getDaySelected(mDeviceTime.getDay());
                // Entries arrive in descending day order and each later one is prepended, so days
                // come out ascending: "29-2" then "30-1" give "2日", then "1、2日".
                for (int i = 0; i < mDayState.size(); i++) {
                    if(i == 0){
                        shijianString = Integer.valueOf(mDayState.get(i).split("-")[1])  + "日";
                    }else {
                        shijianString =   Integer.valueOf(mDayState.get(i).split("-")[1]) + "、" + shijianString;
                    }
                }
                String str2 = "";
                str2 = ((Integer.valueOf(mDeviceTime.getHour()) < 10)
                                ? " 0" + Integer.valueOf(mDeviceTime.getHour())
                                : " " + Integer.valueOf(mDeviceTime.getHour()))
                                + ":" + ((Integer.valueOf(mDeviceTime.getMinute()) < 10)
                                ? "0" + Integer.valueOf(mDeviceTime.getMinute())
                                : Integer.valueOf(mDeviceTime.getMinute()));
                shijianString = shijianString + str2;
                break;
        }

        return shijianString;
    }

    //从设备得到的有效日期字符串返回当前设置的有效日期数组
    public static List<String> getDaySelected(String daySelected){
        List<String> selectDay = new ArrayList<String>();
        if(daySelected != null && daySelected.length() == 32){
            for (int i = 0; i < 32; i++) {
                if(daySelected.substring(i, i + 1).equals("1")){
                    selectDay.add(i + "-" + (31-i));
                }
            }
        }
        return selectDay;
    }

    //获取有效日期的字符串
    public static String getDayStr(List<String> selectDay){
        char[] daySeleted = {'0', '0', '0', '0', '0', '0', '0', '0',
                             '0', '0', '0', '0', '0', '0', '0', '0',
                             '0', '0', '0', '0', '0', '0', '0', '0',
                             '0', '0', '0', '0', '0', '0', '0', '0'};
        if(selectDay != null && selectDay.size() > 0){
            for (int i = 0; i < selectDay.size(); i++) {
                if(Integer.valueOf(selectDay.get(i).split("-")[0]) < daySeleted.length){
                    daySeleted[Integer.valueOf(selectDay.get(i).split("-")[0])]  = '1';
                }

            }
            return String.valueOf(daySeleted);
        }
        return String.valueOf(daySeleted);
    }

    //从设备得到的有效星期字符串返回当前设置的有效星期数组
    public static List<String> getWeekSelected(String weekSelected){
        List<String> selectWeek = new ArrayList<String>();
        if(weekSelected != null && weekSelected.length() == 8){
            for (int i = 0; i < CYCLETYPEWEEK.length; i++) {
                if(weekSelected.substring(i, i + 1).equals("1")){
                    selectWeek.add(i + "-" + CYCLETYPEWEEK[i]);
                }
            }
        }
        return selectWeek;
    }

    //获取有效星期的字符串
    public static String getWeekStr(List<String> selectWeek){
        char[] weekSeleted = {'0', '0', '0', '0', '0', '0', '0', '0'};
        if(selectWeek != null && selectWeek.size() > 0){
            for (int i = 0; i < selectWeek.size(); i++) {
                if(Integer.valueOf(selectWeek.get(i).split("-")[0]) < weekSeleted.length){
                    weekSeleted[Integer.valueOf(selectWeek.get(i).split("-")[0])]  = '1';
                }

            }
            return String.valueOf(weekSeleted);
        }
        return String.valueOf(weekSeleted);
    }

    //获取按钮开关的背景图片
    public static int getButtonResourceId(DeviceTime mDeviceTime){
        switch (Integer.valueOf(mDeviceTime.getIscontrol())){
            case 1:
            case 2:
            case 4:
                return R.drawable.ic_switch_open;
            case 3:
            case 0:
            default:
                return R.drawable.ic_switch_close;
        }
    }

    //根据得到的状态，返回当前的按钮状态是否开启
    public static boolean getButtonState(DeviceTime mDeviceTime){
        switch (Integer.valueOf(mDeviceTime.getIscontrol())){
            case 1:
            case 2:
            case 4:
                return true;
            case 3:
            case 0:
            default:
                return false;
        }
    }

    //判断按钮是否可用
    public static boolean judgeButtonClick(DeviceTime mDeviceTime){
        if(Integer.valueOf(mDeviceTime.getCycle()) != 0){   //周期不是单次，可用
            return true;
        }else {
            if((System.currentTimeMillis() / 1000)
                    < (Long.valueOf(mDeviceTime.getTimeStamp()))  ){
                return true;
            }else {
                return false;
            }
        }
    }

    //星期
    public static String getWeek(long time){
        String week = "";
        switch ((int) time){
            case 0:
                week = "星期天";
                break;
            case 1:
                week = "星期六";
                break;
            case 2:
                week = "星期五";
                break;
            case 3:
                week = "星期四";
                break;
            case 4:
                week = "星期三";
                break;
            case 5:
                week = "星期二";
                break;
            case 6:
                week = "星期一";
                break;
        }
        return week;
    }
}
