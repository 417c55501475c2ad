package com.valnenex.yooyoodayztwo.mvp.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Gauge of the parameter screens; same as MyProgressBar.
 */
public class MyProgressBar1 extends MyProgressBar {

    public MyProgressBar1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
