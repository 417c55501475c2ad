/*
 * Shows the add-device screen: a titled view pager with two fragments under tabs. It handles the
 * location-permission request that the first fragment asks for through the B callback, then tells
 * that fragment to check again.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.device;

import android.Manifest;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.mvp.activity.fragment.AddBFragment;
import com.valnenex.yooyoodayztwo.mvp.activity.fragment.AddCFragment;
import com.valnenex.yooyoodayztwo.mvp.adapters.FragmentAdapter;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.mvp.widget.ControlScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加设备：两个页签，WiFi配网（AddBFragment）和ID添加（AddCFragment）
 */
public class ADDMainActivity extends BaseActivity implements AddBFragment.B {

    /**
     * Tab titles by position; the loop in initView reads one title per fragment, so this array
     * needs at least as many entries as there are fragments.
     */
    private String[] tabText = {"WiFi配网", "ID添加"};
    private List<Fragment> fragments;

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_setting_main;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("添加设备");
        fragments = new ArrayList<>();
        fragments.add(new AddBFragment());
        fragments.add(new AddCFragment());
        ControlScrollViewPager viewPager = (ControlScrollViewPager) findViewById(R.id.mydevice_viewpaper);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.setScanScroll(false);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tablayout);
        // setupWithViewPager creates the tabs from the adapter, so the titles are set afterwards
        // and replace any the adapter gave.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < fragments.size(); i++) {
            tabLayout.getTabAt(i).setText(tabText[i]);
        }
    }

    @Override
    protected void initBaseData() {
    }

    @Override
    public boolean openLock() {
        return true;
    }

    /**
     * 1：WiFi配网页读取当前WiFi名称需要定位权限；已授权时结果也会立即回来
     */
    @Override
    public void back(int which) {
        // The request code is the caller's which value, and the result comes back through
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, which);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Whatever the request code or grant result, the first fragment is then told it is visible
        // again.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //WiFi配网页重新检查定位权限（首次显示时该页尚未附着，检查未生效）
        fragments.get(0).setUserVisibleHint(true);
    }
}
