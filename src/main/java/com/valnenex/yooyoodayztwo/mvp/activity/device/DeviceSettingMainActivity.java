/*
 * Screen with three tabbed pages (state, electricity use and settings) for one line of a box
 * device. initView reads the BoxDevice, DeviceParamInfo and Norms extras, puts them in one Bundle,
 * and passes it as arguments to each of the three fragments. It then attaches the fragments to the
 * pager and links the tab layout to it. onResume sets the title from the device name, or from the
 * last four characters of the physical id, plus a line label. onActivityResult forwards every
 * result to the three fragments.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.InjectView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.entitys.DeviceParamInfo;
import com.valnenex.yooyoodayztwo.mvp.activity.fragment.DeviceElectricFragment;
import com.valnenex.yooyoodayztwo.mvp.activity.fragment.DeviceSettingFragment;
import com.valnenex.yooyoodayztwo.mvp.activity.fragment.DeviceStateFragment;
import com.valnenex.yooyoodayztwo.mvp.adapters.FragmentAdapter;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.mvp.widget.ControlScrollViewPager;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DeviceSettingMainActivity extends BaseActivity {
    @InjectView(R.id.title)
    TextView toolbar;
    @InjectView(R.id.mydevice_viewpaper)
    ControlScrollViewPager mViewPager;
    @InjectView(R.id.tablayout)
    TabLayout mTabLayout;

    private BoxDevice mBoxDevice;
    private DeviceParamInfo mDeviceParamInfo;
    private long mNorms;
    private Fragment mFragmentstate, mFragmenttimer, mFragmentelectric, mFragmentsetting;
    private FragmentAdapter mFragmentAdapter = null;
    private List<Fragment> mFragments = new ArrayList<>();
    private String tabText[] = {"状态", "用电", "设置"};
    /**
     * Only the first three icons are read, because the tab loop runs over the three fragments.
     */
    private int tabIcon[] = {R.drawable.ic_tick, R.drawable.ic_lightning, R.drawable.ic_operation, R.drawable.ic_alarm};

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_setting_main;
    }

    @Override
    protected void initBaseData() {

    }

    @Override
    protected void initImmersionBar() {
    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected void initView() {
        mBoxDevice = (BoxDevice) getIntent().getSerializableExtra("BoxDevice");
        mDeviceParamInfo = (DeviceParamInfo) getIntent().getSerializableExtra("DeviceParamInfo");
        // Norms falls back to 0 when the extra is absent.
        mNorms = getIntent().getLongExtra("Norms", 0);

        // One Bundle instance is set as the arguments of all three fragments.
        Bundle bundle = new Bundle();
        bundle.putSerializable("BoxDevice", mBoxDevice);
        bundle.putSerializable("DeviceParamInfo", mDeviceParamInfo);
        bundle.putLong("Norms", mNorms);


        mFragmentstate = new DeviceStateFragment();
        mFragmentstate.setArguments(bundle);

        mFragmentelectric = new DeviceElectricFragment();
        mFragmentelectric.setArguments(bundle);

        mFragmentsetting = new DeviceSettingFragment();
        mFragmentsetting.setArguments(bundle);

        mFragments.add(mFragmentstate);
        mFragments.add(mFragmentelectric);
        mFragments.add(mFragmentsetting);
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mFragmentAdapter);
        mViewPager.setScanScroll(false);
        mTabLayout.setupWithViewPager(mViewPager);
        // The tabs are created by setupWithViewPager in adapter order, so index i matches the
        // fragment at i and the label tabText[i]. This works only while mFragments holds no more
        // than three entries.
        for (int i = 0; i < mFragments.size(); i++) {
            mTabLayout.getTabAt(i).setText(tabText[i]);
            mTabLayout.getTabAt(i).setIcon(tabIcon[i]);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        String shortId ;
        // Builds the short id. For example, "ABCDEF12" gives "EF12", while an id of four
        // characters or fewer is used whole. A null physical id would throw here.
        if (mBoxDevice.getPhysicalDeviceId().length()<=4){
            shortId = mBoxDevice.getPhysicalDeviceId();
        }else {
            shortId = mBoxDevice.getPhysicalDeviceId().toString().substring(mBoxDevice.getPhysicalDeviceId().length() - 4, mBoxDevice.getPhysicalDeviceId().length());
        }
        String name="";
        // The short id is used when the name is null or empty.
        if (mBoxDevice.getName()==null||mBoxDevice.getName().equals("")){
            name=shortId;
        }else{
            name=mBoxDevice.getName();
        }
        String lineName="("+(mDeviceParamInfo.getDeviceType()==0?"漏":"路")+mDeviceParamInfo.getLineId()+")";

        StatusBarUtil.setStatusBarMode(this, true, com.valnenex.yooyoodayztwo.R.color.white);
        toolbar.setText(name+"-"+lineName);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result reaches all three fragments, whichever one started the request, so each
        // fragment must check requestCode itself.
        mFragmentsetting.onActivityResult(requestCode, resultCode, data);
        mFragmentstate.onActivityResult(requestCode, resultCode, data);
        mFragmentelectric.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button closes the screen; every other item goes to the default
            // handling.
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
