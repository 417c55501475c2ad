/*
 * Sets both the status bar background colour and the icon tint of an activity's window in one
 * call.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏工具: 设置状态栏颜色和图标深浅.
 */
public class StatusBarUtil {
    /**
     * @param isDark   true 为深色图标 (用于浅色背景)
     * @param colorRes 状态栏颜色资源
     */
    public static void setStatusBarMode(Activity activity, boolean isDark, int colorRes) {
        Window window = activity.getWindow();
        // A translucent status bar would cover the colour, and the window must draw system bar
        // backgrounds for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        // The light-status-bar flag (dark icons) only exists from API 23; on older versions only
        // the colour changes and isDark has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            // The current flags are read and a single bit is toggled, so any other system UI flags
            // already set are kept.
            int flags = decor.getSystemUiVisibility();
            if (isDark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
