/*
 * Full-screen layer of half-transparent black that fades in and out over 200 ms. It is clickable,
 * so touches on it do not reach the views beneath.
 */
package com.valnenex.yooyoodayztwo.drhy.wiget.floatWindow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Dimmed full-screen overlay shown behind the expanded float menu; hidden at start.
 */
public class SpeedDialOverlayLayout extends FrameLayout {

    public SpeedDialOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x80000000);
        setClickable(true);
        setVisibility(GONE);
    }

    /**
     * Alpha is reset to 0 before the layer turns visible, so every show fades in from transparent.
     */
    public void show() {
        setAlpha(0f);
        setVisibility(VISIBLE);
        animate().alpha(1f).setDuration(200);
    }

    public void hide() {
        // GONE is set only when the fade ends, so the overlay keeps taking taps while it fades.
        animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        });
    }
}
