package com.valnenex.yooyoodayztwo.mvp.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Gauge of the parameter screens; same as MyProgressBar.
 */
public class MyProgressBar2 extends MyProgressBar {

    public MyProgressBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
