// Stand-in for the QWeather plugin's RightLargeView, written for this project.
package com.qweather.plugin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Weather card with two rows on the left and a large right area. */
public class RightLargeView extends WeatherView {
    private final LinearLayout right = row(HORIZONTAL);
    private final LinearLayout leftTop = row(HORIZONTAL);
    private final LinearLayout leftBottom = row(HORIZONTAL);

    public RightLargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LinearLayout left = row(VERTICAL);
        left.addView(leftTop);
        left.addView(leftBottom);
        addView(left);
        addView(right);
    }

    public LinearLayout getRightLayout() {
        return right;
    }

    public LinearLayout getLeftTopLayout() {
        return leftTop;
    }

    public LinearLayout getLeftBottomLayout() {
        return leftBottom;
    }
}
