/*
 * Shows one day of a device line's chart readings as a list and lets the user move between days,
 * from the activation day up to today. Day stamps move by 60*60*24 per day, so they count seconds.
 * The presenter is asked for the shown day (type 1), the following day (type 2) and the preceding
 * day (type 0), and it answers through initChartData, which drops replies for a day no longer
 * shown. Neighbouring days are cached so that an arrow step swaps a cached list in at once while
 * fresh data is fetched. Nothing is fetched until initActivateTime supplies the lower bound.
 */
package com.valnenex.yooyoodayztwo.drhy.ui.uiSK;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.InjectView;
import butterknife.OnClick;

import com.accloud.service.ACDevice;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.Contract.ElectricityMeterSk1Contract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.ElectricityMeterSk1Presenter;
import com.valnenex.yooyoodayztwo.drhy.adapters.DrhyDevEle5Adapter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseFragment;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.drhy.beans.SKChartData;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.TimeUtil;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;
import com.valnenex.yooyoodayztwo.drhy.wiget.pickers.picker.DatePicker;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.mvp.widget.recyclerViewEnhanced.RecyclerTouchListener1;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DrhyDevEle5Fragment extends BaseFragment<ElectricityMeterSk1Presenter> implements ElectricityMeterSk1Contract.view {


    @InjectView(R.id.rl_1)
    RecyclerView rl_1;
    public int index = 0;
    private DrhyDevEle5Adapter drhyDevEle4Adapter;
    private RecyclerTouchListener1 onTouchListener;
    @InjectView(R.id.ib_time_jia)
    ImageButton ib_time_jia;
    @InjectView(R.id.ib_time_jian)
    ImageButton ib_time_jian;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Bundle mBundle;
    /**
     * These are read from the arguments in initView. mBoxDevice supplies the subdomain, the
     * physical id and the sample cycle, and mDeviceChile supplies the line id.
     */
    private BoxDevice mBoxDevice;
    private DeviceChile mDeviceChile;
    private DeviceRunPara mDeviceRunPara;
    @InjectView(R.id.ib_time)
    TextView ib_time;
    /**
     * mYear, mMonth, mDay and mTime describe the day on screen. Every assignment resets mTime to
     * that day's 00:00:00, so it can be compared by equality with toTime and activateTime.
     */
    private int mYear = 0;
    private int mMonth = 0;
    private int mDay = 0;
    private long mTime = 0;
    /**
     * Fixed at today's midnight when the view is built, this is the day at which the forward arrow
     * stops.
     */
    private int toYear = 0;
    private int toMonth = 0;
    private int toDay = 0;
    private long toTime = 0;//当前时间
    /**
     * This is the activation day's midnight and the lower bound for the back arrow, and it stays 0
     * until initActivateTime runs.
     */
    private int activateYear = 0;
    private int activateMonth = 0;
    private int activateDay = 0;
    private long activateTime = 0;//激活时候的时间
    private int[] mStepLenght = new int[]{40, 40, 40};
    private int[] kedu = new int[]{6, 6, 6};

    @Override
    protected int setLayoutId() {
        return R.layout.drhy_fragment_dev_ele5;
    }


    @Override
    protected void initView() {
        // A failing cast is caught and only prints a stack trace, leaving the later fields
        // unassigned.
        mBundle = getArguments();
        if (mBundle != null) {
            try {
                mBoxDevice = (BoxDevice) mBundle.getSerializable("BoxDevice");
                mDeviceChile = (DeviceChile) mBundle.getSerializable("DeviceChile");
                mDeviceRunPara = (DeviceRunPara) mBundle.getSerializable("DeviceRunPara");
            } catch (Exception err) {
                err.printStackTrace();
            }
        }

        //初始化时间
        mYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "yyyy"));//年
        mMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "MM"));//月
        mDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "dd"));//天
        // At start today is both the shown day and the upper bound, so mTime equals toTime.
        toYear = mYear;
        toMonth = mMonth;
        toDay = mDay;
        ib_time.setText(mYear + "-" + getFormat(mMonth) + "-" + getFormat(mDay));
        // The date string is rebuilt with a fixed 00:00:00, so both stamps land on midnight and
        // later code can compare days with ==.
        toTime = TimeUtil.strToLong(TimeUtil.strToStamp(toYear + "-" + getFormat(toMonth) + "-" + getFormat(toDay) + " 00:00:00"));
        mTime = TimeUtil.strToLong(TimeUtil.strToStamp(mYear + "-" + getFormat(mMonth) + "-" + getFormat(mDay) + " 00:00:00"));
        // No chart request goes out here; the requests are sent from the initActivateTime callback
        // because the arrow state and the preceding-day request both need activateTime.
        presenter.initActivateTime(mBoxDevice.getSubDomain(), mBoxDevice.getPhysicalDeviceId());
        // Load-more is marked finished, so the layout is used only for pull to refresh.
        refreshLayout.setLoadmoreFinished(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // When the last login type is 4, a pull fetches nothing and only stops the
                // spinner.
                if (PreferencesUtils.getInt(getActivity(), Constants.LOGIN_TYPE_LAST, 0) == 4) {
                    refreshLayout.finishRefresh();
                } else {
                    // Without a presenter the spinner is stopped here; otherwise initChartData
                    // stops it when the reply arrives.
                    if (presenter != null) {
                        // This asks for the shown day with type 1, so the result replaces the
                        // list.
                        presenter.initChartData(String.valueOf(mTime), String.valueOf(mTime + 24 * 60 * 60), mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 1);
                    } else {
                        refreshLayout.finishRefresh();
                    }
                }
            }
        });

    }

    /**
     * Pads a value to two digits, so 3 gives "03" and 12 gives "12". Every date and time string in
     * this fragment is built with it.
     */
    public String getFormat(int t) {
        if (t < 10) {
            return "0" + t;
        } else {
            return t + "";
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void initBaseData() {


    }


    @Override
    protected ElectricityMeterSk1Presenter createPresenter() {
        return new ElectricityMeterSk1Presenter();
    }


    /**
     * Picks the arrow icons for the given day: the right arrow is off at today, the left arrow is
     * off at the activation day, and both are off when the two are the same day, for example on a
     * device activated today.
     */
    private void changedBt(long time) {
        if (toTime == time) {
            Drawable ic_sk_ele_left = getResources().getDrawable(activateTime == time ? R.drawable.ic_sk_ele_left_off : R.drawable.ic_sk_ele_left);
            Drawable ic_sk_ele_right_off = getResources().getDrawable(R.drawable.ic_sk_ele_right_off);
            ib_time_jian.setImageDrawable(ic_sk_ele_left);
            ib_time_jia.setImageDrawable(ic_sk_ele_right_off);
        } else if (activateTime == time) {
            Drawable ic_sk_ele_left = getResources().getDrawable(R.drawable.ic_sk_ele_left_off);
            Drawable ic_sk_ele_right_off = getResources().getDrawable(R.drawable.ic_sk_ele_right);
            ib_time_jian.setImageDrawable(ic_sk_ele_left);
            ib_time_jia.setImageDrawable(ic_sk_ele_right_off);
        } else {
            Drawable ic_sk_ele_left = getResources().getDrawable(R.drawable.ic_sk_ele_left);
            Drawable ic_sk_ele_right_off = getResources().getDrawable(R.drawable.ic_sk_ele_right);
            ib_time_jian.setImageDrawable(ic_sk_ele_left);
            ib_time_jia.setImageDrawable(ic_sk_ele_right_off);
        }

    }


    @OnClick({R.id.ib_time, R.id.ib_time_jia, R.id.ib_time_jian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_time:
                // Opens the picker bounded by the activation day and today, with the shown day
                // preselected.
                onYearMonthDayPicker(activateTime, toTime, mTime);
                break;
            case R.id.ib_time_jia:
                // Equality is the normal stop. The else branch below also refuses to step when the
                // shown day lies past today.
                if (mTime == toTime) {
                    showToast("已经到顶了");
                } else if (toTime > mTime) {
                    // Steps forward one day, then goes back to that day's midnight.
                    mTime = mTime + 60 * 60 * 36;
                    // From midnight, +36 h lands at noon of the next day, which is 12 h from
                    // either day boundary, so an hour's shift in day length still gives the right
                    // date. The re-parse then snaps the stamp to 00:00:00.
                    mYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "yyyy"));
                    mMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "MM"));
                    mDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "dd"));
                    mTime = TimeUtil.strToLong(TimeUtil.strToStamp(mYear + "-" + getFormat(mMonth) + "-" + getFormat(mDay) + " 00:00:00"));
                    ib_time.setText(mYear + "-" + getFormat(mMonth) + "-" + getFormat(mDay));
                    changedBt(mTime);
                    showLoading("数据加载中");
                    // The day just left becomes the preceding-day cache (mSkChartDatasAfter), and
                    // the cached following day (mSkChartDatasBefore) becomes the shown list. initR
                    // below displays it before the new replies arrive.
                    mSkChartDatasAfter = mSkChartDatas;
                    mSkChartDatas = mSkChartDatasBefore;
                    // The new day is refetched as type 1 and, unless it is today, the day after as
                    // type 2. The preceding day is not refetched because the old list now serves
                    // for it.
                    presenter.initChartData(String.valueOf(mTime), String.valueOf(mTime + 60 * 60 * 24), mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 1);
                    if (mTime != toTime) {
                        presenter.initChartData(String.valueOf(mTime + 60 * 60 * 24), String.valueOf(mTime + 60 * 60 * 48), mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 2);
                    } else {
                        // At today no type 2 request is sent, so the spinner is dismissed here;
                        // the type 1 reply also calls dismissLoading.
                        dismissLoading();
                    }
                    initR(mSkChartDatas);
                } else {
                    showToast("已经到顶了");
                }
                break;
            case R.id.ib_time_jian:
                if (mTime == activateTime) {
                    showToast("已经到底了");
                } else if (activateTime < mTime) {
                    // Going back 12 h from midnight lands at noon of the previous day, and the
                    // re-parse below snaps that to 00:00:00.
                    mTime = mTime - 60 * 60 * 12;
                    mYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "yyyy"));
                    mMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "MM"));
                    mDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "dd"));
                    mTime = TimeUtil.strToLong(TimeUtil.strToStamp(mYear + "-" + getFormat(mMonth) + "-" + getFormat(mDay) + " 00:00:00"));
                    ib_time.setText(mYear + "-" + getFormat(mMonth) + "-" + getFormat(mDay));
                    changedBt(mTime);
                    showLoading("数据加载中");
                    // This mirrors the forward step: the day left becomes the following-day cache,
                    // and the cached preceding day is shown.
                    mSkChartDatasBefore = mSkChartDatas;
                    mSkChartDatas = mSkChartDatasAfter;
                    presenter.initChartData(String.valueOf(mTime), String.valueOf(mTime + 60 * 60 * 24), mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 1);
                    if (mTime != activateTime) {
                        // The day before the new one is fetched as type 0 unless the activation
                        // day has been reached.
                        presenter.initChartData(String.valueOf(mTime - 60 * 60 * 24), String.valueOf(mTime), mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 0);
                    } else {
                        dismissLoading();
                    }
                    initR(mSkChartDatas);
                } else {
                    showToast("已经到底了");
                }
                break;
        }
    }


    @Override
    public void initActivateTime(ACDevice acDevice) {
        // The activation string is parsed, split into date parts and rebuilt at 00:00:00, so
        // activateTime becomes the activation day's midnight whatever the hour of activation.
        activateTime = TimeUtil.strToLong(TimeUtil.strToStamp(acDevice.getActiveTime()));
        activateYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "yyyy"));
        activateMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "MM"));
        activateDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "dd"));
        activateTime = TimeUtil.strToLong(TimeUtil.strToStamp(activateYear + "-" + getFormat(activateMonth) + "-" + getFormat(activateDay) + " 00:00:00"));

        // Both bounds are known from this point on. The arrows are set, and the shown day plus
        // each neighbour inside the range is requested.
        changedBt(mTime);
        presenter.initChartData(String.valueOf(mTime), String.valueOf(mTime + 60 * 60 * 24), mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 1);
        if (mTime != toTime) {
            presenter.initChartData(String.valueOf(mTime + 60 * 60 * 24), String.valueOf(mTime + 60 * 60 * 48), mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 2);
        }
        if (mTime != activateTime) {
            presenter.initChartData(String.valueOf(mTime - 60 * 60 * 24), String.valueOf(mTime), mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 0);
        }

    }

    /**
     * mSkChartDatas is the list shown for mTime. mSkChartDatasBefore receives type 2 replies (the
     * following day) and mSkChartDatasAfter receives type 0 replies (the preceding day). The arrow
     * handlers rotate the three lists.
     */
    private List<SKChartData> mSkChartDatas = new ArrayList<>();
    private List<SKChartData> mSkChartDatasBefore = new ArrayList<>();
    private List<SKChartData> mSkChartDatasAfter = new ArrayList<>();

    @Override
    public void initChartData(List<SKChartData> skChartDatas, int type, String startTime, String endTime) {
        // Loading and the refresh spinner end on every reply, including replies that are dropped
        // below.
        dismissLoading();
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
        }

        // Each type maps to the start it must have relative to the current mTime. For example,
        // after stepping forward from M−86400 to M, a pending type 2 reply starting at M is
        // dropped, because type 2 now expects M+86400.
        long expectedStart = type == 1 ? mTime : (type == 0 ? mTime - 60 * 60 * 24 : mTime + 60 * 60 * 24);
        if (Long.parseLong(startTime) != expectedStart) {
            return;
        }
        if (type == 1) {
            // The cycle string is parsed to an int that formatData treats as minutes per sample.
            mSkChartDatas = formatData(skChartDatas, Integer.valueOf(mBoxDevice.getCycle()), startTime, endTime);
            initR(mSkChartDatas);
        } else {
            if (type == 0) {
                mSkChartDatasAfter = formatData(skChartDatas, Integer.valueOf(mBoxDevice.getCycle()), startTime, endTime);
            } else {
                mSkChartDatasBefore = formatData(skChartDatas, Integer.valueOf(mBoxDevice.getCycle()), startTime, endTime);
            }
        }
    }

    /**
     * Returns the input list itself. A non-empty list passes through unchanged and unsorted. An
     * empty list gets one placeholder per cycle from 00:00:00 of startTime's day and is then
     * sorted, which relies on SKChartData's natural ordering. endTime is not used.
     */
    public List<SKChartData> formatData(List<SKChartData> skChartDatas, int cycle, String startTime, String endTime) {
        // This is the number of slots per day: cycle 15 gives 1440/15 = 96, and a cycle that does
        // not divide 1440 is truncated, so 7 gives 205.
        int allx = (60 * 24) / cycle;
        List<SKChartData> skChartData1 = new ArrayList<>();
        if (skChartDatas.size() <= 0) {
            // No data for this day: fill it with empty entries, one per cycle
            String dateStr, timeStr;
            long start;
            int i, year, month, day, hour, second, minute;
            start = Long.valueOf(startTime);
            year = Integer.valueOf(TimeUtil.getYearMonthDayHourM(start, "yyyy"));//年
            month = Integer.valueOf(TimeUtil.getYearMonthDayHourM(start, "MM"));//月
            day = Integer.valueOf(TimeUtil.getYearMonthDayHourM(start, "dd"));//天
            dateStr = getFormat(year) + "-" + getFormat(month) + "-" + getFormat(day);
            hour = 0;
            second = 0;
            minute = 0;

            for (i = 0; i < allx; i++) {
                timeStr = getFormat(hour) + ":" + getFormat(minute) + ":" + getFormat(second);
                SKChartData mSKChartData = new SKChartData();
                // The string "null" and the time string are the only values set on a placeholder.
                mSKChartData.setGateWayMacAddr("null");
                mSKChartData.setTimeStr(dateStr + " " + timeStr);
                skChartData1.add(mSKChartData);
                // The loop advances cycle minutes, expressed in seconds, and reads the clock parts
                // back, so with cycle 15 the labels run 00:00:00, 00:15:00 … 23:45:00.
                start = start + cycle * 60;
                hour = Integer.valueOf(TimeUtil.getYearMonthDayHourM(start, "HH"));//时
                second = Integer.valueOf(TimeUtil.getYearMonthDayHourM(start, "ss"));//秒
                minute = Integer.valueOf(TimeUtil.getYearMonthDayHourM(start, "mm"));//分
            }
        }

        if (skChartData1.size() > 0) {
            skChartDatas.addAll(skChartData1);
            Collections.sort(skChartDatas);
        }
        return skChartDatas;
    }


    public void onYearMonthDayPicker(long startTime, long endTime, long selectTime) {
        // Each stamp is turned back into year, month and day numbers for the picker's range and
        // its selection.
        int startY = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(startTime, "yyyy"));//年
        int startM = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(startTime, "MM"));//月
        int startD = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(startTime, "dd"));//日
        int endY = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(endTime, "yyyy"));//年
        int endM = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(endTime, "MM"));//月
        int endD = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(endTime, "dd"));//日
        int selectY = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(selectTime, "yyyy"));//年
        int selectM = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(selectTime, "MM"));//月
        int selectD = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(selectTime, "dd"));//日
        DatePicker picker = new DatePicker(getActivity(), 0);
        picker.setGravity(Gravity.BOTTOM);
        // The range runs from the activation day to today, matching the limits the arrows enforce.
        picker.setRangeStart(startY, startM, startD);//开始范围
        picker.setRangeEnd(endY, endM, endD);//结束范围
        picker.setSelectedItem(selectY, selectM, selectD);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Unlike the arrows, a pick does not rotate the caches. All three days are
                // requested fresh, and the old list stays on screen until the type 1 reply
                // arrives.
                showLoading("数据加载中");
                mYear = Integer.valueOf(year);
                mMonth = Integer.valueOf(month);
                mDay = Integer.valueOf(day);
                mTime = TimeUtil.strToLong(TimeUtil.strToStamp(mYear + "-" + getFormat(mMonth) + "-" + getFormat(mDay) + " 00:00:00"));
                ib_time.setText(getFormat(mYear) + "-" + getFormat(mMonth) + "-" + getFormat(mDay));
                changedBt(mTime);
                presenter.initChartData(String.valueOf(mTime), String.valueOf(mTime + 60 * 60 * 24), mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 1);
                if (mTime != toTime) {
                    presenter.initChartData(String.valueOf(mTime + 60 * 60 * 24), String.valueOf(mTime + 60 * 60 * 48), mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 2);
                }
                if (mTime != activateTime) {
                    presenter.initChartData(String.valueOf(mTime - 60 * 60 * 24), String.valueOf(mTime), mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 0);
                }


            }
        });
        picker.show();
    }

    private List<AxisValue> mAxisXValues = new ArrayList<>();
    private int zoomL = 0;
    private List<PointValue> mPointValuesvb = new ArrayList<>();
    private List<PointValue> mPointValuesva = new ArrayList<>();
    private List<PointValue> mPointValuesvc = new ArrayList<>();
    private List<PointValue> mPointValuesib = new ArrayList<>();
    private List<PointValue> mPointValuesia = new ArrayList<>();
    private List<PointValue> mPointValuesic = new ArrayList<>();
    private List<PointValue> mPointValueswb = new ArrayList<>();
    private List<PointValue> mPointValueswa = new ArrayList<>();
    private List<PointValue> mPointValueswc = new ArrayList<>();

    /**
     * The first call builds the list and binds the adapter to the given list; later calls pass the
     * list to refreshData instead. Exceptions are printed and swallowed, so a failed update leaves
     * the old rows in place.
     */
    public void initR(List<SKChartData> skChartData) {
        try {
            if (drhyDevEle4Adapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                rl_1.setLayoutManager(layoutManager);
                drhyDevEle4Adapter = new DrhyDevEle5Adapter(getActivity(), skChartData);
                rl_1.setAdapter(drhyDevEle4Adapter);
                ((SimpleItemAnimator) rl_1.getItemAnimator()).setSupportsChangeAnimations(false);

                // The row click and swipe callbacks are all empty, so touching a row does nothing
                // here.
                onTouchListener = new RecyclerTouchListener1(getActivity(), rl_1);
                onTouchListener
                        .setClickable(new RecyclerTouchListener1.OnRowClickListener() {
                            @Override
                            public void onRowClicked(int position) {
                            }

                            @Override
                            public void onIndependentViewClicked(
                                    int independentViewID, int position) {
                            }
                        })
                        .setSwipeOptionViews(R.id.change)
                        .setSwipeable(R.id.rowFG, R.id.rowBG,
                                new RecyclerTouchListener1.OnSwipeOptionsClickListener() {
                                    @Override
                                    public void onSwipeOptionClicked(int viewID, int position) {
                                    }
                                });
            } else {
                drhyDevEle4Adapter.refreshData(skChartData);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
