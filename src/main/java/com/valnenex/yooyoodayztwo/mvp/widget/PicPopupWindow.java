/*
 * Builds its menu in code rather than from a layout. The two rows with ids R.id.btn_take_photo and
 * R.id.btn_pick_photo share the caller's listener, which tells them apart by view id, and a third
 * row dismisses the popup. The protected constructor lets subclasses change the two labels.
 */
package com.valnenex.yooyoodayztwo.mvp.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valnenex.yooyoodayztwo.R;

/**
 * Bottom sheet with two choices (btn_take_photo / btn_pick_photo, reported to the given listener)
 * and a cancel row: 拍照 / 从相册选择.
 */
public class PicPopupWindow extends PopupWindow {

    public PicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        this(context, itemsOnClick, "拍照", "从相册选择");
    }

    protected PicPopupWindow(Activity context, View.OnClickListener itemsOnClick, String takeText, String pickText) {
        super(context);
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        menu.addView(item(context, R.id.btn_take_photo, takeText, itemsOnClick));
        menu.addView(item(context, R.id.btn_pick_photo, pickText, itemsOnClick));
        // View.NO_ID because the caller's listener never receives this row; the row closes the
        // popup itself.
        menu.addView(item(context, View.NO_ID, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        setContentView(menu);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // On older platform versions a PopupWindow dismisses on an outside touch only when a
        // background is set, so a transparent one is used.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static TextView item(Activity context, int id, String text, View.OnClickListener listener) {
        TextView tv = new TextView(context);
        tv.setId(id);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        // 14 dp converted to pixels with truncation; for example, density 3.0 gives 42 px above
        // and below the text.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        tv.setOnClickListener(listener);
        return tv;
    }
}
