/*
 * Shows a column chart of one device line's electricity use, either twelve monthly totals for the
 * current year or daily totals for a chosen month, with the summed total beneath it. initView
 * reads the device objects from the arguments, fixes the date range from the activation date to
 * today, draws an all-zero placeholder and asks the presenter for year data. The presenter answers
 * through initYear or initMonth, which store the list and rebuild the chart. Tab and zoom taps
 * switch typeChart, redraw placeholders and request fresh data, and the month chart's visible day
 * count is kept per device line in preferences.
 */
package com.valnenex.yooyoodayztwo.drhy.ui.uiSK;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.accloud.service.ACDevice;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.Contract.ElectricityMeterContract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.ElectricityMeterPresenter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseFragment;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.TimeUtil;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;
import com.valnenex.yooyoodayztwo.drhy.wiget.pickers.picker.DatePicker;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DrhyDevEle1Fragment extends BaseFragment<ElectricityMeterPresenter> implements ElectricityMeterContract.view {
    DecimalFormat format = new DecimalFormat("##.##");
    DecimalFormat mFormat = new DecimalFormat("##.#");
    private boolean hasLabels = false;
    private boolean hasLabelForSelected = false;
    /**
     * Number of day columns visible at once in the month chart, cycled among 7, 31 and 15. It is
     * persisted under a key made of physical device ID, device type and line ID.
     */
    private int zoomL = 7;
    /**
     * Despite its name, this is set true by iniZoomL when the month data holds at least one
     * positive value, and false when every value is zero. Zoom taps are only honoured while it is
     * true.
     */
    private boolean allZero = false;
    /**
     * Y-axis tick step. Together with kedu, the tick count, it fixes the chart top at mStepLenght
     * * kedu.
     */
    private int mStepLenght = 0;
    @InjectView(R.id.ll_totle1)
    LinearLayout ll_totle1;
    @InjectView(R.id.bt_gongxiang)
    TextView btGongxiang;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    @InjectView(R.id.ll_gongxiang)
    LinearLayout llGongxiang;
    @InjectView(R.id.bt_tongzhi)
    TextView btTongzhi;
    @InjectView(R.id.ll_tongzhi)
    LinearLayout llTongzhi;
    @InjectView(R.id.tv_color1)
    TextView tvColor1;
    @InjectView(R.id.tv_yongdian1)
    TextView tvYongdian1;
    @InjectView(R.id.chart)
    ColumnChartView chart;
    FrameLayout mMyDevicePanel;
    @InjectView(R.id.tv_to_more)
    TextView tv_to_more;
    @InjectView(R.id.tv_totle1)
    TextView tv_totle1;
    @InjectView(R.id.tv_zoomL)
    TextView tv_zoomL;
    @InjectView(R.id.tv_dev_child_total_ele)
    TextView tv_dev_child_total_ele;
    public int typeChart = 2;//1为月份的图，2为年的图表
    public int index = 0;//0为年的图表，1为月份的图
    /**
     * Tracks which tab's data was last requested, so tapping the already active tab does not
     * reload it.
     */
    private boolean isYear = true;
    private List<Float> dataYFloat = new ArrayList<>();
    private List<Float> dataMFloat = new ArrayList<>();
    private int kedu;
    /**
     * Column data built by the latest generateSubcolumnsData call. generateSubcolumnsAxis and
     * resetViewport both read and change it.
     */
    private ColumnChartData data;
    /**
     * Day argument sent with every presenter request; the picker also uses it to set mDay, so the
     * selected time is always the first of a month.
     */
    private String day = "1";
    @InjectView(R.id.tv_totalele_unit)
    TextView tvTotaleleUnit;
    @InjectView(R.id.tv_totalele_unit1)
    TextView tvTotaleleUnit1;
    private BoxDevice mBoxDevice;
    private Bundle mBundle;
    private DeviceChile mDeviceChile;
    private DeviceRunPara mDeviceRunPara;
    /**
     * mYear, mMonth, mDay and mTime hold the month currently shown, at midnight.
     */
    private int mYear = 0;
    private int mMonth = 0;
    private int mDay = 0;
    private long mTime = 0L;
    /**
     * to* fields hold today at midnight and are the upper bound for the month picker.
     */
    private int toYear = 0;
    private int toMonth = 0;
    private int toDay = 0;
    private long toTime = 0L;
    /**
     * activate* fields hold the device activation date at midnight and are the lower bound for the
     * month picker.
     */
    private int activateYear = 0;
    private int activateMonth = 0;
    private int activateDay = 0;
    private long activateTime = 0L;

    /**
     * @return 加载xml
     */
    @Override
    protected int setLayoutId() {
        return R.layout.drhy_fragment_dev_ele1;
    }

    /**
     * 初始化Intent数据
     */
    @Override
    protected void initView() {
        // All three arguments are read as Serializable; a cast failure is only logged, and the
        // fields it leaves unset stay null.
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
        // Device type "9" is reported in ampere-hours, every other type in kilowatt-hours, on both
        // unit labels.
        if (mDeviceChile.getDeviceType().equals("9")) {
            tvTotaleleUnit.setText("安时(Ah)");
            tvTotaleleUnit1.setText("安时(Ah)");
        } else {
            tvTotaleleUnit.setText(" 千瓦·时(kW·h)");
            tvTotaleleUnit1.setText(" 千瓦·时(kW·h)");
        }
        try {
            // Parses the activation time to millis, splits it into year, month and day, then
            // rebuilds it with time 00:00:00 so it compares as a whole date.
            activateTime = TimeUtil.strToLong(TimeUtil.strToStamp(mBoxDevice.getActiveTime()));
            activateYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "yyyy"));
            activateMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "MM"));
            activateDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "dd"));
            activateTime = TimeUtil.strToLong(TimeUtil.strToStamp(activateYear + "-" + TimeUtil.getFormat(activateMonth) + "-" + TimeUtil.getFormat(activateDay) + " 00:00:00"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "yyyy"));
            mMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "MM"));
            mDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "dd"));

            toYear = mYear;
            toMonth = mMonth;
            toDay = mDay;
            // toTime and mTime start out equal: both are today's date at midnight.
            toTime = TimeUtil.strToLong(TimeUtil.strToStamp(toYear + "-" + TimeUtil.getFormat(toMonth) + "-" + TimeUtil.getFormat(toDay) + " 00:00:00"));
            mTime = TimeUtil.strToLong(TimeUtil.strToStamp(mYear + "-" + TimeUtil.getFormat(mMonth) + "-" + TimeUtil.getFormat(mDay) + " 00:00:00"));
            btTongzhi.setText(TimeUtil.getFormat(mYear) + "年" + TimeUtil.getFormat(mMonth) + "月");

            mMyDevicePanel = (FrameLayout) view.findViewById(R.id.my_device_panel);

            // The year tab is selected first, matching typeChart 2 and the year request that
            // follows.
            changeBt(0);
            presenter.getYear(mDeviceChile, String.valueOf(mYear), String.valueOf(mMonth), day);

            // Automatic viewport calculation is off because resetViewport sets both the maximum
            // and the current viewport by hand after each rebuild.
            chart.setViewportCalculationEnabled(false);
            chart.setValueSelectionEnabled(true);
            chart.setZoomEnabled(false);
            chart.setScrollEnabled(true);
            String pu = mDeviceChile.getPhysicalDeviceId() + mDeviceChile.getDeviceType() + mDeviceChile.getLineId();
            // Restores this line's last zoom choice, with a default of 7 days.
            zoomL = PreferencesUtils.getInt(getContext(), pu, 7);
            chart.setZoomType(ZoomType.HORIZONTAL);
            typeChart = 2;

            // typeChart is 2 at this point, so getData returns 12 zeros for both lists here.
            if (dataMFloat.size() <= 0) {
                dataMFloat = getData();
            }

            if (dataYFloat.size() <= 0) {
                dataYFloat = getData();
            }
            // Draws a zero placeholder chart until initYear replaces it with the presenter's
            // answer.
            generateSubcolumnsData(getData(), typeChart);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        changeBt(typeChart == 1 ? 1 : 0);
        // Data for the active tab is fetched again on every resume, and the chart is redrawn when
        // initYear or initMonth answers.
        if (typeChart == 1) {
            presenter.getMonth(mDeviceChile, String.valueOf(mYear), String.valueOf(mMonth), day);
        } else {
            presenter.getYear(mDeviceChile, String.valueOf(mYear), String.valueOf(mMonth), day);
        }
    }

    @Override
    protected void initBaseData() {

    }

    /**
     * @return 添加Presenter
     */
    @Override
    protected ElectricityMeterPresenter createPresenter() {
        return new ElectricityMeterPresenter();
    }

    /**
     * One handler serves both tabs and the zoom label, choosing its branch by view ID.
     */
    @OnClick({R.id.ll_gongxiang, R.id.ll_tongzhi, R.id.tv_zoomL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gongxiang:
                changeBt(0);
                // Empties and hides the device panel whenever a tab is tapped.
                if (mMyDevicePanel.getChildCount() >= 1) {
                    mMyDevicePanel.removeViews(0, mMyDevicePanel.getChildCount());
                    mMyDevicePanel.setVisibility(View.GONE);
                }
                typeChart = 2;
                // Only a switch from the month tab redraws: zeros first so the old month bars
                // vanish, then a year request whose answer arrives in initYear.
                if (!isYear) {
                    isYear = true;
                    dataYFloat = getData();
                    tv_zoomL.setVisibility(View.GONE);
                    initTotleView();
                    generateSubcolumnsData(dataYFloat, typeChart);
                    presenter.getYear(mDeviceChile, String.valueOf(mYear), String.valueOf(mMonth), day);
                }
                break;
            case R.id.ll_tongzhi:
                changeBt(1);
                if (mMyDevicePanel.getChildCount() >= 1) {
                    mMyDevicePanel.removeViews(0, mMyDevicePanel.getChildCount());
                    mMyDevicePanel.setVisibility(View.GONE);
                }
                typeChart = 1;
                // The first tap on the month tab switches to it and requests data. A further tap
                // while already on it opens the year-month picker, bounded by activation date and
                // today.
                if (isYear) {
                    isYear = false;
                    dataMFloat = getData();
                    tv_zoomL.setVisibility(View.VISIBLE);
                    initTotleView();
                    generateSubcolumnsData(dataMFloat, typeChart);
                    presenter.getMonth(mDeviceChile, String.valueOf(mYear), String.valueOf(mMonth), day);
                } else {
                    onYearMonthDayPicker(activateTime, toTime, mTime);
                }
                break;
            case R.id.tv_zoomL:
                // Zoom only cycles when the month data has a positive value; otherwise a toast
                // explains that a zero total cannot be zoomed.
                if (allZero) {
                    // addZoomL always returns false, so this block runs on every accepted tap: it
                    // refreshes the label, redraws with the new day count and saves it for this
                    // line.
                    if (!addZoomL()) {
                        initZoomLView();
                        generateSubcolumnsData(typeChart == 1 ? dataMFloat : dataYFloat, typeChart);
                        String pu = mDeviceChile.getPhysicalDeviceId() + mDeviceChile.getDeviceType() + mDeviceChile.getLineId();
                        PreferencesUtils.putInt(getContext(), pu, zoomL);
                    }
                } else {
                    showToast("总电量为0，图表无法进行缩放");
                }
                break;
        }
    }

    /**
     * Sets every subcolumn's animation target to 0; data must already hold a chart built by
     * generateSubcolumnsData.
     */
    private void prepareDataAnimation() {
        for (Column column : data.getColumns()) {
            for (int i = 0; i < column.getValues().size(); i++) {
                column.getValues().get(i).setTarget(0);
            }
        }
    }

    /**
     * Label and icon name the next step in the 7 → 31 → 15 → 7 cycle: at 7 it offers to shrink to
     * all 31 days, and at 31 or 15 it offers to enlarge.
     */
    public void initZoomLView() {
        tv_zoomL.setVisibility(View.VISIBLE);
        if (zoomL == 7) {
            tv_zoomL.setText("缩小图表");
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.ic_zoom_l_3);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_zoomL.setCompoundDrawables(drawable, null, null, null);
        }
        if (zoomL == 31) {
            tv_zoomL.setText("放大图表");
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.ic_zoom_l_1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_zoomL.setCompoundDrawables(drawable, null, null, null);
        }
        if (zoomL == 15) {
            tv_zoomL.setText("放大图表");
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.ic_zoom_l_2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_zoomL.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Styles the tab pair and legend for i == 0, the year tab, or any other value, the month tab,
     * and records the choice in index.
     */
    private void changeBt(int i) {
        index = i;
        if (i == 0) {
            btGongxiang.setTextColor(getResources().getColor(R.color.white));
            btTongzhi.setTextColor(getResources().getColor(R.color.drhyTextHintColor));
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.drhy_down_w);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btTongzhi.setCompoundDrawables(null, null, drawable, null);
            llTongzhi.setBackgroundResource(R.drawable.drhy_bt_1_2);
            llGongxiang.setBackgroundResource(R.drawable.drhy_bt_3_1);
            // The more-to-scroll hint is never shown on the year chart.
            tv_to_more.setVisibility(View.INVISIBLE);
            if (tvColor1.getVisibility() == View.GONE) {
                tvColor1.setVisibility(View.VISIBLE);
                tvYongdian1.setVisibility(View.VISIBLE);
            }
            tv_dev_child_total_ele.setText("今年线路累积用电量");
            tvYongdian1.setText("今年用电");
            tvColor1.setBackgroundResource(R.drawable.ic_bt_chart_g);
            ll_totle1.setVisibility(View.VISIBLE);

        } else {
            // In the month view the hint is hidden only at zoom 31, when every day already fits on
            // screen.
            if (zoomL == 31) {
                tv_to_more.setVisibility(View.INVISIBLE);
            } else {
                tv_to_more.setVisibility(View.VISIBLE);
            }
            btTongzhi.setTextColor(getResources().getColor(R.color.white));
            btGongxiang.setTextColor(getResources().getColor(R.color.drhyTextHintColor));
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.drhy_down_w);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btTongzhi.setCompoundDrawables(null, null, drawable, null);
            llGongxiang.setBackgroundResource(R.drawable.drhy_bt_1_1);
            llTongzhi.setBackgroundResource(R.drawable.drhy_bt_3_2);
            if (tvColor1.getVisibility() == View.GONE) {
                tvColor1.setVisibility(View.VISIBLE);
                tvYongdian1.setVisibility(View.VISIBLE);
            }
            tvColor1.setBackgroundResource(R.drawable.ic_bt_chart_g2);
            // Month labels take mMonth, so they must be refreshed after the picker changes it.
            tv_dev_child_total_ele.setText(TimeUtil.getFormat(mMonth) + "月份线路累积用电量");
            tvYongdian1.setText(TimeUtil.getFormat(mMonth) + "月份用电");
            ll_totle1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Converts dp to pixels rounding to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Plain sum of the list, logging each value; an empty list gives 0.
     */
    public float getTotle(List<Float> data) {
        float dayTotle = 0;
        for (float ff : data) {
            Log.d("总电量计算", "ff==" + ff);
            dayTotle += ff;
        }
        return dayTotle;
    }

    /**
     * Shows the totals row whichever chart is active.
     */
    public void initTotleView() {
        if (typeChart == 2) {
            ll_totle1.setVisibility(View.VISIBLE);
        } else {
            ll_totle1.setVisibility(View.VISIBLE);
        }
    }

    public void initTotleValue(String fStr1) {
        Log.d("总电量", typeChart + "typeChartfStr1=" + fStr1);
        // For login types other than 4, the formatted total is shown in green on the year chart
        // and in blue on the month chart, matching the bar colours.
        if (PreferencesUtils.getInt(getMContext(), Constants.LOGIN_TYPE_LAST, 0) != 4) {
            if (typeChart == 2) {
                ll_totle1.setVisibility(View.VISIBLE);
                Log.d("总电量", "2fStr1=" + fStr1);

                tv_totle1.setText(fStr1);
                tv_totle1.setTextColor(Color.parseColor("#0FC18A"));
            } else {
                ll_totle1.setVisibility(View.VISIBLE);
                Log.d("总电量", "1fStr1=" + fStr1);

                tv_totle1.setText(fStr1);
                tv_totle1.setTextColor(Color.parseColor("#ff3d88e3"));
            }
        } else {
            if (typeChart == 2) {
                ll_totle1.setVisibility(View.VISIBLE);
                Log.d("总电量", "2fStr1=" + fStr1);
                tv_totle1.setText(String.valueOf(1234));

                tv_totle1.setTextColor(Color.parseColor("#0FC18A"));
            } else {
                ll_totle1.setVisibility(View.VISIBLE);
                Log.d("总电量", "1fStr1=" + fStr1);

                Random random = new Random();
                float fl = random.nextInt(5) + 114 + random.nextFloat();

                tv_totle1.setText(getFloatValueToStr(fl));

                tv_totle1.setTextColor(Color.parseColor("#ff3d88e3"));
            }

        }

    }

    /**
     * Zero-filled placeholder: 31 values when typeChart is 1, otherwise 12. Callers set typeChart
     * before calling.
     */
    public List<Float> getData() {
        List<Float> data = new ArrayList<>();
        int numColumns = typeChart == 1 ? 31 : 12;
        for (int i = 0; i < numColumns; i++) {
            data.add(0f);
        }
        return data;
    }

    private void resetViewport(int type) {
        // The maximum viewport spans 0 to mStepLenght * kedu vertically. Horizontally it runs from
        // -0.5 to size - 0.5, because bars sit on whole x values and half a column of margin keeps
        // the first and last bars unclipped.
        final Viewport v = new Viewport(chart.getMaximumViewport());
        v.bottom = 0;
        v.top = mStepLenght * kedu;
        v.left = -0.5f;//得出的值是小与0.x的数    会在原点左边一点   所以和图表一样都要左右加减点
        if (type == 1) {
            v.right = (dataMFloat.size() - 0.5f);//得出的值是大与.5的数    会在右边一点

        } else {
            v.right = (dataYFloat.size() - 0.5f);//得出的值是大与.5的数    会在右边一点
        }
        chart.setMaximumViewport(v);

        // 月份图表按zoomL显示的天数初始化X轴
        if (type == 1) {
            v.right = zoomL - 0.5f;
            if (zoomL == 31) {
                // Reads the columns back from the chart, so generateSubcolumnsAxis must already
                // have set data on it; every column then shows its label permanently.
                List<Column> columns = chart.getChartData().getColumns();
                for (Column column : columns) {
                    column.setHasLabels(true);
                    column.setHasLabelsOnlyForSelected(false);
                }
                data.setColumns(columns);
                chart.setColumnChartData(data);
            } else {
                List<Column> columns = chart.getChartData().getColumns();
                for (Column column : columns) {
                    column.setHasLabels(true);
                    column.setHasLabelsOnlyForSelected(false);
                }
                data.setColumns(columns);
                chart.setColumnChartData(data);
            }
        } else {
            List<Column> columns = chart.getChartData().getColumns();
            for (Column column : columns) {
                column.setHasLabels(true);
                column.setHasLabelsOnlyForSelected(false);
            }
            data.setColumns(columns);
            chart.setColumnChartData(data);
        }

        chart.setCurrentViewport(v);
    }

    /**
     * Advances the zoom cycle 7 → 31 → 15 → 7; any other stored value goes to 15. It always
     * returns false.
     */
    private boolean addZoomL() {
        if (zoomL == 7) {
            zoomL = 31;
        } else if (zoomL == 15) {
            zoomL = 7;
        } else {
            zoomL = 15;
        }
        return false;
    }

    /**
     * On the first positive value it restores the saved zoom, but only when the previous data had
     * none, so a user's current zoom survives reloads. All-zero data forces 31 days so the empty
     * month is shown whole.
     */
    private boolean iniZoomL(List<Float> data) {
        for (Float f : data) {
            if (f > 0f) {
                if (!allZero) {
                    zoomL = PreferencesUtils.getInt(getContext(), mDeviceChile.getPhysicalDeviceId() + mDeviceChile.getDeviceType() + mDeviceChile.getLineId(), 7);
                    initZoomLView();
                }
                allZero = true;
                return false;
            }
        }
        zoomL = 31;
        String pu = mDeviceChile.getPhysicalDeviceId() + mDeviceChile.getDeviceType() + mDeviceChile.getLineId();
        initZoomLView();
        allZero = false;
        return true;
    }

    /**
     * Picks the tick step and tick count from the largest value big, with kedu as the target tick
     * count. Examples: big 3 gives step 1 and 3 % 5 + 2 = 5 ticks, top 5. big 12 with 5 gives step
     * 12/5 + 1 = 3; remainder 0 is below 3/2 = 1, so 12/3 + 1 = 5 ticks, top 15. big 100 gives
     * step 20 and 6 ticks, top 120.
     */
    private void ini(float big, int kedu) {
        if (big <= 1) {
            mStepLenght = 1;
            this.kedu = 2;
        } else if ((big > 1) && (big < 5)) {
            mStepLenght = 1;
            this.kedu = (int) (big % 5) + 2;
        } else if ((big >= 5) && (big < 25)) {
            mStepLenght = (int) (big / kedu) + 1;
            // mStepLenght / 2 is integer division: a step of 5 compares the remainder against 2. A
            // remainder that large adds one more tick, so the tallest bar stays below the top.
            if (big % mStepLenght >= mStepLenght / 2) {
                this.kedu = (int) (big / mStepLenght) + 2;
            } else {
                this.kedu = (int) (big / mStepLenght) + 1;
            }
        } else if (big >= 25) {
            mStepLenght = (int) (big / kedu);
            if (big % mStepLenght >= mStepLenght / 2) {
                this.kedu = kedu + 2;
            } else {
                this.kedu = kedu + 1;
            }
        }
    }

    /**
     * Largest value over both lists, starting from 0, so empty or all-negative input gives 0.
     */
    private float getMaxValue(List<Float> ydata, List<Float> mdata) {
        float big = 0;
        for (Float f : ydata) {
            if (f >= big) {
                big = f;
            }
        }
        for (Float f : mdata) {
            if (f >= big) {
                big = f;
            }
        }
        return big;
    }

    /**
     * Rounds to hundredths, then drops trailing zeros. 0.004 → "0"; 0.05 → "0.05"; 0.3 → "0.3";
     * 3.07 → "3.07"; 2.5 → "2.5"; 4 → "4"; 123.4 → "123.4". Values under 0.005, negatives
     * included, give "0".
     */
    public static String getFloatValueToStr(float value) {
        //处理图中的点
        Log.d("电量统计图", "value=" + value);
        int v = (int) ((value * 100) + 0.5f);
        String valueStr = "";
        if (v < 1) {
            valueStr = "0";
        } else if (v < 10 && v >= 1) {
            valueStr = "0.0" + v;
        } else if (v == 10) {
            valueStr = "0.1";
        } else if (v < 100 && v > 10) {
            int x2 = ((v % 100) / 10);
            int x3 = v % 10;
            // For 11 to 99 hundredths: with a non-zero hundredths digit both decimals are kept,
            // otherwise only the tenths digit.
            valueStr = "0" + (x3 >= 1 ? ("." + x2 + "" + x3) : (x2 >= 1 ? ("." + x2) : ""));
        } else if (v == 100) {
            valueStr = "1";
        } else if (v > 100) {
            int x1 = (v / 100);
            int x2 = ((v % 100) / 10);
            int x3 = v % 10;
            valueStr = x1 + "" + (x3 >= 1 ? ("." + x2 + "" + x3) : (x2 >= 1 ? ("." + x2) : ""));
        }

        Log.d("处理后的电量数据", "valueStr=" + valueStr);
        return valueStr;
    }

    /**
     * Generates columns with subcolumns, columns have larger separation than subcolumns.
     */
    private void generateSubcolumnsData(List<Float> ymFloat, int type) {

        // Decides per move who owns a drag inside the ScrollView. With ratio 2.8, dx 10 and dy 20
        // give 28 > 20, so the chart keeps the gesture and scrolls sideways. dx 5 and dy 20 give
        // 14 < 20, so the page scrolls vertically.
        View.OnTouchListener touchListener = new View.OnTouchListener() {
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
                        float xx = event.getX();
                        float yy = event.getY();
                        float dx = Math.abs(xx - x0);
                        float dy = Math.abs(yy - y0);
                        // The start point is reset on every move, so each step is judged by its
                        // own delta, not by the total since touch-down.
                        x0 = event.getX();
                        y0 = event.getY();
                        boolean controlHorizontally = (ratio * dx) > dy;
                        scrollView.requestDisallowInterceptTouchEvent(controlHorizontally);
                        break;
                }
                // Returns false so the chart still gets the event for its own scrolling and
                // selection.
                return false;
            }
        };
        chart.setOnTouchListener(touchListener);

        chart.setOnValueTouchListener(new ColumnChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value) {

            }

            @Override
            public void onValueDeselected() {

            }
        });

        // Each column holds one subcolumn, so only the j == 0 branch runs: green for the year
        // chart and blue for the month chart, with the formatted value as label.
        int numSubcolumns = 1;
        if (type == 1) {
            numSubcolumns = 1;
            hasLabels = true;
            hasLabelForSelected = false;
        } else {
            numSubcolumns = 1;
            hasLabels = true;
            hasLabelForSelected = false;
        }
        int numColumns = ymFloat.size();

        List<Column> columns = new ArrayList<>();
        List<SubcolumnValue> values;
        for (int i = 0; i < numColumns; ++i) {
            values = new ArrayList<>();
            for (int j = 0; j < numSubcolumns; ++j) {
                if (j == 0) {
                    values.add(new SubcolumnValue(ymFloat.get(i), Color.parseColor(type == 2 ? "#0FC18A" : "#ff3d88e3")).setLabel(getFloatValueToStr(ymFloat.get(i))));
                } else {
                    values.add(new SubcolumnValue(ymFloat.get(i), Color.parseColor("#AF4844")).setLabel(getFloatValueToStr(ymFloat.get(i))));
                }
            }
            Column column = new Column(values);
            column.setHasLabels(hasLabels);
            column.setHasLabelsOnlyForSelected(hasLabelForSelected);
            columns.add(column);
        }

        data = new ColumnChartData(columns);
        // The Y scale comes from this list alone, targeting 5 ticks. Then come zoom setup for
        // months, the axes, and the viewport, in that order, since resetViewport reads chart data
        // that generateSubcolumnsAxis sets.
        ini(getMaxValue(ymFloat, ymFloat), 5);
        if (typeChart == 1) {
            iniZoomL(ymFloat);
        }
        generateSubcolumnsAxis(ymFloat, type);
        resetViewport(type);
    }

    private void generateSubcolumnsAxis(List<Float> floats, int type) {
        Axis axisX = new Axis().setHasLines(true);
        axisX.setAutoGenerated(false);
        List<AxisValue> axisValuesx = new ArrayList<AxisValue>();
        for (int i = 0; i < floats.size(); i++) {
            // X labels run from 1 to the list size; the "日" suffix is added only on the month
            // chart at 7-day zoom, where columns are widest.
            axisValuesx.add(new AxisValue(i).setLabel((i + 1) + (type == 1 && zoomL == 7 ? "日" : "")));
        }
        axisX.setValues(axisValuesx);
        axisX.setMaxLabelChars(2);
        axisX.setTextColor(Color.parseColor("#484848"));

        Axis axisY = new Axis().setHasLines(true);
        axisY.setAutoGenerated(false);
        List<AxisValue> axisValuesY = new ArrayList<AxisValue>();
        // Y ticks at 0, step, …, (kedu - 1) × step: step 3 with kedu 5 gives 0 to 12 under a
        // viewport top of 15.
        for (int i = 0; i < kedu; i++) {
            axisValuesY.add(new AxisValue(mStepLenght * i));
        }
        axisY.setValues(axisValuesY);
        // Label width is the digit count of the chart top plus one: a top of 120 allows 4
        // characters.
        axisY.setMaxLabelChars(String.valueOf(mStepLenght * kedu).length() + 1);
        axisY.setTextColor(Color.parseColor("#484848"));

        Axis axisX1 = new Axis().setHasLines(true);
        axisX1.setAutoGenerated(false);

        data.setAxisXBottom(axisX);
        data.setAxisXTop(axisX1);
        data.setAxisYLeft(axisY);

        Axis axisY1 = new Axis().setHasLines(true);
        axisY1.setAutoGenerated(false);
        // The year chart repeats the left Y axis on the right; the month chart gets an empty right
        // axis.
        if (type == 2) {
            data.setAxisYRight(axisY);
        } else {
            data.setAxisYRight(axisY1);
        }
        if (typeChart == 1) {
            if (zoomL == 31) {
                tv_to_more.setVisibility(View.INVISIBLE);
                chart.setValueSelectionEnabled(true);
            } else {
                tv_to_more.setVisibility(View.VISIBLE);
                chart.setValueSelectionEnabled(true);
            }
        } else {
            chart.setValueSelectionEnabled(true);
        }
        // Set data
        chart.setColumnChartData(data);

    }

    @Override
    public void show(int coder) {

    }


    @Override
    public void initTime(String year, String month, String day) {

    }

    @Override
    public void initActivateTime(ACDevice acDevice) {

    }

    @Override
    public void initYear(List<Float> data) {
        // A year answer arriving after the user switched to the month tab is ignored, so it cannot
        // overwrite the month chart.
        if (typeChart != 2) {
            return;
        }
        // Null or empty data is drawn as 12 zeros, and the total then reads "0".
        if (data != null && data.size() > 0) {
            dataYFloat = data;
            generateSubcolumnsData(data, typeChart);
        } else {
            dataYFloat = getData();
            generateSubcolumnsData(getData(), typeChart);
        }
        initTotleValue(getFloatValueToStr(getTotle(dataYFloat)));
    }

    @Override
    public void initMonth(List<Float> data) {
        Log.d("initMonth(List", (data != null ? data.size() : 0) + "typeChart" + typeChart);
        // Null or empty data falls back to zeros, sized by typeChart at the time of the call.
        if (data != null && data.size() > 0) {
            dataMFloat = data;
            generateSubcolumnsData(data, typeChart);
        } else {
            dataMFloat = getData();
            generateSubcolumnsData(getData(), typeChart);
        }
        initTotleValue(getFloatValueToStr(getTotle(dataMFloat)));
    }

    /**
     * Splits each bound into year, month and day, but only year and month reach the picker; cYear
     * and cMonth preselect the shown month.
     */
    public void onYearMonthDayPicker(long minTime, long maxTime, long mTime2) {
        int minYear = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(minTime, "yyyy"));
        int minMonth = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(minTime, "MM"));
        int minDay = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(minTime, "dd"));

        int maxYear = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(maxTime, "yyyy"));
        int maxMonth = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(maxTime, "MM"));
        int mMaxDay = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(maxTime, "dd"));

        int cYear = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(mTime2, "yyyy"));
        int cMonth = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(mTime2, "MM"));
        int cDay = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(mTime2, "dd"));

        // 1: 年月选择模式
        DatePicker picker = new DatePicker(getActivity(), 1);
        picker.setGravity(Gravity.BOTTOM);
        picker.setRangeStart(minYear, minMonth);
        picker.setRangeEnd(maxYear, maxMonth);
        picker.setSelectedItem(cYear, cMonth);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // A picked month becomes the shown month, fixed to its first day, and month data
                // is requested for it; initMonth redraws when the presenter answers.
                mYear = Integer.valueOf(year);
                mMonth = Integer.valueOf(month);
                mDay = Integer.valueOf(day);
                mTime = TimeUtil.strToLong(TimeUtil.strToStamp(mYear + "-" + TimeUtil.getFormat(mMonth) + "-" + TimeUtil.getFormat(mDay) + " 00:00:00"));
                btTongzhi.setText(TimeUtil.getFormat(mYear) + "年" + TimeUtil.getFormat(mMonth) + "月");
                changeBt(1);
                presenter.getMonth(mDeviceChile, String.valueOf(mYear), String.valueOf(mMonth), "1");
            }

        });
        picker.show();
    }
}
