package com.valnenex.yooyoodayztwo.drhy.drhyUtils;

import android.content.res.Configuration;

/**
 * 字体缩放兼容: 本应用固定 fontScale 为 1.
 */
public class FontCompatUtils {
    /**
     * 系统字体大小不是默认值时返回 true, 需要重置.
     */
    public static boolean shouldChangeFontScale(Configuration config) {
        return config != null && config.fontScale != 1.0f;
    }
}
