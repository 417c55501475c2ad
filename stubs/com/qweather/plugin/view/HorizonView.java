// Stand-in for the QWeather plugin's HorizonView, written for this project.
package com.qweather.plugin.view;

import android.content.Context;
import android.util.AttributeSet;

/** Weather card with its items in one row. */
public class HorizonView extends WeatherView {

    public HorizonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    public void addLocation(int size, int color) {
        addLocation(this, size, color);
    }

    public void addTemp(int size, int color) {
        addTemp(this, size, color);
    }

    public void addWeatherIcon(int size) {
        addWeatherIcon(this, size);
    }

    public void addCond(int size, int color) {
        addCond(this, size, color);
    }

    public void addAlarmIcon(int size) {
        addAlarmIcon(this, size);
    }

    public void addAlarmTxt(int size) {
        addAlarmTxt(this, size);
    }
}
