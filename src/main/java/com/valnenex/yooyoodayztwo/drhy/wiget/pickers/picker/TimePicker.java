/*
 * Hour and minute wheels only. Setters fill the time slots 3 and 4 of the base arrays, getters
 * give the selection as two digits, and confirm passes both to the listener.
 */
package com.valnenex.yooyoodayztwo.drhy.wiget.pickers.picker;

import android.app.Activity;

/**
 * Hour:minute picker; embeddable (getContentView) or as a dialog.
 */
public class TimePicker extends WheelPicker {

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    private OnTimePickListener onTimePickListener;

    /**
     * mode: 3 = 24 hours (the only mode in use).
     */
    public TimePicker(Activity activity, int mode) {
        // The date flags are false, so there are no date wheels and the minute bound checks only
        // the hour.
        super(activity, false, false, false, true, true);
    }

    /**
     * With a start of 09:15 and an end of 17:45, minutes run 15 to 59 at hour 9, 0 to 45 at hour
     * 17 and 0 to 59 in between.
     */
    public void setRangeStart(int hour, int minute) {
        start[3] = hour;
        start[4] = minute;
    }

    public void setRangeEnd(int hour, int minute) {
        end[3] = hour;
        end[4] = minute;
    }

    public void setSelectedItem(int hour, int minute) {
        sel[3] = hour;
        sel[4] = minute;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        onTimePickListener = listener;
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
        if (onTimePickListener != null) {
            onTimePickListener.onTimePicked(getSelectedHour(), getSelectedMinute());
        }
    }
}
