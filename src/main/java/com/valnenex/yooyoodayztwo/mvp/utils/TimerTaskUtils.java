/*
 * Gives the old screens time helpers that all use seconds. Most calls pass straight through to
 * TimeUtil, and the timer label and button methods pass through to TimeTaskUtils. getOneLong reads
 * a single calendar field in the device's default time zone. onYearDayPicker uses getOneLong to
 * set a year-month picker's range and starting choice.
 */
package com.valnenex.yooyoodayztwo.mvp.utils;

import android.app.Activity;
import android.view.Gravity;

import com.valnenex.yooyoodayztwo.drhy.drhyUtils.TimeTaskUtils;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.TimeUtil;
import com.valnenex.yooyoodayztwo.drhy.wiget.pickers.picker.DatePicker;
import com.valnenex.yooyoodayztwo.mvp.bean.DeviceTimerBean;

import java.util.Calendar;

/**
 * 旧界面的时间工具 (时间戳单位为秒) 和定时任务的显示文字.
 */
public class TimerTaskUtils {

    /**
     * 当前时间, 秒.
     */
    public static long getCurrentTimeMillis() {
        return TimeUtil.getCurrentTimeMillis();
    }

    public static long strToLong(String str) {
        return TimeUtil.strToLong(str);
    }

    /**
     * "yyyy-MM-dd-HH-mm" 转秒级时间戳字符串, 格式不对时为 null.
     */
    public static String strToStamp(String time) {
        return TimeUtil.strToStamp1(time);
    }

    /**
     * 秒级时间戳的一个字段: 0 分, 1 时, 2 日, 3 月 (1-12), 4 年.
     */
    public static int getOneLong(long time, int index) {
        Calendar c = Calendar.getInstance();
        // Seconds are converted to milliseconds here; the result follows the default time zone.
        c.setTimeInMillis(time * 1000L);
        switch (index) {
            case 0:
                return c.get(Calendar.MINUTE);
            case 1:
                return c.get(Calendar.HOUR_OF_DAY);
            case 2:
                return c.get(Calendar.DAY_OF_MONTH);
            case 3:
                // Calendar months count from 0, hence the +1 to give 1-12.
                return c.get(Calendar.MONTH) + 1;
            // Any index other than 0-3 returns the year.
            default:
                return c.get(Calendar.YEAR);
        }
    }

    /**
     * 年月选择器: 可选范围从 startTime 所在月到本月, 初始选中 selectTime 所在月 (0 时选本月).
     */
    public static void onYearDayPicker(Activity activity, long startTime, long selectTime,
                                       final cn.addapp.pickers.picker.DatePicker.OnYearMonthPickListener listener) {
        long now = getCurrentTimeMillis();
        // E.g. selectTime 0 selects the current month; a positive value selects its own month.
        long select = selectTime > 0 ? selectTime : now;
        DatePicker picker = new DatePicker(activity, 1);
        picker.setGravity(Gravity.BOTTOM);
        // The range runs from startTime's month to the current month; a startTime of 0 starts at
        // the epoch's month in local time.
        picker.setRangeStart(getOneLong(startTime, 4), getOneLong(startTime, 3));
        picker.setRangeEnd(getOneLong(now, 4), getOneLong(now, 3));
        picker.setSelectedItem(getOneLong(select, 4), getOneLong(select, 3));
        // Wraps the caller's listener because it is a different interface type from the picker's;
        // listener is called only when a month is picked and must not be null then.
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                listener.onDatePicked(year, month);
            }
        });
        picker.show();
    }

    /**
     * This and the getters below only delegate to TimeTaskUtils for the timer list's labels and
     * button state.
     */
    public static String getCaozuo(DeviceTimerBean bean) {
        return TimeTaskUtils.caozuoType(bean);
    }

    public static String getZhuangtai(DeviceTimerBean bean) {
        return TimeTaskUtils.getZhuangtai(bean);
    }

    public static String getZhouqi(DeviceTimerBean bean) {
        return TimeTaskUtils.getZhouqi(bean);
    }

    public static String getShijian(DeviceTimerBean bean) {
        return TimeTaskUtils.getShijian(bean);
    }

    public static int getButtonResourceId(DeviceTimerBean bean) {
        return TimeTaskUtils.getButtonResourceId(bean);
    }

    public static boolean getButtonState(DeviceTimerBean bean) {
        return TimeTaskUtils.getButtonState(bean);
    }
}
