/*
 * Displays a device's electricity usage in a column chart, with three period buttons at indexes 0,
 * 1 and 2 that request year, month or day data from the ElectricityMeterPresenter. initView reads
 * the device objects from the fragment arguments and lists the buttons in index order. initButton
 * moves the highlighted style between the buttons, keyed by mCurrentIndex. Each request carries
 * mDeviceChile and the current year, month and day strings; initTime replaces those strings and
 * then reloads the year data. show closes the progress dialog and, based on a code, picks which of
 * the two year buttons is visible.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.accloud.service.ACDevice;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.Contract.ElectricityMeterContract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.ElectricityMeterPresenter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseFragment;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.entitys.DeviceParamInfo;
import com.valnenex.yooyoodayztwo.mvp.utils.TimerTaskUtils;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.view.ColumnChartView;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.ArrayList;
import java.util.List;

public class ElectricityMeterFragment extends BaseFragment<ElectricityMeterPresenter> implements ElectricityMeterContract.view {


    private long activationTime = 0;
    private DeviceChile mDeviceChile;
    private DeviceRunPara mDeviceRunPara;
    private DeviceParamInfo mDeviceParamInfo;
    private BoxDevice mBoxDevice;
    private Bundle mBundle;
    private ColumnChartData data;
    /**
     * Default query date, used until initTime supplies one. All three values are strings, passed
     * as they are to the presenter and joined into the text parsed on a tv_time tap.
     */
    private String year = "2020";
    private String month = "9";
    private String day = "1";
    @InjectView(R.id.button1_l)
    Button button1L;
    @InjectView(R.id.button2_y)
    Button button2Y;
    @InjectView(R.id.button3_r)
    Button button3R;
    @InjectView(R.id.chart)
    ColumnChartView chart;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.total)
    TextView total;
    @InjectView(R.id.total_text)
    TextView totalText;
    @InjectView(R.id.chart_text)
    TextView chartText;
    @InjectView(R.id.bt_twoyears)
    Button btTwoyears;
    @InjectView(R.id.tv_twoyears_1)
    TextView tvTwoyears1;
    @InjectView(R.id.tv_twoyears_2)
    TextView tvTwoyears2;
    @InjectView(R.id.ll_twoyears)
    LinearLayout llTwoyears;
    @InjectView(R.id.bt_oneyears)
    Button btOneyears;

    /**
     * Index order matters: 0 is button1L, 1 is button2Y and 2 is button3R, matching the indexes
     * used in onViewClicked and initButton.
     */
    private List<Button> buttons = new ArrayList<>();
    /**
     * Starts at 0, so the first button counts as selected from the start. A tap on it sends no
     * request until another period has been chosen.
     */
    private int mCurrentIndex = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.drhy_fragment_deviceelectric;
    }

    @Override
    protected void initView() {
        mBundle = getArguments();
        if (mBundle != null) {
            try {
                // Each extra is cast from its Serializable form. If a cast fails, the catch prints
                // it and the remaining fields stay null, as they do when no arguments were set. A
                // null mDeviceChile is then what gets passed to the presenter.
                mBoxDevice = (BoxDevice) mBundle.getSerializable("BoxDevice");
                mDeviceChile = (DeviceChile) mBundle.getSerializable("DeviceChile");
                mDeviceRunPara = (DeviceRunPara) mBundle.getSerializable("DeviceRunPara");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        buttons.add(button1L);
        buttons.add(button2Y);
        buttons.add(button3R);
        chart.setZoomType(ZoomType.HORIZONTAL);
    }

    private void initButton(int index) {
        // Does nothing when index is already selected. Otherwise, going from 0 to 2 for example,
        // button1L gets etitext_shap with dark text, button3R gets etitext_shap1 with white text,
        // and mCurrentIndex becomes 2.
        if (mCurrentIndex != index) {
            buttons.get(mCurrentIndex).setBackgroundResource(R.drawable.etitext_shap);
            buttons.get(mCurrentIndex).setTextColor(Color.parseColor("#404040"));
            buttons.get(index).setBackgroundResource(R.drawable.etitext_shap1);
            buttons.get(index).setTextColor(Color.parseColor("#FFFFFF"));
            mCurrentIndex = index;
        }
    }

    @Override
    protected void initBaseData() {

    }

    @Override
    public void show(int coder) {
        dissmissProgressDialog();
        // Code 10110 shows only the one-year button; any other code shows only the two-year
        // button.
        if (coder == 10110) {
            btTwoyears.setVisibility(View.GONE);
            btOneyears.setVisibility(View.VISIBLE);
        } else {
            btTwoyears.setVisibility(View.VISIBLE);
            btOneyears.setVisibility(View.GONE);
        }
    }

    @Override
    protected ElectricityMeterPresenter createPresenter() {
        return new ElectricityMeterPresenter();
    }

    @OnClick({R.id.button1_l, R.id.button2_y, R.id.button3_r, R.id.tv_time, R.id.bt_twoyears, R.id.bt_oneyears})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The year buttons only swap styles here and request no data. The selected button gets
            // bt_3 and white text, the other gets bt_2 and dark text, and the time text is reset
            // to bt_2.
            case R.id.bt_oneyears:

                btTwoyears.setBackgroundResource(R.drawable.bt_2);
                btOneyears.setBackgroundResource(R.drawable.bt_3);
                tvTime.setBackgroundResource(R.drawable.bt_2);
                btOneyears.setTextColor(Color.parseColor("#FFFFFF"));
                btTwoyears.setTextColor(Color.parseColor("#404040"));
                break;
            case R.id.bt_twoyears:

                btTwoyears.setBackgroundResource(R.drawable.bt_3);
                btOneyears.setBackgroundResource(R.drawable.bt_2);
                tvTime.setBackgroundResource(R.drawable.bt_2);
                btTwoyears.setTextColor(Color.parseColor("#FFFFFF"));
                btOneyears.setTextColor(Color.parseColor("#404040"));
                break;
            case R.id.button1_l:
                // The guard skips a request for the period already shown. The progress dialog
                // opened here is dismissed in this class only by show.
                if (mCurrentIndex != 0) {
                    showProgressDialog("数据加载中");
                    presenter.getYear(mDeviceChile, year, month, day);
                    initButton(0);
                }

                break;
            case R.id.button2_y:
                if (mCurrentIndex != 1) {
                    showProgressDialog("数据加载中");
                    presenter.getMonth(mDeviceChile, year, month, day);
                    initButton(1);
                }

                break;
            case R.id.button3_r:
                if (mCurrentIndex != 2) {
                    showProgressDialog("数据加载中");
                    presenter.getDay(mDeviceChile, year, month, day);
                    initButton(2);
                }

                break;
            case R.id.tv_time:
                // Joins the current year, month and day with two values that TimerTaskUtils
                // derives from the current time, separated by dashes. It then turns that text into
                // a long for presenter.initTime.
                long startTime = TimerTaskUtils.strToLong(TimerTaskUtils.strToStamp(year + "-" + month + "-" + day + "-" + TimerTaskUtils.getOneLong(TimerTaskUtils.getCurrentTimeMillis(), 1) + "-" + TimerTaskUtils.getOneLong(TimerTaskUtils.getCurrentTimeMillis(), 0)));
                presenter.initTime(startTime);
        }

    }

    @Override
    public void initTime(String year, String month, String day) {
        // Stores the new date before requesting, so later period taps use it. It then reloads the
        // year data and marks button one, which skips the style swap if that button is already
        // selected.
        this.year = year;
        this.month = month;
        this.day = day;
        presenter.getYear(mDeviceChile, year, month, day);
        initButton(0);
    }

    @Override
    public void initYear(List<Float> yearFloats) {

    }

    @Override
    public void initMonth(List<Float> monthFloats) {

    }

    @Override
    public void initActivateTime(ACDevice acDevice) {

    }
}
