// Stand-in for the QWeather plugin's VerticalView, written for this project.
package com.qweather.plugin.view;

import android.content.Context;
import android.util.AttributeSet;

/** Weather card with its items in one column. */
public class VerticalView extends WeatherView {

    public VerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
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

    public void addWindIcon(int size) {
        addWindIcon(this, size);
    }

    public void addWind(int size, int color) {
        addWind(this, size, color);
    }

    public void addAqiText(int size, int color) {
        addAqiText(this, size, color);
    }

    public void addAqiQlty(int size) {
        addAqiQlty(this, size);
    }

    public void addAqiNum(int size) {
        addAqiNum(this, size);
    }

    public void addAlarmIcon(int size) {
        addAlarmIcon(this, size);
    }

    public void addAlarmTxt(int size) {
        addAlarmTxt(this, size);
    }

    public void addRainIcon(int size) {
        addRainIcon(this, size);
    }

    public void addRainDetail(int size, int color) {
        addRainDetail(this, size, color);
    }
}
