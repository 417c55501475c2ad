/*
 * One wheel whose values are list indices, labelled with String.valueOf of each item. The index is
 * kept in selectedIndex until the wheel exists, and read from the wheel after that.
 */
package com.valnenex.yooyoodayztwo.drhy.wiget.pickers.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.List;

/**
 * One wheel over a list of items (shown by toString()).
 */
public class SinglePicker<T> extends WheelPicker {

    private final List<T> items;
    private int selectedIndex;
    private NumberPicker wheel;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public int getSelectedIndex() {
        // Until getContentView or show builds the wheel, this returns the index last set.
        return wheel == null ? selectedIndex : wheel.getValue();
    }

    @Override
    protected void makeWheels() {
        wheel = addWheel(null);
        // The list needs at least one item, because an empty list gives a max value of -1, which
        // NumberPicker rejects.
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        // An out-of-range index is clamped: 7 with 3 items selects index 2.
        wheel.setValue(Math.max(0, Math.min(selectedIndex, labels.length - 1)));
        wheel.setWrapSelectorWheel(!cycleDisable);
    }

    @Override
    protected void onSubmit() {
    }
}
