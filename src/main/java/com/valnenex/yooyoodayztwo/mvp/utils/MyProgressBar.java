/*
 * Draws a 270° track with a filled part for the current value and writes the value, unit and title
 * in text. Every setter stores its value and calls invalidate, and onDraw recomputes all geometry
 * from the view's size. setNegative puts the gauge in a mode where negativeText replaces the
 * number and negativePosition sets the fill. setCurrentValues ends that mode.
 */
package com.valnenex.yooyoodayztwo.mvp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round gauge of a parameter: a 270° arc filled to current/max, the value with its unit in the
 * middle and the title below.
 */
public class MyProgressBar extends View {

    /**
     * Default scale is 0 to 100.
     */
    private int maxValues = 100;
    private long currentValues;
    private String title = "";
    private String unit = "";
    //负数参数：显示的文字和在刻度上的位置
    private boolean negative;
    private String negativeText;
    private long negativePosition;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaxValues(int maxValues) {
        this.maxValues = maxValues;
        invalidate();
    }

    public void setCurrentValues(long currentValues) {
        this.currentValues = currentValues;
        // Any new value leaves negative mode, so setNegative has to be called again after
        // setCurrentValues to keep it.
        negative = false;
        invalidate();
    }

    public long getCurrentValues() {
        return currentValues;
    }

    public void setTitle(String title) {
        this.title = title;
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    public void setNegative(boolean negative, String text, int position) {
        this.negative = negative;
        negativeText = text;
        negativePosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float stroke = 10 * density;
        // The stroke is subtracted so its half-width on each side stays inside the view; e.g. a
        // 300×200 view at density 2 gives stroke 20, size 180, left 60, top 10.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        oval.set(left, top, left + size, top + size);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(Color.parseColor("#E0E0E0"));
        // Angles run clockwise from 3 o'clock, so 135° is lower-left and the 270° sweep ends
        // lower-right, leaving the gap at the bottom.
        canvas.drawArc(oval, 135, 270, false, arcPaint);
        long position = negative ? negativePosition : currentValues;
        // Clamped to 0..1, e.g. 150 of 100 draws a full arc, -5 draws nothing, and a max of 0 or
        // less also draws nothing.
        float ratio = maxValues <= 0 ? 0 : Math.max(0, Math.min(1f, (float) position / maxValues));
        arcPaint.setColor(Color.parseColor("#1E88E5"));
        canvas.drawArc(oval, 135, 270 * ratio, false, arcPaint);

        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(size / 5);
        // The baseline sits on the center line, so the number is drawn just above the middle.
        canvas.drawText(negative ? negativeText : String.valueOf(currentValues), cx, cy, textPaint);
        textPaint.setTextSize(size / 12);
        canvas.drawText(unit == null ? "" : unit, cx, cy + size / 8, textPaint);
        // Placed near the bottom of the circle, inside the arc's gap.
        canvas.drawText(title == null ? "" : title, cx, top + size * 0.9f, textPaint);
    }
}
