/*
 * Shows a device's message history in a tabbed pager of DrhyHostLogFragment pages and lets the
 * user pick a month to view. initView reads the box device from the intent and sets today's
 * midnight as both the upper date bound and the current selection. It then asks the presenter for
 * the activation time and builds one page for subdomain 6973 or four pages otherwise. The
 * presenter answers through initActivateTime, which sets the picker's lower bound. A month chosen
 * in the picker is handed to every existing page as an Intent with the extra "mTime".
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.content.Intent;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.accloud.service.ACDevice;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.Contract.HostLogContract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.HostLogPresenter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseActivity;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.TimeUtil;
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;
import com.valnenex.yooyoodayztwo.drhy.wiget.pickers.picker.DatePicker;
import com.valnenex.yooyoodayztwo.mvp.adapters.FragmentAdapter;
import com.valnenex.yooyoodayztwo.utils.Config;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DrhyHostLogActivity extends BaseActivity<HostLogPresenter> implements HostLogContract.view {


    @InjectView(R.id.tablayout)
    TabLayout mTabLayout;
    @InjectView(R.id.mydevice_viewpaper)
    ViewPager mViewPager;
    @InjectView(R.id.title)
    MarqueeText title;

    private BoxDevice boxDevice;
    /**
     * Tab labels and icons are indexed in step with mFragmentList, so each array holds four
     * entries to cover the four-page layout.
     */
    private String tabText[] = {"  操作记录  ", "  预警记录  ", "  报警记录  ", "  设备故障  "};
    private int tabIcon[] = {R.mipmap.drhy_operation_records, R.mipmap.drhy_alarm_record, R.mipmap.drhy_data_records, R.mipmap.drhy_dev_fault};
    private FragmentAdapter mFragmentAdapter = null;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Only mFragment_msgOperate is created for subdomain 6973; the other pages stay null there,
     * which is why the picker null-checks each one.
     */
    private DrhyHostLogFragment mFragment_msgAlarm;
    private DrhyHostLogFragment mFragment_msgOperate;
    private DrhyHostLogFragment mFragment_msgFault;
    private DrhyHostLogFragment mFragment_msgFault1;

    private  SparseIntArray  items;
    @Override
    protected int getLayoutId() {
        return R.layout.drhy_activity_log;
    }

    @Override
    protected void initView() {
        // The intent must carry a BoxDevice under "boxDevice", because the code below uses it
        // without a check.
        boxDevice = (BoxDevice) this.getIntent().getSerializableExtra("boxDevice");
        mYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "yyyy"));
        mMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "MM"));
        mDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "dd"));
        toYear = mYear;
        toMonth = mMonth;
        toDay = mDay;
        // toTime and mTime both start at today's midnight: toTime stays the picker's upper bound,
        // while mTime is the current selection.
        toTime = TimeUtil.strToLong(TimeUtil.strToStamp(toYear + "-" + TimeUtil.getFormat(toMonth) + "-" + TimeUtil.getFormat(toDay) + " 00:00:00"));
        mTime = TimeUtil.strToLong(TimeUtil.strToStamp(mYear + "-" + TimeUtil.getFormat(mMonth) + "-" + TimeUtil.getFormat(mDay) + " 00:00:00"));
        presenter.initActivateTime(boxDevice.getSubDomain(), boxDevice.getPhysicalDeviceId());
        // Subdomain 6973 gets a single type-4 page with the tabs hidden; other devices get pages
        // of types 0 to 3 in tab order.
        if (boxDevice.getSubDomainId() == 6973) {
            mTabLayout.setVisibility(View.GONE);
            mFragment_msgOperate = new DrhyHostLogFragment();
            mFragment_msgOperate.setType(4);
            mFragmentList.add(mFragment_msgOperate);
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
            mFragment_msgOperate = new DrhyHostLogFragment();
            mFragment_msgOperate.setType(0);
            mFragment_msgAlarm = new DrhyHostLogFragment();
            mFragment_msgAlarm.setType(1);
            mFragment_msgFault = new DrhyHostLogFragment();
            mFragment_msgFault.setType(2);
            mFragment_msgFault1 = new DrhyHostLogFragment();
            mFragment_msgFault1.setType(3);
            mFragmentList.add(mFragment_msgOperate);
            mFragmentList.add(mFragment_msgAlarm);
            mFragmentList.add(mFragment_msgFault);
            mFragmentList.add(mFragment_msgFault1);
        }

        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mFragmentAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // setupWithViewPager creates one tab per page, so getTabAt(i) exists for every i in this
        // loop.
        for (int i = 0; i < mFragmentList.size(); i++) {
            mTabLayout.getTabAt(i).setText(tabText[i]);
            mTabLayout.getTabAt(i).setIcon(tabIcon[i]);
        }
        // An event type from 0 to 3 opens the matching tab; for example, 2 opens the third page,
        // and -1 keeps the first.
        if(boxDevice.getEventType()!=-1 && boxDevice.getEventType()<4)
            mViewPager.setCurrentItem(boxDevice.getEventType());
    }


    @OnClick({R.id.drawableLeft, R.id.drawableRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.drawableLeft:
                finish();
                break;
            case R.id.drawableRight:
                //日期选择
                Log.d("日期选择", "startTime=" + activateTime + "---" + toTime + "---" + mTime);
                // The range runs from the device's activation day to today; until initActivateTime
                // has run, activateTime is still 0.
                onYearMonthDayPicker(activateTime, toTime, mTime);

                break;
            default:
        }
    }

    @Override
    public boolean openLock() {
        return true;
    }
    @Override
    protected void initImmersionBar() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    protected void initBaseData() {
        // The title suffix follows the same 6973 split as the pages.
        if (boxDevice.getSubDomainId() == 6973)
            title.setText("消息中心-" + boxDevice.getName() + Config.DEVICE_NAME_TYPE_SK);
        else
            title.setText("消息中心-" + boxDevice.getName() + Config.DEVICE_NAME_TYPE_CT);
    }

    @Override
    protected HostLogPresenter createPresenter() {
        return new HostLogPresenter();
    }


    /**
     * Holds the activation date, which initActivateTime sets and the picker uses as its earliest
     * month.
     */
    private int activateYear = 0, activateMonth = 0, activateDay = 0;
    private long activateTime = 0;

    /**
     * Holds today's date at startup; toTime is the latest month the picker offers.
     */
    private int toYear = 0, toMonth = 0, toDay = 0;
    private long toTime = 0;

    /**
     * Holds the selected date; mTime is the value the pages receive.
     */
    private int mYear = 0, mMonth = 0, mDay = 0;
    private long mTime = 0;

    /*弹出日期选择
     */

    public void onYearMonthDayPicker(long startTime, long endTime, long selectTime) {
        // Each bound is split into year, month and day by formatting the timestamp and parsing the
        // text back into a number.
        int startY = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(startTime, "yyyy"));
        int startM = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(startTime, "MM"));
        int startDay = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(startTime, "dd"));

        int endY = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(endTime, "yyyy"));
        int endM = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(endTime, "MM"));
        int endDay = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(endTime, "dd"));

        int selectY = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(selectTime, "yyyy"));
        int selectM = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(selectTime, "MM"));
        int selectDay = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(selectTime, "dd"));

        // mode 1: year and month only
        DatePicker picker = new DatePicker(this, 1);
        picker.setGravity(Gravity.BOTTOM);
        picker.setRangeStart(startY, startM);
        picker.setRangeEnd(endY, endM);
        picker.setSelectedItem(selectY, selectM);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                mYear = Integer.valueOf(year);
                mMonth = Integer.valueOf(month);
                // A month pick always selects its first day, so mTime becomes that month's day 1
                // at 00:00:00.
                mDay = Integer.valueOf(1);
                mTime = TimeUtil.strToLong(TimeUtil.strToStamp(mYear + "-" + TimeUtil.getFormat(mMonth) + "-" + TimeUtil.getFormat(mDay) + " 00:00:00"));
                Intent intent = new Intent();
                intent.putExtra("mTime", mTime);
                // Pages receive the new time through onActivityResult with request and result
                // codes of 0; each null check skips pages that were not created for this device.
                if (mFragment_msgAlarm != null) mFragment_msgAlarm.onActivityResult(0, 0, intent);
                if (mFragment_msgFault != null) mFragment_msgFault.onActivityResult(0, 0, intent);
                if (mFragment_msgFault1 != null) mFragment_msgFault1.onActivityResult(0, 0, intent);
                if (mFragment_msgOperate != null) mFragment_msgOperate.onActivityResult(0, 0, intent);

            }
        });
        picker.show();
    }

    @Override
    public void initActivateTime(ACDevice acDevice) {
        // The active-time string is parsed into a timestamp and split into year, month and day,
        // then rebuilt as that day's 00:00:00, so the picker range starts on a whole day.
        activateTime = TimeUtil.strToLong(TimeUtil.strToStamp(acDevice.getActiveTime()));
        activateYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "yyyy"));
        activateMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "MM"));
        activateDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "dd"));
        activateTime = TimeUtil.strToLong(TimeUtil.strToStamp(activateYear + "-" + TimeUtil.getFormat(activateMonth) + "-" + TimeUtil.getFormat(activateDay) + " 00:00:00"));

    }
}
