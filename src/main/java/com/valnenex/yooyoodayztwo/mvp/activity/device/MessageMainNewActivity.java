/*
 * Shows a device's message center as three log pages in a tabbed ViewPager and drives them through
 * a "message_refresh" broadcast. initView reads the BoxDevice from the launching intent, builds
 * the pages, picks a start page from an optional "messageMe" bundle, and asks the device for its
 * log activation time. When that query answers, a mode 1 broadcast carries startTime to the pages.
 * Picking a month from the right title icon later sends mode 2 with both startTime and selectTime.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.device;

import android.content.Intent;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.addapp.pickers.picker.DatePicker;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.mvp.adapters.FragmentAdapter;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.mvp.sxpags.MessageANewFragment;
import com.valnenex.yooyoodayztwo.mvp.utils.TimerTaskUtils;
import com.valnenex.yooyoodayztwo.utils.Util;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
public class MessageMainNewActivity extends BaseActivity {

    @InjectView(R.id.tablayout)
    TabLayout mTabLayout;
    @InjectView(R.id.mydevice_viewpaper)
    ViewPager mViewPager;

    @InjectView(R.id.title)
    TextView title;
    private BoxDevice boxDevice;

    /**
     * Labels and icons are read by index in the tab loop, so their order must match the page list:
     * alarm, operation, fault.
     */
    private String[] tabText = {"  报警日志  ", "  操作日志  ", "  故障日志  "};
    private int[] tabIcon = {
            R.mipmap.drhy_alarm_record,
            R.mipmap.drhy_operation_records,
            R.mipmap.drhy_data_records
    };
    private SparseIntArray items;
    private FragmentAdapter mFragmentAdapter = null;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private MessageANewFragment mFragment_msgAlarm;
    private MessageANewFragment mFragment_msgOperate;
    private MessageANewFragment mFragment_msgFault;
    /**
     * Both stay 0 until set: startTime by a successful activation query, selectTime by the first
     * month picked. If the user picks a month before the query answers, startTime goes out as 0.
     */
    private long selectTime = 0l;
    private long startTime = 0l;

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_message_main;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // boxDevice is assigned in initView, so this call needs initView to have run first.
        title.setText("消息中心" + "-" + boxDevice.getName());
    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        boxDevice = ((BoxDevice) getIntent().getSerializableExtra("boxDevice"));
        // The query is asynchronous and onError does nothing, so on failure startTime stays 0 and
        // no mode 1 broadcast is sent.
        CommandSet.queryActiveTime(boxDevice.getPhysicalDeviceId(), new CommandCallBack<Long>() {
            @Override
            public void onSucceed(Long data) {
                Log.e("日志激活时间", TimerTaskUtils.getOneLong(data, 4) + "-" + TimerTaskUtils.getOneLong(data, 4) + "-" + TimerTaskUtils.getOneLong(data, 3) + "-" + TimerTaskUtils.getOneLong(data, 2) + "-" + TimerTaskUtils.getOneLong(data, 0));
                startTime = data;
                // The pages listen for this action; message_refresh_1 = 1 tells them only
                // startTime is included.
                Intent intent = new Intent("message_refresh");
                intent.putExtra("message_refresh_1", 1);//1为日志激活时间，2为查询的时间
                intent.putExtra("startTime", startTime);
                sendBroadcast(intent);
            }

            @Override
            public void onError(int code) {

            }
        });

        // Page order is alarm, operation, fault, but their types are 1, 0, 2; the eventType switch
        // below relies on this mapping.
        mFragment_msgAlarm = new MessageANewFragment();
        mFragment_msgAlarm.setType(1);
        mFragment_msgOperate = new MessageANewFragment();
        mFragment_msgOperate.setType(0);
        mFragment_msgFault = new MessageANewFragment();
        mFragment_msgFault.setType(2);

        mFragmentList.add(mFragment_msgAlarm);
        mFragmentList.add(mFragment_msgOperate);
        mFragmentList.add(mFragment_msgFault);
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);

        mViewPager.setAdapter(mFragmentAdapter);

        mTabLayout.setupWithViewPager(mViewPager);
        // getTabAt works only after setupWithViewPager has created one tab per page. A fourth page
        // would need a fourth label and icon, or the array reads run past the end.
        for (int i = 0; i < mFragmentList.size(); i++) {
            mTabLayout.getTabAt(i).setText(tabText[i]);
            mTabLayout.getTabAt(i).setIcon(tabIcon[i]);
        }

        try {
            if (null != getIntent().getBundleExtra("messageMe")) {
                int position = Util.strToInt(getIntent().getBundleExtra("messageMe").getString("eventType"));
                if (position >= 0) {
                    // eventType equals the wanted page's type: eventType 0 selects page 1
                    // (operation) and 1 selects page 0 (alarm). Any other value, or an exception
                    // caught below, leaves the pager on page 0.
                    switch (Util.strToInt(getIntent().getBundleExtra("messageMe").getString("eventType"))) {
                        case 0://操作日志
                            mViewPager.setCurrentItem(1, false);
                            break;
                        case 1://报警日志
                            mViewPager.setCurrentItem(0, false);
                            break;
                        case 2://故障日志
                            mViewPager.setCurrentItem(2, false);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initBaseData() {

    }

    @OnClick({R.id.drawableLeft, R.id.drawableRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.drawableLeft:
                finish();
                break;
            case R.id.drawableRight:
                // The picker receives the activation time and the last selection, which is 0
                // before any pick.
                TimerTaskUtils.onYearDayPicker(this, startTime, selectTime, new DatePicker.OnYearMonthPickListener() {
                    @Override
                    public void onDatePicked(String year, String month) {
                        // The picked year and month become the string year-month-1-0-0, that is
                        // day 1 with zero hour and minute fields as the log below reads them,
                        // before conversion to a long.
                        selectTime = TimerTaskUtils.strToLong(TimerTaskUtils.strToStamp(year + "-" + month  + "-" + "1-" + "0-" + 0));
                        Log.e("日志查询时间", "1onOptionsItemSelected" + TimerTaskUtils.getOneLong(selectTime, 4) + "-" + TimerTaskUtils.getOneLong(selectTime, 3) + "-" + TimerTaskUtils.getOneLong(selectTime, 2) + " " + TimerTaskUtils.getOneLong(selectTime, 1) + ":" + TimerTaskUtils.getOneLong(selectTime, 0));
                        Log.e("日志查询时间", "2onOptionsItemSelected" + TimerTaskUtils.getOneLong(startTime, 4) + "-" + TimerTaskUtils.getOneLong(startTime, 3) + "-" + TimerTaskUtils.getOneLong(startTime, 2) + " " + TimerTaskUtils.getOneLong(startTime, 1) + ":" + TimerTaskUtils.getOneLong(startTime, 0));

                        // Mode 2 sends the same startTime as mode 1 plus the newly picked
                        // selectTime.
                        Intent intent = new Intent("message_refresh");
                        intent.putExtra("message_refresh_1", 2);//1为日志激活时间，2为查询的时间
                        intent.putExtra("startTime", startTime);
                        intent.putExtra("selectTime", selectTime);
                        sendBroadcast(intent);
                    }
                });
                break;
        }
    }
}
