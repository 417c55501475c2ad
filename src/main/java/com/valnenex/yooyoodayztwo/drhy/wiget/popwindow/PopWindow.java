/*
 * A Dialog built entirely in its constructor from the Builder's data. A white rounded main block
 * holds the title, the content views and the non-Cancel items in the order added, and a second
 * block below it holds the Cancel items when there are any. The window is transparent and pinned
 * to the bottom at full width, so only the rounded blocks show.
 */
package com.valnenex.yooyoodayztwo.drhy.wiget.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom action sheet: a title, optional content views and item buttons, the Cancel items in a
 * separate block at the bottom. A tapped item closes the sheet, then runs its action.
 */
public class PopWindow extends Dialog {

    /**
     * Only value; Builder.setStyle ignores it.
     */
    public enum PopWindowStyle {
        PopUp
    }

    private PopWindow(Builder builder) {
        super(builder.activity);
        Activity a = builder.activity;
        LinearLayout root = new LinearLayout(a);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(20, 0, 20, 20);
        LinearLayout main = block(a);
        LinearLayout cancel = block(a);
        // A null or empty title adds no row.
        if (!TextUtils.isEmpty(builder.title)) {
            TextView title = item(a, builder.title, Color.GRAY);
            title.setTextSize(13);
            main.addView(title);
        }
        // Each content view is added here, so it must not have a parent yet; the same view cannot
        // go into two sheets.
        for (View v : builder.contentViews) {
            main.addView(v);
        }
        for (final PopItemAction action : builder.actions) {
            // Warning items are red; Normal and Cancel items are blue.
            TextView tv = item(a, action.text, action.style == PopItemAction.PopItemStyle.Warning ? Color.RED : 0xFF007AFF);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before the listener runs, and an item with a null listener
                    // only closes it.
                    dismiss();
                    if (action.listener != null) {
                        action.listener.onClick();
                    }
                }
            });
            (action.style == PopItemAction.PopItemStyle.Cancel ? cancel : main).addView(tv);
        }
        root.addView(main);
        // The Cancel block is added only when it holds at least one item, with a 20 px gap above
        // it.
        if (cancel.getChildCount() > 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = 20;
            root.addView(cancel, lp);
        }
        // Has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // A transparent window lets the root padding and the rounded corners of the blocks
            // show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * White rounded background used by both blocks.
     */
    private static LinearLayout block(Activity a) {
        LinearLayout block = new LinearLayout(a);
        block.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(24);
        block.setBackground(bg);
        return block;
    }

    private static TextView item(Activity a, String text, int color) {
        TextView tv = new TextView(a);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(17);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 36, 0, 36);
        return tv;
    }

    /**
     * Collects the title, views and actions in call order; each create builds a new PopWindow from
     * them.
     */
    public static class Builder {
        private final Activity activity;
        private String title;
        private final List<View> contentViews = new ArrayList<>();
        private final List<PopItemAction> actions = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Only the bottom sheet style (PopUp) exists.
         */
        public Builder setStyle(PopWindowStyle style) {
            // The style argument is ignored.
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder addContentView(View view) {
            contentViews.add(view);
            return this;
        }

        public Builder addItemAction(PopItemAction action) {
            actions.add(action);
            return this;
        }

        public PopWindow create() {
            return new PopWindow(this);
        }
    }
}
