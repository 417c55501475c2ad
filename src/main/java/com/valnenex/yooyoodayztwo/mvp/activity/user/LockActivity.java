/*
 * Shows a four-digit PIN pad used to turn the lock on (lockWhere 1), turn it off (2) or unlock
 * (3). initView builds four indicator dots and a 4x3 keypad in code. Key taps go to LockPresenter
 * as number or fallBack, and the presenter drives the screen back through setText, setImageView
 * and show(code). lockWhere comes from the intent with a default of 3 and decides what back and an
 * empty delete do.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.user;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.ui.DrhyLoginActivity;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.mvp.presenter.LockPresenter;
import com.valnenex.yooyoodayztwo.mvp.views.ILockView;

/**
 * 安全锁：4位数字密码键盘。lockWhere 1=开启，2=关闭，3=解锁
 */
public class LockActivity extends BaseActivity implements ILockView {

    private TextView tvLockText;
    /**
     * setImageView indexes this array, so the presenter must pass indices 0 to 3.
     */
    private TextView[] dots = new TextView[4];
    private LockPresenter lockPresenter;
    private int lockWhere;

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_lock;
    }

    @Override
    protected void initView() {
        tvLockText = (TextView) findViewById(R.id.tv_lock_text);
        LinearLayout llDots = (LinearLayout) findViewById(R.id.ll_lock_dots);
        for (int i = 0; i < 4; i++) {
            // The dots are plain TextViews that show "○" until setImageView marks them.
            dots[i] = newKey("○");
            llDots.addView(dots[i]);
        }
        // 键盘：1-9，空，0，删除
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        LinearLayout llKeys = (LinearLayout) findViewById(R.id.ll_lock_keys);
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // Every third key starts a new row: the 12 keys open rows at i = 0, 3, 6 and 9, giving
            // 4 rows of 3.
            if (i % 3 == 0) {
                row = new LinearLayout(this);
                llKeys.addView(row);
            }
            // Final so the listener below can capture it.
            final String key = keys[i];
            TextView tv = newKey(key);
            // The empty key is a spacer with no listener, which keeps 0 in the middle column.
            if (!key.isEmpty()) {
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (key.equals("删除")) {
                            lockPresenter.fallBack();
                        } else {
                            // Only the digit keys reach this branch, so the parsed value is always
                            // 0 to 9.
                            lockPresenter.number(Integer.parseInt(key));
                        }
                    }
                });
            }
            row.addView(tv);
        }
    }

    /**
     * Width 0 with weight 1 gives every cell an equal share of its row; this is used for both the
     * dots and the keys.
     */
    private TextView newKey(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextSize(24);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 24, 0, 24);
        tv.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    @Override
    protected void initBaseData() {
        // A missing extra means unlock mode (3), so the presenter must be built here before any
        // key is tapped.
        lockWhere = getIntent().getIntExtra("lockWhere", 3);
        lockPresenter = new LockPresenter(this, lockWhere);
    }

    @Override
    public boolean openLock() {
        return false;
    }

    @Override
    public void setText(String text) {
        tvLockText.setText(text);
    }

    @Override
    public void setImageView(int index, boolean isInput) {
        dots[index].setText(isInput ? "●" : "○");
    }

    @Override
    public void show(int code) {
        switch (code) {
            case 0://没有可删除的数字
                // In unlock mode, a delete with nothing entered keeps the screen open; in the on
                // and off modes it closes the screen.
                if (lockWhere != 3) {
                    finish();
                }
                break;
            case 1:
                showToast("两次密码不一致，请重新设置");
                // Resets the prompt to the first entry so the user can start again.
                setText("开启安全锁:输入4位数字密码");
                break;
            case 2:
                showToast("安全锁已关闭");
                // RESULT_OK tells the caller the lock state changed, as in case 100 below.
                setResult(RESULT_OK);
                finish();
                break;
            case 3:
                finish();
                break;
            case 4://退出登录
                // Clearing the task leaves the login screen as the only activity.
                startActivity(new Intent(this, DrhyLoginActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                break;
            case 100:
                showToast("安全锁已开启");
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // 解锁时不能返回应用
        if (lockWhere == 3) {
            // Moves the whole task to the background instead of finishing, so the lock screen is
            // still on top when the app returns.
            moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }
    }
}
