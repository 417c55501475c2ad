/*
 * When swiping is disabled, both touch hooks return false, so the pager neither takes events from
 * its children nor follows drags; page changes made in code still work.
 */
package com.valnenex.yooyoodayztwo.mvp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swipe paging can be switched off; setCurrentItem still works.
 */
public class ControlScrollViewPager extends ViewPager {

    //是否可以滑动
    private boolean isCanScroll = true;

    public ControlScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while swiping is disabled the superclass is never consulted.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }
}
