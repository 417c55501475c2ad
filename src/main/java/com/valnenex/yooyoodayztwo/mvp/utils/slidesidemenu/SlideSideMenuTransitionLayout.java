package com.valnenex.yooyoodayztwo.mvp.utils.slidesidemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Container of a side menu (first child) under the content (last child); toggle() slides the
 * content right by the menu's width to show the menu, or back.
 */
public class SlideSideMenuTransitionLayout extends FrameLayout {

    private boolean isOpen;

    public SlideSideMenuTransitionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void toggle() {
        View menu = getChildAt(0);
        View content = getChildAt(getChildCount() - 1);
        isOpen = !isOpen;
        content.animate().translationX(isOpen ? menu.getWidth() : 0).setDuration(250).start();
    }
}
