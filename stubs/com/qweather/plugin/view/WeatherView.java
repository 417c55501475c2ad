// Stand-in base of the QWeather plugin views, written for this project.
package com.qweather.plugin.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A weather card: each add* call appends one labelled item (text or icon) to a row; the card stays
 * hidden until show(). Without a weather service the items show the place and "--" values.
 */
abstract class WeatherView extends LinearLayout {

    WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    LinearLayout row(int orientation) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(orientation);
        row.setGravity(Gravity.CENTER_VERTICAL);
        return row;
    }

    private void text(LinearLayout parent, String label, int size, int color) {
        TextView view = new TextView(getContext());
        view.setText(label);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        view.setTextColor(color);
        view.setPadding(4, 0, 4, 0);
        parent.addView(view);
    }

    private void icon(LinearLayout parent, String description, int size) {
        ImageView view = new ImageView(getContext());
        // Every icon item gets the same platform info drawable, where the QWeather plugin shows an
        // icon that matches the weather.
        view.setImageResource(android.R.drawable.ic_menu_info_details);
        view.setContentDescription(description);
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        parent.addView(view, new LayoutParams(px, px));
    }

    public void setDefaultBack(boolean defaultBack) {
        setBackgroundColor(defaultBack ? 0xFF4FAFFE : 0);
    }

    public void setStroke(int radius, int color, int width, int strokeColor) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(radius);
        background.setColor(color);
        background.setStroke(width, strokeColor);
        setBackground(background);
    }

    /** "left", "right" or "center". */
    public void setViewGravity(String gravity) {
        setGravity("left".equals(gravity) ? Gravity.START | Gravity.CENTER_VERTICAL
                : "right".equals(gravity) ? Gravity.END | Gravity.CENTER_VERTICAL : Gravity.CENTER);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void addLocation(LinearLayout parent, int size, int color) {
        text(parent, QWeatherConfig.location, size, color);
    }

    public void addTemp(LinearLayout parent, int size, int color) {
        text(parent, "--℃", size, color);
    }

    public void addWeatherIcon(LinearLayout parent, int size) {
        icon(parent, "天气", size);
    }

    public void addCond(LinearLayout parent, int size, int color) {
        text(parent, "天气 --", size, color);
    }

    public void addAlarmIcon(LinearLayout parent, int size) {
        icon(parent, "预警", size);
    }

    public void addAlarmTxt(LinearLayout parent, int size) {
        text(parent, "无预警", size, 0xFFFF8800);
    }

    public void addAqiText(LinearLayout parent, int size) {
        addAqiText(parent, size, 0xFF888888);
    }

    void addAqiText(LinearLayout parent, int size, int color) {
        text(parent, "空气质量", size, color);
    }

    public void addAqiQlty(LinearLayout parent, int size) {
        text(parent, "--", size, 0xFF33AA33);
    }

    public void addAqiNum(LinearLayout parent, int size) {
        text(parent, "AQI --", size, 0xFF33AA33);
    }

    public void addWindIcon(LinearLayout parent, int size) {
        icon(parent, "风", size);
    }

    public void addWind(LinearLayout parent, int size, int color) {
        text(parent, "风向 --", size, color);
    }

    public void addRainIcon(LinearLayout parent, int size) {
        icon(parent, "降水", size);
    }

    public void addRainDetail(LinearLayout parent, int size, int color) {
        text(parent, "降水 --", size, color);
    }
}
