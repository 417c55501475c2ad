/*
 * Displays one of two static texts chosen from the launching intent. When the string extra
 * "privacy" equals "2", the toolbar and body show the service agreement strings. Any other value,
 * including a missing extra, shows the privacy policy. The screen uses no presenter, sets a white
 * status bar, and closes when the left toolbar icon is tapped.
 */
package com.valnenex.yooyoodayztwo;

import android.view.View;
import android.widget.TextView;

import com.valnenex.yooyoodayztwo.drhy.bases.BaseActivity;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;

/**
 * Shows the privacy policy (extra "privacy" = "1") or the service agreement ("2").
 */
public class PrivacyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.aa_activity_text;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        // true asks for dark status bar icons so they stay readable on the white bar.
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    protected void initView() {
        // The literal is on the left of equals, so a missing extra (null) gives false instead of
        // throwing and falls back to the privacy policy.
        boolean agreement = "2".equals(getIntent().getStringExtra("privacy"));
        ((TextView) findViewById(R.id.tv_toolbar)).setText(agreement ? R.string.service_agreement_title : R.string.privacy_policy_title);
        ((TextView) findViewById(R.id.tv_content)).setText(agreement ? R.string.service_agreement_text : R.string.privacy_policy_text);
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
        return false;
    }
}
