/*
 * Shows one day of per-phase readings for a device line on two line charts: chart1 from the
 * Av/Bv/Cv fields and chart2 from the Ai/Bi/Ci fields. Controls step or pick the day between the
 * device's activation day and today. initView sets today and asks the presenter for the activation
 * time, and initActivateTime then requests the shown day and its neighbours. initChartData sorts
 * each reply by start time into the current list or one of two neighbour caches, and a day step
 * swaps those caches so the charts redraw at once. Each draw runs getPointValues, ini and the axis
 * and viewport setup over shared fields, in that order.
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

public class DrhyDevEle2Fragment extends BaseFragment<ElectricityMeterSk1Presenter> implements ElectricityMeterSk1Contract.view {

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
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    private Bundle mBundle;
    private BoxDevice mBoxDevice;
    private DeviceChile mDeviceChile;
    private DeviceRunPara mDeviceRunPara;

    public int index = 0;
    /**
     * 按钮选择时间
     */
    private int mYear = 0, mMonth = 0, mDay = 0;
    private long mTime = 0;
    /**
     * Midnight of today, set in initView; the latest day the arrows and the picker allow.
     */
    private int toYear = 0, toMonth = 0, toDay = 0;
    private long toTime = 0;
    /**
     * Midnight of the device's activation day, set in initActivateTime; the earliest day allowed.
     * It is 0 until that callback runs.
     */
    private int activateYear = 0, activateMonth = 0, activateDay = 0;
    private long activateTime = 0;
    /**
     * Per chart type (0, 1, 2): the Y step and tick count. ini writes them and the axis and
     * viewport code reads them; ini replaces these initial values before any chart is drawn.
     */
    private int[] mStepLenght = {40, 40, 40};
    private int[] kedu = {6, 6, 6};
    /**
     * Rows for the day mTime, the list the charts draw.
     */
    private List<SKChartData> mSkChartDatas = new ArrayList<>();
    /**
     * Cache for the day after mTime, filled by a reply starting at mTime + 86400.
     * mSkChartDatasAfter holds the day before mTime; stepping swaps both with mSkChartDatas.
     */
    private List<SKChartData> mSkChartDatasBefore = new ArrayList<>();
    private List<SKChartData> mSkChartDatasAfter = new ArrayList<>();
    /**
     * X-axis labels shared by both charts; getPointValues rebuilds them on every draw and zoomL
     * takes their count.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<>();
    private int zoomL = 0;
    /**
     * Series per chart type: the v lists for type 0, the i lists for type 1 and the w lists for
     * type 2, each with an a, b and c phase.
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

    @Override
    protected int setLayoutId() {
        return R.layout.drhy_fragment_dev_ele2;
    }

    @Override
    protected void initView() {
        mBundle = this.getArguments();
        if (mBundle != null) {
            try {
                mBoxDevice = (BoxDevice) mBundle.getSerializable("BoxDevice");
                mDeviceChile = (DeviceChile) mBundle.getSerializable("DeviceChile");
                mDeviceRunPara = (DeviceRunPara) mBundle.getSerializable("DeviceRunPara");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //默认时间，今天
        mYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "yyyy"));
        mMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "MM"));
        mDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "dd"));
        //结束时间 = 现在时间
        toYear = mYear;
        toMonth = mMonth;
        toDay = mDay;
        ib_time.setText(mYear + "-" + TimeUtil.getFormat(mMonth) + "-" + TimeUtil.getFormat(mDay));
        // Both values are today's midnight, built from the same date-string format as every other
        // day value. That keeps the later equality checks between mTime, toTime and activateTime
        // exact.
        toTime = TimeUtil.strToLong(TimeUtil.strToStamp(toYear + "-" + TimeUtil.getFormat(toMonth) + "-" + TimeUtil.getFormat(toDay) + " 00:00:00"));
        mTime = TimeUtil.strToLong(TimeUtil.strToStamp(mYear + "-" + TimeUtil.getFormat(mMonth) + "-" + TimeUtil.getFormat(mDay) + " 00:00:00"));
        // No chart data is requested here; the first requests are made in
        // initActivateTime(ACDevice), once the activation day is known.
        presenter.initActivateTime(mBoxDevice.getSubDomain(), mBoxDevice.getPhysicalDeviceId());
    }

    /**
     * 界面重新显示时调用
     */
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
     * Sets the arrow images for the given day: the forward arrow is off on toTime and the back
     * arrow is off on activateTime. When time equals both, as on a device activated today, the
     * first branch turns both off.
     */
    private void changedBt(long time) {
        if (toTime == time) {
            Drawable drawable1 = getResources().getDrawable(activateTime == time ? R.drawable.ic_sk_ele_left_off : R.drawable.ic_sk_ele_left);
            Drawable drawable2 = getResources().getDrawable(R.drawable.ic_sk_ele_right_off);
            ib_time_jian.setImageDrawable(drawable1);
            ib_time_jia.setImageDrawable(drawable2);
        } else if (activateTime == time) {
            Drawable drawable1 = getResources().getDrawable(R.drawable.ic_sk_ele_left_off);
            Drawable drawable2 = getResources().getDrawable(R.drawable.ic_sk_ele_right);
            ib_time_jian.setImageDrawable(drawable1);
            ib_time_jia.setImageDrawable(drawable2);
        } else {
            Drawable drawable1 = getResources().getDrawable(R.drawable.ic_sk_ele_left);
            Drawable drawable2 = getResources().getDrawable(R.drawable.ic_sk_ele_right);
            ib_time_jian.setImageDrawable(drawable1);
            ib_time_jia.setImageDrawable(drawable2);
        }
    }

    @OnClick({R.id.ib_time, R.id.ib_time_jia, R.id.ib_time_jian})
    public void onViewClicked(View view) {
        // ib_time opens the picker limited to the activation day through today; the two image
        // buttons move mTime one day (86400 seconds) forward or back.
        switch (view.getId()) {
            case R.id.ib_time:
                onYearMonthDayPicker(activateTime, toTime, mTime);
                break;
            case R.id.ib_time_jia:
                // Forward is refused on the last day; the final else also refuses it when mTime is
                // past toTime.
                if (mTime == toTime) {
                    showToast("已经到顶了");
                } else if (toTime > mTime) {
                    mTime = mTime + (86400L);
                    mYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "yyyy"));
                    mMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "MM"));
                    mDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "dd"));
                    ib_time.setText(mYear + "-" + TimeUtil.getFormat(mMonth) + "-" + TimeUtil.getFormat(mDay));
                    changedBt(mTime);
                    showLoading("数据加载中");
                    // Rotates the caches: the day being left becomes the day-before cache and the
                    // day-after cache becomes current. Moving from D to D+1 shows the list fetched
                    // for D+1; the day-after field still points at that same list until the
                    // prefetch below replaces it.
                    mSkChartDatasAfter = mSkChartDatas;
                    mSkChartDatas = mSkChartDatasBefore;
                    // Prefetches the new day after only if one exists. On the last day no request
                    // is made, so showLoading is undone here.
                    if (mTime != toTime) {
                        presenter.initChartData(String.valueOf(mTime + 86400L), String.valueOf(mTime + 172800L),
                                mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 2);
                    } else {
                        dismissLoading();
                    }
                    // Drawn at once from the cache. If a prefetch has not returned yet, the list
                    // is empty or stale until initChartData replaces it and redraws the shown day.
                    initChart(lineChartView1, mSkChartDatas, 0);
                    initChart(lineChartView2, mSkChartDatas, 1);
                } else {
                    showToast("已经到顶了");
                }
                break;
            case R.id.ib_time_jian:
                if (mTime == activateTime) {
                    showToast("已经到底了");
                } else if (activateTime < mTime) {
                    mTime = mTime - 86400L;
                    mYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "yyyy"));
                    mMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "MM"));
                    mDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "dd"));
                    ib_time.setText(mYear + "-" + TimeUtil.getFormat(mMonth) + "-" + TimeUtil.getFormat(mDay));
                    changedBt(mTime);
                    showLoading("数据加载中");
                    // Mirrors the forward case: the day being left becomes the day-after cache and
                    // the day-before cache becomes current. The new day before is fetched unless
                    // mTime is now the activation day, in which case loading is dismissed
                    // directly.
                    mSkChartDatasBefore = mSkChartDatas;
                    mSkChartDatas = mSkChartDatasAfter;
                    if (mTime != activateTime) {
                        presenter.initChartData(String.valueOf(mTime - 86400L), String.valueOf(mTime),
                                mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 0);
                    } else {
                        dismissLoading();
                    }
                    initChart(lineChartView1, mSkChartDatas, 0);
                    initChart(lineChartView2, mSkChartDatas, 1);
                } else {
                    showToast("已经到底了");
                }
                break;
        }
    }

    @Override
    public void initActivateTime(ACDevice acDevice) {
        // Parses the activation time, then rebuilds it from its year, month and day with 00:00:00.
        // An activation at 14:30 on a given day thus yields that day's midnight, which mTime can
        // equal exactly.
        activateTime = TimeUtil.strToLong(TimeUtil.strToStamp(acDevice.getActiveTime()));
        activateYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "yyyy"));
        activateMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "MM"));
        activateDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "dd"));
        activateTime = TimeUtil.strToLong(TimeUtil.strToStamp(activateYear + "-" + TimeUtil.getFormat(activateMonth) + "-" + TimeUtil.getFormat(activateDay) + " 00:00:00"));
        // The arrows are set only now, because changedBt compares against activateTime, which was
        // 0 until the line above.
        changedBt(mTime);
        // Requests the shown day, plus the day after and the day before where each lies inside the
        // allowed range; initChartData matches the replies by start time.
        presenter.initChartData(String.valueOf(mTime), String.valueOf(mTime + 86400L),
                mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 1);
        if (mTime != toTime) {
            presenter.initChartData(String.valueOf(mTime + 86400L), String.valueOf(mTime + 172800L),
                    mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 2);
        }
        if (mTime != activateTime) {
            presenter.initChartData(String.valueOf(mTime - 86400L), String.valueOf(mTime),
                    mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 0);
        }
    }

    @Override
    public void initChartData(List<SKChartData> skChartDatas, int type, String startTime, String endTime) {
        // Any reply dismisses the loading state, even one for a neighbour day.
        dismissLoading();
        long start = Long.valueOf(startTime);
        // Replies are routed by their start time against the current mTime, not by type. With
        // mTime = D, a reply starting at D+86400 fills the day-after cache and one at D-86400
        // fills the day-before cache. A reply with any other start, such as one for a day the user
        // has since moved two or more days from, is dropped.
        if (start == mTime) {
            // getCycle is parsed as minutes per slot and must be a nonzero integer string, or
            // formatData fails. Only the shown day is drawn; cached days are drawn when a step
            // makes them current.
            mSkChartDatas = formatData(skChartDatas, Integer.valueOf(mBoxDevice.getCycle()), startTime, endTime);

            initChart(lineChartView1, mSkChartDatas, 0);
            initChart(lineChartView2, mSkChartDatas, 1);
        } else if (start == mTime - 86400L) {
            mSkChartDatasAfter = formatData(skChartDatas, Integer.valueOf(mBoxDevice.getCycle()), startTime, endTime);
        } else if (start == mTime + 86400L) {
            mSkChartDatasBefore = formatData(skChartDatas, Integer.valueOf(mBoxDevice.getCycle()), startTime, endTime);
        }
    }

    /**
     * Returns the reply list itself when it has rows. When it is empty, fills it with one
     * placeholder row per cycle slot, so the X axis still spans the whole day: cycle 15 gives allx
     * = 1440 / 15 = 96 rows, labelled 00:00:00, 00:15:00 through 23:45:00.
     */
    public List<SKChartData> formatData(List<SKChartData> skChartDatas, int cycle, String startTime, String endTime) {
        int allx = 24 * 60 / cycle;
        List<SKChartData> skChartData1 = new ArrayList<>();
        if (skChartDatas.size() <= 0) {
            long start = Long.valueOf(startTime);
            int y = Integer.valueOf(TimeUtil.getYearMonthDayHourM(start, "yyyy"));
            int m = Integer.valueOf(TimeUtil.getYearMonthDayHourM(start, "MM"));
            int d = Integer.valueOf(TimeUtil.getYearMonthDayHourM(start, "dd"));
            String str = TimeUtil.getFormat(y) + "-" + TimeUtil.getFormat(m) + "-" + TimeUtil.getFormat(d);
            int s = 0;
            int f = 0;
            int ms = 0;
            for (int i = 0; i < allx; i++) {
                String str1 = TimeUtil.getFormat(s) + ":" + TimeUtil.getFormat(f) + ":" + TimeUtil.getFormat(ms);
                SKChartData mSKChartData = new SKChartData();
                // The gateway value "null" marks a placeholder; getPointValues gives such rows an
                // axis label but no point.
                mSKChartData.setGateWayMacAddr("null");
                mSKChartData.setTimeStr(str + " " + str1);
                skChartData1.add(mSKChartData);
                // The first label is midnight because start is the day's start; each later label
                // is read back from start after a step of cycle * 60 seconds.
                start = start + (cycle * 60);
                s = Integer.valueOf(TimeUtil.getYearMonthDayHourM(start, "HH"));
                f = Integer.valueOf(TimeUtil.getYearMonthDayHourM(start, "mm"));
                ms = Integer.valueOf(TimeUtil.getYearMonthDayHourM(start, "ss"));
            }
        }
        // Placeholders exist only when the input was empty, so this sort orders placeholders
        // alone, using SKChartData's own ordering.
        if (skChartData1.size() > 0) {
            skChartDatas.addAll(skChartData1);
            Collections.sort(skChartDatas);
        }
        return skChartDatas;
    }

    /**
     * 处理电表数据,设置刻度尺
     *
     * @param max
     * @param kedu
     */
    private void ini(float max, int kedu, int type) {
        // Chooses the Y step and tick count for a type from its largest value. The parameter kedu
        // is the target tick count (callers pass 6), while this.kedu receives the result; the axis
        // top is step times count. Any max up to 1 gives step 1 and count 2.
        if (max <= 1) {
            mStepLenght[type] = 1;
            this.kedu[type] = 2;
        } else if (max > 1 && max < 5) {
            mStepLenght[type] = 1;
            this.kedu[type] = (int) (max % 5) + 2;
        } else if (max >= 5 && max < 25) {
            mStepLenght[type] = (int) (max / kedu) + 1;
            if ((max % mStepLenght[type]) >= (mStepLenght[type] / 2)) {
                this.kedu[type] = (int) (max / mStepLenght[type]) + 2;
            } else {
                this.kedu[type] = (int) (max / mStepLenght[type]) + 1;
            }
        } else if (max >= 25) {
            mStepLenght[type] = (int) (max / kedu);
            if ((max % mStepLenght[type]) >= (mStepLenght[type] / 2)) {
                this.kedu[type] = (int) (max / mStepLenght[type]) + 2;
            } else {
                this.kedu[type] = (int) (max / mStepLenght[type]) + 1;
            }
        }
    }

    /**
     * 初始化图表
     *
     * @param lineChartView 图表
     * @param skData        图表数据
     */
    public void initChart(LineChartView lineChartView, List<SKChartData> skData, int type) {
        // Fills this type's point lists before generateSubcolumnsData reads them. Viewport
        // calculation is off, so the viewport set in resetViewport is the one shown.
        getPointValues(skData, type);
        lineChartView.setViewportCalculationEnabled(false);
        lineChartView.setValueSelectionEnabled(true);
        lineChartView.setZoomEnabled(false);
        lineChartView.setScrollEnabled(false);
        lineChartView.setZoomType(ZoomType.HORIZONTAL);
        generateSubcolumnsData(lineChartView, type);
    }

    /**
     * 设置折现数据点的坐标轴显示 x,y
     *
     * @param skData
     */
    public List<Line> getPointValues(List<SKChartData> skData, int type) {
        int x;
        // Clears only this type's three lists but always clears the shared labels, so the last
        // chart drawn decides mAxisXValues.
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
        for (int i = 0; i < skData.size(); i++) {
            // X is the row index, so points sit on slot positions rather than on times; the label
            // is the time part after the space in TimeStr.
            x = i;
            Log.d("电压电流", "---" + i + "---TimeStr=" + skData.get(i).getTimeStr() + "---Va=" + skData.get(i).getAv() + "---Vb=" + skData.get(i).getBv() + "---Vc=" + skData.get(i).getCv() + "");
            mAxisXValues.add(new AxisValue(x).setLabel(skData.get(i).getTimeStr().split(" ")[1]));
            // Placeholder rows keep their label but get no point, which leaves a gap in all three
            // lines.
            if (!skData.get(i).getGateWayMacAddr().equals("null")) {
                if (type == 0) {
                    try {
                        // Readings are integer strings in tenths, so "2205" plots as 220.5. A
                        // value that fails to parse skips the rest of that row for this type, so
                        // the three lists can differ in length.
                        mPointValuesva.add(new PointValue(x, Integer.valueOf(skData.get(i).getAv()) / (float) 10));
                        mPointValuesvb.add(new PointValue(x, Integer.valueOf(skData.get(i).getBv()) / (float) 10));
                        mPointValuesvc.add(new PointValue(x, Integer.valueOf(skData.get(i).getCv()) / (float) 10));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else if (type == 1) {
                    try {
                        mPointValuesia.add(new PointValue(x, Integer.valueOf(skData.get(i).getAi()) / (float) 10));
                        mPointValuesib.add(new PointValue(x, Integer.valueOf(skData.get(i).getBi()) / (float) 10));
                        mPointValuesic.add(new PointValue(x, Integer.valueOf(skData.get(i).getCi()) / (float) 10));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        mPointValueswa.add(new PointValue(x, Integer.valueOf(skData.get(i).getAw()) / (float) 10));
                        mPointValueswb.add(new PointValue(x, Integer.valueOf(skData.get(i).getBw()) / (float) 10));
                        mPointValueswc.add(new PointValue(x, Integer.valueOf(skData.get(i).getCw()) / (float) 10));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return lines;
    }

    /**
     * 获取创建 折线数据点
     *
     * @param key 标签名
     * @return 折现数据点
     */
    public List<PointValue> getPointValue(int type, String key) {
        // Returns the field list itself, not a copy, for type 0, 1 or 2 and key "a相", "b相" or
        // "c相"; any other pair returns a new empty list.
        List<PointValue> v = new ArrayList<>();
        switch (type) {
            case 0:
                switch (key) {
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
                switch (key) {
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
                switch (key) {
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
        // 设置最大可视区域
        Viewport v = new Viewport(lineChartView.getMaximumViewport());
        // Y runs from 0 to step times count from ini, and X gets one slot of margin on each side,
        // so 96 labels give -1 to 97. Both the maximum and the current viewport are set, so with
        // zoom and scroll off the whole day is shown.
        v.bottom = 0;
        v.top = mStepLenght[type] * kedu[type];
        v.left = -1;
        v.right = zoomL + 1;
        lineChartView.setMaximumViewport(v);
        lineChartView.setCurrentViewport(v);
    }

    /**
     * 创建曲线图
     *
     * @param lineChartView 曲线图
     */
    private void generateSubcolumnsData(LineChartView lineChartView, int type) {
        // 横向滑动时阻止外层ScrollView拦截触摸事件
        View.OnTouchListener touchListener = new View.OnTouchListener() {
            // Compares each move's horizontal and vertical distance since the last event. When dx
            // * 2.8 exceeds dy, the outer ScrollView is asked not to intercept, so mostly sideways
            // drags stay with the chart: dx 10 and dy 20 gives 28 > 20. Returning false leaves the
            // event to the chart's own handling.
            float ratio = 2.8f;
            float x0 = 0;
            float y0 = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        x0 = event.getX();
                        y0 = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = Math.abs(event.getX() - x0);
                        float dy = Math.abs(event.getY() - y0);
                        x0 = event.getX();
                        y0 = event.getY();
                        scrollView.requestDisallowInterceptTouchEvent(dx * ratio > dy);
                        break;
                }
                return false;
            }
        };
        lineChartView.setOnTouchListener(touchListener);
        // 触摸监听
        lineChartView.setOnValueTouchListener(new LineChartOnValueSelectListener() {

            @Override
            public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
            }

            @Override
            public void onValueDeselected() {
            }

        });
        // The three lines take the a, b and c lists for this type, which getPointValues must
        // already have filled.
        List<Line> columns = new ArrayList<>();
        Line columnVB = new Line();//黄线
        columnVB.setColor(Color.parseColor("#FFCD41"));
        columnVB.setValues(getPointValue(type, "a相"));
        columnVB.setStrokeWidth(4);
        columnVB.setCubic(true);
        columnVB.setHasPoints(false);
        columnVB.setHasLines(true);
        columnVB.setHasLabels(false);
        columnVB.setFilled(false);
        Line columnVA = new Line();//红线
        columnVA.setColor(Color.parseColor("#ed7861"));
        columnVA.setValues(getPointValue(type, "b相"));
        columnVA.setStrokeWidth(3);
        columnVA.setCubic(true);
        columnVA.setHasPoints(false);
        columnVA.setHasLines(true);
        columnVA.setHasLabels(false);
        columnVA.setFilled(false);
        Line columnVC = new Line();//绿线
        columnVC.setColor(Color.parseColor("#94ba6b"));
        columnVC.setValues(getPointValue(type, "c相"));
        columnVC.setStrokeWidth(2);
        columnVC.setCubic(true);
        columnVC.setHasPoints(false);
        columnVC.setHasLines(true);
        columnVC.setHasLabels(false);
        columnVC.setFilled(false);
        columns.add(columnVB);
        columns.add(columnVA);
        columns.add(columnVC);
        LineChartData data = new LineChartData(columns);
        // ini must run before generateSubcolumnsAxis and resetViewport, which read the step and
        // count it writes. Only type 0 gets getMaxValue's raised minimum.
        ini(getMaxValue(getPointValue(type, "a相"), getPointValue(type, "b相"), getPointValue(type, "c相"), type == 0 ? true : false), 6, type);
        // zoomL must be set before resetViewport uses it for the right edge.
        zoomL = mAxisXValues.size();
        generateSubcolumnsAxis(lineChartView, data, type);
        resetViewport(lineChartView, type);
    }

    /**
     * 坐标设置
     *
     * @param lineChartView    曲线图
     * @param data             数据
     */
    private void generateSubcolumnsAxis(LineChartView lineChartView, LineChartData data, int type) {
        //坐标轴
        Axis axisX = new Axis().setHasLines(true);    //X轴下面坐标轴上
        // The bottom axis uses the slot labels built in getPointValues.
        axisX.setAutoGenerated(true);
        axisX.setValues(mAxisXValues);
        axisX.setMaxLabelChars(8);
        axisX.setHasTiltedLabels(true);      //X轴下面坐标显示旋转角度
        axisX.setTextColor(Color.parseColor("#484848")); //X轴字体颜色
        Axis axisY = new Axis().setHasLines(true);    //Y轴左侧坐标轴上
        axisY.setAutoGenerated(false);
        List<AxisValue> axisValuesY = new ArrayList<>();
        // Ticks run from 0 to (count - 1) * step, one step below the viewport top: step 40 and
        // count 7 give labels 0 to 240 on an axis reaching 280.
        for (int i = 0; i < kedu[type]; i++) {
            axisValuesY.add(new AxisValue(i * mStepLenght[type]));
        }
        axisY.setValues(axisValuesY);
        // Label width is the digit count of the top value plus one, so 280 gives 4.
        axisY.setMaxLabelChars((String.valueOf(mStepLenght[type] * kedu[type]).length()) + 1);
        axisY.setHasTiltedLabels(true);      //Y轴左侧坐标显示旋转角度
        axisY.setTextColor(Color.parseColor("#484848")); //Y轴字体颜色
        Axis axisX1 = new Axis().setHasLines(true);    //X轴上侧坐标轴
        axisX1.setAutoGenerated(false);
        data.setAxisXBottom(axisX);
        data.setAxisXTop(axisX1);
        data.setAxisYLeft(axisY);
        Axis axisY1 = new Axis().setHasLines(true);    //Y轴右侧坐标轴
        axisY1.setAutoGenerated(false);
        // The same Y axis object serves the left and the right side, so both show identical ticks.
        data.setAxisYRight(axisY);
        lineChartView.setLineChartData(data);
    }

    /**
     * 获取最大值
     *
     * @param values1
     * @param values2
     * @param values3
     * @param isDianliu
     * @return max
     */
    private float getMaxValue(List<PointValue> values1, List<PointValue> values2, List<PointValue> values3, boolean isDianliu) {
        // Starts at 0, so negative values or empty lists give 0. When the flag is set (type 0), a
        // max up to 230 becomes 240 and one above 230 but below 240 becomes 252. Values of 240 or
        // more pass through unchanged.
        float fs = 0;
        for (PointValue f : values1) {
            if (f.getY() >= fs) {
                fs = f.getY();
            }
        }
        for (PointValue f : values2) {
            if (f.getY() >= fs) {
                fs = f.getY();
            }
        }
        for (PointValue f : values3) {
            if (f.getY() >= fs) {
                fs = f.getY();
            }
        }
        if (isDianliu) {
            if (fs <= 230) {
                fs = 240;
            } else if (fs < 240 && 230 < fs) {
                fs = 252;
            }
        }
        return fs;
    }

    /**
     * 年月日选择器
     *
     * @param startTime
     * @param endTime
     * @param selectTime
     */
    public void onYearMonthDayPicker(long startTime, long endTime, long selectTime) {
        // Splits the three timestamps into year, month and day for the picker's range and its
        // initial selection; onViewClicked passes activateTime, toTime and mTime.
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
        picker.setRangeStart(startY, startM, startD);
        picker.setRangeEnd(endY, endM, endD);
        picker.setSelectedItem(selectY, selectM, selectD);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // A picked day does not reuse the caches. It requests the day and its in-range
                // neighbours as initActivateTime does, with mTime rebuilt as midnight in the same
                // format, and each list is replaced only when its matching reply arrives.
                showLoading("数据加载中");
                mYear = Integer.valueOf(year);
                mMonth = Integer.valueOf(month);
                mDay = Integer.valueOf(day);
                mTime = TimeUtil.strToLong(TimeUtil.strToStamp(mYear + "-" + TimeUtil.getFormat(mMonth) + "-" + TimeUtil.getFormat(mDay) + " 00:00:00"));
                ib_time.setText(TimeUtil.getFormat(mYear) + "-" + TimeUtil.getFormat(mMonth) + "-" + TimeUtil.getFormat(mDay));
                changedBt(mTime);
                presenter.initChartData(String.valueOf(mTime), String.valueOf(mTime + 86400L),
                        mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 1);
                if (mTime != toTime) {
                    presenter.initChartData(String.valueOf(mTime + 86400L), String.valueOf(mTime + 172800L),
                            mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 2);
                }
                if (mTime != activateTime) {
                    presenter.initChartData(String.valueOf(mTime - 86400L), String.valueOf(mTime),
                            mBoxDevice.getPhysicalDeviceId(), mDeviceChile.getLineId(), 0);
                }
            }
        });
        picker.show();
    }

}
