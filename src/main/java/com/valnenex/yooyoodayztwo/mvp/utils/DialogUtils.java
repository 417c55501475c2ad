/*
 * Builds a dialog whose whole view is made in code. It has a white vertical layout with an
 * optional bold title, the content text and a right-aligned row of borderless buttons. Both
 * buttons dismiss first and then notify the optional listener. Because the dialog is not
 * cancelable, a button is the only way to close it.
 */
package com.valnenex.yooyoodayztwo.mvp.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 统一样式的提示对话框: 标题, 内容, 确定/取消按钮.
 */
public class DialogUtils {

    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * 显示并返回对话框. 点按钮先关闭对话框再回调: positive -> onConfirm, negative -> onCancel;
     * negative 为空时只有一个按钮. 对话框默认不可按返回键取消.
     */
    public static MaterialDialog showMyDialog(Context context, String title, String content, String positive,
                                              String negative, final OnDialogClickListener listener) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Density is truncated to an int, e.g. 2.75 becomes 2, so 24*dp is 48 px rather than 66; a
        // density below 1 gives 0 padding.
        int dp = (int) context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(24 * dp, 20 * dp, 16 * dp, 8 * dp);

        // A null or empty title leaves out the title view entirely.
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setTextSize(18);
            tvTitle.setTextColor(Color.parseColor("#404040"));
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setPadding(0, 0, 8 * dp, 12 * dp);
            root.addView(tvTitle);
        }
        TextView tvContent = new TextView(context);
        tvContent.setText(content);
        tvContent.setTextSize(15);
        tvContent.setTextColor(Color.parseColor("#666666"));
        tvContent.setPadding(0, 0, 8 * dp, 16 * dp);
        root.addView(tvContent);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        // Added first so that, with END gravity, cancel sits to the left of confirm.
        if (!TextUtils.isEmpty(negative)) {
            buttons.addView(newButton(context, negative, Color.parseColor("#999999"), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) listener.onCancel();
                }
            }));
        }
        buttons.addView(newButton(context, positive, Color.parseColor("#4FAFFE"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onConfirm();
            }
        }));
        root.addView(buttons);

        // requestWindowFeature above has to come before setContentView, or Android rejects it.
        dialog.setContentView(root);
        // Blocks the back key and outside taps, so the listener always gets either onConfirm or
        // onCancel.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    private static Button newButton(Context context, String text, int color, View.OnClickListener l) {
        // The style goes in as defStyleAttr, giving flat text buttons without a custom background.
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setTextColor(color);
        button.setOnClickListener(l);
        return button;
    }
}
