/*
 * Converts second-based Unix timestamps to and from formatted text and relative day labels,
 * formats numbers for display, and builds a bottom popup that edits one scheduled device task held
 * in a DeviceTime. Day-of-month and weekday choices are kept as '0'/'1' flag strings (32 and 8
 * characters) that getDay, getWeek, getDays and the checkbox listeners read and rewrite on the
 * DeviceTime passed in. popwindow1 normalizes that object, builds pickers through cycle, action,
 * YearMinute and HourMinute, and swaps a summary panel with one sub-panel per field. On submit it
 * runs isCompliance and reports a result code and list position through the callback.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceTime;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.DrhyCallback;
import com.valnenex.yooyoodayztwo.drhy.wiget.pickers.picker.DateTime1Picker;
import com.valnenex.yooyoodayztwo.drhy.wiget.pickers.picker.DateTimePicker;
import com.valnenex.yooyoodayztwo.drhy.wiget.pickers.picker.SinglePicker;
import com.valnenex.yooyoodayztwo.drhy.wiget.pickers.picker.TimePicker;
import com.valnenex.yooyoodayztwo.drhy.wiget.pickers.util.ConvertUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeUtil {

    /**
     * No day of the month selected. In a day string, grid cell i reads char 30-i, and getDay
     * prints char k as day 31-k, so char 30 is day 1 and char 0 is day 31; char 31 is read by
     * neither.
     */
    public static final String defDay = "00000000000000000000000000000000";
    /**
     * No weekday selected. The seven checkboxes read and write chars 0 to 6, and getWeek prints
     * char 6 as 一 down to char 0 as 日; char 7 is read by neither.
     */
    public static final String defWeek = "00000000";
    /**
     * All 32 day flags set; the month panel treats this and defDayAll1 alike as "everything
     * selected" when choosing the 全选/取消 label.
     */
    public static final String defDayAll = "11111111111111111111111111111111";
    public static final String defWeekAll = "11111111";
    /**
     * Every day flag except char 31 set; this is the form the month select-all toggle writes, so a
     * string whose char 31 is '0' reaches it by tapping all 31 cells.
     */
    public static final String defDayAll1 = "11111111111111111111111111111110";
    /**
     * All weekday flags except char 7 set; the form the week select-all toggle writes, treated as
     * "all selected" just like defWeekAll.
     */
    public static final String defWeekAll1 = "11111110";

    /**
     * Inserts a decimal point before the last digit of an integer string: "123" gives "12.3", and
     * values under 10 get a leading zero, so "7" gives "0.7". Non-numeric input, including null,
     * makes Integer.valueOf throw NumberFormatException and the method returns "0".
     */
    public static String getF(String data) {
        String s;
        try {
            if(Integer.valueOf(data) < 10) {
                s = "0."+ data;
            }else{
                // Splits off the last character as the tenths digit, e.g. "45" becomes "4" + "." +
                // "5".
                s = data.substring(0, data.length() - 1) + "." + data.substring(data.length() - 1, data.length());

            }
        }catch (NumberFormatException e) {
            e.printStackTrace();
            s="0";
        }
        return s;
    }

    /**
     * Formats a double with exactly two decimals. The value is first rounded half-up to hundredths
     * through BigDecimal (from the exact binary value of the double), then turned into an integer
     * count of hundredths so the text is built without floating-point formatting.
     */
    public static String keepTwo(double value){
        double f1 = new BigDecimal(value).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
        // Hundredths as an int: 3.456 rounds to 3.46 and gives 346; 0.5 gives 50; 0.05 gives 5.
        int fint= (int) Math.round(f1*100);
        String fString = String.valueOf(fint);
        String showStr;
        // Three cases by size: 346 gives "3" + "." + "46" = "3.46"; 50 gives "0.50"; 5 gives
        // "0.05", so two decimals appear in each case.
        if(fint>=100){
            showStr = (int)f1+"."+fString.substring(fString.length() - 2, fString.length());
        }else if(fint>=10){
            showStr = "0."+fint;
        }else{
            showStr = "0.0"+fint;
        }
        return showStr;
    }
    /**
     * Despite its name, returns whole seconds since the epoch (milliseconds divided by 1000,
     * truncated), the unit every timestamp in this class uses.
     */
    public static long getCurrentTimeMillis() {
        long jd = System.currentTimeMillis() / 1000;
        return jd;
    }

    /**
     * 时间戳转换成日期格式字符串
     *
     * @param type
     */
    public static String getYearMonthDayHourM(long times, String type) {
        // Takes a timestamp in seconds and a SimpleDateFormat pattern; the time is rendered in the
        // device's default time zone and locale.
        long time = times;
        // The 1000L literal makes the multiplication long, so the seconds value is scaled to
        // milliseconds without int overflow.
        Date date = new Date(time * 1000L);
        // A new formatter per call means no formatter state is shared between callers on different
        // threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(type);
        return simpleDateFormat.format(date);

    }

    /**
     * 获取今天
     *
     * @return
     */
    public static String getTimeForToday(long time) {
        // Labels a timestamp relative to today's calendar date: it shifts the timestamp forward 0,
        // 1 and 2 days through time1 and checks whether the shifted date equals today, so a
        // timestamp whose next day is today is yesterday. Anything older or in the future falls
        // back to yyyy-MM-dd.
        Calendar a = Calendar.getInstance();//今天
        int year = a.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to match the 1-based number that time1
        // parses out of the "MM" pattern.
        int month = a.get(Calendar.MONTH) + 1;
        int day = a.get(Calendar.DAY_OF_MONTH);
        String currentDate;
        // Year, month and day are compared separately, each from its own time1 call on the same
        // shifted instant, so all three must match today's fields.
        if (TimeUtil.time1(time, "yyyy", 0) == year && TimeUtil.time1(time, "MM", 0) == month && TimeUtil.time1(time, "dd", 0) == day) {
            currentDate = "今天";
        } else if (TimeUtil.time1(time, "yyyy", 1) == year && TimeUtil.time1(time, "MM", 1) == month && TimeUtil.time1(time, "dd", 1) == day) {
            currentDate = "昨天";
        } else if (TimeUtil.time1(time, "yyyy", 2) == year && TimeUtil.time1(time, "MM", 2) == month && TimeUtil.time1(time, "dd", 2) == day) {
            currentDate = "前天";
        } else {
            // Neither today, yesterday nor the day before: plain date text such as "yyyy-MM-dd" in
            // the default time zone.
            currentDate = TimeUtil.getYearMonthDayHourM(time, "yyyy-MM-dd");
        }
        return currentDate;
    }

    /**
     * Same three-day check as getTimeForToday, but the first two labels carry a trailing space and
     * older dates show only the day of the month followed by 日, e.g. "05日".
     */
    public static String getLogTime(long time) {
        Calendar a = Calendar.getInstance();//今天
        int year = a.get(Calendar.YEAR);
        int month = a.get(Calendar.MONTH) + 1;
        int day = a.get(Calendar.DAY_OF_MONTH);
        String currentDate;
        if (TimeUtil.time1(time, "yyyy", 0) == year && TimeUtil.time1(time, "MM", 0) == month && TimeUtil.time1(time, "dd", 0) == day) {
            currentDate = "今天 ";
        } else if (TimeUtil.time1(time, "yyyy", 1) == year && TimeUtil.time1(time, "MM", 1) == month && TimeUtil.time1(time, "dd", 1) == day) {
            currentDate = "昨天 ";
        } else if (TimeUtil.time1(time, "yyyy", 2) == year && TimeUtil.time1(time, "MM", 2) == month && TimeUtil.time1(time, "dd", 2) == day) {
            currentDate = "前天";
        } else {
            // The "dd" pattern keeps a leading zero, so day 5 shows as "05日".
            currentDate = TimeUtil.getYearMonthDayHourM(time, "dd") + "日";
        }
        return currentDate;
    }

    /**
     * Formats a seconds timestamp given as text to "yyyy-MM-dd HH时". The text must parse as an
     * int; non-numeric input throws NumberFormatException out of the method.
     */
    public static String times(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH时");
        int i = Integer.parseInt(time);
        // i is an int but 1000L is long, so the product is computed in long and cannot overflow.
        String times = sdr.format(new Date(i * 1000L));
        return times;
    }

    /**
     * 192688322转时间
     *
     * @param time
     * @return
     */
    public static String getStrYMDHMS(long time) {
        // Formats seconds as "yyyy/MM/dd HH:mm:ss". Adding 500 ms keeps the instant inside the
        // same second, so the text matches that of time itself.
        Date date = new Date((time) * 1000L + 500L);
        String s = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        s = s + simpleDateFormat.format(date);
        return s;
    }
    /**
     * 获取几号
     * @param n
     * @return
     */
    public static int time1(long timestmp, String format, int n) {
        // Shifts the timestamp forward n whole days (n times 86400 seconds), formats it with the
        // given pattern and parses the digits back to a number, e.g. "MM" yielding "03" returns 3.
        // The same 500 ms padding as getStrYMDHMS leaves the shown second unchanged.
        Date date = new Date((timestmp + n * 24 * 60 * 60) * 1000L + 500L);
        String s = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        s = s + simpleDateFormat.format(date);
        // strToLong reads only digit characters, so a pattern that emits separators still yields a
        // number, with the separators counted as zero digits.
        return (int) strToLong(s);
    }

    /**
     * 192688322转时间
     *
     * @param time
     * @return
     */
    public static String getStrHS(long time) {
        // Formats a seconds timestamp as "HH:mm:ss" in the default time zone; the 500 ms padding
        // does not change the second shown.
        Date date = new Date((time) * 1000L + 500L);
        String s = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        s = s + simpleDateFormat.format(date);
        return s;
    }

    /**
     * ASCII digit bytes in order, so the index of a match equals the digit's value; strToLong
     * relies on this.
     */
    private static byte[] bytes1 = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

    /**
     * Returns 10 to the power n by repeated multiplication; n = 0 gives 1, and a long overflows
     * once n exceeds 18.
     */
    private static long ten(int n) {
        long sum = 1;
        for (int i = 0; i < n; i++) {
            sum *= 10;
        }
        return sum;
    }
    /**
     * Returns the number of days in the month of a "yyyy-MM-dd" date, e.g. 30 for any date in a
     * 30-day month. If parsing fails the exception is printed and the calendar keeps the current
     * time, so the current month's length is returned.
     */
    public static int getDaysOfMonth(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return days;
    }
    /**
     * 格式化
     */
    public static String getFormat(int t) {
        // Pads a number to two digits: 7 gives "07", 12 gives "12".
        if (t < 10)
            return "0" + t;
        else
          return t+"";
    }
    public static int index = 0;
    /**
     * Index of the day cell last tapped, or -1 for none. It is static, so every open popup shares
     * it; popwindow1 resets it on open and the month select-all clear resets it again. oneDay
     * reads it to find the cell to turn off when single-day selection is active.
     */
    public static int daySelectIndex = -1;

    /**
     * 字符串转换成Long
     *
     * @param strTime
     * @return
     */

    public static long strToLong(String strTime) {
        // Builds a number from the digit characters of a string by place value: each digit at
        // position i adds digit times 10 to the power (length - i - 1). Non-digit characters add
        // nothing but still take a place, so "0305" gives 305 while "12:30" gives 12030. An empty
        // string gives 0, and a leading '-' is ignored.
        byte[] bytes = strTime.getBytes();
        long sum = 0;
        for (int i = 0; i < bytes.length; i++) {
            for (int j = 0; j < bytes1.length; j++) {
                if (bytes[i] == bytes1[j]) {
                    // A zero digit adds nothing, so the multiplication is skipped for it.
                    if (j != 0)
                        sum += j * ten(bytes.length - i - 1);
                }

            }
        }
        return sum;
    }

    /**
     * 时间戳(秒 )
     *
     * @param strTime
     * @return
     */
    public static String strToStamp1(String strTime) {
        // Parses "yyyy-MM-dd-HH-mm" text in the default time zone and returns the instant in
        // seconds as a string. Any parse or substring failure is printed and null is returned.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.CHINA);
        Date date;
        String times = null;
        try {
            date = sdr.parse(strTime);
            long l = date.getTime();
            // The first 10 characters of the millisecond count equal the seconds only while that
            // count has 13 digits; a shorter string makes substring throw, which the catch turns
            // into null.
            times = String.valueOf(l).substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }

    /**
     * 时间戳（秒）
     *
     * @param strTime
     * @return
     */
    public static String strToStamp(String strTime) {

        // Same conversion for "yyyy-MM-dd HH:mm:ss" text, e.g. a date at "08:30:01" gives that
        // instant in seconds as text. Failures are also logged and yield null; callers in this
        // class pass the result to strToLong.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date;
        String times = null;
        try {
            date = sdr.parse(strTime);
            long l = date.getTime();
            times = String.valueOf(l).substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("strToStamp","e="+e.toString());
        }
        return times;
    }

    /**
     * 获取当月最后一天 23:59:59 的时间戳（秒）
     */
    public static long getCurrTimeEnd(long currTime) {
        // Finds the last second of the month containing currTime. It reads the year, month and day
        // of currTime, asks getDaysOfMonth for the month's length, builds "yyyy-MM-<last day>
        // 23:59:59" and converts it to seconds through strToStamp and strToLong.
        String year = getYearMonthDayHourM(currTime, "yyyy");
        String mm = getYearMonthDayHourM(currTime, "MM");
        String dd = getYearMonthDayHourM(currTime, "dd");
        // The day of currTime is only there to make a parseable date; the month length does not
        // depend on it.
        int daysOfMonth = getDaysOfMonth(year + "-" +
                (mm.length() < 2 ? "0" + mm : mm) + "-" +
                (dd.length() < 2 ? "0" + dd : dd));
        Log.d("日志查询时间选择", year + "-" + (mm.length() < 2 ? "0" + mm : mm) + "-" + (daysOfMonth < 10 ? "0" + daysOfMonth : daysOfMonth) + " 23:59:59");
        // The month's length is padded to two digits, e.g. 30 stays "30", before the text is
        // turned into seconds.
        long l = strToLong(strToStamp(year + "-" + (mm.length() < 2 ? "0" + mm : mm) + "-" + (daysOfMonth < 10 ? "0" + daysOfMonth : daysOfMonth) + " 23:59:59"));
        return l;
    }

    /**
     * 字符串反转
     * @param str
     * @return
     */
    public static String getNegation(String str){
         // Reverses a string char by char: "abc" gives "cba"; an empty string gives "".
         String string ="";
        char[] c = str.toCharArray();
        for (int i = c.length-1; i>=0 ;i--){
            string +=String.valueOf(c[i]);
        }
        return string;
    }

    /**
     * 获取选择的星期
     * @param c
     * @return
     */
    public static String getWeek(char[] c){
        // Builds a weekday label from week flags, appending day names in the order c[6] (一) down
        // to c[0] (日). The first name is joined directly to 星期 and later ones get a "、" separator.
        // For "01000010", c[6] and c[1] are set and the result is "星期一、六"; with no flags set the
        // result is just "星期". The array needs at least 7 elements.
        String str = "星期";
        if(String.valueOf(c[6]).equals("1")){
            // While str still equals the bare prefix, no day has been added yet, so no separator
            // is needed.
            if(str.equals("星期")){
                str +="一";
            }else{
                str +="、一";
            }
        }if (String.valueOf(c[5]).equals("1")){
            if(str.equals("星期")){
                str +="二";
            }else{
                str +="、二";
            }
        }if(String.valueOf(c[4]).equals("1")){
            if(str.equals("星期")){
                str +="三";
            }else{
                str +="、三";
            }
        }if(String.valueOf(c[3]).equals("1")){
            if(str.equals("星期")){
                str +="四";
            }else{
                str +="、四";
            }
        }if(String.valueOf(c[2]).equals("1")){
            if(str.equals("星期")){
                str +="五";
            }else{
                str +="、五";
            }
        }if(String.valueOf(c[1]).equals("1")){
            if(str.equals("星期")){
                str +="六";
            }else{
                str +="、六";
            }
        }if (String.valueOf(c[0]).equals("1")){
            if(str.equals("星期")){
                str +="日";
            }else{
                str +="、日";
            }
        }
        return str;
    }

    /**
     * 获取选择的状态
     * @param mDeviceTime
     * @return
     */
    public static String getSwitch(DeviceTime mDeviceTime){
        // Maps the task type code to its label: "0" gives 定时关 and "1" gives 定时开; any other value,
        // including an empty string, gives 漏电试验. The codes match the option indexes of the action
        // picker.
        String s ="";
        if(mDeviceTime.getTaskType().equals("0")){
            s = s + "定时关";
        }else if(mDeviceTime.getTaskType().equals("1")){
            s = s +"定时开";
        }else{
            s = s +"漏电试验";
        }
        return s;
    }

    /**
     * 获取选择的号数
     * @param mDeviceTime
     * @return
     */
    public static String getDay(DeviceTime mDeviceTime){
        // Lists selected days of the month in ascending order followed by 日. Char i maps to day
        // 31-i, and each new day is put in front of the text, so walking i upward yields ascending
        // days: chars 0 and 30 set give "1、31日". The last char is skipped by the loop bound, and
        // no flag set gives "日".
        Log.d("调试dialog",mDeviceTime.getDay());
        String s ="";
        char[] day = mDeviceTime.getDay().trim().toCharArray();
        for (int i=0 ;i<day.length-1 ; i++){
            if(String.valueOf(day[i]).equals("1")){
                if(s.equals("")){
                    s =(31-i)+s;
                }else{
                    s =(31-i)+"、"+s;
                }
            }
        }
        s =s+"日";
        return s;
    }

    /**
     *新的编辑任务覆盖dialog
     */
    public static PopupWindow popwindow1(Context context, View view, DeviceTime mDeviceTime, final int position, DrhyCallback<DeviceTime> callBack1) {
        // Convenience overload that reorders the arguments and turns on toast, which enables the
        // cycle and action panels and keeps multi-day selection.
        return popwindow1(view,mDeviceTime,context,true,position,callBack1);
    }
    /**
     * Builds and shows the task editor. Every edit is written straight into mDeviceTime, the
     * caller's object, which is normalized first. A summary panel (ll_all) opens one sub-panel per
     * field, and each sub-panel's confirm writes back and returns to the summary. With toast
     * false, the cycle and action rows do not open and day taps become single-select. Results
     * reach the caller only through callBack1 with a code and the position.
     */
    public static PopupWindow popwindow1(View view, DeviceTime mDeviceTime, Context context, boolean toast , final int position,DrhyCallback<DeviceTime> callBack1) {
        final LinearLayout ll_all;
        final LinearLayout ll_cycle;
        final LinearLayout ll_time;
        final LinearLayout ll_action;
        final LinearLayout ll_week;
        final LinearLayout ll_month;
        final LinearLayout ll_wm;
        final TextView tv_tosetting;
        TextView tv_cycle_quxiao;
        TextView tv_time_quxiao;
        TextView tv_action_quxiao;
        TextView tv_week_quxiao;
        TextView tv_month_quxiao;
        TextView tv_cycle_queding;
        TextView tv_time_queding;
        TextView tv_action_queding;
        TextView tv_week_queding;
        TextView tv_month_queding;
        TextView tv_all_cycle;
        TextView tv_all_time;
        TextView tv_all_action;
        TextView tv_all_week_month;
        TextView tv_select_week_day;
        final List<TextView> tvDays = new ArrayList<>();
        // Snapshot of the task taken before any normalization; later code reads only its task
        // type, when the action panel is cancelled.
        final DeviceTime deviceTime = new DeviceTime();
        deviceTime.setDay(mDeviceTime.getDay());
        deviceTime.setTimeStamp(mDeviceTime.getTimeStamp());
        deviceTime.setCycle(mDeviceTime.getCycle());
        deviceTime.setTaskType(mDeviceTime.getTaskType());
        deviceTime.setIscontrol(mDeviceTime.getIscontrol());
        deviceTime.setWeek(mDeviceTime.getWeek());
        deviceTime.setRowId(mDeviceTime.getRowId());
        deviceTime.setMinute(mDeviceTime.getMinute());
        deviceTime.setHour(mDeviceTime.getHour());
        deviceTime.setDeviceType(mDeviceTime.getDeviceType());

        // Inflated without a parent, so the popup's own size arguments decide its layout: full
        // width, content height.
        final View view1 = LayoutInflater.from(context).inflate(R.layout.drhy_dialog_edit_time, null);
        final PopupWindow popupWindow =  new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final List<LinearLayout> linearLayouts = new ArrayList<>();
        final List<AppCompatCheckBox> checkBoxes = new ArrayList<>();
        // Wrong-length flag strings are reset to all zeros so the index arithmetic below (30-i for
        // days, 0 to 6 for weekdays) stays in range.
        if(mDeviceTime.getWeek().trim().length()!=8){
            mDeviceTime.setWeek("00000000");
        }
        if(mDeviceTime.getDay().trim().length()!=32){
            mDeviceTime.setDay("00000000000000000000000000000000");
        }
        tv_tosetting = view1.findViewById(R.id.tv_tosetting);
        TextView tv_title = view1.findViewById(R.id.tv_title);
        String titleName = "";
        // Row ids "0" to "3" add 一 to 四 to the title; any other id leaves the suffix empty.
        switch (mDeviceTime.getRowId()){
            case "0":
                titleName ="一";
                break;
            case "1":
                titleName ="二";
                break;
            case "2":
                titleName ="三";
                break;
            case "3":
                titleName ="四";
                break;

        }
        tv_title.setText("编辑定时任务"+titleName);

        String mYear = "";
        String mMonth = "";
        String mDay = "";
        // Repeating cycles ("1" to "3") keep their time, but if hour or minute is empty they take
        // the current hour and minute. Anything else becomes a one-time task: the date comes from
        // its timestamp when that lies more than 60 seconds ahead, otherwise from now plus 60
        // seconds, which also replaces the stored timestamp.
        if(!mDeviceTime.getCycle().equals("0")&&!mDeviceTime.getCycle().equals("")) {
            if(mDeviceTime.getHour().equals("")||mDeviceTime.getMinute().equals("")){
                mDeviceTime.setHour(getYearMonthDayHourM(getCurrentTimeMillis(), "HH"));
                mDeviceTime.setMinute(getYearMonthDayHourM(getCurrentTimeMillis(), "mm"));
            }
        }else{
            mDeviceTime.setCycle("0");
            // The stored timestamp must be a numeric string here; Long.valueOf throws
            // NumberFormatException otherwise. A timestamp 30 seconds ahead fails the test and the
            // task is moved to now plus 60 seconds.
            if( Long.valueOf(mDeviceTime.getTimeStamp())-getCurrentTimeMillis()>60){
                mYear = getYearMonthDayHourM(Long.valueOf(mDeviceTime.getTimeStamp()), "yyyy");
                mMonth = getYearMonthDayHourM(Long.valueOf(mDeviceTime.getTimeStamp()), "MM");
                mMonth = mMonth.length() < 2 ? "0" + mMonth : mMonth;
                mDay = getYearMonthDayHourM(Long.valueOf(mDeviceTime.getTimeStamp()), "dd");
                mDay = mDay.length() < 2 ? "0" + mDay : mDay;
                mDeviceTime.setHour(getYearMonthDayHourM(Long.valueOf(mDeviceTime.getTimeStamp()), "HH"));
                mDeviceTime.setMinute(getYearMonthDayHourM(Long.valueOf(mDeviceTime.getTimeStamp()), "mm"));
            }else{
                mYear = getYearMonthDayHourM(getCurrentTimeMillis()+60, "yyyy");
                mMonth = getYearMonthDayHourM(getCurrentTimeMillis()+60, "MM");
                mMonth = mMonth.length() < 2 ? "0" + mMonth : mMonth;
                mDay = getYearMonthDayHourM(getCurrentTimeMillis()+60, "dd");
                mDay = mDay.length() < 2 ? "0" + mDay : mDay;
                mDeviceTime.setHour(getYearMonthDayHourM(getCurrentTimeMillis()+60, "HH"));
                mDeviceTime.setMinute(getYearMonthDayHourM(getCurrentTimeMillis()+60, "mm"));
                mDeviceTime.setTimeStamp(String.valueOf(getCurrentTimeMillis()+60));
            }
        }
        // Opening the editor marks the task as controlled regardless of its previous value.
        mDeviceTime.setIscontrol("1");
        if(mDeviceTime.getTaskType().equals("")){
            mDeviceTime.setTaskType("0");
        }

        // Values captured after normalization; the time-panel cancel restores mHour, mMinute and
        // mTimeStamp, and the cycle-panel cancel restores cycle.
        final String mHour = mDeviceTime.getHour();
        final String mMinute = mDeviceTime.getMinute();
        final String mTimeStamp = mDeviceTime.getTimeStamp();
        final String cycle=mDeviceTime.getCycle();
        // Each picker is built once per popup and reused whenever its panel reopens; the cycle
        // code doubles as the picker index, e.g. "2" selects 每周.
        final SinglePicker getcycle = cycle(context,(int)strToLong(cycle));
        // The task type was defaulted to "0" above, so Integer.valueOf here sees a number; it
        // selects the matching action option.
        final SinglePicker getaction = action(context,mDeviceTime,Integer.valueOf(mDeviceTime.getTaskType()));
        final DateTimePicker gettime1 = YearMinute(context,mYear,mMonth,mDay,Integer.valueOf(mDeviceTime.getHour()),Integer.valueOf(mDeviceTime.getMinute()));
        final TimePicker gettime2 = HourMinute(context,(int)strToLong(mHour),(int)strToLong(mMinute));
        ll_all = view1.findViewById(R.id.ll_all);
        ll_wm = view1.findViewById(R.id.ll_wm);
        tv_all_cycle = view1.findViewById(R.id.tv_all_cycle);
        tv_all_time= view1.findViewById(R.id.tv_all_time);
        tv_all_action = view1.findViewById(R.id.tv_all_action);
        tv_all_week_month=view1.findViewById(R.id.tv_all_week_month);
        tv_select_week_day = view1.findViewById(R.id.tv_select_week_day);
        tv_cycle_quxiao =view1.findViewById(R.id.tv_cycle_quxiao);
        tv_time_quxiao = view1.findViewById(R.id.tv_time_quxiao);
        tv_action_quxiao = view1.findViewById(R.id.tv_action_quxiao);
        tv_week_quxiao = view1.findViewById(R.id.tv_week_quxiao);
        tv_month_quxiao = view1.findViewById(R.id.tv_month_quxiao);
        ll_cycle = view1.findViewById(R.id.ll_cycle);
        tv_cycle_queding=view1.findViewById(R.id.tv_cycle_queding);
        LinearLayout ll_cycle_select = view1.findViewById(R.id.ll_cycle_select);
        ll_cycle_select.addView(getcycle.getContentView());
        ll_time = view1.findViewById(R.id.ll_time);
        tv_time_queding = view1.findViewById(R.id.tv_time_queding);
        LinearLayout ll_time_select = view1.findViewById(R.id.ll_time_select);
        ll_action = view1.findViewById(R.id.ll_action);
        tv_action_queding = view1.findViewById(R.id.tv_action_queding);
        LinearLayout ll_action_select = view1.findViewById(R.id.ll_action_select);
        ll_week = view1.findViewById(R.id.ll_week);
        tv_week_queding = view1.findViewById(R.id.tv_week_queding);
        ll_month = view1.findViewById(R.id.ll_month);
        tv_month_queding =view1.findViewById(R.id.tv_month_queding);
        view1.findViewById(R.id.tv_month_quxiao);
        // 31 day cells are collected row by row (tv_day_11 to tv_day_71, then the next row, ending
        // with tv_day_35). List index i is the cell whose flag is char 30-i, which getDay prints
        // as day i+1.
        tvDays.add(view1.findViewById(R.id.tv_day_11));
        tvDays.add(view1.findViewById(R.id.tv_day_21));
        tvDays.add(view1.findViewById(R.id.tv_day_31));
        tvDays.add(view1.findViewById(R.id.tv_day_41));
        tvDays.add(view1.findViewById(R.id.tv_day_51));
        tvDays.add(view1.findViewById(R.id.tv_day_61));
        tvDays.add(view1.findViewById(R.id.tv_day_71));

        tvDays.add(view1.findViewById(R.id.tv_day_12));
        tvDays.add(view1.findViewById(R.id.tv_day_22));
        tvDays.add(view1.findViewById(R.id.tv_day_32));
        tvDays.add(view1.findViewById(R.id.tv_day_42));
        tvDays.add(view1.findViewById(R.id.tv_day_52));
        tvDays.add(view1.findViewById(R.id.tv_day_62));
        tvDays.add(view1.findViewById(R.id.tv_day_72));

        tvDays.add(view1.findViewById(R.id.tv_day_13));
        tvDays.add(view1.findViewById(R.id.tv_day_23));
        tvDays.add(view1.findViewById(R.id.tv_day_33));
        tvDays.add(view1.findViewById(R.id.tv_day_43));
        tvDays.add(view1.findViewById(R.id.tv_day_53));
        tvDays.add(view1.findViewById(R.id.tv_day_63));
        tvDays.add(view1.findViewById(R.id.tv_day_73));

        tvDays.add(view1.findViewById(R.id.tv_day_14));
        tvDays.add(view1.findViewById(R.id.tv_day_24));
        tvDays.add(view1.findViewById(R.id.tv_day_34));
        tvDays.add(view1.findViewById(R.id.tv_day_44));
        tvDays.add(view1.findViewById(R.id.tv_day_54));
        tvDays.add(view1.findViewById(R.id.tv_day_64));
        tvDays.add(view1.findViewById(R.id.tv_day_74));

        tvDays.add(view1.findViewById(R.id.tv_day_15));
        tvDays.add(view1.findViewById(R.id.tv_day_25));
        tvDays.add(view1.findViewById(R.id.tv_day_35));

        // Initial painting of the day grid. An all-zero day string is skipped, so the cells keep
        // their layout look. With toast false, daySelectIndex ends at the last set cell so a later
        // tap can turn it off.
        char[] c = mDeviceTime.getDay().toCharArray();
        daySelectIndex = -1;
        if(!mDeviceTime.getDay().equals(defDay)){
            for (int i =0 ; i<tvDays.size(); i++){
                 if(String.valueOf(c[30-i]).equals("1")){
                     if(!toast){
                         daySelectIndex = i;
                     }
                     tvDays.get(i).setTextColor(context.getResources().getColor(R.color.white));
                     tvDays.get(i).setBackgroundResource(R.drawable.drhy_bt_3);
                }else{
                     tvDays.get(i).setTextColor(context.getResources().getColor(R.color.drhyTextColor));
                     tvDays.get(i).setBackgroundResource(R.drawable.ic_bt_2);
                 }
            }
        }
        // The month toggle offers 取消 when every day is selected (either all-ones form) and 全选
        // otherwise.
        if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
            tv_month_quxiao.setText("全选");

        }else{
            tv_month_quxiao.setText("取消");
        }
        // Each day cell runs the same three steps in order: oneDay turns off the previously tapped
        // cell in single-select mode, getDays toggles this cell, then the index is recorded.
        // Recording must come last, because oneDay reads the previous value.
        tvDays.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                // Cell 0 toggles char 30, which getDay prints as day 1.
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,0)));
                daySelectIndex = 0;
                // Relabels the month toggle after every tap, e.g. tapping the last unselected cell
                // can reach defDayAll1 and switch the label to 取消.
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        // Cell 1 toggles char 29, which getDay prints as day 2.
        tvDays.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,1)));
                daySelectIndex = 1;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,2)));
                daySelectIndex = 2;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,3)));
                daySelectIndex = 3;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,4)));
                daySelectIndex = 4;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,5)));
                daySelectIndex = 5;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,6)));
                daySelectIndex = 6;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,7)));
                daySelectIndex = 7;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        // Cell 8 toggles char 22, which getDay prints as day 9.
        tvDays.get(8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,8)));
                daySelectIndex = 8;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,9)));
                daySelectIndex = 9;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,10)));
                daySelectIndex = 10;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,11)));
                daySelectIndex = 11;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(12).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,12)));
                daySelectIndex = 12;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(13).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,13)));
                daySelectIndex = 13;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(14).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,14)));
                daySelectIndex = 14;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(15).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,15)));
                daySelectIndex = 15;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(16).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,16)));
                daySelectIndex = 16;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(17).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,17)));
                daySelectIndex = 17;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(18).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,18)));
                daySelectIndex = 18;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(19).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,19)));
                daySelectIndex = 19;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(20).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,20)));
                daySelectIndex = 20;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(21).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,21)));
                daySelectIndex = 21;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(22).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,22)));
                daySelectIndex = 22;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(23).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,23)));
                daySelectIndex = 23;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(24).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,24)));
                daySelectIndex = 24;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(25).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,25)));
                daySelectIndex = 25;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(26).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,26)));
                daySelectIndex = 26;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(27).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,27)));
                daySelectIndex = 27;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(28).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,28)));
                daySelectIndex = 28;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        tvDays.get(29).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,29)));
                daySelectIndex = 29;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });
        // Cell 30 toggles char 0, the flag getDay prints as day 31.
        tvDays.get(30).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceTime.setDay(String.valueOf(oneDay(toast,context,mDeviceTime,tvDays,daySelectIndex)));
                mDeviceTime.setDay(String.valueOf(getDays(context,mDeviceTime,tvDays,30)));
                daySelectIndex = 30;
                if(!mDeviceTime.getDay().equals(defDayAll)&&!mDeviceTime.getDay().equals(defDayAll1)){
                    tv_month_quxiao.setText("全选");

                }else{
                    tv_month_quxiao.setText("取消");
                }
            }
        });

        linearLayouts.add((LinearLayout) view1.findViewById(R.id.ll_week_select1));
        linearLayouts.add((LinearLayout) view1.findViewById(R.id.ll_week_select2));
        linearLayouts.add((LinearLayout) view1.findViewById(R.id.ll_week_select3));
        linearLayouts.add((LinearLayout) view1.findViewById(R.id.ll_week_select4));
        linearLayouts.add((LinearLayout) view1.findViewById(R.id.ll_week_select5));
        linearLayouts.add((LinearLayout) view1.findViewById(R.id.ll_week_select6));
        linearLayouts.add((LinearLayout) view1.findViewById(R.id.ll_week_select7));

        checkBoxes.add((AppCompatCheckBox) view1.findViewById(R.id.cb_week_select1));
        checkBoxes.add((AppCompatCheckBox) view1.findViewById(R.id.cb_week_select2));
        checkBoxes.add((AppCompatCheckBox) view1.findViewById(R.id.cb_week_select3));
        checkBoxes.add((AppCompatCheckBox) view1.findViewById(R.id.cb_week_select4));
        checkBoxes.add((AppCompatCheckBox) view1.findViewById(R.id.cb_week_select5));
        checkBoxes.add((AppCompatCheckBox) view1.findViewById(R.id.cb_week_select6));
        checkBoxes.add((AppCompatCheckBox) view1.findViewById(R.id.cb_week_select7));
        // Both branches load checkbox i from week char i; only the select-all label differs. The
        // listeners are attached afterwards, so these setChecked calls do not rewrite the week
        // string.
        if(mDeviceTime.getWeek().equals(defWeekAll1)||mDeviceTime.getWeek().equals(defWeekAll)){
            tv_week_quxiao.setText("取消");
            char[] chars = mDeviceTime.getWeek().trim().toCharArray();
            for (int i =0 ; i<checkBoxes.size();i++){
                checkBoxes.get(i).setChecked(String.valueOf(chars[i]).equals("1"));
            }

        }else{
            tv_week_quxiao.setText("全选");
            char[] chars = mDeviceTime.getWeek().trim().toCharArray();
            for (int i =0 ; i<checkBoxes.size();i++){
                checkBoxes.get(i).setChecked(String.valueOf(chars[i]).equals("1"));
            }

        }

        // Rewrites only char 0 of the week flags from this checkbox and relabels the week toggle.
        // The listener also fires when code changes the checked state, e.g. from the select-all
        // toggle, and each such call rewrites its own char.
        checkBoxes.get(0).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                char[] chars = mDeviceTime.getWeek().trim().toCharArray();
                chars[0] = checkBoxes.get(0).isChecked()?'1':'0';
                // Chars other than 0, including char 7, are kept as they were, so checking all
                // seven boxes gives defWeekAll1 or defWeekAll depending on char 7.
                mDeviceTime.setWeek(String.valueOf(chars));
                Log.d("调试dialog","aaaa="+mDeviceTime.getWeek()+"---i="+0);
                if(mDeviceTime.getWeek().equals(defWeekAll1)||mDeviceTime.getWeek().equals(defWeekAll)){
                    tv_week_quxiao.setText("取消");
                }else{
                    tv_week_quxiao.setText("全选");
                }
            }
        });
        // Checkbox 1 writes char 1, which getWeek prints as 六.
        checkBoxes.get(1).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                char[] chars = mDeviceTime.getWeek().trim().toCharArray();
                chars[1] = checkBoxes.get(1).isChecked()?'1':'0';
                mDeviceTime.setWeek(String.valueOf(chars));
                Log.d("调试dialog","aaaa="+mDeviceTime.getWeek()+"---i="+1);
                if(mDeviceTime.getWeek().equals(defWeekAll1)||mDeviceTime.getWeek().equals(defWeekAll)){
                    tv_week_quxiao.setText("取消");
                }else{
                    tv_week_quxiao.setText("全选");
                }
            }
        });
        checkBoxes.get(2).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                char[] chars = mDeviceTime.getWeek().trim().toCharArray();
                chars[2] = checkBoxes.get(2).isChecked()?'1':'0';
                mDeviceTime.setWeek(String.valueOf(chars));
                Log.d("调试dialog","aaaa="+mDeviceTime.getWeek()+"---i="+2);
                if(mDeviceTime.getWeek().equals(defWeekAll1)||mDeviceTime.getWeek().equals(defWeekAll)){
                    tv_week_quxiao.setText("取消");
                }else{
                    tv_week_quxiao.setText("全选");
                }
            }
        });
        checkBoxes.get(3).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                char[] chars = mDeviceTime.getWeek().trim().toCharArray();
                chars[3] = checkBoxes.get(3).isChecked()?'1':'0';
                mDeviceTime.setWeek(String.valueOf(chars));
                Log.d("调试dialog","aaaa="+mDeviceTime.getWeek()+"---i="+3);
                if(mDeviceTime.getWeek().equals(defWeekAll1)||mDeviceTime.getWeek().equals(defWeekAll)){
                    tv_week_quxiao.setText("取消");
                }else{
                    tv_week_quxiao.setText("全选");
                }
            }
        });
        checkBoxes.get(4).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                char[] chars = mDeviceTime.getWeek().trim().toCharArray();
                chars[4] = checkBoxes.get(4).isChecked()?'1':'0';
                mDeviceTime.setWeek(String.valueOf(chars));
                Log.d("调试dialog","aaaa="+mDeviceTime.getWeek()+"---i="+4);
                if(mDeviceTime.getWeek().equals(defWeekAll1)||mDeviceTime.getWeek().equals(defWeekAll)){
                    tv_week_quxiao.setText("取消");
                }else{
                    tv_week_quxiao.setText("全选");
                }
            }
        });
        checkBoxes.get(5).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                char[] chars = mDeviceTime.getWeek().trim().toCharArray();
                chars[5] = checkBoxes.get(5).isChecked()?'1':'0';
                mDeviceTime.setWeek(String.valueOf(chars));
                Log.d("调试dialog","aaaa="+mDeviceTime.getWeek()+"---i="+5);
                if(mDeviceTime.getWeek().equals(defWeekAll1)||mDeviceTime.getWeek().equals(defWeekAll)){
                    tv_week_quxiao.setText("取消");
                }else{
                    tv_week_quxiao.setText("全选");
                }
            }
        });
        // Checkbox 6 writes char 6, which getWeek prints as 一.
        checkBoxes.get(6).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                char[] chars = mDeviceTime.getWeek().trim().toCharArray();
                chars[6] = checkBoxes.get(6).isChecked()?'1':'0';
                mDeviceTime.setWeek(String.valueOf(chars));
                Log.d("调试dialog","aaaa="+mDeviceTime.getWeek()+"---i="+6);
                if(mDeviceTime.getWeek().equals(defWeekAll1)||mDeviceTime.getWeek().equals(defWeekAll)){
                    tv_week_quxiao.setText("取消");
                }else{
                    tv_week_quxiao.setText("全选");
                }
            }
        });
        // One dispatcher for every button in the popup, keyed on view id. Branches that depend on
        // the cycle switch on the trimmed text of tv_all_cycle, so that label's text is the state
        // they read. tv_week_quxiao and tv_month_quxiao act as select-all toggles and do not close
        // their panels.
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_all_cycle:
                        // The cycle panel opens only when toast is true; otherwise the tap does
                        // nothing.
                        if(toast) {
                            ll_all.setVisibility(View.GONE);
                            ll_cycle.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.tv_cycle_quxiao:
                        // Restores the cycle code as normalized on open.
                        mDeviceTime.setCycle(cycle);
                        ll_all.setVisibility(View.VISIBLE);
                        ll_cycle.setVisibility(View.GONE);
                        break;
                    case R.id.tv_cycle_queding:
                        String cycleStr = "";
                        // Picker indexes 0 to 3 become cycle codes "0" to "3". The labels carry
                        // four trailing spaces, which the trim in later switches removes.
                        switch (getcycle.getSelectedIndex()) {
                            case 0:
                                cycleStr = cycleStr + "单次    ";
                                // A trimmed time label of at most 10 characters, such as "08:30"
                                // from a repeating cycle, is replaced by the placeholder; a
                                // one-time label like "yyyy年MM月dd日 HH:mm" has 17 characters and is
                                // kept.
                                if (tv_all_time.getText().toString().trim().length() <= 10) {
                                    tv_all_time.setText("请选择    ");
                                }
                                // A one-time task uses neither day nor week flags, so both are
                                // cleared and the week/month row is hidden.
                                mDeviceTime.setCycle("0");
                                mDeviceTime.setDay(defDay);
                                mDeviceTime.setWeek(defWeek);
                                ll_wm.setVisibility(View.GONE);
                                break;
                            case 1:
                                cycleStr = cycleStr + "每天    ";
                                if (tv_all_time.getText().toString().trim().length() > 5) {
                                    tv_all_time.setText("请选择    ");
                                }
                                mDeviceTime.setCycle("1");
                                mDeviceTime.setDay(defDay);
                                mDeviceTime.setWeek(defWeek);
                                // Re-pads the stored hour and minute: "5" becomes "05" while "15"
                                // is kept, and the padded values are written back.
                                String qMinute = Integer.valueOf(mDeviceTime.getMinute()) < 10 ? "0" + Integer.valueOf(mDeviceTime.getMinute()) : mDeviceTime.getMinute() + "";
                                String hourHour = Integer.valueOf(mDeviceTime.getHour()) < 10 ? "0" + Integer.valueOf(mDeviceTime.getHour()) : mDeviceTime.getHour() + "";
                                mDeviceTime.setHour(hourHour);
                                mDeviceTime.setMinute(qMinute);
                                tv_all_time.setText(hourHour + ":" + qMinute + "    ");
                                ll_wm.setVisibility(View.GONE);
                                break;
                            case 2:
                                cycleStr = cycleStr + "每周    ";
                                if (tv_all_time.getText().toString().trim().length() > 5) {
                                    tv_all_time.setText("请选择    ");
                                }
                                // Weekly keeps the week flags but clears the day flags, then shows
                                // the row with getWeek's label built from the current flags.
                                mDeviceTime.setCycle("2");
                                mDeviceTime.setDay(defDay);
                                tv_select_week_day.setText("星期");
                                String zMinute = Integer.valueOf(mDeviceTime.getMinute()) < 10 ? "0" + Integer.valueOf(mDeviceTime.getMinute()) : mDeviceTime.getMinute() + "";
                                String zHour = Integer.valueOf(mDeviceTime.getHour()) < 10 ? "0" + Integer.valueOf(mDeviceTime.getHour()) : mDeviceTime.getHour() + "";
                                mDeviceTime.setHour(zHour);
                                mDeviceTime.setMinute(zMinute);
                                tv_all_time.setText(zHour + ":" + zMinute + "    ");
                                tv_all_week_month.setText(getWeek(mDeviceTime.getWeek().toCharArray()));
                                ll_wm.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                cycleStr = cycleStr + "每月    ";
                                if (tv_all_time.getText().toString().trim().length() > 5) {
                                    tv_all_time.setText("请选择    ");
                                }
                                // Monthly keeps the day flags and clears the week flags; the row
                                // shows getDay's label.
                                mDeviceTime.setCycle("3");
                                tv_select_week_day.setText("月份");
                                mDeviceTime.setWeek(defWeek);
                                String cMinute = Integer.valueOf(mDeviceTime.getMinute()) < 10 ? "0" + Integer.valueOf(mDeviceTime.getMinute()) : mDeviceTime.getMinute() + "";
                                String cHour = Integer.valueOf(mDeviceTime.getHour()) < 10 ? "0" + Integer.valueOf(mDeviceTime.getHour()) : mDeviceTime.getHour() + "";
                                mDeviceTime.setHour(cHour);
                                mDeviceTime.setMinute(cMinute);
                                tv_all_time.setText(cHour + ":" + cMinute + "    ");
                                tv_all_week_month.setText(getDay(mDeviceTime));
                                ll_wm.setVisibility(View.VISIBLE);
                                break;
                        }
                        tv_all_cycle.setText(cycleStr);
                        ll_all.setVisibility(View.VISIBLE);
                        ll_cycle.setVisibility(View.GONE);
                        break;
                    case R.id.tv_all_time:
                        // The first child of ll_time is kept before all views are removed and then
                        // re-added first, so the panel header stays on top and only the picker
                        // below it is swapped.
                        View toplayout = ll_time.getChildAt(0);
                        switch (tv_all_cycle.getText().toString().trim()){
                            case "单次":
                                ll_time.removeAllViews();
                                ll_time.addView(toplayout);
                                ll_time.addView(gettime1.getContentView());
                                break;
                            case "每天":
                            case "每周":
                            case "每月":
                                ll_time.removeAllViews();
                                ll_time.addView(toplayout);
                                ll_time.addView(gettime2.getContentView());
                                break;
                        }
                        ll_all.setVisibility(View.GONE);
                        ll_time.setVisibility(View.VISIBLE);
                        break;
                    case R.id.tv_time_queding:
                        String hour2;
                        String minute1;
                        switch (tv_all_cycle.getText().toString().trim()){
                            case "单次":
                                // One-time confirm builds "yyyy-MM-dd HH:mm:01" from the date-time
                                // picker and accepts it only if that second is strictly after now.
                                // Picking the current minute therefore fails once its first second
                                // has passed. On failure the callback gets code 0 and the panel
                                // stays open.
                                minute1 = gettime1.getSelectedMinute().length() < 2 ? "0" + gettime1.getSelectedMinute() : gettime1.getSelectedMinute();
                                hour2 = gettime1.getSelectedHour().length() < 2 ? "0" + gettime1.getSelectedHour() : gettime1.getSelectedHour();
                                String year = gettime1.getSelectedYear();
                                String month = gettime1.getSelectedMonth().length() < 2 ? "0" + gettime1.getSelectedMonth() : gettime1.getSelectedMonth();
                                String day = gettime1.getSelectedDay().length() < 2 ? "0" + gettime1.getSelectedDay() : gettime1.getSelectedDay();
                                long qidianshuzi = strToLong(strToStamp(year + "-" + month + "-" + day + " " + hour2 + ":" + minute1+":01"));
                                long currentTime = getCurrentTimeMillis();
                                if(qidianshuzi>currentTime) {
                                    mDeviceTime.setCycle("0");
                                    mDeviceTime.setHour(hour2);
                                    mDeviceTime.setMinute(minute1);
                                    mDeviceTime.setTimeStamp(String.valueOf(qidianshuzi));
                                    tv_all_time.setText(year+ "年" + month + "月" + day + "日 "+hour2+":"+minute1+"    ");
                                    ll_all.setVisibility(View.VISIBLE);
                                    ll_time.setVisibility(View.GONE);
                                }else{
                                    callBack1.listener(mDeviceTime, 0,position);
                                }
                                break;
                            case "每天":
                            case "每周":
                            case "每月":
                                // Repeating cycles take hour and minute from the time-only picker
                                // without any past-time check.
                                minute1 = gettime2.getSelectedMinute().length() < 2 ? "0" + gettime2.getSelectedMinute() : gettime2.getSelectedMinute();
                                hour2 = gettime2.getSelectedHour().length() < 2 ? "0" + gettime2.getSelectedHour() : gettime2.getSelectedHour();
                                mDeviceTime.setHour(hour2);
                                mDeviceTime.setMinute(minute1);
                                tv_all_time.setText(hour2 + ":" + minute1 + "    ");
                                ll_all.setVisibility(View.VISIBLE);
                                ll_time.setVisibility(View.GONE);
                                break;
                        }
                        break;
                    // The cycle label is not touched, so the summary shows whatever time text was
                    // there before the panel opened.
                    case R.id.tv_time_quxiao:
                        // Restores the timestamp, hour and minute as normalized on open.
                        mDeviceTime.setTimeStamp(mTimeStamp);
                        mDeviceTime.setHour(mHour);
                        mDeviceTime.setMinute(mMinute);
                        ll_all.setVisibility(View.VISIBLE);
                        ll_time.setVisibility(View.GONE);
                        break;
                    case R.id.tv_all_action:
                        // Like the cycle row, the action panel opens only when toast is true.
                        if(toast) {
                            ll_all.setVisibility(View.GONE);
                            ll_action.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.tv_action_queding:
                        String actionstr = "";
                        switch (getaction.getSelectedIndex()) {
                            case 0:
                                actionstr = actionstr + "定时关    ";
                                break;
                            case 1:
                                actionstr = actionstr + "定时开    ";
                                break;
                            default:
                                actionstr = actionstr + "漏电试验    ";
                                break;
                        }
                        // The picker index is stored as the task type, matching getSwitch's codes:
                        // index 1 gives "1", 定时开.
                        mDeviceTime.setTaskType(String.valueOf(getaction.getSelectedIndex()));
                        tv_all_action.setText(actionstr);
                        ll_all.setVisibility(View.VISIBLE);
                        ll_action.setVisibility(View.GONE);
                        break;
                    case R.id.tv_action_quxiao:
                        // Restores the type from the snapshot taken before the empty value was
                        // defaulted, so an originally empty type comes back empty.
                        mDeviceTime.setTaskType(deviceTime.getTaskType());
                        ll_all.setVisibility(View.VISIBLE);
                        ll_action.setVisibility(View.GONE);
                        break;
                    case R.id.tv_all_week_month:
                        switch (tv_all_cycle.getText().toString().trim()){
                            case "每周":
                                // Reloads the checkboxes from the flags unless none are set;
                                // changed states fire the checkbox listeners, which write the same
                                // chars back.
                                if(!mDeviceTime.getWeek().equals("00000000")) {
                                    char[] chars = mDeviceTime.getWeek().trim().toCharArray();
                                    for (int i = 0; i < checkBoxes.size(); i++) {
                                        checkBoxes.get(i).setChecked(String.valueOf(chars[i]).equals("1"));
                                    }
                                }
                                ll_all.setVisibility(View.GONE);
                                ll_week.setVisibility(View.VISIBLE);
                                break;
                            case "每月":
                                // Repaints all 31 cells from the current day flags before the
                                // month panel is shown.
                                char[] chars = mDeviceTime.getDay().toCharArray();
                                for (int i =0 ; i<tvDays.size(); i++){
                                    TextView tv = tvDays.get(i);

                                    if(String.valueOf(chars[30-i]).equals("1")){
                                        tv.setTextColor(context.getResources().getColor(R.color.white));
                                        tv.setBackgroundResource(R.drawable.drhy_bt_3);
                                    }else{
                                        tv.setTextColor(context.getResources().getColor(R.color.drhyTextColor));
                                        tv.setBackgroundResource(R.drawable.ic_bt_2);
                                    }
                                }
                                ll_all.setVisibility(View.GONE);
                                ll_month.setVisibility(View.VISIBLE);
                                break;
                        }
                        break;
                    case R.id.tv_week_queding:
                        // Week confirm needs at least one flag set; with "00000000" the callback
                        // gets code 1 and the panel stays open.
                        if(!mDeviceTime.getWeek().trim().equals("00000000")) {
                            tv_all_week_month.setText(getWeek(mDeviceTime.getWeek().toCharArray())+"    ");
                            ll_all.setVisibility(View.VISIBLE);
                            ll_week.setVisibility(View.GONE);
                        }else {
                            callBack1.listener(mDeviceTime, 1, position);
                        }
                        break;
                    case R.id.tv_month_queding:
                        // Month confirm needs at least one day; with all zeros the callback gets
                        // code 2 and the panel stays open.
                        if(!mDeviceTime.getDay().trim().equals("00000000000000000000000000000000")){
                            tv_all_week_month.setText(getDay(mDeviceTime)+"    ");
                            ll_all.setVisibility(View.VISIBLE);
                            ll_month.setVisibility(View.GONE);
                        }else {
                            callBack1.listener(mDeviceTime, 2, position);
                        }
                        break;
                    case R.id.tv_week_quxiao:
                        Log.d("全选功能","mDeviceTime.getWeek()="+mDeviceTime.getWeek());
                        // Toggles between all-clear ("00000000") and defWeekAll1; the setChecked
                        // calls below fire each checkbox listener, which rewrites the same char
                        // with the value just set.
                        if(mDeviceTime.getWeek().equals(defWeekAll)||mDeviceTime.getWeek().equals(defWeekAll1)){
                            Log.d("全选功能","mDeviceTime.getWeek(全选)="+mDeviceTime.getWeek());
                            tv_week_quxiao.setText("全选");
                            mDeviceTime.setWeek("00000000");
                            char[] chars = mDeviceTime.getWeek().trim().toCharArray();
                            for (int i =0 ; i<checkBoxes.size();i++){
                               checkBoxes.get(i).setChecked(false);
                            }
                        }else{
                            Log.d("全选功能","mDeviceTime.getWeek(取消)="+mDeviceTime.getWeek());
                            tv_week_quxiao.setText("取消");
                            mDeviceTime.setWeek(defWeekAll1);
                            char[] chars = mDeviceTime.getWeek().trim().toCharArray();
                            for (int i =0 ; i<checkBoxes.size();i++){
                                checkBoxes.get(i).setChecked(true);
                            }
                        }
                        break;
                    case R.id.tv_month_quxiao:
                        Log.d("全选功能","mDeviceTime.getDay()="+mDeviceTime.getDay());
                        // Toggles between defDay and defDayAll1 and repaints every cell. Clearing
                        // resets daySelectIndex to -1. Selecting all in single-select mode leaves
                        // it at 30, the last set cell.
                        if(mDeviceTime.getDay().equals(defDayAll)||mDeviceTime.getDay().equals(defDayAll1)){
                            Log.d("全选功能","mDeviceTime.getDay(全选)="+mDeviceTime.getDay());
                            tv_month_quxiao.setText("全选");
                            mDeviceTime.setDay(defDay);
                            daySelectIndex = -1;
                            char[] c = mDeviceTime.getDay().toCharArray();
                            for (int i =0 ; i<tvDays.size(); i++){
                                if(String.valueOf(c[30-i]).equals("1")){
                                    if(!toast){
                                        daySelectIndex = i;
                                    }
                                    tvDays.get(i).setTextColor(context.getResources().getColor(R.color.white));
                                    tvDays.get(i).setBackgroundResource(R.drawable.drhy_bt_3);
                                }else{
                                    tvDays.get(i).setTextColor(context.getResources().getColor(R.color.drhyTextColor));
                                    tvDays.get(i).setBackgroundResource(R.drawable.ic_bt_2);
                                }
                            }
                        }else{
                            Log.d("全选功能","mDeviceTime.getDay(取消)="+mDeviceTime.getDay());
                            tv_month_quxiao.setText("取消");
                            mDeviceTime.setDay(defDayAll1);
                            char[] c = mDeviceTime.getDay().toCharArray();
                            for (int i =0 ; i<tvDays.size(); i++){
                                if(String.valueOf(c[30-i]).equals("1")){
                                    if(!toast){
                                        daySelectIndex = i;
                                    }
                                    tvDays.get(i).setTextColor(context.getResources().getColor(R.color.white));
                                    tvDays.get(i).setBackgroundResource(R.drawable.drhy_bt_3);
                                }else{
                                    tvDays.get(i).setTextColor(context.getResources().getColor(R.color.drhyTextColor));
                                    tvDays.get(i).setBackgroundResource(R.drawable.ic_bt_2);
                                }
                            }
                        }
                        break;
                    case R.id.tv_tosetting:
                        // Submit maps isCompliance to callback codes. 0 is saved: control is set
                        // to "1", code 3 is reported and the popup closes. 1 (one-time moment not
                        // in the future) reports 0, 2 (no weekday) reports 1, 3 (no day) reports
                        // 2, and 4 (hour and minute both "-1") reports 4, leaving the popup open.
                        switch (isCompliance(mDeviceTime)){
                            case 0:
                                mDeviceTime.setIscontrol("1");
                                callBack1.listener(mDeviceTime,3,position);
                                // Dismissing runs the OnDismissListener set below, which restores
                                // the activity's full opacity.
                                if(null!= popupWindow && popupWindow.isShowing()) {
                                    popupWindow.dismiss();
                                }else{
                                    Log.d("调试dialog","1");
                                }
                                break;
                            case 1:
                                callBack1.listener(mDeviceTime,0,position);
                                break;
                            case 2:
                                callBack1.listener(mDeviceTime,1,position);
                                break;
                            case 3:
                                callBack1.listener(mDeviceTime,2,position);
                                break;
                            case 4:
                                callBack1.listener(mDeviceTime,4,position);
                                break;
                        }
                        break;
                }
            }
        };
            // Listeners are attached only after the dispatcher exists; then just the summary panel
            // is made visible.
            tv_month_quxiao.setOnClickListener(onClickListener);
            tv_week_quxiao.setOnClickListener(onClickListener);
            tv_action_quxiao.setOnClickListener(onClickListener);
            tv_time_quxiao.setOnClickListener(onClickListener);
            tv_cycle_quxiao.setOnClickListener(onClickListener);
            tv_all_cycle.setOnClickListener(onClickListener);
            tv_all_time.setOnClickListener(onClickListener);
            tv_all_action.setOnClickListener(onClickListener);
            tv_all_week_month.setOnClickListener(onClickListener);
            tv_tosetting.setOnClickListener(onClickListener);
            tv_cycle_queding.setOnClickListener(onClickListener);
            tv_time_queding.setOnClickListener(onClickListener);
            tv_action_queding.setOnClickListener(onClickListener);
            tv_week_queding.setOnClickListener(onClickListener);
            tv_month_queding.setOnClickListener(onClickListener);
            ll_all.setVisibility(View.VISIBLE);
            ll_cycle.setVisibility(View.GONE);
            ll_time.setVisibility(View.GONE);
            ll_action.setVisibility(View.GONE);
            ll_week.setVisibility(View.GONE);
            ll_month.setVisibility(View.GONE);
            tv_all_action.setText(getSwitch(mDeviceTime)+"    ");
            // The action picker is placed once; the time picker is added by the cycle switch below
            // and later swapped by the time-row handler.
            ll_action.addView(getaction.getContentView());

        int taskType = Integer.valueOf(mDeviceTime.getHour());
        int getIscontrol = Integer.valueOf(mDeviceTime.getMinute());
        String cycle1 = mDeviceTime.getCycle();
        String taskTypeStr = mDeviceTime.getTaskType();
        String day = mDeviceTime.getDay();
        String week = mDeviceTime.getWeek();
        int getIscontrol1=Integer.valueOf(mDeviceTime.getIscontrol());
        int i=-1;
        // Maps the cycle code to a case number; any other code leaves -1, and the summary's cycle
        // and time rows keep their layout text.
        switch (mDeviceTime.getCycle()){
            case "0":
                i=0;
                break;
            case "1":
                i=1;
                break;
            case "2":
                i=2;
                break;
            case "3":
                i=3;
                break;
        }
        switch (i) {
            // One-time summary: the date comes from the timestamp and the time from the hour and
            // minute fields, each padded to two digits.
            case 0:
                ll_wm.setVisibility(View.GONE);
                tv_all_cycle.setText("单次    ");
                String time = "";
                String mYear1 = getYearMonthDayHourM(Long.valueOf(mDeviceTime.getTimeStamp()), "yyyy");
                String mMonth1 = getYearMonthDayHourM(Long.valueOf(mDeviceTime.getTimeStamp()), "MM");
                mMonth1 = mMonth1.length() < 2 ? "0" + mMonth1 : mMonth1;
                String mDay1 = getYearMonthDayHourM(Long.valueOf(mDeviceTime.getTimeStamp()), "dd");
                mDay1 = mDay1.length() < 2 ? "0" + mDay1 : mDay1;
                time = time + mYear1 + "年" + mMonth1 + "月" + mDay1 + "日 ";
                if (Integer.valueOf(mDeviceTime.getHour()) < 10) {
                    time = time + "0" + Integer.valueOf(mDeviceTime.getHour()).toString() + ":";
                } else {
                    time = time + "" + mDeviceTime.getHour() + ":";
                }
                if (Integer.valueOf(mDeviceTime.getMinute()) < 10) {
                    time = time + "0" + Integer.valueOf(mDeviceTime.getMinute()).toString();
                } else {
                    time = time + mDeviceTime.getMinute() + "    ";
                }
                tv_all_time.setText(time);
                // The date-time picker goes directly under the time panel's header, which the
                // time-row handler keeps as child 0.
                ll_time.addView(gettime1.getContentView());
                break;
            case 1:
                ll_wm.setVisibility(View.GONE);
                tv_all_cycle.setText("每天    ");
                String time1 = "";
                if (Integer.valueOf(mDeviceTime.getHour()) < 10) {
                    time1 = time1 + "0" + Integer.valueOf(mDeviceTime.getHour()).toString() + ":";
                } else {
                    time1 = time1 + "" + mDeviceTime.getHour() + ":";
                }
                if (Integer.valueOf(mDeviceTime.getMinute()) < 10) {
                    time1 = time1 + "0" + Integer.valueOf(mDeviceTime.getMinute()).toString();
                } else {
                    time1 = time1 + "" + mDeviceTime.getMinute() + "    ";
                }
                tv_all_time.setText(time1);
                ll_time.addView(gettime2.getContentView());
                break;
            case 2:
                ll_wm.setVisibility(View.VISIBLE);
                tv_all_cycle.setText("每周    ");
                String time2 = "";
                if (Integer.valueOf(mDeviceTime.getHour()) < 10) {
                    time2 = time2 + "0" + Integer.valueOf(mDeviceTime.getHour()).toString() + ":";
                } else {
                    time2 = time2 + "" + mDeviceTime.getHour() + ":";
                }
                if (Integer.valueOf(mDeviceTime.getMinute()) < 10) {
                    time2 = time2 + "0" + Integer.valueOf(mDeviceTime.getMinute()).toString();
                } else {
                    time2 = time2 + "" + mDeviceTime.getMinute() + "    ";
                }
                tv_all_time.setText(time2);
                // The weekday label is shown only for an 8-character week string; otherwise the
                // row keeps its layout text.
                if(mDeviceTime.getWeek().length()==8){
                    tv_all_week_month.setText(getWeek(mDeviceTime.getWeek().toCharArray())+"    ");
                }
                ll_time.addView(gettime2.getContentView());
                break;
            case 3:
                ll_wm.setVisibility(View.VISIBLE);
                tv_all_cycle.setText("每月    ");
                String time3 = "";
                if (Integer.valueOf(mDeviceTime.getHour()) < 10) {
                    time3 = time3 + "0" + Integer.valueOf(mDeviceTime.getHour()).toString() + ":";
                } else {
                    time3 = time3 + "" + mDeviceTime.getHour() + ":";
                }
                if (Integer.valueOf(mDeviceTime.getMinute()) < 10) {
                    time3 = time3 + "0" + Integer.valueOf(mDeviceTime.getMinute()).toString();
                } else {
                    time3 = time3 + "" + mDeviceTime.getMinute() + "    ";
                }
                tv_all_time.setText(time3);
                // Likewise, the day label is shown only when the day string has 32 characters.
                if(mDeviceTime.getDay().length()==32) {
                    tv_all_week_month.setText(getDay(mDeviceTime) + "    ");
                }
                ll_time.addView(gettime2.getContentView());
                break;
        }
        // Dims the host window to 0.6 while the popup is open; context must be an Activity or the
        // cast throws ClassCastException.
        setBackgroundAlpha((Activity) context, 0.6f);
        // With a background drawable set and focus enabled, the popup handles back presses, while
        // setOutsideTouchable(false) keeps outside taps from closing it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override

            public void onDismiss() {

                if (null != context) {
                    setBackgroundAlpha((Activity) context, 1f);

                }
            }
        });
        // Shows the popup at the bottom of the window that holds view; view only provides that
        // window.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }

    /**
     * 设置屏幕的透明度
     *
     * @param activity activity
     * @param bgAlpha  transparency
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        // Sets the window's alpha and the dim-behind flag together; exactly 1 clears the flag and
        // any other value sets it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Builds the cycle picker with options whose indexes equal the cycle codes "0" to "3";
     * wrap-around scrolling is disabled and index picks the preselected option.
     */
    public static SinglePicker cycle(Context c, int index) {
        List<String> data = new ArrayList<String>();
        data.add("单次");
        data.add("每天");
        data.add("每周");
        data.add("每月");
        SinglePicker<String> picker = new SinglePicker<String>((Activity) c, data);
        picker.setCanceledOnTouchOutside(false);
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        return picker;
    }
    /**
     * Builds the date-time picker for one-time tasks. The selectable range starts today and ends
     * on day 11 of the same month next year. If the given moment has already passed, the selection
     * moves to now; otherwise the given date and time stay selected.
     */
    public static DateTimePicker YearMinute(Context c,String year,String month,String day ,int hour,int minute) {
        int year1 = (int) strToLong(year);
        int month1 = (int) strToLong(month);
        int day1 =  (int) strToLong(day);
        int hour1 = hour;
        int minute1 = minute;
        String hourstr = hour < 10 ? "0" + hour : hour + "";
        String minutestr = minute < 10 ? "0" + minute : minute + "";
        int yearS;
        int monthS;
        int dayS;
        int hourS;
        int minuteS;
        // The given moment is tested at second 59 of its minute, so a minute still in progress
        // does not count as past.
        long startTime = strToLong(strToStamp(year1 + "-" + month1 + "-" + day1 + " " + hourstr + ":" + minutestr+":59"));
        long currentTime = getCurrentTimeMillis();
        if (currentTime > startTime) {
            // 选中时间已过去时改为选中当前时间
            year1 = (int) strToLong(getYearMonthDayHourM(currentTime, "yyyy"));
            month1 = (int) strToLong(getYearMonthDayHourM(currentTime, "MM"));
            day1 = (int) strToLong(getYearMonthDayHourM(currentTime, "dd"));
            hour1 = (int) strToLong(getYearMonthDayHourM(currentTime,"HH"));
            minute1 =(int) strToLong(getYearMonthDayHourM(currentTime,"mm"));
            yearS = year1;
            monthS = month1;
            dayS = day1;
        } else {
            yearS = (int) strToLong(getYearMonthDayHourM(currentTime, "yyyy"));
            monthS = (int) strToLong(getYearMonthDayHourM(currentTime, "MM"));
            dayS = (int) strToLong(getYearMonthDayHourM(currentTime, "dd"));
            hourS = (int) strToLong(getYearMonthDayHourM(currentTime,"HH"));
            minuteS =(int) strToLong(getYearMonthDayHourM(currentTime,"mm"));
        }
        final DateTimePicker picker = new DateTimePicker((Activity) c, 3);
        picker.setDateRangeStart(yearS, monthS, dayS);
        picker.setDateRangeEnd(yearS + 1, monthS, 11);
        picker.setTimeRangeStart(0, 0);
        picker.setSelectedItem(year1, month1, day1, hour1, minute1);
        picker.setTimeRangeEnd(23, 59);
        return picker;
    }
    /**
     * Hour-only variant of YearMinute with the title 开始. The given hour is tested at minute 0,
     * second 59, so it counts as past once its first minute has ended, and then the selection
     * moves to the current hour.
     */
    public static DateTime1Picker YearHour(Context c,String year,String month,String day ,int hour) {
        int year1 = (int) strToLong(year);
        int month1 = (int) strToLong(month);
        int day1 =  (int) strToLong(day);
        int hour1 = hour;
        String hourstr = hour < 10 ? "0" + hour : hour + "";
        int yearS;
        int monthS;
        int dayS;
        int hourS;
        long startTime = strToLong(strToStamp(year1 + "-" + month1 + "-" + day1 + " " + hourstr + ":00:59"));
        long currentTime = getCurrentTimeMillis();
        if (currentTime > startTime) {
            // 选中时间已过去时改为选中当前时间
            year1 = (int) strToLong(getYearMonthDayHourM(currentTime, "yyyy"));
            month1 = (int) strToLong(getYearMonthDayHourM(currentTime, "MM"));
            day1 = (int) strToLong(getYearMonthDayHourM(currentTime, "dd"));
            hour1 = (int) strToLong(getYearMonthDayHourM(currentTime,"HH"));
            yearS = year1;
            monthS = month1;
            dayS = day1;
        } else {
            yearS = (int) strToLong(getYearMonthDayHourM(currentTime, "yyyy"));
            monthS = (int) strToLong(getYearMonthDayHourM(currentTime, "MM"));
            dayS = (int) strToLong(getYearMonthDayHourM(currentTime, "dd"));
            hourS = (int) strToLong(getYearMonthDayHourM(currentTime,"HH"));
        }
        final DateTime1Picker picker = new DateTime1Picker((Activity) c, 3);
        picker.setDateRangeStart(yearS, monthS, dayS);
        picker.setDateRangeEnd(yearS + 1, monthS, 11);
        picker.setTimeRangeStart(0);
        picker.setSelectedItem(year1, month1, day1, hour1);
        picker.setTimeRangeEnd(23);
        picker.setTitleText("开始");
        return picker;
    }

    /**
     * Builds the time-only picker over 00:00 to 23:59 with wrap-around scrolling. The second
     * setSelectedItem replaces the current-time selection, so h and m are what is shown.
     */
    public static TimePicker HourMinute(Context c, int h, int m) {
        final TimePicker picker = new TimePicker((Activity) c, 3);
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        picker.setRangeStart(0, 0);//00:00
        picker.setRangeEnd(23, 59);//23:59
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        picker.setSelectedItem(hour, minute);
        picker.setSelectedItem(h, m);
        picker.setTopLineVisible(false);
        picker.setTextPadding(ConvertUtils.toPx((Activity) c, 15F));
        return picker;
    }

    /**
     * Builds the action picker whose indexes equal the task type codes; the third option, 漏电试验, is
     * offered only for device types "0", "1" and "2".
     */
    public static SinglePicker action(Context c, DeviceTime mDeviceTime, int index) {
        List<String> data = new ArrayList<String>();
        data.add("定时关");
        data.add("定时开");
        if (mDeviceTime.getDeviceType().equals("0") || mDeviceTime.getDeviceType().equals("1") || mDeviceTime.getDeviceType().equals("2")) {
            data.add("漏电试验");
        }
        SinglePicker<String> picker = new SinglePicker<String>((Activity) c, data);
        picker.setCanceledOnTouchOutside(false);
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        return picker;
    }
    /**
     * Returns the day flags to build on before the tapped cell is toggled. In single-select mode
     * (toast false) with a previous cell, that cell is toggled through getDays, turning it off and
     * repainting it; otherwise the stored flags come back unchanged. Tapping the same cell twice
     * turns it off here and back on in getDays.
     */
    public static char[] oneDay(boolean toast,Context context,DeviceTime mDeviceTime,List<TextView> tvDays,int i){
        if(!toast) {
            if(i >=0) {
                return getDays(context, mDeviceTime, tvDays, i);
            }else{
                return mDeviceTime.getDay().trim().toCharArray();
            }
        }else{
            return mDeviceTime.getDay().trim().toCharArray();
        }
    }

    /**
     * Flips the flag of cell i (char 30-i) and repaints that cell to match; cell 0 flips char 30,
     * day 1. It returns the changed copy without storing it, so the caller must write it back with
     * setDay.
     */
    public static char[] getDays(Context context,DeviceTime timeInfoBean,List<TextView> tvDays,int i){
        char[] chars = timeInfoBean.getDay().trim().toCharArray();
        if(String.valueOf(chars[30-i]).equals("1")){
            chars[30-i] = '0';
            tvDays.get(i).setTextColor(context.getResources().getColor(R.color.drhyTextColor));
            tvDays.get(i).setBackgroundResource(R.drawable.ic_bt_2);
        }else{
            chars[30-i] = '1';
            tvDays.get(i).setTextColor(context.getResources().getColor(R.color.white));
            tvDays.get(i).setBackgroundResource(R.drawable.drhy_bt_3);
        }
        return chars;
    }

    /**
     * Checks a task before saving and returns 0 when valid. It returns 1 for a one-time moment not
     * in the future, 2 for weekly with no weekday, 3 for monthly with no day, and 4 when hour and
     * minute are both "-1". Other cycle codes pass with 0.
     */
    public static int isCompliance(DeviceTime mDeviceTime){
        int i = 0;
        // This check comes before the cycle switch, so hour and minute of "-1" give 4 whatever the
        // cycle.
        if (mDeviceTime.getMinute().equals("-1") && mDeviceTime.getHour().equals("-1")) {
            i = 4;
        } else {
            switch (String.valueOf(mDeviceTime.getCycle())) {
                case "0":
                    String year = getYearMonthDayHourM(Long.valueOf(mDeviceTime.getTimeStamp()), "yyyy");
                    String month = getYearMonthDayHourM(Long.valueOf(mDeviceTime.getTimeStamp()), "MM");
                    month = month.length() < 2 ? "0" + month : month;
                    String day = getYearMonthDayHourM(Long.valueOf(mDeviceTime.getTimeStamp()), "dd");
                    day = day.length() < 2 ? "0" + day : day;
                    String h = Integer.valueOf(mDeviceTime.getHour()) < 10 ? "0" + Integer.valueOf(mDeviceTime.getHour()) : mDeviceTime.getHour() + "";
                    String mi = Integer.valueOf(mDeviceTime.getMinute()) < 10 ? "0" + Integer.valueOf(mDeviceTime.getMinute()) : mDeviceTime.getMinute() + "";
                    // Rebuilds the one-time moment from the timestamp's date plus the stored hour
                    // and minute at second 01, e.g. hour "7" is padded to "07". It passes only if
                    // strictly later than now, the same test the time-panel confirm uses.
                    long qidianshuzi = strToLong(strToStamp(year + "-" + month + "-" + day + " " + h + ":" + mi+":01"));
                    long currentTime = getCurrentTimeMillis();
                    if(qidianshuzi>currentTime) {
                       i=0;
                    }else{
                       i=1;
                    }
                    break;
                case "1":
                    i=0;
                    break;
                case "2":
                    if(!mDeviceTime.getWeek().trim().equals(defWeek)){
                        i=0;
                    }else{
                      i=2;
                    }
                    break;
                case "3":
                    if(!mDeviceTime.getDay().trim().equals(defDay)){
                       i=0;
                    }else{
                      i=3;
                    }
                    break;
            }
        }
        return i;
    }
}
