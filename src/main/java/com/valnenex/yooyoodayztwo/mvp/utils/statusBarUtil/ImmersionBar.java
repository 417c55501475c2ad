/*
 * Thin wrapper that forwards to the library's per-activity bar. with() wraps the bar, and each
 * setter forwards its call and returns this so calls can be chained. init() applies the settings
 * gathered so far, so it comes last in the chain.
 */
package com.valnenex.yooyoodayztwo.mvp.utils.statusBarUtil;

import android.app.Activity;
import android.view.View;

/**
 * Status bar helper of the base activities; delegates to the gyf ImmersionBar library, which has
 * no instance destroy() since 3.x (it releases itself with the activity).
 */
public class ImmersionBar {

    private com.gyf.immersionbar.ImmersionBar mBar;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar) {
        mBar = bar;
    }

    /**
     * Each call creates a new wrapper around the library's bar for this activity.
     */
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity));
    }

    public ImmersionBar titleBar(View view) {
        mBar.titleBar(view);
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        mBar.transparentStatusBar();
        return this;
    }

    public ImmersionBar statusBarColor(int statusBarColor) {
        mBar.statusBarColor(statusBarColor);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mBar.statusBarDarkFont(isDarkFont, statusAlpha);
        return this;
    }

    public ImmersionBar navigationBarAlpha(float navigationAlpha) {
        mBar.navigationBarAlpha(navigationAlpha);
        return this;
    }

    public ImmersionBar fullScreen(boolean isFullScreen) {
        mBar.fullScreen(isFullScreen);
        return this;
    }

    public void init() {
        mBar.init();
    }

    public void destroy() {
        // Only drops the reference, so the wrapper cannot be used after this call.
        mBar = null;
    }
}
