/*
 * Picks a year and month, and also a day when mode is 0, using the base wheels and their range
 * clamping. On confirm it turns the selection into strings and calls the listener of the matching
 * kind.
 */
package com.valnenex.yooyoodayztwo.drhy.wiget.pickers.picker;

import android.app.Activity;

/**
 * Year-month or year-month-day picker dialog.
 */
public class DatePicker extends WheelPicker {

    public interface OnDatePickListener {
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final boolean withDay;
    private OnDatePickListener onDatePickListener;

    /**
     * mode: 0 = year-month-day, 1 = year-month.
     */
    public DatePicker(Activity activity, int mode) {
        // The shown flags are year, month and day, and the day wheel exists only for mode 0.
        super(activity, true, true, mode == 0);
        withDay = mode == 0;
    }

    /**
     * Day 1 makes the range start on the first of the month.
     */
    public void setRangeStart(int year, int month) {
        setRangeStart(year, month, 1);
    }

    public void setRangeStart(int year, int month, int day) {
        start[0] = year;
        start[1] = month;
        start[2] = day;
    }

    /**
     * Day 31 is cut by the base to the month's real length: an end of 2024-02 allows days up to
     * the 29th.
     */
    public void setRangeEnd(int year, int month) {
        setRangeEnd(year, month, 31);
    }

    public void setRangeEnd(int year, int month, int day) {
        end[0] = year;
        end[1] = month;
        end[2] = day;
    }

    public void setSelectedItem(int year, int month) {
        setSelectedItem(year, month, 1);
    }

    public void setSelectedItem(int year, int month, int day) {
        sel[0] = year;
        sel[1] = month;
        sel[2] = day;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        onDatePickListener = listener;
    }

    @Override
    protected void onSubmit() {
        // The listener must match the mode: a year-month listener on a mode 0 picker, or a null
        // listener, gets no call. Month and day come as two digits, so 2024-03-05 gives "2024",
        // "03", "05".
        if (withDay && onDatePickListener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(String.valueOf(sel[0]), fill(sel[1]), fill(sel[2]));
        } else if (!withDay && onDatePickListener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) onDatePickListener).onDatePicked(String.valueOf(sel[0]), fill(sel[1]));
        }
    }
}
