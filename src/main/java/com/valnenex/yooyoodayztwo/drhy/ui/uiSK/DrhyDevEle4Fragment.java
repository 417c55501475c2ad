/*
 * Shows one day of meter readings for a device line as a list, lets the user step a day back or
 * forward or pick a date between the device's activation day and today, and switches the list
 * between current, voltage and leakage columns. initView reads the device from the arguments and
 * asks the presenter for the activation time. The initActivateTime callback then requests the
 * shown day as type 1 and the neighboring days as type 0 (before) and type 2 (after). Responses
 * arrive in initChartData, which drops any whose start no longer fits the shown day and fills
 * either the shown list or one of two neighbor caches. Day stepping rotates those caches, so the
 * list redraws at once while the fresh request is in flight.
 */
package com.valnenex.yooyoodayztwo.drhy.ui.uiSK;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.valnenex.yooyoodayztwo.drhy.adapters.DrhyDevEle4Adapter;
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
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DrhyDevEle4Fragment extends BaseFragment<ElectricityMeterSk1Presenter> implements ElectricityMeterSk1Contract.view {

    private BoxDevice mBoxDevice;
    private Bundle mBundle;
    private DeviceChile mDeviceChile;
    private DeviceRunPara mDeviceRunPara;

    public int index = 0;

    /**
     * Shown day: mTime is its midnight timestamp in seconds (days step by 86400), and mYear,
     * mMonth and mDay are its calendar fields for the date label.
     */
    private int mYear = 0;
    private int mMonth = 0;
    private int mDay = 0;
    private long mTime = 0L;


    /**
     * Today's date, fixed when the view is created; toTime is the upper limit for stepping forward
     * and for the picker range.
     */
    private int toYear = 0;
    private int toMonth = 0;
    private int toDay = 0;
    private long toTime = 0L;


    /**
     * Activation day of the device at midnight; activateTime stays 0 until initActivateTime runs,
     * and is then the lower limit for stepping back and for picking.
     */
    private int activateYear = 0;
    private int activateMonth = 0;
    private int activateDay = 0;
    private long activateTime = 0L;


    private RecyclerTouchListener1 onTouchListener;

    private int[] mStepLenght = {40, 40, 40};
    private int[] kedu = {6, 6, 6};


    /**
     * Rows currently drawn in the list; replaced by each accepted type 1 response.
     */
    private List<SKChartData> mSkChartDatas = new ArrayList<>();

    /**
     * Cache of the day after the shown one, filled by type 2 responses and moved into the shown
     * list on a forward step.
     */
    private List<SKChartData> mSkChartDatasBefore = new ArrayList<>();

    /**
     * Cache of the day before the shown one, filled by type 0 responses and moved into the shown
     * list on a back step.
     */
    private List<SKChartData> mSkChartDatasAfter = new ArrayList<>();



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

    @InjectView(R.id.ib_time)
    TextView ib_time;
    @InjectView(R.id.ib_time_jia)
    ImageButton ib_time_jia;
    @InjectView(R.id.ib_time_jian)
    ImageButton ib_time_jian;
    @InjectView(R.id.rl_1)
    RecyclerView rl_1;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.tv_type)
    TextView tv_type;
    @InjectView(R.id.tv_bar_1)
    TextView tv_bar_1;
    @InjectView(R.id.tv_bar_2)
    TextView tv_bar_2;
    @InjectView(R.id.tv_bar_3)
    TextView tv_bar_3;
    private DrhyDevEle4Adapter drhyDevEle4Adapter;
    /**
     * Menu labels, null until selectType first runs; changeBt indexes into this array, so header
     * labels are only set once it exists.
     */
    String typeNames[];
    /**
     * Selected column set: 0 current, 1 voltage, 2 leakage current; the menu position doubles as
     * this value.
     */
    private int type = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.drhy_fragment_dev_ele4;
    }

    @Override
    protected void initView() {
        // The arguments must carry BoxDevice and DeviceChile, since both are dereferenced below
        // and in every chart request without null checks; a failed read or cast is only logged.
        mBundle = getArguments();
        if (mBundle != null) {
            try {
                mBoxDevice = (BoxDevice) mBundle.getSerializable("BoxDevice");
                mDeviceChile = (DeviceChile) mBundle.getSerializable("DeviceChile");
                mDeviceRunPara = (DeviceRunPara) mBundle.getSerializable("DeviceRunPara");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The shown day starts as today, and today is also the forward limit, so the forward
        // button starts at its limit.
        mYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "yyyy"));
        mMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "MM"));
        mDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "dd"));



        toYear = mYear;
        toMonth = mMonth;
        toDay = mDay;
        ib_time.setText(mYear + "-" + getFormat(mMonth) + "-" + getFormat(mDay));

        // Both values are built from a date string at 00:00:00, the same way activateTime is, so
        // equality checks between them compare midnights.
        toTime = TimeUtil.strToLong(
                TimeUtil.strToStamp(toYear + "-" + getFormat(toMonth) + "-" + getFormat(toDay) + " 00:00:00"));
        mTime = TimeUtil.strToLong(
                TimeUtil.strToStamp(mYear + "-" + getFormat(mMonth) + "-" + getFormat(mDay) + " 00:00:00"));

        // No chart request is sent here; they wait for the initActivateTime callback, so the lower
        // limit is known before the first data is asked for.
        presenter.initActivateTime(mBoxDevice.getSubDomain(), mBoxDevice.getPhysicalDeviceId());
        refreshLayout.setLoadmoreFinished(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull to refresh only requests data when the last login type is not 4; otherwise,
                // or without a presenter, the spinner is closed at once. The request covers the
                // day before the shown one as type 0, and initChartData closes the spinner when it
                // answers.
                if (PreferencesUtils.getInt(getActivity(), Constants.LOGIN_TYPE_LAST, 0) != 4) {
                    if (presenter != null) {
                        presenter.initChartData((mTime - 24 * 3600) + "", mTime + "", mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(),0);
                    } else {
                        refreshLayout.finishRefresh();
                    }
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }
    /**
     * Zero pads to two digits for date strings: 7 gives "07", 12 gives "12".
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
     * Sets the arrow icons from where time sits in the allowed range: at today the forward arrow
     * is off, and the back arrow too if today is also the activation day; at the activation day
     * only the back arrow is off; otherwise both are on. While activateTime is still 0, only the
     * today check can match.
     */
    private void changedBt(long time) {
        if (toTime == time) {
            Drawable drawable_qu = getResources().getDrawable(activateTime == time ? R.drawable.ic_sk_ele_left_off : R.drawable.ic_sk_ele_left);
            Drawable drawable_wei = getResources().getDrawable(R.drawable.ic_sk_ele_right_off);
            ib_time_jian.setImageDrawable(drawable_qu);
            ib_time_jia.setImageDrawable(drawable_wei);
        } else if (activateTime == time) {
            Drawable drawable_qu = getResources().getDrawable(R.drawable.ic_sk_ele_left_off);
            Drawable drawable_wei = getResources().getDrawable(R.drawable.ic_sk_ele_right);
            ib_time_jian.setImageDrawable(drawable_qu);
            ib_time_jia.setImageDrawable(drawable_wei);
        } else {
            Drawable drawable_qu = getResources().getDrawable(R.drawable.ic_sk_ele_left);
            Drawable drawable_wei = getResources().getDrawable(R.drawable.ic_sk_ele_right);
            ib_time_jian.setImageDrawable(drawable_qu);
            ib_time_jia.setImageDrawable(drawable_wei);
        }
    }

    @OnClick({R.id.ib_time,  R.id.ib_time_jia, R.id.ib_time_jian,R.id.tv_type })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_time:
                onYearMonthDayPicker(activateTime, toTime, mTime);
                break;
            case R.id.ib_time_jia:
                // Forward step, refused at today: the shown day moves one day on, the old shown
                // rows become the previous-day cache, the next-day cache is shown at once, type 1
                // fetches the new day, and type 2 prefetches the day after it unless the new day
                // is today.
                if (mTime == toTime) {
                    showToast("已经到顶了");
                } else {
                    if (toTime > mTime) {
                        mTime += 86400;
                        mYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "yyyy"));
                        mMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "MM"));
                        mDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "dd"));
                        ib_time.setText(mYear + "-" + getFormat(mMonth) + "-" + getFormat(mDay));
                        changedBt(mTime);
                        showLoading("数据加载中");
                        mSkChartDatasAfter = mSkChartDatas;
                        mSkChartDatas = mSkChartDatasBefore;
                        presenter.initChartData(mTime + "", (mTime + 86400) + "", mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(),1);

                        // Example with today at T: stepping from T-172800 to T-86400 still
                        // prefetches [T, T+86400) as type 2, while stepping onto T sends no
                        // prefetch.
                        if (mTime != toTime) {
                            // 提前一天量的数据量
                             presenter.initChartData((mTime + 86400) + "", (mTime + 2 * 86400) + "", mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(),2);
                        } else {
                            dismissLoading();
                        }
                        // Draws the cached day now. The type 1 response requested above replaces it
                        // with the shown day's data.
                        initR(mSkChartDatas);
                    } else {
                        showToast("已经到顶了");
                    }
                }

                break;
            case R.id.ib_time_jian:
                // Back step mirrors the forward one, bounded by the activation day: the shown rows
                // become the next-day cache, the previous-day cache is shown, and the day before
                // is prefetched as type 0 unless the new day is the activation day.
                if (mTime == activateTime) {
                    showToast("已经到底了");
                } else {
                    if (activateTime < mTime) {
                        mTime -= 86400;
                        mYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "yyyy"));
                        mMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "MM"));
                        mDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "dd"));
                        ib_time.setText(mYear + "-" + getFormat(mMonth) + "-" + getFormat(mDay));
                        changedBt(mTime);
                        showLoading("数据加载中");
                        mSkChartDatasBefore = mSkChartDatas;
                        mSkChartDatas = mSkChartDatasAfter;
                        presenter.initChartData(mTime + "", (mTime + 86400) + "", mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(),1);
                        if (mTime != activateTime) {// 前一天的数据量
                            presenter.initChartData((mTime - 86400) + "", mTime + "", mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 0);
                        } else {
                            dismissLoading();
                        }
                        initR(mSkChartDatas);
                    } else {
                        showToast("已经到底了");
                    }

                }

                break;
            case R.id.tv_type: // 选择类型
                selectType(view);
                break;

            default:
                break;
        }
    }
    @Override
    public void initActivateTime(ACDevice acDevice) {
        // The activation time is converted, then rebuilt from its date fields at 00:00:00, so an
        // activation at any hour maps to that day's midnight and can equal mTime after stepping
        // back.
        activateTime = TimeUtil.strToLong(TimeUtil.strToStamp(acDevice.getActiveTime()));
        activateYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "yyyy"));
        activateMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "MM"));
        activateDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "dd"));
        activateTime = TimeUtil.strToLong(TimeUtil.strToStamp(
                activateYear + "-" + getFormat(activateMonth) + "-" + getFormat(activateDay) + " 00:00:00"));
        // The arrow icons are refreshed now that the lower limit is known; then the shown day is
        // requested, along with whichever neighbors lie inside the range.
        changedBt(mTime);
        presenter.initChartData(mTime + "", (mTime + 24 * 3600) + "", mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(),1);
        if (mTime != toTime) {
            // 提前一天量的数据量
            presenter.initChartData((mTime + 86400) + "", (mTime + 2 * 86400) + "", mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(),2);
        }
        if (mTime != activateTime) {// 前一天的数据量
            presenter.initChartData((mTime - 86400) + "", mTime + "", mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 0);
        }
    }

    @Override
    public void initChartData(List<SKChartData> skChartDatas, int type, String startTime, String endTime) {
        // The loading dialog and the refresh spinner close on every response, including one
        // dropped by the check below.
        dismissLoading();
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // A response is kept only if its start matches what its type must be for the day shown
        // now. With mTime = T, type 1 must start at T, type 0 at T-86400 and type 2 at T+86400, so
        // answers to requests made before a later step or pick are ignored.
        long expectedStart = type == 1 ? mTime : (type == 0 ? mTime - 86400 : mTime + 86400);
        if (Long.parseLong(startTime) != expectedStart) {
            return;
        }
        // getCycle must give the minutes between readings as an integer string; formatData uses it
        // to size a placeholder day.
        if (type == 1) {
            // 当前数据显示
            mSkChartDatas = formatData(skChartDatas, Integer.valueOf(mBoxDevice.getCycle()), startTime, endTime);
            initR(mSkChartDatas);

        } else if(type == 0){
            mSkChartDatasAfter = formatData(skChartDatas, Integer.valueOf(mBoxDevice.getCycle()), startTime, endTime);
        } else {
            mSkChartDatasBefore = formatData(skChartDatas, Integer.valueOf(mBoxDevice.getCycle()), startTime, endTime);
        }
    }


    // 处理数据不全
    public List<SKChartData> formatData(List<SKChartData> skChartDatas, int cycle, String startTime, String endTime) {

        // Only an empty day is filled: allx = 24*60/cycle rows. For example, cycle 15 gives 96
        // rows timed 00:00:00, 00:15:00 … 23:45:00, each with gateway "null" and no readings. A
        // day that has any rows comes back unchanged, and cycle must be positive, since 0 throws
        // ArithmeticException.
        int allx = 24 * 60 / cycle;
        List<SKChartData> generatedData = new ArrayList<>();
        if (skChartDatas.size() <= 0) {
            // This local mTime shadows the field and advances by cycle*60 seconds per row. Each
            // row's hour, minute and second are read back from it, while the date part stays that
            // of the starting day.
            long mTime = Long.valueOf(startTime);
            int toY = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "yyyy"));
            int toM = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "MM"));
            int toD = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "dd"));
            String year = getFormat(toY) + "-" + getFormat(toM) + "-" + getFormat(toD);

            int hour = 0;
            int minute = 0;
            int second = 0;

            for (int i = 0; i < allx; i++) {

                String day = getFormat(hour) + ":" + getFormat(minute) + ":" + getFormat(second);
                SKChartData mSKChartData = new SKChartData();
                mSKChartData.setGateWayMacAddr("null");
                mSKChartData.setTimeStr(year + " " + day);
                generatedData.add(mSKChartData);
                mTime += cycle * 60;
                hour = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "HH"));
                minute = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "mm"));
                second = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "ss"));
            }
        }
        if (generatedData.size() > 0) {
            // The placeholders are appended to the caller's own list, which is then sorted by
            // SKChartData's natural ordering and returned.
            skChartDatas.addAll(generatedData);

            Collections.sort(skChartDatas);
        }
        return skChartDatas;
    }

    public void onYearMonthDayPicker(long startTime, long endTime, long selectTime) {
        // Each timestamp is split into year, month and day for the picker; from the date label the
        // range runs from the activation day to today, and the shown day is preselected.
        int startYear = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(startTime, "yyyy"));
        int startMonth = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(startTime, "MM"));
        int startDay = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(startTime, "dd"));

        int endYear = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(endTime, "yyyy"));
        int endMonth = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(endTime, "MM"));
        int endDay = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(endTime, "dd"));

        int selectYear = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(selectTime, "yyyy"));
        int selectMonth = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(selectTime, "MM"));
        int selectDay = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(selectTime, "dd"));

        DatePicker picker = new DatePicker(getActivity(), 0);
        picker.setGravity(Gravity.BOTTOM);
        picker.setRangeStart(startYear, startMonth, startDay);
        picker.setRangeEnd(endYear, endMonth, endDay);
        picker.setSelectedItem(selectYear, selectMonth, selectDay);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // A picked day replaces the shown day directly and the caches are not rotated, so
                // the list keeps its old rows until the type 1 answer arrives; neighbors inside
                // the range are requested again.
                showLoading("数据加载中");
                mYear = Integer.valueOf(year);
                mMonth = Integer.valueOf(month);
                mDay = Integer.valueOf(day);
                mTime = TimeUtil.strToLong(
                        TimeUtil.strToStamp(mYear + "-" + getFormat(mMonth) + "-" + getFormat(mDay) + " 00:00:00"));

                ib_time.setText(getFormat(Integer.valueOf(mYear)) + "-" + getFormat(Integer.valueOf(mMonth)) + "-"
                        + getFormat(Integer.valueOf(mDay)));
                changedBt(mTime);
                presenter.initChartData(mTime + "", (mTime + 24 * 3600) + "", mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(),1);
                if (mTime != DrhyDevEle4Fragment.this.toTime) {
                    // 提前一天量的数据量
                    presenter.initChartData((mTime + 86400) + "", (mTime + 24 * 2 * 3600) + "", mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(),2);
                }
                if (mTime != DrhyDevEle4Fragment.this.activateTime) {// 前一天的数据量
                    presenter.initChartData((mTime - 86400) + "", mTime + "", mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 0);
                }
            }
        });
        picker.show();
    }


    public void initR(List<SKChartData> skChartData) {
        try{
            // The first call builds the list: layout manager, adapter holding the given rows,
            // current column type, and header labels if the menu labels already exist. Later calls
            // only hand new rows to the adapter.
            if (drhyDevEle4Adapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                rl_1.setLayoutManager(layoutManager);
                drhyDevEle4Adapter = new DrhyDevEle4Adapter(getActivity(), skChartData);
                rl_1.setAdapter(drhyDevEle4Adapter);
                drhyDevEle4Adapter.setType(type);
                if (typeNames != null) {
                    changeBt(type);
                }
                ((SimpleItemAnimator) rl_1.getItemAnimator()).setSupportsChangeAnimations(false);
                // Change animations are turned off first so replaced rows do not cross-fade. The
                // row click and swipe-option callbacks are empty; the listener only sets up
                // swiping between rowFG and rowBG with the change view as the option.
                onTouchListener = new RecyclerTouchListener1(getActivity(), rl_1);
                onTouchListener
                        .setClickable(new RecyclerTouchListener1.OnRowClickListener() {

                            @Override
                            public void onRowClicked(int position) {
                            }

                            @Override
                            public void onIndependentViewClicked(int independentViewID, int position) {
                            }
                        }).setSwipeOptionViews(R.id.change).
                        setSwipeable(R.id.rowFG, R.id.rowBG,
                                new RecyclerTouchListener1.OnSwipeOptionsClickListener() {

                                    @Override
                                    public void onSwipeOptionClicked(int viewID,
                                                                     int position) {
                                    }
                                });
            } else {
                drhyDevEle4Adapter.refreshData(skChartData);
            }
        } catch (Exception e){
            // Any failure while building or refreshing the list is logged, and the list is left as
            // it was.
            e.printStackTrace();
        }

    }

    public void selectType(View v) {
        // The labels are rebuilt on each open, and their order defines type: 0 current list, 1
        // voltage list, 2 leakage current list. The current type is shown as selected.
        typeNames = new String[]{"电流列表", "电压列表", "漏电流列表"};
        List<PowerMenuItem> list = new ArrayList<>();
        if (typeNames != null && typeNames.length > 0) {
            for (int i = 0; i < typeNames.length; i++) {
                list.add(new PowerMenuItem(typeNames[i], i == type));
            }
        }
        PowerMenu.Builder builder = new PowerMenu.Builder(getActivity());
        builder.addItemList(list);
        builder.setAnimation(MenuAnimation.SHOWUP_TOP_LEFT); // Animation start point (TOP | LEFT).
        builder.setMenuRadius(10f); // Sets the corner radius.
        builder.setMenuShadow(10f); // Sets the shadow.
        builder.setBackgroundAlpha(0.05f);// 设置阴影的透明度
        builder.setTextColor(ContextCompat.getColor(getActivity(), R.color.theme_color));
        builder.setSelectedTextColor(Color.WHITE);
        builder.setMenuColor(Color.WHITE);
        builder.setSelectedMenuColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        final PowerMenu powerMenu = builder.build();

        OnMenuItemClickListener<PowerMenuItem> itemListener = new OnMenuItemClickListener<PowerMenuItem>() {
            @Override
            public void onItemClick(int i, PowerMenuItem powerMenuItem) {
                // Picking the entry already selected only closes the menu; a new entry updates
                // type and moves the menu's highlight.
                if (i != type) {
                    type = i;
                    powerMenu.setSelectedPosition(i);
                    powerMenu.setSelectedTextColor(Color.WHITE);
                    powerMenu.setSelectedMenuColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    powerMenu.setMenuColor(Color.WHITE);
                    powerMenu.setTextColor(ContextCompat.getColor(getActivity(), R.color.theme_color));
                }
                powerMenu.dismiss();
                // Column headers change only once the adapter exists; before the first data
                // arrives, the selected type is kept and applied when the adapter is created.
                if (drhyDevEle4Adapter != null) {
                    drhyDevEle4Adapter.setType(type);
                    changeBt(type);
                }

            }
        };
        powerMenu.setOnMenuItemClickListener(itemListener);
        powerMenu.showAsDropDown(v);
    }

    /**
     * Sets the type label and the column headers: phases A, B and C for current (0) or voltage
     * (1); any other value shows one leakage current column and hides the other two. typeNames
     * must be set before this is called.
     */
    public void changeBt(int type) {
        tv_type.setText(typeNames[type]);
        if (type == 0) {
            tv_bar_1.setText("A相电流");
            tv_bar_2.setVisibility(View.VISIBLE);
            tv_bar_2.setText("B相电流");
            tv_bar_3.setVisibility(View.VISIBLE);
            tv_bar_3.setText("C相电流");
        } else if (type == 1) {
            tv_bar_1.setText("A相电压");
            tv_bar_2.setVisibility(View.VISIBLE);
            tv_bar_2.setText("B相电压");
            tv_bar_3.setVisibility(View.VISIBLE);
            tv_bar_3.setText("C相电压");
        } else {
            tv_bar_1.setText("漏电流");
            tv_bar_2.setText("");
            tv_bar_2.setVisibility(View.GONE);
            tv_bar_3.setText("");
            tv_bar_3.setVisibility(View.GONE);
        }
    }
}
