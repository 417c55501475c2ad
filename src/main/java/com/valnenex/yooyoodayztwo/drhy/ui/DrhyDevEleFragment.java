/*
 * Shows a device line's electricity use as a column chart with a matching list, in a year view of
 * 12 values or a month view of up to 31 daily values. initView reads the device objects from the
 * arguments, derives the activation date and today, sets up the chart and requests year data. The
 * presenter answers through initYear or initMonth, which store the values, redraw through
 * generateSubcolumnsData, refresh the list through initR and show the formatted total. Tab clicks
 * and the month picker change the period and request new data. The scale fields and zoomL are
 * shared between the drawing steps, so their order matters.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.InjectView;
import butterknife.OnClick;

import com.accloud.service.ACDevice;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.Contract.ElectricityMeterContract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.ElectricityMeterPresenter;
import com.valnenex.yooyoodayztwo.drhy.adapters.DrhyDevEle6Adapter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseFragment;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.TimeUtil;
import com.valnenex.yooyoodayztwo.drhy.wiget.NoRecyclerView;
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
import com.valnenex.yooyoodayztwo.mvp.widget.recyclerViewEnhanced.RecyclerTouchListener1;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DrhyDevEleFragment extends BaseFragment<ElectricityMeterPresenter> implements ElectricityMeterContract.view {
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
    @InjectView(R.id.tv_to_more)
    TextView tv_to_more;
    @InjectView(R.id.tv_totle1)
    TextView tv_totle1;
    @InjectView(R.id.tv_zoomL)
    TextView tv_zoomL;
    @InjectView(R.id.ll_totle1)
    LinearLayout ll_totle1;
    @InjectView(R.id.tv_dev_child_total_ele)
    TextView tv_dev_child_total_ele;
    @InjectView(R.id.tv_totalele_unit)
    TextView tvTotaleleUnit;
    @InjectView(R.id.tv_totalele_unit1)
    TextView tvTotaleleUnit1;
    @InjectView(R.id.rl_year_month)
    NoRecyclerView rl_year_month;
    @InjectView(R.id.ll_type_1)
    LinearLayout ll_type_1;
    /**
     * Formats with at most two decimal places, while mFormat keeps at most one.
     */
    DecimalFormat format = new DecimalFormat(
            "##.##");
    DecimalFormat mFormat = new DecimalFormat(
            "##.#");
    @InjectView(R.id.chart)
    ColumnChartView chart;
    // 图表的每个数据集合
    private ColumnChartData data;
    /**
     * Set again in generateSubcolumnsData before any column is built. Both chart types set labels
     * on and not only-for-selected.
     */
    private boolean hasLabels = false;
    private boolean hasLabelForSelected = false;
    //缩放
    private int zoomL = 7;
    /**
     * Set to true by iniZoomL when the month data has a positive value, and false when every value
     * is zero. The zoom button only acts while it is true.
     */
    private boolean allZero = false;
    /**
     * Y-axis step and tick count (kedu) computed by ini from the largest value. The chart's top is
     * mStepLenght * kedu.
     */
    private int mStepLenght = 0;
    private int kedu;
    /**
     * 1 selects the month chart (31 placeholder slots) and 2 the year chart (12 slots). getData,
     * the axes and the viewport read it.
     */
    public int typeChart = 2;
    /**
     * The last tab passed to changeBt: 0 for year, 1 for month.
     */
    public int index = 0;
    private Bundle mBundle;
    private BoxDevice mBoxDevice;
    private DeviceChile mDeviceChile;
    private DeviceRunPara mDeviceRunPara;
    /**
     * Tracks which tab is active. The tab handlers reload only when it changes, so a second tap on
     * the month tab opens the picker instead.
     */
    private boolean isYear = true;
    private List<Float> dataYFloat = new ArrayList<>();
    private List<Float> dataMFloat = new ArrayList<>();
    /**
     * Day part sent with the tab and resume requests, and used to rebuild mTime from a picked
     * month.
     */
    private String day = "1";
    /**
     * The month shown in the month view. It starts at today and is changed by the picker.
     */
    private int mYear = 0, mMonth = 0, mDay = 0;
    private long mTime = 0;
    /**
     * Today's date and its midnight timestamp. These drive year requests and set the picker's
     * upper bound.
     */
    private int toYear = 0, toMonth = 0, toDay = 0;
    private long toTime = 0;
    /**
     * The box device's activation date at midnight, which sets the picker's lower bound.
     */
    private int activateYear = 0, activateMonth = 0, activateDay = 0;
    private long activateTime = 0;
    /**
     * Created on the first initR call and refreshed with new data afterwards.
     */
    private DrhyDevEle6Adapter drhyDevEle4Adapter;
    private RecyclerTouchListener1 onTouchListener;

    @Override
    protected void initBaseData() {

    }

    @Override
    protected ElectricityMeterPresenter createPresenter() {
        return new ElectricityMeterPresenter();
    }


    @Override
    protected int setLayoutId() {
        return R.layout.drhy_fragment_dev_ele1;
    }

    @Override
    protected void initView() {
        // A failure while reading the arguments is only printed.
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
        // Device type "9" labels totals in ampere-hours, and all other types in kilowatt-hours.
        if (mDeviceChile.getDeviceType().equals("9")) {
            tvTotaleleUnit.setText("安时(Ah)");
            tvTotaleleUnit1.setText("安时(Ah)");
        } else {
            tvTotaleleUnit.setText(" 千瓦·时(kW·h)");
            tvTotaleleUnit1.setText(" 千瓦·时(kW·h)");
        }
        // Only boxes with this sub-domain id show ll_type_1.
        if (mBoxDevice.getSubDomainId() == 6973L) {
            ll_type_1.setVisibility(View.VISIBLE);
        } else {
            ll_type_1.setVisibility(View.GONE);
        }

        // Everything below shares this one catch. If parsing the activation time fails, the rest
        // of the setup is skipped, including the first data request and the placeholder chart.
        try {
            // The activation time is parsed and split into year, month and day. It is then rebuilt
            // from those parts at 00:00:00, giving midnight of the activation day.
            activateTime = TimeUtil.strToLong(TimeUtil.strToStamp(mBoxDevice.getActiveTime()));
            activateYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "yyyy"));
            activateMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "MM"));
            activateDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "dd"));
            activateTime = TimeUtil.strToLong(TimeUtil.strToStamp(activateYear + "-" + TimeUtil.getFormat(activateMonth) + "-" + TimeUtil.getFormat(activateDay) + " 00:00:00"));


            mYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "yyyy"));
            mMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "MM"));
            mDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "dd"));
            // toYear, toMonth and toDay stay at today, while mYear, mMonth and mDay follow the
            // picker.
            toYear = mYear;
            toMonth = mMonth;
            toDay = mDay;
            toTime = TimeUtil.strToLong(TimeUtil.strToStamp(toYear + "-" + TimeUtil.getFormat(toMonth) + "-" + TimeUtil.getFormat(toDay) + " 00:00:00"));

            mTime = TimeUtil.strToLong(TimeUtil.strToStamp(mYear + "-" + TimeUtil.getFormat(mMonth) + "-" + TimeUtil.getFormat(mDay) + " 00:00:00"));

            btTongzhi.setText(TimeUtil.getFormat(mYear) + "年" + TimeUtil.getFormat(mMonth) + "月");
            changeBt(0);
            // Requests the current year's data; the answer arrives in initYear.
            presenter.getYear(mDeviceChile, String.valueOf(mYear), String.valueOf(mMonth), day);

            // Automatic viewport calculation is off because resetViewport sets the maximum and
            // current viewports itself. Gesture zoom is off, and only horizontal scrolling through
            // the columns is left.
            chart.setViewportCalculationEnabled(false);
            chart.setValueSelectionEnabled(true);
            chart.setZoomEnabled(false);
            chart.setScrollEnabled(true);
            // The zoom level is remembered per device line, under a key made by joining the
            // physical device id, device type and line id. It defaults to 7 when nothing is
            // stored.
            String pu = mDeviceChile.getPhysicalDeviceId() + mDeviceChile.getDeviceType() + mDeviceChile.getLineId();
            zoomL = PreferencesUtils.getInt(getContext(), pu, 7);
            chart.setZoomType(ZoomType.HORIZONTAL);
            typeChart = 2;
            // typeChart is 2 here, so getData returns 12 zeros for both lists. An empty year chart
            // is drawn until the presenter answers.
            if (dataMFloat.size() <= 0) {
                dataMFloat = getData();
            }
            if (dataYFloat.size() <= 0) {
                dataYFloat = getData();
            }
            generateSubcolumnsData(getData(), typeChart);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Every resume switches the display back to the year tab, hides the zoom button and
        // requests today's year data.
        super.onResume();
        changeBt(0);
        typeChart = 2;
        isYear = true;
        tv_zoomL.setVisibility(View.GONE);
        presenter.getYear(mDeviceChile, String.valueOf(toYear), String.valueOf(toMonth), day);
    }

    /**
     * Handles the two tabs and the zoom button, dispatched by view id.
     */
    @OnClick({R.id.ll_gongxiang, R.id.ll_tongzhi, R.id.tv_zoomL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gongxiang:
                changeBt(0);
                typeChart = 2;
                // Acts only when coming from the month view. Zero placeholders are drawn at once
                // and are replaced when initYear arrives.
                if (!isYear) {
                    isYear = true;
                    dataYFloat = getData();
                    tv_zoomL.setVisibility(View.GONE);
                    initTotleView();
                    generateSubcolumnsData(dataYFloat, typeChart);
                    presenter.getYear(mDeviceChile, String.valueOf(toYear), String.valueOf(toMonth), day);
                }
                break;
            case R.id.ll_tongzhi:
                changeBt(1);
                typeChart = 1;
                // The first tap from the year view loads the month held in mYear and mMonth. A tap
                // while already in the month view opens the month picker, limited to the months
                // from activation to today.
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
                // addZoomL returns false in every branch, so each tap with data cycles zoomL from
                // 7 to 31 to 15 and back to 7. It then redraws the current data and saves the new
                // level under the same key initView reads.
                if (allZero) {
                    if (!addZoomL()) {
                        initZoomLView();
                        generateSubcolumnsData(typeChart == 1 ? dataMFloat : dataYFloat, typeChart);
                        String pu = mDeviceChile.getPhysicalDeviceId() + mDeviceChile.getDeviceType() + mDeviceChile.getLineId();
                        PreferencesUtils.putInt(getContext(), pu, zoomL);
                    }
                } else {
                    // The toast says the total is zero, so the chart cannot be zoomed.
                    showToast("总电量为0，图表无法进行缩放");
                }
                break;

        }
    }

    /**
     * Sets the animation target of every subcolumn value in data to 0. data must already be built
     * by generateSubcolumnsData.
     */
    private void prepareDataAnimation() {

        // Modify data targets
        for (Column column : data.getColumns()) {
            for (int i = 0, n = column.getValues().size(); i < n; i++) {
                column.getValues().get(i).setTarget(0);
            }
        }

    }

    /**
     * 初始化缩放按钮显示
     */
    public void initZoomLView() {
        // At 7 visible days the button offers to shrink the chart; at 15 and 31 it offers to
        // enlarge it, each with its own icon. Any other zoomL leaves the text and icon as they
        // were.
        tv_zoomL.setVisibility(View.VISIBLE);
        if (zoomL == 7) {
            tv_zoomL.setText("缩小图表");
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.ic_zoom_l_3);
            // setCompoundDrawables draws a drawable using its bounds, so the bounds are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            tv_zoomL.setCompoundDrawables(drawable, null, null, null); //设置左图标
        }
        if (zoomL == 31) {
            tv_zoomL.setText("放大图表");
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.ic_zoom_l_1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            tv_zoomL.setCompoundDrawables(drawable, null, null, null); //设置左图标
        }
        if (zoomL == 15) {
            tv_zoomL.setText("放大图表");
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.ic_zoom_l_2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            tv_zoomL.setCompoundDrawables(drawable, null, null, null); //设置左图标
        }

    }

    /**
     * With 0, styles the year tab as active, hides the more hint and labels the totals as this
     * year's. With 1, styles the month tab as active and labels the totals with mMonth, so mMonth
     * must be set before calling with 1.
     */
    private void changeBt(int i) {
        index = i;
        if (i == 0) {
            btGongxiang.setTextColor(getResources().getColor(R.color.white));
            btTongzhi.setTextColor(getResources().getColor(R.color.drhyTextHintColor));
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.drhy_down_w);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            btTongzhi.setCompoundDrawables(null, null, drawable, null); //设置右图标

            llTongzhi.setBackgroundResource(R.drawable.drhy_bt_1_2);
            llGongxiang.setBackgroundResource(R.drawable.drhy_bt_3_1);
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
            // The more hint is hidden when all 31 days already fit in the view.
            if (zoomL == 31) {
                tv_to_more.setVisibility(View.INVISIBLE);
            } else {
                tv_to_more.setVisibility(View.VISIBLE);
            }
            btTongzhi.setTextColor(getResources().getColor(R.color.white));
            btGongxiang.setTextColor(getResources().getColor(R.color.drhyTextHintColor));
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.drhy_down_w);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            btTongzhi.setCompoundDrawables(null, null, drawable, null); //设置右图标

            llGongxiang.setBackgroundResource(R.drawable.drhy_bt_1_1);
            llTongzhi.setBackgroundResource(R.drawable.drhy_bt_3_2);
            if (tvColor1.getVisibility() == View.GONE) {
                tvColor1.setVisibility(View.VISIBLE);
                tvYongdian1.setVisibility(View.VISIBLE);
            }
            tvColor1.setBackgroundResource(R.drawable.ic_bt_chart_g2);
            tv_dev_child_total_ele.setText(TimeUtil.getFormat(mMonth) + "月份线路累积用电量");
            tvYongdian1.setText(TimeUtil.getFormat(mMonth) + "月份用电");
            ll_totle1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px
     */
    public static int dip2px(Context context, float dpValue) {
        // Adds 0.5 before truncating, so positive results round to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5, which is 28.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public float getTotle(List<Float> floatsList) {
        // Plain sum of all values, 0 for an empty list. Each value is logged.
        float total = 0;
        for (float ff :
                floatsList) {
            Log.d("总电量计算", "ff==" + ff);
            total = total + ff;
        }
        return total;
    }

    public void initTotleView() {
        // Both chart types make the total row visible.
        if (typeChart == 2) {
            ll_totle1.setVisibility(View.VISIBLE);
        } else {
            ll_totle1.setVisibility(View.VISIBLE);
        }
    }

    public void initTotleValue(String fStr1) {
        Log.d("总电量", typeChart + "typeChartfStr1=" + fStr1);
        // Unless the stored last login type is 4, the given string is shown in the chart type's
        // colour. With login type 4, fStr1 is ignored: the year total shows 1234 and the month
        // total a random value from 114 up to below 119.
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
                int rd = random.nextInt(5) + 114;
                float fff = rd + random.nextFloat();
                tv_totle1.setText(DrhyDevEleFragment.getFloatValueToStr(fff));
                tv_totle1.setTextColor(Color.parseColor("#ff3d88e3"));
            }
        }

    }

    /**
     * 生成全为0的默认数据，按月31条，按年12条
     *
     * @return
     */
    public List<Float> getData() {
        // The size follows typeChart at call time, so callers switching type set typeChart first,
        // as the tab handlers do.
        List<Float> linkedList = new ArrayList<>();
        int jj = 12;
        if (typeChart == 1) {
            jj = 31;
        }
        for (int i = 0; i < jj; i++) {
            linkedList.add(0f);
        }
        return linkedList;
    }

    private void resetViewport(int type) {
        // The maximum viewport spans every column with half a column of margin on each side, and
        // runs from 0 up to mStepLenght * kedu. For example, 31 days span -0.5 to 30.5 and 12
        // months span -0.5 to 11.5.
        final Viewport v = new Viewport(chart.getMaximumViewport());
        v.bottom = 0;
        v.top = mStepLenght * kedu;
        v.left = -0.5f;
        if (type == 1) {
            v.right = dataMFloat.size() - 0.5f;
        } else {
            v.right = dataYFloat.size() - 0.5f;
        }

        chart.setMaximumViewport(v);

        if (type == 1) {
            // The month view shows only zoomL columns at once, and the rest is reached by
            // scrolling. zoomL 7 shows -0.5 to 6.5, which is days 1 to 7. The year view shows all
            // 12 columns.
            v.right = zoomL - 0.5f;
            if (zoomL == 31) {
                // Every branch turns labels on for all columns and sets the data on the chart
                // again.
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
        // The current viewport is applied last, after the maximum viewport set above.
        chart.setCurrentViewport(v);
    }

    /**
     * Cycles zoomL from 7 to 31, from 15 to 7, and from any other value to 15.
     */
    private boolean addZoomL() {
        if (zoomL == 7) {
            zoomL = 31;
            return false;
        } else if (zoomL == 15) {
            zoomL = 7;
            return false;
        } else {
            zoomL = 15;
            return false;
        }
    }

    /**
     * If any value is above zero, this sets allZero to true and returns false, first restoring the
     * saved level when the previous draw was all zero. Otherwise it shows all 31 days without
     * storing them, updates the button, clears allZero and returns true.
     */
    private boolean iniZoomL(List<Float> ymFloat) {
        // Uses the same preference key as initView and the zoom click.
        String pu = mDeviceChile.getPhysicalDeviceId() + mDeviceChile.getDeviceType() + mDeviceChile.getLineId();
        for (Float ff : ymFloat) {
            if (ff > 0) {
                if (!allZero) {
                    zoomL = PreferencesUtils.getInt(getContext(), pu, 7);
                    initZoomLView();
                }
                allZero = true;
                return false;
            }
        }
        zoomL = 31;
        initZoomLView();
        allZero = false;
        return true;
    }

    /**
     * Chooses the Y step and tick count for maximum fs, with size 5. fs 0.5 gives step 1 and 2
     * ticks (top 2). fs 3.2 gives step 1 and (int)(3.2 % 5) + 2 = 5 ticks (top 5). fs 12 gives
     * step 12/5 + 1 = 3; the remainder 0 is below 3/2, so 12/3 + 1 = 5 ticks (top 15). fs 100
     * gives step 20 and 6 ticks (top 120).
     */
    private void ini(float fs, int size) {
        if (fs <= 1) {
            mStepLenght = 1;
            kedu = 2;

        } else if (fs > 1 && fs < 5) {
            mStepLenght = 1;
            kedu = (int) (fs % 5);
            kedu = kedu + 2;

        } else if (fs >= 5 && fs < 5 * 5) {
            mStepLenght = (int) ((fs) / size);
            mStepLenght = mStepLenght + 1;

            // A remainder of at least half a step adds one more tick, so the top stays above the
            // largest bar.
            if ((fs) % mStepLenght >= mStepLenght / 2) {
                kedu = (int) ((fs) / mStepLenght) + 2;
            } else {
                kedu = (int) ((fs) / mStepLenght) + 1;
            }
        } else if (fs >= 5 * 5) { //25
            mStepLenght = (int) ((fs) / size);
            if ((fs) % mStepLenght >= mStepLenght / 2) {
                kedu = size + 2;
            } else {
                kedu = size + 1;
            }

        }

    }

    /**
     * Returns the largest value in both lists, starting from 0, so negative values and empty lists
     * give 0. generateSubcolumnsData passes the same list twice.
     */
    private float getMaxValue(List<Float> ymFloat, List<Float> mmFloat) {
        float fs = 0;
        for (float fz :
                ymFloat) {
            if (fz >= fs) {
                fs = fz;
            }
        }
        for (float fz :
                mmFloat) {
            if (fz >= fs) {
                fs = fz;
            }
        }
        return fs;
    }

    /**
     * Rounds to hundredths as the int (int)(smy*100 + 0.5), then builds the text digit by digit
     * and drops trailing zeros. 1.25 becomes 125 and "1.25"; 2.1 becomes 210 and "2.1"; 3.0
     * becomes 300 and "3"; 0.03 becomes "0.03". Negatives and values under 0.005 give "0".
     */
    public static String getFloatValueToStr(float smy) {
        Log.d("电量统计图", "value=" +
                smy);
        String valueStr = "";
        int value = (int) (smy * 100 + 0.5f);
        if (value < 1) {
            valueStr = "0";
        } else if (value < 10 && value >= 1) {
            valueStr = "0.0" + value;
        } else if (value == 10) {
            valueStr = "0.1";
        } else if (value < 100 && value > 10) {
            // For 11 to 99 hundredths, zzz is the tenths digit and yyy the hundredths digit. 50
            // gives zzz 5 and yyy 0, which is "0.5".
            int zzz = value / 10 % 10;
            int yyy = value % 10;
            valueStr = "0" + (yyy >= 1 ? "." + zzz + "" + yyy : zzz >= 1 ? "." + zzz + "" : "");
        } else if (value == 100) {
            valueStr = "1";
        } else if (value > 100) {
            int xxx = value / 100;
            int zzz = value % 100 / 10;
            int yyy = value % 10;
            valueStr = xxx + "" + (yyy >= 1 ? "." + zzz + "" + yyy : zzz >= 1 ? "." + zzz + "" : "");
        }
        Log.d("处理后的电量数据", "valueStr=" + valueStr);
        return valueStr;
    }

    /**
     * 根据数据生成柱状图，并处理图表与外层ScrollView的滑动冲突
     */
    private void generateSubcolumnsData(List<Float> ymFloat, int type) {
        // Resolves the conflict between the chart's horizontal scrolling and the outer
        // ScrollView's vertical scrolling by comparing each move's horizontal and vertical
        // distances.
        View.OnTouchListener listener = new View.OnTouchListener() {
            float ratio = 2.8f;//图表X轴和Y轴自适应触屏事件，适应触屏判断比例
            float x0 = 0;
            float y0 = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 手指处于屏幕上，记录初始化位置
                        x0 = event.getX();
                        y0 = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float x1 = event.getX();
                        float y1 = event.getY();
                        float subX = Math.abs(x1 - x0);
                        float subY = Math.abs(y1 - y0);
                        x0 = x1;
                        y0 = y1;
                        // Counts as horizontal unless the vertical distance is more than 2.8 times
                        // the horizontal one. A move of 10 across and 20 down gives 28 > 20, so
                        // the ScrollView may not intercept and the chart scrolls.
                        boolean isStraightLine = ratio * subX > subY;
                        // 以横向滑动为主时阻止父View拦截触摸事件
                        scrollView.requestDisallowInterceptTouchEvent(isStraightLine);
                        break;
                }
                // Returning false leaves the event to the chart's own scrolling and value
                // selection.
                return false;
            }
        };
        chart.setOnTouchListener(listener);
        chart.setOnValueTouchListener(new ColumnChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value) {
            }

            @Override
            public void onValueDeselected() {
            }
        });

        int numSubcolumns = 1;//每列的子列数量
        if (type == 1) {
            numSubcolumns = 1;
            hasLabels = true;
            hasLabelForSelected = false;
        } else {
            numSubcolumns = 1;
            hasLabels = true;
            hasLabelForSelected = false;
        }
        int numColumns = (int) ymFloat.size();
        // 每个数据一列，每列一个子列
        List<Column> columns = new ArrayList<>();
        List<SubcolumnValue> values;
        for (int i = 0; i < numColumns; ++i) {

            values = new ArrayList<>();
            for (int j = 0; j < numSubcolumns; ++j) {
                // Each bar's height is the raw value and its label is the text from
                // getFloatValueToStr. Year bars are green and month bars blue, the same colours
                // initTotleValue uses for the total.
                if (j == 0) {
                    //设置数值
                    values.add(new SubcolumnValue(ymFloat.get(i), Color.parseColor(type == 2 ? "#0FC18A" : "#ff3d88e3")).setLabel(getFloatValueToStr(ymFloat.get(i))));
                } else {
                    values.add(new SubcolumnValue(ymFloat.get(i), Color.parseColor("#AF4844")).setLabel(getFloatValueToStr(ymFloat.get(i))));
                    //设置数值
                }
            }

            Column column = new Column(values);
            column.setHasLabels(hasLabels);//是否支持有数字标签显示
            column.setHasLabelsOnlyForSelected(hasLabelForSelected);
            columns.add(column);
        }

        // data is replaced on every draw, and the axis, viewport and animation steps read this
        // field.
        data = new ColumnChartData(columns);
        // The scale must be set before the axes are built, and iniZoomL must settle zoomL before
        // the X labels and the month viewport read it.
        float fs = getMaxValue(ymFloat, ymFloat);
        ini(fs, 5);

        if (typeChart == 1) {
            iniZoomL(ymFloat);
        }
        generateSubcolumnsAxis(ymFloat, type);
        resetViewport(type);
    }

    /**
     * 生成图表的坐标轴
     */
    private void generateSubcolumnsAxis(List<Float> xymFloat, int type) {

        Axis axisX = new Axis().setHasLines(true);
        axisX.setAutoGenerated(false);
        List<AxisValue> axisValuesx = new ArrayList<AxisValue>();
        for (int i = 0; i < xymFloat.size(); i++) {
            // Labels are 1-based. A day suffix is added only in the month view at zoom 7.
            axisValuesx.add(new AxisValue(i).setLabel((i + 1) + (type == 1 ? zoomL == 7 ? "日" : "" : "")));
        }
        axisX.setValues(axisValuesx);
        axisX.setMaxLabelChars(2);// 控制值的在刻度尺上的显示
        axisX.setTextColor(Color.parseColor("#484848"));//设置字体颜色


        Axis axisY = new Axis().setHasLines(true);
        axisY.setAutoGenerated(false);
        List<AxisValue> axisValuesY = new ArrayList();
        // Ticks fall at 0, step, and so on up to step*(kedu-1), so the viewport top at step*kedu
        // lies one step above the last tick. The label width allows for the digits of that top
        // plus one.
        for (int i = 0; i < kedu; i++) {
            axisValuesY.add(new AxisValue(mStepLenght * i));
        }
        axisY.setValues(axisValuesY);
        axisY.setMaxLabelChars(String.valueOf(mStepLenght * kedu).length() + 1);// 控制值的在刻度尺上的显示
        axisY.setTextColor(Color.parseColor("#484848"));//设置字体颜色


        // The top axis has no values and only draws grid lines.
        Axis mAxis = new Axis().setHasLines(true);
        mAxis.setAutoGenerated(false);

        data.setAxisXBottom(axisX);
        data.setAxisXTop(mAxis);
        data.setAxisYLeft(axisY);
        //图表右边y轴
        Axis axisYRight = new Axis().setHasLines(true);
        axisYRight.setAutoGenerated(false);
        // The year view repeats the left axis on the right, and the month view gets an empty right
        // axis.
        if (type == 2) {
            data.setAxisYRight(axisY);
        } else {
            data.setAxisYRight(axisYRight);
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
        // The data is set here so resetViewport can read the columns back from the chart.
        chart.setColumnChartData(data);
    }

    @Override
    public void show(int coder) {
    }


    @Override
    public void initTime(String year, String month, String day) {
    }


    /**
     * Presenter callback for year data. A null or empty answer is drawn as 12 or 31 zero
     * placeholders, depending on typeChart, and the total is taken from dataYFloat in both cases.
     */
    @Override
    public void initYear(List<Float> ymFloat) {
        if (ymFloat != null && ymFloat.size() > 0) {
            dataYFloat = ymFloat;
            generateSubcolumnsData(ymFloat, typeChart);
            initR(ymFloat, 0, activateTime, mTime, toTime);
        } else {
            dataYFloat = getData();
            generateSubcolumnsData(getData(), typeChart);
            initR(getData(), 0, activateTime, mTime, toTime);
        }
        initTotleValue(DrhyDevEleFragment.getFloatValueToStr(getTotle(dataYFloat)));
    }

    /**
     * Follows the same flow as initYear for month data, passing type 1 to the list adapter.
     */
    @Override
    public void initMonth(List<Float> mmFloat) {
        Log.d("initMonth(List", (mmFloat == null ? 0 : mmFloat.size()) + "typeChart" + typeChart);
        if (mmFloat != null && mmFloat.size() > 0) {
            //mStepLenght 每个刻度数值  kedu:刻度数量
            dataMFloat = mmFloat;
            generateSubcolumnsData(mmFloat, typeChart);
            initR(mmFloat, 1, activateTime, mTime, toTime);
        } else {
            dataMFloat = getData();
            generateSubcolumnsData(getData(), typeChart);
            initR(getData(), 1, activateTime, mTime, toTime);
        }
        initTotleValue(DrhyDevEleFragment.getFloatValueToStr(getTotle(dataMFloat)));

    }

    @Override
    public void initActivateTime(ACDevice acDevice) {

    }

    public void onYearMonthDayPicker(long startTime, long endTime, long selectTime) {
        int act1 = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(startTime, "yyyy"));
        int act2 = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(startTime, "MM"));
        int act3 = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(startTime, "dd"));
        int to1 = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(endTime, "yyyy"));
        int to2 = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(endTime, "MM"));
        int to3 = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(endTime, "dd"));
        int m1 = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(selectTime, "yyyy"));
        int m2 = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(selectTime, "MM"));
        int m3 = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(selectTime, "dd"));
        // The picker works in years and months, limited to the range from the startTime month to
        // the endTime month, and opens on the selectTime month.
        DatePicker picker = new DatePicker(getActivity(), 1);
        picker.setGravity(Gravity.BOTTOM);
        picker.setRangeStart(act1, act2);
        picker.setRangeEnd(to1, to2);

        picker.setSelectedItem(m1, m2);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {

                // day is "1", so mTime becomes midnight on the first of the picked month.
                mYear = Integer.valueOf(year);
                mMonth = Integer.valueOf(month);
                mDay = Integer.valueOf(day);
                mTime = TimeUtil.strToLong(TimeUtil.strToStamp(mYear + "-" + TimeUtil.getFormat(mMonth) + "-" + TimeUtil.getFormat(mDay) + " 00:00:00"));
                btTongzhi.setText(TimeUtil.getFormat(mYear) + "年" + TimeUtil.getFormat(mMonth) + "月");
                // The totals are relabelled with the new mMonth before the month data is
                // requested.
                changeBt(1);
                presenter.getMonth(mDeviceChile, String.valueOf(mYear), String.valueOf(mMonth), "1");
            }
        });
        picker.show();
    }


    /**
     * The first call sets up the list with its layout manager, adapter and swipe handling. Later
     * calls pass the new values to the same adapter through refreshData. Any exception is only
     * printed.
     */
    public void initR(List<Float> list, int type, long activateTime, long mTime, long toTime) {
        try {
            if (drhyDevEle4Adapter == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                rl_year_month.setLayoutManager(linearLayoutManager);
                drhyDevEle4Adapter = new DrhyDevEle6Adapter(getActivity(), list, type, activateTime, mTime, toTime);
                rl_year_month.setAdapter(drhyDevEle4Adapter);
                ((SimpleItemAnimator) rl_year_month.getItemAnimator()).setSupportsChangeAnimations(false);
                onTouchListener = new RecyclerTouchListener1(getActivity(), rl_year_month);

                // Rows swipe between rowFG and rowBG to expose the change view. The row, option
                // and swipe callbacks are empty.
                onTouchListener
                        .setClickable(new RecyclerTouchListener1.OnRowClickListener() {
                            @Override
                            public void onRowClicked(int position) {
                            }

                            @Override
                            public void onIndependentViewClicked(int independentViewID, int position) {
                            }
                        })
                        .setSwipeOptionViews(R.id.change)
                        .setSwipeable(R.id.rowFG, R.id.rowBG, new RecyclerTouchListener1.OnSwipeOptionsClickListener() {
                            @Override
                            public void onSwipeOptionClicked(int viewID, int position) {

                            }
                        });
            } else {
                drhyDevEle4Adapter.refreshData(list, type, activateTime, mTime, toTime);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
