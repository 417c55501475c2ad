package com.valnenex.yooyoodayztwo.mvp.activity.device;

import android.widget.TextView;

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
public class ADDMainActivity extends BaseActivity {

    private String[] tabText = {"WiFi配网", "ID添加"};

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
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new AddBFragment());
        fragments.add(new AddCFragment());
        ControlScrollViewPager viewPager = (ControlScrollViewPager) findViewById(R.id.mydevice_viewpaper);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.setScanScroll(false);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tablayout);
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
}
