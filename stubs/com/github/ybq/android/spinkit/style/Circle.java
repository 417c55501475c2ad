// Stand-in for SpinKit's Circle style drawable, written for this project.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Twelve dots on a circle; the bright dot moves round with the drawable's level, which
 * ProgressBar animates for an indeterminate drawable.
 */
public class Circle extends Drawable {
    private static final int DOTS = 12;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int alpha = 255;

    public Circle() {
        // The dot color is fixed here, and this stub has no setColor, which SpinKit's sprites
        // offer.
        paint.setColor(0xFF4FAFFE);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float radius = Math.min(b.width(), b.height()) / 2f;
        float dot = radius / 6f;
        int head = getLevel() * DOTS / 10001;
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS;
            int age = (head - i + DOTS) % DOTS;
            paint.setAlpha(alpha * (DOTS - age) / DOTS);
            canvas.drawCircle(b.exactCenterX() + (float) Math.sin(angle) * (radius - dot),
                    b.exactCenterY() - (float) Math.cos(angle) * (radius - dot), dot, paint);
        }
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
