/*
 * Displays a static help page in a shared text layout. The toolbar title and body come from fixed
 * strings, and the back arrow finishes the activity. There is nothing to load, so initBaseData is
 * empty.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.device.helps;

import android.view.View;
import android.widget.TextView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;

/**
 * 帮助：常见问题说明
 */
public class CommonHelp extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.aa_activity_text;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Same status bar style as the other screens, applied after the base setup.
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_toolbar)).setText("帮助");
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.common_help_text);
        findViewById(R.id.drawableLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initBaseData() {
    }

    @Override
    public boolean openLock() {
        // Answers true, like MessageDevsActivity.
        return true;
    }
}
