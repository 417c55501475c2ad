/*
 * The icon sits in the right compound-drawable slot. updateIcon puts it there while there is text
 * and removes it when the field is empty, on every text change. On ACTION_UP, a touch inside that
 * slot's horizontal band is consumed, and it either clears the text or runs the listener's Click
 * and then afterClick. setClearIcon changes only the icon's alpha, not whether it is shown.
 */
package com.valnenex.yooyoodayztwo.mvp.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a right-hand icon shown while it has text. Touching the icon clears the text, or
 * calls the ClickListener when one is set (password fields use it as the show/hide eye).
 */
public class ClearEditText extends AppCompatEditText {

    public interface ClickListener {
        void Click();

        void afterClick();
    }

    private Drawable mClearDrawable;
    private ClickListener mClickListener;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 布局里的drawableRight作为图标，没有则用系统的清除图标
        Drawable d = getCompoundDrawables()[2];
        if (d == null) {
            d = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        // mutate keeps the alpha changes in setClearIcon from affecting other views that share
        // this drawable resource.
        mClearDrawable = d.mutate();
        // setCompoundDrawables uses the drawable's own bounds, so they must be set once here
        // before the icon can appear.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        updateIcon();
    }

    /**
     * true: icon fully drawn (text shown / active), false: icon dimmed.
     */
    public void setClearIcon(boolean open) {
        mClearDrawable.setAlpha(open ? 255 : 100);
        invalidate();
    }

    public void setClearTextListener(ClickListener listener) {
        mClickListener = listener;
    }

    private void updateIcon() {
        Drawable[] ds = getCompoundDrawables();
        // The left, top and bottom drawables are passed through unchanged.
        setCompoundDrawables(ds[0], ds[1], length() > 0 ? mClearDrawable : null, ds[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // 父类构造时也会调用，此时图标还没准备好
        if (mClearDrawable != null) {
            updateIcon();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit band runs from where the total right padding (which includes the icon) begins to
        // the inner edge of the plain padding. For example, with width 600, total right padding 80
        // and padding 16, x from 520 to 584 hits.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            if (mClickListener != null) {
                mClickListener.Click();
                mClickListener.afterClick();
            } else {
                setText("");
            }
            // Returning true skips the EditText's own handling of this release.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
