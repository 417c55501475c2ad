// Stand-in for SVProgressHUD (progress / success / error HUD), written for this project.
package com.bigkoo.svprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small centred dialog with a spinner or a ✓ / ✕ mark above the status text. The success and
 * error variants dismiss themselves after a short delay.
 */
public class SVProgressHUD {
    private static final long RESULT_SHOW_MS = 1000;

    /**
     * Only Black is defined in this stub, unlike the library, whose enum also has None, Clear,
     * Gradient and the cancelable ClearCancel, BlackCancel and GradientCancel.
     */
    public enum SVProgressHUDMaskType {
        Black
    }

    private final Dialog dialog;
    private final ProgressBar spinner;
    private final TextView mark;
    private final TextView status;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public SVProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (16 * dp);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) (100 * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xEE333333);
        bg.setCornerRadius(8 * dp);
        box.setBackground(bg);
        spinner = new ProgressBar(context);
        mark = new TextView(context);
        mark.setTextColor(Color.WHITE);
        mark.setTextSize(32);
        status = new TextView(context);
        status.setTextColor(Color.WHITE);
        status.setGravity(Gravity.CENTER);
        box.addView(spinner);
        box.addView(mark);
        box.addView(status);
        dialog.setContentView(box);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void show(String text, String resultMark, SVProgressHUDMaskType maskType) {
        handler.removeCallbacks(dismissRunnable);
        spinner.setVisibility(resultMark == null ? View.VISIBLE : View.GONE);
        mark.setVisibility(resultMark == null ? View.GONE : View.VISIBLE);
        mark.setText(resultMark);
        status.setText(text);
        status.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(maskType == SVProgressHUDMaskType.Black ? 0.5f : 0f);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        if (resultMark != null) {
            handler.postDelayed(dismissRunnable, RESULT_SHOW_MS);
        }
    }

    public void showWithStatus(String text, SVProgressHUDMaskType maskType) {
        show(text, null, maskType);
    }

    public void showSuccessWithStatus(String text, SVProgressHUDMaskType maskType) {
        show(text, "✓", maskType);
    }

    public void showErrorWithStatus(String text, SVProgressHUDMaskType maskType) {
        show(text, "✕", maskType);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        handler.removeCallbacks(dismissRunnable);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
