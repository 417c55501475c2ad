/*
 * Login screen that holds the login and registration fragments in a pager that cannot be swiped;
 * tapping the two header labels is the only way to switch pages. initView sizes the header, and
 * initBaseData builds the fragments and sets up the pager. A label click goes through
 * onViewClicked to initViewPageButton, which restyles both labels and moves the pager. Results for
 * the two checked request codes are forwarded to the Tencent SDK, whose listener only logs.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.InjectView;
import butterknife.OnClick;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.Contract.LoginContract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.LoginPersenter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseActivity;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;
import com.valnenex.yooyoodayztwo.mvp.activity.SoftHideKeyBoardUtil;
import com.valnenex.yooyoodayztwo.mvp.adapters.FragmentAdapter;
import com.valnenex.yooyoodayztwo.mvp.widget.ControlScrollViewPager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DrhyLoginActivity extends BaseActivity implements LoginContract.view {
    @InjectView(R.id.login_page1)
    TextView loginPage1;
    @InjectView(R.id.login_page2)
    TextView loginPage2;
    @InjectView(R.id.pager_view)
    ControlScrollViewPager pagerView;
    @InjectView(R.id.ll_login_head)
    LinearLayout ll_login_head;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    private List<Fragment> mFragments;
    private int currIndex = 0;
    private FragmentAdapter mFragmentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.drhy_activity_login;
    }

    @Override
    protected void initView() {
        isUserOut = true;
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ll_login_head.getLayoutParams();
        linearParams.width = width;
        // On a 1920-pixel-high screen, the header is 640 pixels high with a navigation bar and 720
        // without one.
        if (checkDeviceHasNavigationBar(this)) {
            linearParams.height = height * 3 / 9;
        } else {
            linearParams.height = height * 3 / 8;
        }
        ll_login_head.setLayoutParams(linearParams);
        // Scrolls the scroll view to its bottom.
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    @Override
    protected BasePresenter createPresenter() {
        SoftHideKeyBoardUtil.assistActivity(this);
        return new LoginPersenter();
    }


    /**
     * Starts from the framework's config_showNavigationBar boolean resource. The system property
     * read by reflection then overrides it: "1" means no bar and "0" means a bar. Any other value,
     * or a failed reflective call, keeps the resource value.
     */
    public boolean checkDeviceHasNavigationBar(Context context) {


        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // The reflected get method is static, so the object passed as the first argument to
            // invoke is ignored.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    @Override
    public boolean openLock() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results with any other request code are dropped here and are not passed on to super.
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    Log.d("QQ登录", "onComplete");
                }

                @Override
                public void onError(UiError uiError) {
                    Log.e("QQ登录", "onError");
                }

                @Override
                public void onCancel() {
                    Log.d("QQ登录", "onCancel");
                }

                @Override
                public void onWarning(int i) {
                    Log.d("QQ登录", "onWarning");
                }
            });
        }
    }

    @Override
    protected void initBaseData() {
        // Built only once per activity instance: index 0 is the login page and index 1 is the
        // registration page, matching the label positions.
        if (mFragments == null) {
            mFragments = new ArrayList<>();
            //登录
            mFragments.add(new ItemLoginFragment());
            //注册
            mFragments.add(new ItemRegisteredFragment());
        }
        // When the starting intent has a "Registered" extra, the login fragment receives the same
        // key as an argument before the adapter is attached.
        if(getIntent().getStringExtra("Registered") !=null){
            if (mFragments != null && mFragments.size() > 0) {
                Bundle mBundle = new Bundle();
                mBundle.putString("Registered", "Registered");
                mFragments.get(0).setArguments(mBundle);
            }
        }
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        pagerView.setAdapter(mFragmentAdapter);
        pagerView.setCurrentItem(currIndex);
        pagerView.setScanScroll(false);//关闭滑动
    }


    /**
     * The selected label turns blue at 20sp and the other turns grey at 17sp. A tap on the current
     * page changes nothing. currIndex is only updated when the pager exists.
     */
    private void initViewPageButton(int postion) {
        if (loginPage1 != null && loginPage2 != null && currIndex != postion) {
            if (postion == 0) {
                loginPage1.setTextColor(Color.parseColor("#4CA8FE"));
                loginPage1.setTextSize(20);
                loginPage2.setTextColor(Color.parseColor("#999999"));
                loginPage2.setTextSize(17);
            } else {
                loginPage1.setTextColor(Color.parseColor("#999999"));
                loginPage1.setTextSize(17);
                loginPage2.setTextColor(Color.parseColor("#4CA8FE"));
                loginPage2.setTextSize(20);
            }
        }
        if (currIndex != postion) {
            if (pagerView != null) {
                currIndex = postion;
                pagerView.setCurrentItem(currIndex);
            }
        }
    }

    @OnClick({R.id.login_page1, R.id.login_page2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_page1:
                initViewPageButton(0);
                break;
            case R.id.login_page2:
                initViewPageButton(1);
                break;
        }

    }
}
