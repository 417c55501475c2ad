/*
 * Shows the about screen with a white, light-mode status bar and no presenter or setup work.
 * Clicks bound by the view injector arrive in onViewClicked, where tv_goto opens FAQActivity with
 * a fixed URL extra and drawableLeft closes the screen.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseActivity;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;

public class DrhyAboutActivity extends BaseActivity {


    @InjectView(R.id.tv_toolbar)
    TextView tvToolbar;
    @InjectView(R.id.drawableLeft)
    ImageButton drawableLeft;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.drawableRight)
    ImageButton drawableRight;

    @Override
    protected int getLayoutId() {
        return R.layout.drhy_activity_aboutus;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initBaseData() {

    }

    @Override
    public boolean openLock() {
        return false;
    }


    @Override
    public void initImmersionBar() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }


    @OnClick({R.id.tv_toolbar, R.id.drawableLeft, R.id.title, R.id.drawableRight, R.id.tv_goto})
    public void onViewClicked(View view) {
        // Clicks on tvToolbar, title and drawableRight match no case, so they are delivered but do
        // nothing.
        switch (view.getId()) {
            case R.id.tv_goto:
                // FAQActivity receives the address under the "urlStr" key, so the key must match
                // what that activity reads.
                startActivity(new Intent(this, FAQActivity.class).putExtra("urlStr", "http://www.vendor.example"));
                break;
            case R.id.drawableLeft:
                finish();
                break;
        }
    }
}
