/*
 * Builds a styled Spanned for a value and its unit by concatenating font tags and parsing them in
 * legacy mode.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils;

import android.text.Html;
import android.text.Spanned;

/**
 * 带颜色的 HTML 文本.
 */
public class HtmlUtils {
    /**
     * 主机总电量: 数值蓝色加粗, 单位灰色.
     */
    public static Spanned HtmlHostTotalEle(String value, String unit) {
        // escapeHtml stops characters such as < or & in the value or unit from being read as
        // markup.
        return Html.fromHtml("<font color='#4FAFFE'><b>" + Html.escapeHtml(value) + "</b></font>"
                + "<font color='#999999'>" + Html.escapeHtml(unit) + "</font>", Html.FROM_HTML_MODE_LEGACY);
    }
}
