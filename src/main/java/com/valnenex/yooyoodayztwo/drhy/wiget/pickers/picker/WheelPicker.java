/*
 * Builds its row of wheels once, on the first getContentView: makeWheels adds a NumberPicker and a
 * unit label for each shown field, then refresh(0) works out every field's range from the top down
 * and clamps the selection. Index 0 to 4 of start, end, sel and wheels means year, month, day,
 * hour and minute throughout. A wheel change writes sel and refreshes only the fields below it,
 * since a field's range depends on the fields above. show() wraps the same content view in a new
 * bottom dialog on each call, and sel already holds the choice when onSubmit runs after confirm.
 */
package com.valnenex.yooyoodayztwo.drhy.wiget.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Base of the pickers: a row of NumberPicker wheels (getContentView, to embed) that show() puts
 * in a bottom dialog with cancel / title / confirm. The date-time wheels are year, month, day,
 * hour, minute; each picker shows a subset and keeps the selection inside the start/end range.
 */
abstract class WheelPicker {

    /**
     * Unit labels by field index.
     */
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};

    protected final Activity activity;
    /**
     * true makes the wheels stop at their ends instead of wrapping round.
     */
    protected boolean cycleDisable = true;
    /**
     * One shown flag per field index; a shorter array leaves the remaining fields hidden.
     */
    private final boolean[] shown;
    /**
     * Range setters write straight into this array and into end; the defaults run from 2000-01-01
     * 00:00 to 2100-12-31 23:59.
     */
    protected final int[] start = {2000, 1, 1, 0, 0};
    protected final int[] end = {2100, 12, 31, 23, 59};
    /**
     * Current selection, kept in range by refresh; subclasses format it in onSubmit.
     */
    protected final int[] sel = {2000, 1, 1, 0, 0};
    /**
     * Stays null for hidden fields.
     */
    private final NumberPicker[] wheels = new NumberPicker[5];
    private String titleText = "";
    private int gravity = Gravity.BOTTOM;
    private boolean canceledOnTouchOutside = true;
    private boolean useWeight = true;
    private boolean topLineVisible = true;
    private int textPadding;
    private LinearLayout contentView;

    /**
     * Flags come in field order: (true, true, true) shows year, month and day.
     */
    WheelPicker(Activity activity, boolean... shown) {
        this.activity = activity;
        this.shown = shown;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    public void setTextPadding(int textPadding) {
        this.textPadding = textPadding;
    }

    public View getContentView() {
        // Built only once and returned on later calls, so the layout setters (useWeight,
        // textPadding) take effect only if called before the first build.
        if (contentView == null) {
            contentView = new LinearLayout(activity);
            contentView.setGravity(Gravity.CENTER);
            makeWheels();
            refresh(0);
        }
        return contentView;
    }

    /**
     * Adds the wheels of the shown fields; SinglePicker adds its own.
     */
    protected void makeWheels() {
        for (int i = 0; i < 5; i++) {
            // Hidden fields get no wheel, but refresh still clamps their sel value.
            if (i < shown.length && shown[i]) {
                final int field = i;
                wheels[i] = addWheel(UNITS[i]);
                wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        sel[field] = newVal;
                        // Refreshes from the next field down: moving the month to February pulls a
                        // day of 31 down to 28 or 29.
                        refresh(field + 1);
                    }
                });
            }
        }
    }

    /**
     * Needs contentView, so it is only called from makeWheels inside getContentView.
     */
    protected NumberPicker addWheel(String unit) {
        NumberPicker wheel = new NumberPicker(activity);
        // Keeps the wheel's inner text field from taking focus, so no keyboard opens.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setPadding(textPadding, 0, textPadding, 0);
        // With useWeight the wheels share the width equally; otherwise each wraps its content.
        contentView.addView(wheel, useWeight ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (unit != null) {
            TextView label = new TextView(activity);
            label.setText(unit);
            contentView.addView(label);
        }
        return wheel;
    }

    /**
     * Fits the selection of fields from..4 into their range (which depends on the fields above)
     * and redraws their wheels.
     */
    protected void refresh(int from) {
        for (int i = from; i < 5; i++) {
            // Lower bound: the field's start value only while the fields above it sit on their
            // start values, else 1 for month and day and 0 for minute. Year and hour always take
            // start[0] and start[3].
            int min = bound(i, start, i == 3 ? start[3] : (i == 1 || i == 2) ? 1 : 0);
            // Upper bound: the field's end value on the same condition, else 12 for month, the
            // month's length for day and 59 for minute. Year and hour always take end[0] and
            // end[3].
            int max = bound(i, end, i == 0 ? end[0] : i == 1 ? 12 : i == 2 ? daysOf(sel[0], sel[1]) : i == 3 ? end[3] : 59);
            // Clamping runs from year down to minute, so each field sees values above it that are
            // already fixed.
            sel[i] = Math.max(min, Math.min(max, sel[i]));
            if (wheels[i] != null) {
                // Only the year is shown without padding.
                setRange(wheels[i], min, max, sel[i], i > 0);
            }
        }
    }

    /**
     * limit[i] when every shown field above i (same group: date or time) sits on limit, else free.
     */
    private int bound(int i, int[] limit, int free) {
        // Year and hour have no field above them in their group.
        if (i == 0 || i == 3) {
            return limit[i];
        }
        // Hidden fields above are skipped, so they count as sitting on the limit. With a start of
        // 2023-03-15, a selection of 2023-03 gives a lowest day of 15 and a selection of 2023-04
        // gives 1.
        for (int k = i < 3 ? 0 : 3; k < i; k++) {
            if (k < shown.length && shown[k] && sel[k] != limit[k]) {
                return free;
            }
        }
        // The day limit is also capped at the month's length, so an end day of 31 becomes 30 in
        // April.
        return i == 2 ? Math.min(limit[2], daysOf(sel[0], sel[1])) : limit[i];
    }

    private static int daysOf(int year, int month) {
        Calendar c = Calendar.getInstance();
        // Calendar months start at 0, hence month - 1; the day is set to 1 so that a current day
        // such as 31 cannot roll the month over.
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    protected void setRange(NumberPicker wheel, int min, int max, int value, boolean pad) {
        // One label per value: min 1 and max 12 give 12 labels.
        String[] labels = new String[max - min + 1];
        for (int v = min; v <= max; v++) {
            labels[v - min] = pad ? fill(v) : String.valueOf(v);
        }
        // Displayed values are cleared before the range changes, so the picker never indexes the
        // old, shorter label array while the range grows.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(labels);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(!cycleDisable);
    }

    protected static String fill(int v) {
        // Pads one digit with a leading zero: 7 gives "07".
        return v < 10 ? "0" + v : String.valueOf(v);
    }

    /**
     * Called when the dialog's confirm button is pressed.
     */
    protected abstract void onSubmit();

    public void show() {
        View center = getContentView();
        // A view can have only one parent, so detaching it from the previous dialog lets show run
        // again.
        if (center.getParent() != null) {
            ((ViewGroup) center.getParent()).removeView(center);
        }
        final Dialog dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout top = new LinearLayout(activity);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.addView(button("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
        TextView title = new TextView(activity);
        title.setText(titleText);
        title.setGravity(Gravity.CENTER);
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(button("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sel is already current from the change listener, so onSubmit does not need to
                // read the wheels.
                dialog.dismiss();
                onSubmit();
            }
        }));
        root.addView(top);
        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(0xFFDDDDDD);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        root.addView(center);
        // Has to come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            // The dialog spans the full width of the screen and wraps its height.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView button(String text, View.OnClickListener click) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(0xFF0288CE);
        tv.setPadding(40, 30, 40, 30);
        tv.setOnClickListener(click);
        return tv;
    }
}
