/*
 * Shows one screen for editing a current setting and, for device types 0 and 1, a linked power
 * setting, each on a seek bar. initView reads the beans from the "para" bundle. initBaseData
 * highlights the spec button that matches the incoming rating and builds both bars through
 * refreshData, then attaches the listeners. Picking a spec button changes the current range,
 * clamps both values and rebuilds the bars. Releasing the current bar rebuilds only the power bar,
 * because its maximum is a per-unit factor times the current. Save writes both values back into
 * the beans and returns them to the caller.
 */
package com.valnenex.yooyoodayztwo.mvp.sxpags;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.entitys.DeviceParamInfo;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.mvp.bean.DeviceSetParaBean;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 电流与电功率参数设置:
 * 点击10, 16等规格按钮时刷新电流的最大值, 最小值保持为1;
 * 电功率的最大值随电流值变化;
 * 点击保存返回结果并关闭页面。
 */

public class ParameterSettings1Activity extends BaseActivity {


    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.text_data_min)
    TextView textDataMin;
    @InjectView(R.id.text_data_min1)
    TextView textDataMin1;
    @InjectView(R.id.text_data_unit_min)
    TextView textDataUnitMin;
    @InjectView(R.id.text_data_unit_min1)
    TextView textDataUnitMin1;
    @InjectView(R.id.text_data_max)
    TextView textDataMax;
    @InjectView(R.id.text_data_max1)
    TextView textDataMax1;
    @InjectView(R.id.text_data_unit_max)
    TextView textDataUnitMax;
    @InjectView(R.id.text_data_unit_max1)
    TextView textDataUnitMax1;
    @InjectView(R.id.button_save)
    Button buttonSave;
    @InjectView(R.id.bt_dianliu)
    LinearLayout btDianliu;
    @InjectView(R.id.bt_diangonglv)
    LinearLayout btDiangonglv;
    @InjectView(R.id.button1)
    Button button1;
    @InjectView(R.id.button2)
    Button button2;
    @InjectView(R.id.button3)
    Button button3;
    @InjectView(R.id.button4)
    Button button4;
    @InjectView(R.id.button5)
    Button button5;
    @InjectView(R.id.button6)
    Button button6;
    @InjectView(R.id.button7)
    Button button7;
    @InjectView(R.id.ll_seekbar)
    LinearLayout llSeekbar;
    @InjectView(R.id.ll_seekbar1)
    LinearLayout llSeekbar1;


    /**
     * The incoming bundle is kept because save puts the edited beans back into this same object
     * and returns it.
     */
    private Bundle mBundle;
    private DeviceParamInfo mDeviceParamInfo;
    private DeviceSetParaBean mDeviceSetParaBean;//需要修改的参数实体
    private DeviceSetParaBean gonglvParaBean;//电功率

    //电流
    private long mCurrentValues = 0;
    /**
     * Shown as the screen title once initView replaces it with the bean's name.
     */
    private String mName = "默认";

    /**
     * Range of the current bar. refreshData takes the maximum from the spec table and always pins
     * the minimum to 1.
     */
    private int maxValue = 0;
    private int minValue = 0;
    private String mUnit = "";

    //电功率

    private long mCurrentValues1 = 0;
    private String mName1 = "默认";

    /**
     * Range of the power bar. The maximum is recomputed as factor × current value whenever the
     * current changes range or the bar is released.
     */
    private int maxValue1 = 0;
    private int minValue1 = 0;
    private String mUnit1 = "";

    /**
     * Rating taken from the "Norms" extra or set by a spec button. It is cast to int and passed to
     * BeanUtile.getIndex to pick both the highlighted button and the table row.
     */
    private long mNorms;//规格
    private List<Button> buttons = new ArrayList<>();
    /**
     * Position in buttons of the highlighted spec button. It starts at 0, so initButton(0) on
     * first entry changes no styling.
     */
    private int mCurrentIndex = 0;

    /**
     * Both bars are null until the first refreshData creates them. After that the same objects are
     * reconfigured and re-added.
     */
    private IndicatorSeekBar indicatorSeekBar1, indicatorSeekBar2;

    @Override
    protected int setLayoutId() {
        return R.layout.para_setting1_acitivty;
    }

    @Override
    protected void initView() {
        mBundle = getIntent().getBundleExtra("para");
        if (mBundle != null) {
            // mDeviceParamInfo is read later without a null check, so callers must include it in
            // the bundle.
            mDeviceParamInfo = (DeviceParamInfo) mBundle.getSerializable("DeviceParamInfo");
            mDeviceSetParaBean = (DeviceSetParaBean) mBundle.getSerializable("DeviceSetParaBean");
            // Only device types 0 and 1 send a power bean. For other types the power fields keep
            // their defaults, so the power unit labels show "".
            if (mDeviceParamInfo.getDeviceType() == 0 || mDeviceParamInfo.getDeviceType() == 1) {
                gonglvParaBean = (DeviceSetParaBean) mBundle.getSerializable("gonglvParaBean");
            }
            mNorms = mBundle.getLong("Norms");
        }

        // The bean value is cast to long. The seek bars later take it as int.
        mCurrentValues = (long) mDeviceSetParaBean.getValue();

        if (mDeviceParamInfo.getDeviceType() == 0 || mDeviceParamInfo.getDeviceType() == 1) {
            mCurrentValues1 = (long) gonglvParaBean.getValue();
            mName1 = gonglvParaBean.getName();
            mUnit1 = gonglvParaBean.getUnits();
        }

        mName = mDeviceSetParaBean.getName();
        mUnit = mDeviceSetParaBean.getUnits();

        textDataUnitMin.setText(mUnit);
        textDataUnitMax.setText(mUnit);

        textDataUnitMin1.setText(mUnit1);
        textDataUnitMax1.setText(mUnit1);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        title.setText(mName);

    }

    @Override
    public boolean openLock() {
        return true;
    }


    /**
     * The list order must match the positions returned by BeanUtile.getIndex, with button1 at
     * index 0 through button7 at index 6.
     */
    @Override
    protected void initBaseData() {
        buttons.add(button1);
        buttons.add(button2);
        buttons.add(button3);
        buttons.add(button4);
        buttons.add(button5);
        buttons.add(button6);
        buttons.add(button7);

        initButton(BeanUtile.getIndex((int) mNorms));
        // refreshData must run before the listener calls below, because it is what creates
        // indicatorSeekBar1 and indicatorSeekBar2. Attaching a listener first would hit a null
        // bar.
        refreshData(BeanUtile.maxValuesCurrent[BeanUtile.getIndex((int) mNorms)], BeanUtile.minValuesCurrent[BeanUtile.getIndex((int) mNorms)]);


        indicatorSeekBar1.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // The current is stored live while dragging. The power range is only updated in
                // onStopTrackingTouch, so mid-drag the power maximum still reflects the old
                // current.
                mCurrentValues = progress;
            }

            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch) {
                Log.e("进度条", "11mCurrentValues=");
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {
                Log.e("进度条", "12mCurrentValues=");
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // For example, a factor of 2 and a current released at 16 give a power maximum of
                // 32, which is also written to textDataMax1.
                maxValue1 = BeanUtile.getMaxOrMinValue(ParameterSettings1Activity.this, mName1, true) * (int) mCurrentValues;
                textDataMax1.setText("" + maxValue1);
                // If the power value was 50 and the new maximum is 32, the power value drops to 32
                // so the rebuilt bar starts within its range.
                mCurrentValues1 = mCurrentValues1 > maxValue1 ? maxValue1 : mCurrentValues1;


                // The reused bar must leave its container before addView. Android rejects adding a
                // view that still has a parent.
                btDiangonglv.removeAllViews();
                indicatorSeekBar2 = getIndicatorSeekBar(indicatorSeekBar2, maxValue1, minValue1, (int) mCurrentValues1);
                btDiangonglv.addView(indicatorSeekBar2);
            }
        });

        /*
        电功率
         */
        indicatorSeekBar2.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                mCurrentValues1 = progress;
                Log.e("进度条", "20mCurrentValues=");
            }

            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch) {
                Log.e("进度条", "21mCurrentValues=");
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {
                Log.e("进度条", "22mCurrentValues=");
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                Log.e("进度条", "23mCurrentValues=");
            }
        });

        mCurrentIndex = BeanUtile.getIndex((int) mNorms);
    }

    /*
             获取进度条
             */
    private IndicatorSeekBar getIndicatorSeekBar(IndicatorSeekBar mIndicatorSeekBar, int maxValue, int minValue, int currentValue) {

        // The first call builds a new bar. Later calls reconfigure the existing object through
        // getBuilder().apply() and return it, so any listener attached in initBaseData keeps
        // working after refreshData.
        if (mIndicatorSeekBar == null) {
            Log.e("进度条", "重建");
            return new IndicatorSeekBar
                    .Builder(this)
                    .setMax(maxValue)
                    .setMin(minValue)
                    .setProgress(currentValue)
                    .setIndicatorStay(true)//为true indicator就会停留
                    .showIndicator(true)//显示indicator
                    .setIndicatorColor(Color.parseColor("#4FAFFE"))//指示器颜色
                    .setTickColor(Color.parseColor("#4FAFFE"))//刻度颜色
                    .setTextColor(Color.parseColor("#4FAFFE"))//文字颜色
                    .setThumbColor(Color.parseColor("#4FAFFE"))//滑块颜色
                    .setBackgroundTrackColor(Color.parseColor("#d4d2d2"))//背景颜色
                    .setProgressTrackColor(Color.parseColor("#4FAFFE"))//进度条颜色
                    .setProgressTrackSize(3) //进度条宽度
                    .setBackgroundTrackSize(3)//背景宽度
                    .build();
        } else {
            Log.e("进度条", "重设");
            mIndicatorSeekBar.getBuilder()
                    .setMax(maxValue)
                    .setMin(minValue)
                    .setProgress(currentValue)
                    .setIndicatorStay(true)//为true indicator就会停留
                    .showIndicator(true)//显示indicator
                    .setIndicatorColor(Color.parseColor("#4FAFFE"))//指示器颜色
                    .setTickColor(Color.parseColor("#4FAFFE"))//刻度颜色
                    .setTextColor(Color.parseColor("#4FAFFE"))//文字颜色
                    .setThumbColor(Color.parseColor("#4FAFFE"))//滑块颜色
                    .setBackgroundTrackColor(Color.parseColor("#d4d2d2"))//背景颜色
                    .setProgressTrackColor(Color.parseColor("#4FAFFE"))//进度条颜色
                    .setProgressTrackSize(3) //进度条宽度
                    .setBackgroundTrackSize(3)//背景宽度
                    .apply();
            return mIndicatorSeekBar;
        }
    }

    /**
     * Clamps the current to the new maximum and derives the power range from the clamped current,
     * so both bars always open inside their limits. For example, a current of 40 with a new
     * maximum of 25 becomes 25. The power maximum then becomes 25 × factor.
     */
    private void refreshData(int maxValu, int minValu) {
        maxValue = maxValu;
        minValue = 1;
        mCurrentValues = mCurrentValues > maxValue ? maxValue : mCurrentValues;

        // This uses the already clamped current, so the power maximum never rises above what the
        // new spec allows.
        maxValue1 = BeanUtile.getMaxOrMinValue(this, mName1, true) * (int) mCurrentValues;
        minValue1 = BeanUtile.getMaxOrMinValue(this, mName1, false);
        mCurrentValues1 = mCurrentValues1 > maxValue1 ? maxValue1 : mCurrentValues1;

        textDataMax.setText("" + maxValue);
        textDataMin.setText("" + minValue);

        textDataMax1.setText("" + maxValue1);
        textDataMin1.setText("" + minValue1);

        // Both containers are emptied first because the same bar objects are added back below.
        btDianliu.removeAllViews();
        btDiangonglv.removeAllViews();

        Log.e("进度条", "mCurrentValues=" + mCurrentValues + ":::mCurrentValues1=" + mCurrentValues1 + ":::maxValue=" + maxValue + ":::maxValue1=" + maxValue1);

        indicatorSeekBar1 = getIndicatorSeekBar(indicatorSeekBar1, maxValue, minValue, (int) mCurrentValues);
        indicatorSeekBar2 = getIndicatorSeekBar(indicatorSeekBar2, maxValue1, minValue1, (int) mCurrentValues1);

        btDianliu.addView(indicatorSeekBar1);
        btDiangonglv.addView(indicatorSeekBar2);

    }

    /**
     * Only restyles when the index changes. The old button gets the plain background and dark
     * text, and the new one gets the highlight background and white text.
     */
    private void initButton(int index) {
        if (mCurrentIndex != index) {
            buttons.get(mCurrentIndex).setBackgroundResource(R.drawable.etitext_shap);
            buttons.get(mCurrentIndex).setTextColor(Color.parseColor("#404040"));

            buttons.get(index).setBackgroundResource(R.drawable.etitext_shap1);
            buttons.get(index).setTextColor(Color.parseColor("#FFFFFF"));
            mCurrentIndex = index;
        }
    }

    @OnClick({R.id.button_save, R.id.drawableLeft, R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.drawableLeft:
                finish();
                break;
            case R.id.button_save:
                Intent intent = new Intent();
                // The bean keeps the last progress reported by the bar. When only the spec
                // changed, it keeps the clamped value from refreshData.
                mDeviceSetParaBean.setValue(mCurrentValues);

                if (mDeviceParamInfo.getDeviceType() == 0 || mDeviceParamInfo.getDeviceType() == 1) {
                    gonglvParaBean.setValue(mCurrentValues1);
                    // The power bean is written back only for device types 0 and 1, matching the
                    // types that received it in initView.
                    mBundle.putSerializable("gonglvParaBean", gonglvParaBean);
                }

                Log.e("进度条", "button_savemCurrentValues=" + mCurrentValues + ":::mCurrentValues1=" + mCurrentValues1);
                mBundle.putSerializable("DeviceSetParaBean", mDeviceSetParaBean);
                intent.putExtra("second", mBundle);
                // The caller receives the updated bundle under "second" with result code 1002.
                setResult(1002, intent);
                finish();
                break;
            case R.id.button1:
                // The seven spec buttons set ratings 10, 16, 25, 32, 40, 63 and 80. Each then runs
                // the same highlight-and-refresh steps as initBaseData for the new rating.
                mNorms = 10;
                initButton(BeanUtile.getIndex((int) mNorms));
                refreshData(BeanUtile.maxValuesCurrent[BeanUtile.getIndex((int) mNorms)], BeanUtile.minValuesCurrent[BeanUtile.getIndex((int) mNorms)]);
                break;
            case R.id.button2:
                mNorms = 16;
                initButton(BeanUtile.getIndex((int) mNorms));
                refreshData(BeanUtile.maxValuesCurrent[BeanUtile.getIndex((int) mNorms)], BeanUtile.minValuesCurrent[BeanUtile.getIndex((int) mNorms)]);
                break;
            case R.id.button3:
                mNorms = 25;
                initButton(BeanUtile.getIndex((int) mNorms));
                refreshData(BeanUtile.maxValuesCurrent[BeanUtile.getIndex((int) mNorms)], BeanUtile.minValuesCurrent[BeanUtile.getIndex((int) mNorms)]);
                break;
            case R.id.button4:
                mNorms = 32;
                initButton(BeanUtile.getIndex((int) mNorms));
                refreshData(BeanUtile.maxValuesCurrent[BeanUtile.getIndex((int) mNorms)], BeanUtile.minValuesCurrent[BeanUtile.getIndex((int) mNorms)]);
                break;
            case R.id.button5:
                mNorms = 40;
                initButton(BeanUtile.getIndex((int) mNorms));
                refreshData(BeanUtile.maxValuesCurrent[BeanUtile.getIndex((int) mNorms)], BeanUtile.minValuesCurrent[BeanUtile.getIndex((int) mNorms)]);
                break;
            case R.id.button6:
                mNorms = 63;
                initButton(BeanUtile.getIndex((int) mNorms));
                refreshData(BeanUtile.maxValuesCurrent[BeanUtile.getIndex((int) mNorms)], BeanUtile.minValuesCurrent[BeanUtile.getIndex((int) mNorms)]);
                break;
            case R.id.button7:
                mNorms = 80;
                initButton(BeanUtile.getIndex((int) mNorms));
                refreshData(BeanUtile.maxValuesCurrent[BeanUtile.getIndex((int) mNorms)], BeanUtile.minValuesCurrent[BeanUtile.getIndex((int) mNorms)]);
                break;
        }
    }
}
