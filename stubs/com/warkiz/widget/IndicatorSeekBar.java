// Stand-in for IndicatorSeekBar, written for this project.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal seek bar built in code with {@link Builder}: a track with the progress part, a round
 * thumb, min/max labels under the ends and, if shown, the value as an indicator above the thumb. Dragging moves the progress
 * between min and max and reports it to the listener.
 */
public class IndicatorSeekBar extends View {
    private final Builder builder;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private OnSeekBarChangeListener listener;
    private int progress;
    private boolean touching;

    public interface OnSeekBarChangeListener {
        void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch);

        /**
         * Never called by this stub, which has no sections; the library calls it when the thumb of
         * a bar with sections moves into another one.
         */
        void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch);

        void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick);

        void onStopTrackingTouch(IndicatorSeekBar seekBar);
    }

    private IndicatorSeekBar(Builder builder) {
        super(builder.context);
        this.builder = builder;
        builder.seekBar = this;
        dp = builder.context.getResources().getDisplayMetrics().density;
        applyBuilder();
    }

    private void applyBuilder() {
        progress = Math.max(builder.min, Math.min(builder.progress, builder.max));
        requestLayout();
        invalidate();
    }

    public void setOnSeekChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /** The builder this bar was made with; change it and call apply() to update the bar. */
    public Builder getBuilder() {
        return builder;
    }

    private float thumbRadius() {
        return 8 * dp;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float thumbX() {
        int range = builder.max - builder.min;
        float fraction = range <= 0 ? 0 : (progress - builder.min) / (float) range;
        return trackLeft() + (trackRight() - trackLeft()) * fraction;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) ((builder.showIndicator ? 62 : 38) * dp) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() - getPaddingBottom() - 26 * dp;
        float x = thumbX();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(builder.backgroundTrackColor);
        paint.setStrokeWidth(builder.backgroundTrackSize * dp);
        canvas.drawLine(trackLeft(), cy, trackRight(), cy, paint);
        paint.setColor(builder.progressTrackColor);
        paint.setStrokeWidth(builder.progressTrackSize * dp);
        canvas.drawLine(trackLeft(), cy, x, cy, paint);
        paint.setColor(builder.thumbColor);
        canvas.drawCircle(x, cy, thumbRadius(), paint);
        paint.setTextSize(12 * dp);
        paint.setColor(builder.textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(String.valueOf(builder.min), getPaddingLeft(), cy + 24 * dp, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(String.valueOf(builder.max), getWidth() - getPaddingRight(), cy + 24 * dp, paint);
        if (builder.showIndicator && (builder.indicatorStay || touching)) {
            String text = String.valueOf(progress);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(builder.indicatorColor);
            canvas.drawRoundRect(x - 16 * dp, cy - 38 * dp, x + 16 * dp, cy - 16 * dp, 4 * dp, 4 * dp, paint);
            paint.setColor(0xFFFFFFFF);
            canvas.drawText(text, x, cy - 22 * dp, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                touching = true;
                if (listener != null) {
                    listener.onStartTrackingTouch(this, -1);
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(event.getX());
                touching = false;
                invalidate();
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float width = trackRight() - trackLeft();
        float fraction = width <= 0 ? 0 : Math.max(0, Math.min(1, (x - trackLeft()) / width));
        float value = builder.min + fraction * (builder.max - builder.min);
        int newProgress = Math.round(value);
        if (newProgress != progress) {
            progress = newProgress;
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(this, progress, value, true);
            }
        }
    }

    /** Collects the bar's settings; build() makes a new bar, apply() updates the bar it belongs to. */
    public static class Builder {
        private final Context context;
        private IndicatorSeekBar seekBar;
        private int max = 100;
        private int min;
        private int progress;
        private boolean indicatorStay;
        private boolean showIndicator = true;
        private int indicatorColor = 0xFF4FAFFE;
        private int textColor = 0xFF888888;
        private int thumbColor = 0xFF4FAFFE;
        private int backgroundTrackColor = 0xFFD4D2D2;
        private int progressTrackColor = 0xFF4FAFFE;
        private int progressTrackSize = 2;
        private int backgroundTrackSize = 2;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMax(int max) {
            this.max = max;
            return this;
        }

        public Builder setMin(int min) {
            this.min = min;
            return this;
        }

        public Builder setProgress(int progress) {
            this.progress = progress;
            return this;
        }

        public Builder setIndicatorStay(boolean indicatorStay) {
            this.indicatorStay = indicatorStay;
            return this;
        }

        public Builder showIndicator(boolean showIndicator) {
            this.showIndicator = showIndicator;
            return this;
        }

        public Builder setIndicatorColor(int color) {
            indicatorColor = color;
            return this;
        }

        /** The bar has no ticks, so there is nothing to colour. */
        public Builder setTickColor(int color) {
            return this;
        }

        public Builder setTextColor(int color) {
            textColor = color;
            return this;
        }

        public Builder setThumbColor(int color) {
            thumbColor = color;
            return this;
        }

        public Builder setBackgroundTrackColor(int color) {
            backgroundTrackColor = color;
            return this;
        }

        public Builder setProgressTrackColor(int color) {
            progressTrackColor = color;
            return this;
        }

        /** Track thickness in dp. */
        public Builder setProgressTrackSize(int size) {
            progressTrackSize = size;
            return this;
        }

        public Builder setBackgroundTrackSize(int size) {
            backgroundTrackSize = size;
            return this;
        }

        public IndicatorSeekBar build() {
            return new IndicatorSeekBar(this);
        }

        public IndicatorSeekBar apply() {
            seekBar.applyBuilder();
            return seekBar;
        }
    }
}
