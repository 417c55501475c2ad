package com.valnenex.yooyoodayztwo.drhy.wiget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line TextView that scrolls (marquee) when its text is too long, without needing focus.
 */
public class MarqueeText extends AppCompatTextView {

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    // 跑马灯只在获得焦点时滚动，这里始终当作有焦点
    @Override
    public boolean isFocused() {
        return true;
    }
}
