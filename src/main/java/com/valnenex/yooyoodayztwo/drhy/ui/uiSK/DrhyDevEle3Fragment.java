/*
 * Shows one day of a line's meter history as a line chart and lets the user move between days.
 * initView reads the device objects from the arguments, sets the selected day to today's midnight
 * and asks the presenter for the activation time. initActivateTime floors that time to midnight
 * and requests the selected day and its neighbours. initChartData routes each reply by its start
 * time into the current list or one of two neighbour caches, and the arrow handlers rotate those
 * caches and prefetch the next neighbour. Days are second-based timestamps at midnight, bounded
 * below by activateTime and above by toTime.
 */
package com.valnenex.yooyoodayztwo.drhy.ui.uiSK;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.accloud.service.ACDevice;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.Contract.ElectricityMeterSk1Contract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.ElectricityMeterSk1Presenter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseFragment;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.drhy.beans.SKChartData;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.TimeUtil;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;
import com.valnenex.yooyoodayztwo.drhy.wiget.pickers.picker.DatePicker;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public  class  DrhyDevEle3Fragment extends BaseFragment<ElectricityMeterSk1Presenter> implements ElectricityMeterSk1Contract.view {
    //设备模块
    private Bundle mBundle;
    //箱变设备
    private BoxDevice mBoxDevice;
    //当前线路
    private DeviceChile mDeviceChile;

    public int index = 0;
    @InjectView(R.id.ib_time)
    TextView ib_time;
    @InjectView(R.id.ib_time_jia)
    ImageButton ib_time_jia;
    @InjectView(R.id.ib_time_jian)
    ImageButton ib_time_jian;

    @InjectView(R.id.chart1)
    LineChartView lineChartView1;
    @InjectView(R.id.chart2)
    LineChartView lineChartView2;
    private DeviceRunPara mDeviceRunPara;
    //所选的年月日
    private int mYear = 0, mMonth = 0, mDay = 0;
    /**
     * Midnight of the selected day in seconds; every arrow step changes it by exactly 86400, so it
     * stays comparable with toTime and activateTime.
     */
    private long mTime = 0;
    //到当天最新的年月日
    private int toYear = 0, toMonth = 0, toDay = 0;
    /**
     * Midnight of today, the upper limit for stepping forward.
     */
    private long toTime = 0;
    ///激活到当天最新的年月日
    private int activateYear = 0, activateMonth = 0, activateDay = 0;
    /**
     * Midnight of the activation day, the lower limit; it stays 0 until initActivateTime runs.
     */
    private long activateTime = 0;
    //分割
    private int[] mStepLenght = new int[]{40, 40, 40};
    /**
     * Y tick count per type; the axis top is step times this count.
     */
    private int[] kedu = new int[]{6, 6, 6};
    /**
     * mSkChartDatas is the day on screen; initChartData puts the day after mTime into
     * mSkChartDatasBefore and the day before into mSkChartDatasAfter, so an arrow press can draw
     * from cache at once.
     */
    private List<SKChartData> mSkChartDatas = new ArrayList<>();
    private List<SKChartData> mSkChartDatasBefore = new ArrayList<>();
    private List<SKChartData> mSkChartDatasAfter = new ArrayList<>();
    /**
     * X labels shared by all three types and rebuilt on every getPointValues call.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<>();
    /**
     * Count of x positions in the last drawn data; sets the viewport's right edge.
     */
    private int zoomL = 0;

    /**
     * One point list per phase for each type: v lists for type 0, i lists for type 1, w lists for
     * type 2.
     */
    private List<PointValue> mPointValuesvb = new ArrayList<>();
    private List<PointValue> mPointValuesva = new ArrayList<>();
    private List<PointValue> mPointValuesvc = new ArrayList<>();

    private List<PointValue> mPointValuesib = new ArrayList<>();
    private List<PointValue> mPointValuesia = new ArrayList<>();
    private List<PointValue> mPointValuesic = new ArrayList<>();

    private List<PointValue> mPointValueswb = new ArrayList<>();
    private List<PointValue> mPointValueswa = new ArrayList<>();
    private List<PointValue> mPointValueswc = new ArrayList<>();


    @InjectView(R.id.scrollView)
    ScrollView scrollView;

    @Override
    protected int setLayoutId() {

        return R.layout.drhy_fragment_dev_ele3;
    }

    @Override
    protected void initView() {
        mBundle = getArguments();
        // A failed cast is only printed, leaving the device fields as they were.
        if (mBundle != null) {
            try {
                mBoxDevice = (BoxDevice) mBundle.getSerializable("BoxDevice");
                mDeviceChile = (DeviceChile) mBundle.getSerializable(
                        "DeviceChile");
                mDeviceRunPara = (DeviceRunPara) mBundle.getSerializable("DeviceRunPara");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The selected day starts at today, and today is also copied into toTime as the forward
        // limit.
        mYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "yyyy"));
        mMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "MM"));
        mDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "dd"));
        toYear = mYear;
        toMonth = mMonth;
        toDay = mDay;
        ib_time.setText(mYear + "-" + getFormat(mMonth) + "-" + getFormat(mDay));
        // Both timestamps are rebuilt from a zero-padded date at 00:00:00, e.g. month 3 and day 7
        // give "-03-07 00:00:00", so they match the midnight values produced by stepping and
        // picking.
        toTime = TimeUtil.strToLong(TimeUtil.strToStamp(toYear + "-" + getFormat(toMonth) + "-" + getFormat(toDay) + " 00:00:00"));
        mTime = TimeUtil.strToLong(TimeUtil.strToStamp(mYear + "-" + getFormat(mMonth) + "-" + getFormat(mDay) + " 00:00:00"));
        // No chart data is requested here; the requests wait for the activation time in
        // initActivateTime.
        presenter.initActivateTime(mBoxDevice.getSubDomain(), mBoxDevice.getPhysicalDeviceId());

    }

    /**
     * Pads to two digits: 7 gives "07", 12 gives "12".
     */
    public String getFormat(int t) {
        if (t < 10) {
            return "0" + t;
        }
        return t + "";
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

    //时间加减改变颜色
    private void changedBt(long time) {
        // At toTime the forward arrow is dimmed, and at activateTime the back arrow. toTime is
        // tested first, and when both are the same day the back arrow is dimmed as well.
        if (toTime == time) {
            Drawable drawable = getResources().getDrawable(activateTime == time ? R.drawable.ic_sk_ele_left_off : R.drawable.ic_sk_ele_left);
            Drawable drawable1 = getResources().getDrawable(R.drawable.ic_sk_ele_right_off);
            ib_time_jian.setImageDrawable(drawable);
            ib_time_jia.setImageDrawable(drawable1);
        } else if (activateTime == time) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_sk_ele_left_off);
            Drawable drawable1 = getResources().getDrawable(R.drawable.ic_sk_ele_right);
            ib_time_jian.setImageDrawable(drawable);
            ib_time_jia.setImageDrawable(drawable1);

        } else {
            // Between the two limits both arrows use their active images.
            Drawable drawable = getResources().getDrawable(R.drawable.ic_sk_ele_left);
            Drawable drawable1 = getResources().getDrawable(R.drawable.ic_sk_ele_right);
            ib_time_jian.setImageDrawable(drawable);
            ib_time_jia.setImageDrawable(drawable1);
        }
    }

    @OnClick({R.id.ib_time_jia, R.id.ib_time, R.id.ib_time_jian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_time:
                // The picker is limited to the activation day and today, with the current day
                // preselected.
                onYearMonthDayPicker(activateTime, toTime, mTime);

                break;
            case R.id.ib_time_jia:
                // When the selected day is today, the press only shows a toast.
                if (mTime == toTime) {
                    showToast("已经到顶了");
                } else {
                    //加一天
                    if (toTime > mTime) {
                        // Steps forward one day in seconds; year, month and day are read back from
                        // the timestamp, so month and year rollover come from the formatter.
                        mTime += 24 * 60 * 60;
                        mYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "yyyy"));
                        mMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "MM"));
                        mDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "dd"));
                        ib_time.setText(mYear + "-" + getFormat(mMonth) + "-" + getFormat(mDay));
                        changedBt(mTime);
                        showLoading("数据加载中");
                        // Cache rotation: the day being left becomes the previous-day cache and
                        // the cached next day becomes current, then it is drawn straight away.
                        mSkChartDatasAfter = mSkChartDatas;
                        mSkChartDatas = mSkChartDatasBefore;
                        if (mTime != toTime) {
                            // Prefetches [mTime+1d, mTime+2d); its start equals mTime+86400, so
                            // initChartData stores it in mSkChartDatasBefore.
                            presenter.initChartData(String.valueOf(mTime + 24 * 60 * 60), String.valueOf(mTime + 2 * 24 * 60 * 60), mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 2);
                        } else {
                            // At today no request goes out, so no reply would close the dialog
                            // opened above; it is closed here.
                            dismissLoading();
                        }
                        // The chart is always drawn as type 2, whichever request type fetched the
                        // data.
                        initChart(lineChartView1, mSkChartDatas, 2);
                    } else {
                        showToast("已经到顶了");
                    }

                }
                break;
            case R.id.ib_time_jian:
                if (mTime == activateTime) {
                    showToast("已经到底了");
                } else {
                    //减一天
                    if (activateTime < mTime) {
                        // Steps back one day; the same re-derivation of year, month and day
                        // applies.
                        mTime -= 24 * 60 * 60;
                        mYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "yyyy"));
                        mMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "MM"));
                        mDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "dd"));
                        ib_time.setText(mYear + "-" + getFormat(mMonth) + "-" + getFormat(mDay));
                        changedBt(mTime);
                        showLoading("数据加载中");
                        // Mirror of the forward rotation: the day being left becomes the next-day
                        // cache and the cached previous day is shown.
                        mSkChartDatasBefore = mSkChartDatas;
                        mSkChartDatas = mSkChartDatasAfter;
                        if (mTime != activateTime) {
                            // Prefetches [mTime-1d, mTime); its start equals mTime-86400, so the
                            // reply lands in mSkChartDatasAfter.
                            presenter.initChartData(String.valueOf(mTime - 24 * 60 * 60), String.valueOf(mTime), mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 0);
                        } else {
                            dismissLoading();
                        }
                        initChart(lineChartView1, mSkChartDatas, 2);
                    } else {
                        showToast("已经到底了");
                    }
                }
                break;
        }
    }

    @Override
    public void initActivateTime(ACDevice acDevice) {
        // The activation time is parsed, split into date parts and rebuilt at 00:00:00, so an
        // activation at 15:30 becomes midnight of that day and lines up with mTime.
        activateTime = TimeUtil.strToLong(TimeUtil.strToStamp(acDevice.getActiveTime()));
        activateYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "yyyy"));
        activateMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "MM"));
        activateDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "dd"));
        activateTime = TimeUtil.strToLong(TimeUtil.strToStamp(activateYear + "-" + getFormat(activateMonth) + "-" + getFormat(activateDay) + " 00:00:00"));
        //改变按钮颜色
        changedBt(mTime);
        // Three requests go out: the selected day, the next day unless it is today, and the
        // previous day unless it is the activation day. Replies may come back in any order,
        // because routing uses start times, not the type argument.
        presenter.initChartData(String.valueOf(mTime), String.valueOf(mTime + 24 * 60 * 60), mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 1);
        //加一天
        if (mTime != toTime)
            presenter.initChartData(String.valueOf(mTime + 24 * 60 * 60), String.valueOf(mTime + 2 * 24 * 60 * 60), mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 2);
        //减一天
        if (mTime != activateTime)
            presenter.initChartData(String.valueOf(mTime - 24 * 60 * 60), String.valueOf(mTime), mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 0);
    }

    /**
     * Presenter callback, routed by its start day: the selected day is drawn, the day before goes
     * to mSkChartDatasAfter and the day after to mSkChartDatasBefore. Other days are dropped.
     * The loading dialog closes on the first response of any type.
     */
    @Override
    public void initChartData(List<SKChartData> skChartDatas, int type, String startTime, String endTime) {
        dismissLoading();
        // Routing compares with the current mTime, not the one at request time. If the user steps
        // from D to D+1 before D+1's prefetch returns, its start now equals mTime and it is drawn
        // as the current day.
        long start = Long.valueOf(startTime);
        if (start == mTime) {
            // The device cycle string is parsed as minutes per sample and passed on to lay out
            // placeholder slots.
            mSkChartDatas = formatData(skChartDatas, Integer.valueOf(mBoxDevice.getCycle()), startTime, endTime);
            initChart(lineChartView1, mSkChartDatas, 2);
        } else if (start == mTime - 86400L) {
            mSkChartDatasAfter = formatData(skChartDatas, Integer.valueOf(mBoxDevice.getCycle()), startTime, endTime);
        } else if (start == mTime + 86400L) {
            mSkChartDatasBefore = formatData(skChartDatas, Integer.valueOf(mBoxDevice.getCycle()), startTime, endTime);
        }

    }

    //设置当天当前数据
    public List<SKChartData> formatData(List<SKChartData> skChartDatas, int cycle, String startTime, String endTime) {
        // Only empty input is filled. It gets 24*60/cycle placeholder entries spaced cycle minutes
        // apart from startTime, each with gateway "null" so getPointValues labels them but plots
        // nothing. With cycle 15 that gives 96 slots, 00:00:00 to 23:45:00. Non-empty input is
        // returned unchanged, and the list object returned is the one passed in.
        int s;
        int f;
        int ms;
        int y;
        int m;
        int d;
        long start;
        int allx = 24 * 60 / cycle;
        List<SKChartData> skChartData1 = new ArrayList<>();
        if (skChartDatas.size() <= 0) {
            start = Long.valueOf(startTime);
            y = Integer.valueOf(TimeUtil.getYearMonthDayHourM(start, "yyyy"));
            m = Integer.valueOf(TimeUtil.getYearMonthDayHourM(start, "MM"));
            d = Integer.valueOf(TimeUtil.getYearMonthDayHourM(start, "dd"));
            String str = getFormat(y) + "-" + getFormat(m) + "-" + getFormat(d);
            s = 0;
            f = 0;
            ms = 0;
            String str1;
            // The first slot uses the literal 00:00:00; each later slot takes its hour, minute and
            // second from the advanced timestamp, while the date part stays that of startTime.
            for (int i = 0; i < allx; i++) {
                str1 = getFormat(s) + ":" + getFormat(f) + ":" + getFormat(ms);
                SKChartData mSKChartData = new SKChartData();
                mSKChartData.setGateWayMacAddr("null");
                mSKChartData.setTimeStr(str + " " + str1);
                skChartData1.add(mSKChartData);
                start += cycle * 60;
                //取出当前时分秒
                s = Integer.valueOf(TimeUtil.getYearMonthDayHourM(start, "HH"));
                f = Integer.valueOf(TimeUtil.getYearMonthDayHourM(start, "mm"));
                ms = Integer.valueOf(TimeUtil.getYearMonthDayHourM(start, "ss"));
            }
        }

        // Placeholders exist only when the input was empty; after merging, the list is sorted by
        // SKChartData's natural order.
        if (skChartData1.size() > 0) {
            skChartDatas.addAll(skChartData1);
            Collections.sort(skChartDatas);
        }

        return skChartDatas;
    }


    //------------------------------曲线图----------------------------------------------

    private void ini(float max, int kedu, int type) {

        // Picks the step and tick count for one type from the data maximum; the kedu parameter is
        // the divisor and this.kedu the stored count. For max 0.8: step 1, 2 ticks. For max 3:
        // step 1, 3%5+2 = 5 ticks. For max 12 with divisor 6: step 3, and 12%3 = 0 is below 1, so
        // 5 ticks and a top of 15. For max 240: step 40, 7 ticks, top 280.
        if (max <= 1) {
            mStepLenght[type] = 1;
            this.kedu[type] = 2;
        } else if (max > 1 && max < 5) {
            mStepLenght[type] = 1;
            this.kedu[type] = (int) (max % 5) + 2;
        } else if (max >= 5 && max < 25) {
            mStepLenght[type] = (int) (max / kedu) + 1;
            if (max % mStepLenght[type] >= mStepLenght[type] / 2) {
                this.kedu[type] = (int) (max / mStepLenght[type]) + 2;
            } else {
                this.kedu[type] = (int) (max / mStepLenght[type]) + 1;
            }
        } else if (max >= 25) {
            mStepLenght[type] = (int) (max / kedu);
            if (max % mStepLenght[type] >= mStepLenght[type] / 2) {
                this.kedu[type] = (int) (max / mStepLenght[type]) + 2;
            } else {
                this.kedu[type] = (int) (max / mStepLenght[type]) + 1;
            }
        }
    }

    /**
     * 初始化图表
     */
    public void initChart(LineChartView lineChartView, List<SKChartData> skData, int type) {
        // Point lists are rebuilt before drawing. With viewport calculation off, the bounds from
        // resetViewport apply, and zoom and scroll stay disabled.
        getPointValues(skData, type);
        // 图表是否支持缩放、动画以及自动调整坐标
        lineChartView.setViewportCalculationEnabled(false);
        lineChartView.setValueSelectionEnabled(true);
        lineChartView.setZoomEnabled(false);
        lineChartView.setScrollEnabled(false);
        lineChartView.setZoomType(ZoomType.HORIZONTAL);
        generateSubcolumnsData(lineChartView, type);
    }

    /**
     * 构造X与Y轴上的坐标数据
     */
    public List<Line> getPointValues(List<SKChartData> skData, int type) {
        // Only the lists of the given type are cleared; the shared x labels are always reset.
        mAxisXValues.clear();
        if (type == 0) {
            mPointValuesva.clear();
            mPointValuesvb.clear();
            mPointValuesvc.clear();
        } else if (type == 1) {
            mPointValuesia.clear();
            mPointValuesib.clear();
            mPointValuesic.clear();
        } else {
            mPointValueswa.clear();
            mPointValueswb.clear();
            mPointValueswc.clear();
        }
        List<Line> lines = new ArrayList<>();
        int x;
        for (int i = 0; i < skData.size(); ++i) {
            x = i;
            Log.d("电压电流", "---" + i + "---" + "TimeStr=" + skData.get(i).getTimeStr() + "---" + "Va=" + skData.get(i).getAv() + "---" + "Vb=" + skData.get(i).getBv() + "---" + "Vc=" + skData.get(i).getCv());
            //这个控制x的字段
            mAxisXValues.add(new AxisValue(x).setLabel(skData.get(i).getTimeStr().split(" ")[1]));
            // Placeholders marked "null" get a label but no point, which leaves a gap in the line.
            if (!skData.get(i).getGateWayMacAddr().equals("null")) {
                if (type == 0) {
                    try {
                        //这个控制电压变化
                        mPointValuesva.add(new PointValue(x, Integer.valueOf(skData.get(i).getAv()) / 10.f));
                        mPointValuesvb.add(new PointValue(x, Integer.valueOf(skData.get(i).getBv()) / 10.f));
                        mPointValuesvc.add(new PointValue(x, Integer.valueOf(skData.get(i).getCv()) / 10.f));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else if (type == 1) {
                    try {
                        //这个控制电流变化
                        mPointValuesia.add(new PointValue(x, Integer.valueOf(skData.get(i).getAi()) / 10.F));
                        mPointValuesib.add(new PointValue(x, Integer.valueOf(skData.get(i).getBi()) / 10.F));
                        mPointValuesic.add(new PointValue(x, Integer.valueOf(skData.get(i).getCi()) / 10.F));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        //这个控制功率
                        mPointValueswa.add(new PointValue(x, Integer.valueOf(skData.get(i).getEleRemain())));
                        mPointValueswb.add(new PointValue(x, Integer.valueOf(skData.get(i).getEleRemain())));
                        mPointValueswc.add(new PointValue(x, Integer.valueOf(skData.get(i).getEleRemain())));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The returned list is always empty; callers read the filled fields instead.
        return lines;
    }

    /**
     * Returns the field list itself, so a Line built from it shares it; an unknown type or label
     * yields a fresh empty list.
     */
    public List<PointValue> getPointValue(int type, String abc) {
        List<PointValue> v = new ArrayList<>();
        switch (type) {
            case 0:
                switch (abc) {
                    case "a相":
                        v = mPointValuesva;
                        break;
                    case "b相":
                        v = mPointValuesvb;
                        break;
                    case "c相":
                        v = mPointValuesvc;
                        break;
                }
                break;
            case 1:
                switch (abc) {
                    case "a相":
                        v = mPointValuesia;
                        break;
                    case "b相":
                        v = mPointValuesib;
                        break;
                    case "c相":
                        v = mPointValuesic;
                        break;
                }
                break;
            case 2:
                switch (abc) {
                    case "a相":
                        v = mPointValueswa;
                        break;
                    case "b相":
                        v = mPointValueswb;
                        break;
                    case "c相":
                        v = mPointValueswc;
                        break;
                }
                break;
        }

        return v;
    }

    private void resetViewport(LineChartView lineChartView, int type) {
        final Viewport v = new Viewport(lineChartView.getMaximumViewport());
        v.bottom = 0;
        // Y runs from 0 to step times tick count, and x from -1 to zoomL+1, which keeps the first
        // and last points off the border.
        v.top = mStepLenght[type] * kedu[type];
        v.left = -1;
        v.right = zoomL + 1;
        lineChartView.setMaximumViewport(v);
        // Setting the maximum and current viewport to the same box fixes what is shown.
        lineChartView.setCurrentViewport(v);
    }

    private void generateSubcolumnsData(LineChartView lineChartView, final int type) {
        // On each move event it compares horizontal and vertical travel since the last event. When
        // 2.8*dx > dy the scroll view is told not to intercept: for example, dx 10 and dy 20 give
        // 28 > 20, so the chart keeps the gesture. Returning false lets the chart handle the event
        // too.
        View.OnTouchListener touchListener = new View.OnTouchListener() {
            float x0, y0;
            float ratio = 2.8f;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        x0 = event.getX();
                        y0 = event.getY();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE:
                        float dx = Math.abs(event.getX()- x0);
                        float dy = Math.abs(event.getY() - y0);
                        x0 = event.getX();
                        y0 = event.getY();
                        scrollView.requestDisallowInterceptTouchEvent(ratio * dx > dy);
                        break;
                }
                return false;
            }
        };
        lineChartView.setOnTouchListener(touchListener);
        // Selection is enabled with an empty listener, so selecting a value triggers no action
        // here.
        lineChartView.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
            }

            @Override
            public void onValueDeselected() {
            }
        });
        List<Line> columns = new ArrayList<>();

        Line columnVB = new Line();
        columnVB.setColor(Color.parseColor("#FFCD41"));
        columnVB.setValues(getPointValue(type, "a相"));
        columnVB.setStrokeWidth(2);
        columnVB.setCubic(true);
        columnVB.setHasPoints(false);
        columnVB.setHasLines(true);
        columnVB.setHasLabels(false);
        columnVB.setFilled(false);

        Line columnVA = new Line();
        columnVA.setColor(Color.parseColor("#ed7861"));
        columnVA.setValues(getPointValue(type, "b相"));
        columnVA.setStrokeWidth(2);
        columnVA.setCubic(true);
        columnVA.setHasPoints(false);
        columnVA.setHasLines(true);
        columnVA.setHasLabels(false);
        columnVA.setFilled(false);

        Line columnVC = new Line();
        columnVC.setColor(Color.parseColor("#94ba6b"));
        columnVC.setValues(getPointValue(type, "c相"));
        columnVC.setStrokeWidth(2);
        columnVC.setCubic(true);
        columnVC.setHasPoints(false);
        columnVC.setHasLines(true);
        columnVC.setHasLabels(false);
        columnVC.setFilled(false);

        // Only the line built from the "b相" list is added, so that is the one series drawn; the
        // other two lists still feed the maximum below.
        columns.add(columnVA);

        LineChartData data = new LineChartData(columns);

        // The maximum covers all three phases; only type 0 passes true, which applies the 240 and
        // 252 floors.
        ini(getMaxValue(
                getPointValue(type, "a相"), getPointValue(type, "b相"), getPointValue(type, "c相"),type==0
        ), 6, type);
        // zoomL must be set before resetViewport, which uses it for the right edge.
        zoomL = mAxisXValues.size();
        generateSubcolumnsAxis(lineChartView, data, type);
        resetViewport(lineChartView, type);
    }

    private void generateSubcolumnsAxis(LineChartView lineChartView, LineChartData data, int type) {

        //X轴
        Axis axisX = new Axis().setHasLines(true);
        // X labels come from getPointValues; eight characters fit an HH:mm:ss label.
        axisX.setAutoGenerated(true);
        axisX.setValues(mAxisXValues);
        axisX.setMaxLabelChars(8);
        axisX.setHasTiltedLabels(true);
        axisX.setTextColor(Color.parseColor("#484848"));


        // Y ticks are 0, step, …, step*(kedu-1); the label width is the digit count of the top
        // plus one, e.g. 280 gives 4.
        Axis axisY = new Axis().setHasLines(true);
        axisY.setAutoGenerated(false);
        List<AxisValue> axisValuesY = new ArrayList<>();
        for (int i = 0; i < kedu[type]; i++) {
            axisValuesY.add(new AxisValue(mStepLenght[type] * i));
        }
        axisY.setValues(axisValuesY);
        axisY.setMaxLabelChars(String.valueOf(mStepLenght[type] * kedu[type]).length() + 1);
        axisY.setHasTiltedLabels(true);
        axisY.setTextColor(Color.parseColor("#484848"));


        // axisX1 has no values and serves as the top axis.
        Axis axisX1 = new Axis().setHasLines(true);
        axisX1.setAutoGenerated(false);


        data.setAxisXBottom(axisX);
        data.setAxisXTop(axisX1);
        data.setAxisYLeft(axisY);


        Axis axisY1 = new Axis().setHasLines(true);
        axisY1.setAutoGenerated(false);
        // The left axis object is also set as the right axis; axisY1 is not attached.
        data.setAxisYRight(axisY);
        lineChartView.setLineChartData(data);

    }

    private float getMaxValue(List<PointValue> f1, List<PointValue> f2, List<PointValue> f3,boolean isDianliu) {
        // Starting at 0 means empty lists or all-negative data yield 0.
        float fs = 0;
        for (PointValue f : f1) {
            if (f.getY() >= fs) {
                fs = f.getY();
            }
        }
        for (PointValue f : f2) {
            if (f.getY() >= fs) {
                fs = f.getY();
            }
        }
        for (PointValue f : f3) {
            if (f.getY() >= fs) {
                fs = f.getY();
            }
        }
        // With the flag set, a maximum of 230 or less becomes 240 and one strictly between 230 and
        // 240 becomes 252 (step 42, top 294); 240 or more is kept.
        if(isDianliu){
            if (fs <= 230) {
                fs = 240;
            } else if (fs < 240 && 230 < fs) {
                fs = 252;
            }
        }
        return fs;
    }


    //年月日选择器
    public void onYearMonthDayPicker(long startTime, long endTime, long selectTime) {
        // Each date part is formatted from the timestamp and then parsed back to a number for the
        // picker.
        int startY = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(startTime, "yyyy"));
        int startM = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(startTime, "MM"));
        int startD = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(startTime, "dd"));

        int endY = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(endTime, "yyyy"));
        int endM = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(endTime, "MM"));
        int endD = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(endTime, "dd"));

        int selectY = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(selectTime, "yyyy"));
        int selectM = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(selectTime, "MM"));
        int selectD = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(selectTime, "dd"));


        DatePicker picker = new DatePicker(getActivity(), 0);
        picker.setGravity(Gravity.BOTTOM);
        picker.setRangeStart(startY, startM, startD);//开始日期
        picker.setRangeEnd(endY, endM, endD);//结束日期
        picker.setSelectedItem(selectY, selectM, selectD);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // A picked date rebuilds mTime at midnight, updates the arrows and sends the same
                // three requests as initActivateTime. The caches keep their old contents until the
                // replies replace them, and the first reply closes the loading dialog.
                showLoading("数据加载中");
                mYear = Integer.valueOf(year);
                mMonth = Integer.valueOf(month);
                mDay = Integer.valueOf(day);
                mTime = TimeUtil.strToLong(TimeUtil.strToStamp(
                        mYear + "-" + getFormat(mMonth) + "-" + getFormat(mDay) + " 00:00:00"
                ));

                ib_time.setText(getFormat(Integer.valueOf(mYear)) + "-" + getFormat(Integer.valueOf(mMonth)) + "-" + getFormat(Integer.valueOf(mDay)));

                changedBt(mTime);

                presenter.initChartData(String.valueOf(mTime), String.valueOf(mTime + 24 * 60 * 60), mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 1);
                //加一天
                if (mTime != toTime)
                    presenter.initChartData(String.valueOf(mTime + 24 * 60 * 60), String.valueOf(mTime + 2 * 24 * 60 * 60), mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 2);
                //减一天
                if (mTime != activateTime)
                    presenter.initChartData(String.valueOf(mTime - 24 * 60 * 60), String.valueOf(mTime), mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 0);


            }
        });
        picker.show();
    }

}
