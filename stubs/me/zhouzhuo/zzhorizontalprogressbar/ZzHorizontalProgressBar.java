// Stand-in for ZzHorizontalProgressBar, written for this project.
package me.zhouzhuo.zzhorizontalprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded horizontal progress bar: a grey track with the filled part drawn over it. Max and progress
 * come from the layout's android:max / android:progress (defaults 100 and 0).
 */
public class ZzHorizontalProgressBar extends View {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int max;
    private final int progress;

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        max = attrs == null ? 100 : Math.max(1, attrs.getAttributeIntValue(ANDROID_NS, "max", 100));
        progress = attrs == null ? 0 : attrs.getAttributeIntValue(ANDROID_NS, "progress", 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minHeight = (int) (6 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(minHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float radius = (bottom - top) / 2;
        // Both colours are fixed in this stub; the library lets the layout set the track and
        // progress colours.
        paint.setColor(0xFFD4D2D2);
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float fraction = Math.max(0, Math.min(progress, max)) / (float) max;
        paint.setColor(0xFF4FAFFE);
        rect.set(left, top, left + (right - left) * fraction, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
