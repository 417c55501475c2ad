/*
 * Draws a pill-shaped bar: a grey track across the whole view, then a fill whose width is progress
 * over max, blue below eight tenths of max and red from there on. setMax and setProgress only
 * store the value and invalidate, so onDraw always reads the latest pair.
 */
package com.valnenex.yooyoodayztwo.drhy.wiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Flat rounded horizontal bar (4G data used of the total).
 */
public class ZxProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;

    public ZxProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the height, so both ends of each rounded rect are full semicircles.
        float h = getHeight(), w = getWidth(), r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(rect, r, r, paint);
        // max > 0 keeps the division below defined, and progress of 0 or less draws the track
        // only.
        if (max > 0 && progress > 0) {
            // Progress above max is capped: with w 200, max 100 and progress 150 the fill spans
            // all 200. The red test is an integer form of progress/max >= 0.8: max 100 and
            // progress 80 give 800 >= 800, so red.
            rect.right = w * Math.min(progress, max) / max;
            // 用量超过八成显示红色
            paint.setColor(progress * 10 >= max * 8 ? Color.parseColor("#F44336") : Color.parseColor("#2196F3"));
            canvas.drawRoundRect(rect, r, r, paint);
        }
    }
}
