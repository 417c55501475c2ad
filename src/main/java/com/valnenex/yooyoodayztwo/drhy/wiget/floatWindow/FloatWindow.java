/*
 * Builds a floating panel in code and adds it to the activity's content layout at the given
 * margins. Only the header is visible at first, and openOrCloseMenu toggles the menu below it and
 * tells the listener. Clicks on the header and the three buttons are passed to the IOnItemClicked
 * listener. One Runnable on a main-looper Handler repaints both clocks once a second while either
 * clock flag is set. The total clock re-reads its start time from preferences on every tick, and
 * the session clock counts from the time rightTime was called.
 */
package com.valnenex.yooyoodayztwo.drhy.wiget.floatWindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.TimeUtil;

import java.util.Locale;

/**
 * Floating panel of the aging test over the activity: a small button that expands into counters,
 * two running clocks (whole test since its stored start, and this session) and start/stop/close.
 */
public class FloatWindow {

    /**
     * Callbacks of the panel: onBackItemClick comes from the header, onStart, onStop and
     * onCloseItemClick from the three buttons, and onExpand and onClose from openOrCloseMenu.
     */
    public interface IOnItemClicked {
        void onBackItemClick();

        void onCloseItemClick();

        void onClose();

        void onExpand();

        void onStart();

        void onStop();
    }

    private final Activity activity;
    private final String physicalDeviceId;
    private final IOnItemClicked listener;
    /**
     * root holds the header and the menu, and menu starts GONE, so only the header shows until
     * openOrCloseMenu.
     */
    private final LinearLayout root, menu;
    private final TextView tvRest, tvTotal, tvRate, tvLeft, tvRight;
    /**
     * Bound to the main looper, so tick always updates the TextViews on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read by tick: while either is true, tick posts itself again.
     */
    private boolean leftRun, rightRun;
    /**
     * Origin of the session clock, set by rightTime.
     */
    private long rightStart;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = TimeUtil.getCurrentTimeMillis();
            if (leftRun) {
                // The preference key is built from the stored userId, "startTime" and the device
                // id; with no stored value start is 0 and the clock shows 00:00:00.
                long start = PreferencesUtils.getLong(activity, PreferencesUtils.getLong(activity, "userId") + "startTime" + physicalDeviceId, 0);
                tvLeft.setText("累计：" + clock(start > 0 ? now - start : 0));
            }
            if (rightRun) {
                tvRight.setText("本次：" + clock(now - rightStart));
            }
            // With both flags off tick is not posted again, so the chain ends and the last text
            // stays.
            if (leftRun || rightRun) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * x, y: position of the panel's top-left corner in the activity content, in px.
     */
    public FloatWindow(Activity activity, int x, int y, String physicalDeviceId, IOnItemClicked listener) {
        this.activity = activity;
        this.physicalDeviceId = physicalDeviceId;
        this.listener = listener;
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(16, 16, 16, 16);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC333333);
        bg.setCornerRadius(24);
        root.setBackground(bg);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins place the panel, since root goes into the activity's content FrameLayout.
        lp.leftMargin = x;
        lp.topMargin = y;
        root.setLayoutParams(lp);

        root.addView(item("老化测试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindow.this.listener.onBackItemClick();
            }
        }));
        menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setVisibility(View.GONE);
        root.addView(menu);
        // Status line that refreshRest relabels or hides.
        tvRest = item("测试中", null);
        tvTotal = item("", null);
        tvRate = item("", null);
        tvLeft = item("累计：00:00:00", null);
        tvRight = item("本次：00:00:00", null);
        menu.addView(tvRest);
        menu.addView(tvTotal);
        menu.addView(tvRate);
        menu.addView(tvLeft);
        menu.addView(tvRight);
        LinearLayout buttons = new LinearLayout(activity);
        buttons.addView(item("开始", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindow.this.listener.onStart();
            }
        }));
        buttons.addView(item("停止", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindow.this.listener.onStop();
            }
        }));
        buttons.addView(item("关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindow.this.listener.onCloseItemClick();
            }
        }));
        menu.addView(buttons);
    }

    /**
     * Builds a white text row; with a null click it is a plain label.
     */
    private TextView item(String text, View.OnClickListener click) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setPadding(12, 8, 12, 8);
        if (click != null) {
            tv.setOnClickListener(click);
        }
        return tv;
    }

    /**
     * Treats its argument as seconds: 3725 gives "01:02:05", and hours past 99 take more digits.
     */
    private static String clock(long seconds) {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public void show() {
        // The parent check turns a repeated show into a no-op, because addView throws for a view
        // that already has a parent.
        if (root.getParent() == null) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(root);
        }
    }

    public void dismiss() {
        // Clocks are stopped first so that tick does not post itself again once the panel is gone.
        leftTimeEnd();
        rightTimeEnd();
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    public void openOrCloseMenu() {
        // Toggles the menu and reports the new state to the listener.
        if (menu.getVisibility() == View.VISIBLE) {
            menu.setVisibility(View.GONE);
            listener.onClose();
        } else {
            menu.setVisibility(View.VISIBLE);
            listener.onExpand();
        }
    }

    /**
     * total: tests run, rate: success rate, both already formatted.
     */
    public void refreshText(String total, String rate) {
        tvTotal.setText("次数：" + total);
        tvRate.setText("成功率：" + rate);
    }

    public void refreshRest(boolean isRest, boolean isShow) {
        tvRest.setText(isRest ? "休息中" : "测试中");
        tvRest.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts the total clock, whose origin lives in preferences rather than in this object.
     */
    public void leftTime() {
        leftRun = true;
        restartTick();
    }

    public void rightTime() {
        // Each call resets the session clock to zero.
        rightStart = TimeUtil.getCurrentTimeMillis();
        rightRun = true;
        restartTick();
    }

    public void leftTimeEnd() {
        // Only clears the flag; the clock stops at the next tick, within a second.
        leftRun = false;
    }

    public void rightTimeEnd() {
        rightRun = false;
    }

    private void restartTick() {
        // Removing the pending tick before running it keeps a single chain, so calling leftTime
        // and then rightTime does not post two. The direct run updates the text at once.
        handler.removeCallbacks(tick);
        tick.run();
    }
}
