/*
 * Builds slide animations that hide a view downward or bring it back up. Each call returns a new
 * 500 ms TranslateAnimation whose offsets are fractions of the view's own size, so the distance
 * scales with the view's height.
 */
package com.valnenex.yooyoodayztwo.utils.widget;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    private static final String TAG = AnimationUtil.class.getSimpleName();
    /**
     * @description 控件移动到view的最底部
     */
    public static TranslateAnimation moveToViewBottom() {
        // Y moves from 0 to 1.0 of the view's height while X stays at 0, so a 200 px tall view
        // ends 200 px lower. Since fillAfter is not set, the view is drawn at its place again once
        // the animation ends.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /**
     * @description 控件从底部移回原位置
     */
    public static TranslateAnimation moveToViewLocation() {
        // The reverse of moveToViewBottom: the view starts one full height below its place and
        // slides up to it.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

}
