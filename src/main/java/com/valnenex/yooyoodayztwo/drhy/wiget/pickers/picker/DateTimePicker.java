/*
 * Shows all five wheels. Setters write into the base arrays, getters format the current selection,
 * and confirm passes the five strings to the listener. Each wheel change updates the selection at
 * once, so the getters also work for the embedded view without a dialog.
 */
package com.valnenex.yooyoodayztwo.drhy.wiget.pickers.picker;

import android.app.Activity;

/**
 * Year-month-day hour:minute picker; embeddable (getContentView) or as a dialog.
 */
public class DateTimePicker extends WheelPicker {

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    private OnYearMonthDayTimePickListener onDateTimePickListener;

    /**
     * timeMode: 3 = 24 hours (the only mode in use).
     */
    public DateTimePicker(Activity activity, int timeMode) {
        // All five flags are true: year, month, day, hour and minute.
        super(activity, true, true, true, true, true);
    }

    public void setDateRangeStart(int year, int month, int day) {
        start[0] = year;
        start[1] = month;
        start[2] = day;
    }

    public void setDateRangeEnd(int year, int month, int day) {
        end[0] = year;
        end[1] = month;
        end[2] = day;
    }

    /**
     * The minute bound depends only on the hour: with a start of 08:30, minutes begin at 30
     * whenever the hour is 8, on any date.
     */
    public void setTimeRangeStart(int hour, int minute) {
        start[3] = hour;
        start[4] = minute;
    }

    public void setTimeRangeEnd(int hour, int minute) {
        end[3] = hour;
        end[4] = minute;
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        sel[0] = year;
        sel[1] = month;
        sel[2] = day;
        sel[3] = hour;
        sel[4] = minute;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        onDateTimePickListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(sel[0]);
    }

    /**
     * Two digits, so month 3 gives "03"; the year is not padded.
     */
    public String getSelectedMonth() {
        return fill(sel[1]);
    }

    public String getSelectedDay() {
        return fill(sel[2]);
    }

    public String getSelectedHour() {
        return fill(sel[3]);
    }

    public String getSelectedMinute() {
        return fill(sel[4]);
    }

    @Override
    protected void onSubmit() {
        // With a null listener, confirm only closes the dialog.
        if (onDateTimePickListener != null) {
            onDateTimePickListener.onDateTimePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay(), getSelectedHour(), getSelectedMinute());
        }
    }
}
