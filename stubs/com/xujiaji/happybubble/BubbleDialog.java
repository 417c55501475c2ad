// Stand-in for HappyBubble's BubbleDialog, written for this project.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/** Dialog that shows its content in a rounded bubble just below the clicked view. */
public class BubbleDialog extends Dialog {
    private final FrameLayout bubble;
    private View clickedView;
    private int offsetY;
    private boolean transparentBackground;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        float dp = context.getResources().getDisplayMetrics().density;
        bubble = new FrameLayout(context);
        int pad = (int) (8 * dp);
        bubble.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(6 * dp);
        bubble.setBackground(bg);
        setContentView(bubble);
    }

    public BubbleDialog setBubbleContentView(View view) {
        bubble.removeAllViews();
        bubble.addView(view);
        return this;
    }

    public BubbleDialog setClickedView(View view) {
        clickedView = view;
        return this;
    }

    /** No dimming behind the bubble. */
    public BubbleDialog setTransParentBackground() {
        transparentBackground = true;
        return this;
    }

    public BubbleDialog setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (transparentBackground) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            if (clickedView != null) {
                int[] location = new int[2];
                clickedView.getLocationOnScreen(location);
                WindowManager.LayoutParams lp = window.getAttributes();
                // The bubble always opens below the clicked view, lined up with its left edge and
                // drawn without an arrow; HappyBubble can place it on other sides of the view and
                // draws a pointer toward it.
                lp.gravity = Gravity.TOP | Gravity.START;
                lp.x = location[0];
                lp.y = location[1] + clickedView.getHeight() + offsetY;
                window.setAttributes(lp);
            }
        }
        super.show();
    }
}
