/*
 * Year, month, day and hour wheels whose ranges and selection are written straight into the base
 * arrays; the minute wheel stays hidden.
 */
package com.valnenex.yooyoodayztwo.drhy.wiget.pickers.picker;

import android.app.Activity;

/**
 * Year-month-day hour picker (DateTimePicker without minutes).
 */
public class DateTime1Picker extends WheelPicker {

    /**
     * timeMode: 3 = 24 hours (the only mode in use).
     */
    public DateTime1Picker(Activity activity, int timeMode) {
        super(activity, true, true, true, true);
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
     * These hour bounds apply on every date, because the base keeps the hour range apart from the
     * date fields.
     */
    public void setTimeRangeStart(int hour) {
        start[3] = hour;
    }

    public void setTimeRangeEnd(int hour) {
        end[3] = hour;
    }

    public void setSelectedItem(int year, int month, int day, int hour) {
        sel[0] = year;
        sel[1] = month;
        sel[2] = day;
        sel[3] = hour;
    }

    @Override
    protected void onSubmit() {
    }
}
