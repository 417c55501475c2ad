// Stand-in for the QWeather plugin's LeftLargeView, written for this project.
package com.qweather.plugin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Weather card with a large left area and two rows on the right. */
public class LeftLargeView extends WeatherView {
    private final LinearLayout left = row(HORIZONTAL);
    private final LinearLayout rightTop = row(HORIZONTAL);
    private final LinearLayout rightBottom = row(HORIZONTAL);

    public LeftLargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LinearLayout right = row(VERTICAL);
        right.addView(rightTop);
        right.addView(rightBottom);
        addView(left);
        addView(right);
    }

    public LinearLayout getLeftLayout() {
        return left;
    }

    public LinearLayout getRightTopLayout() {
        return rightTop;
    }

    public LinearLayout getRightBottomLayout() {
        return rightBottom;
    }
}
