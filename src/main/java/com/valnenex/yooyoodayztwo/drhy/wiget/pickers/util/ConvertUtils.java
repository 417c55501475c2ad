package com.valnenex.yooyoodayztwo.drhy.wiget.pickers.util;

import android.content.Context;

/**
 * Unit conversion for the pickers.
 */
public class ConvertUtils {

    /**
     * dp to px.
     */
    public static int toPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
