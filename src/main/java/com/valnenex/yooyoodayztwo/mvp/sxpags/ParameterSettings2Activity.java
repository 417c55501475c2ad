/*
 * Lets the user adjust one numeric device parameter with a seek bar and returns the new value to
 * the caller. initView unpacks the DeviceParamInfo and DeviceSetParaBean from the "para" bundle,
 * looks up the parameter's range by its name and rescales the value for device types 5 and 6.
 * initBaseData then sets up the seek bar, the progress display and the range labels. Moving the
 * seek bar updates bar1; saving reads the value back from bar1, scales it again and returns the
 * bean in the same bundle with result code 1001.
 */
package com.valnenex.yooyoodayztwo.mvp.sxpags;

import android.content.Intent;
import android.os.Bundle;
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
import com.valnenex.yooyoodayztwo.mvp.utils.MyProgressBar1;
import com.valnenex.yooyoodayztwo.mvp.widget.discreteseekbar.DiscreteSeekBar;

public class ParameterSettings2Activity extends BaseActivity {
    @InjectView(R.id.bar1)
    MyProgressBar1 bar1;
    @InjectView(R.id.device_set_seekbar)
    DiscreteSeekBar deviceSetSeekbar;
    @InjectView(R.id.text_data_min)
    TextView textDataMin;
    @InjectView(R.id.text_data_unit_min)
    TextView textDataUnitMin;
    @InjectView(R.id.text_data_max)
    TextView textDataMax;
    @InjectView(R.id.text_data_unit_max)
    TextView textDataUnitMax;
    @InjectView(R.id.ll_seekbar)
    LinearLayout llSeekbar;
    @InjectView(R.id.button_save)
    Button buttonSave;
    @InjectView(R.id.title)
    TextView title;
    private Bundle mBundle;
    private DeviceParamInfo mDeviceParamInfo;
    /**
     * Value as displayed; for device types 5 and 6 it is the stored value divided by 10.
     */
    private long mCurrentValues=0;//当前参数的值
    private String mName = "默认";//当前参数名
    private int maxValue=0;
    private int minValue=0;

    private String mUnit = "";//单位
    private DeviceSetParaBean mDeviceSetParaBean;

    @Override
    protected int setLayoutId() {
        return R.layout.para_setting2_acitivty;
    }

    @Override
    protected void initView() {
        mBundle = getIntent().getBundleExtra("para");
        if (mBundle != null) {
            mDeviceParamInfo = (DeviceParamInfo)  mBundle.getSerializable("DeviceParamInfo");
            mDeviceSetParaBean =  (DeviceSetParaBean)mBundle.getSerializable("DeviceSetParaBean");
        }
        // Device types 5 and 6 hold the value in tenths: a stored 230 is shown as 23 here and
        // multiplied back to 230 when saved.
        if(mDeviceParamInfo.getDeviceType()==5||mDeviceParamInfo.getDeviceType()==6){
            mCurrentValues= (Long) mDeviceSetParaBean.getValue()/10;
        }else{
            mCurrentValues= (Long) mDeviceSetParaBean.getValue();
        }
        mName =  mDeviceSetParaBean.getName();
        // Both bounds come from BeanUtile and are keyed by the parameter name, with true asking
        // for the maximum and false for the minimum; if they are never looked up, both stay 0.
        maxValue=BeanUtile.getMaxOrMinValue(this, mName,true);
        minValue=BeanUtile.getMaxOrMinValue(this, mName,false);
        mUnit= mDeviceSetParaBean.getUnits();
        llSeekbar.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // The title uses mName, which keeps its default text until initView has copied the bean's
        // name.
        title.setText(mName);
    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected void initBaseData() {
        deviceSetSeekbar.setMax(maxValue);
        deviceSetSeekbar.setMin(minValue);
        // The seek bar takes an int, so the long value is narrowed here; the max label and bar1
        // use the same maximum as the seek bar.
        deviceSetSeekbar.setProgress((int)mCurrentValues);
        bar1.setMaxValues(maxValue);
        bar1.setCurrentValues(mCurrentValues);
        bar1.setUnit(mUnit);
        bar1.setTitle(mName);
        textDataMax.setText(maxValue+"");
        textDataMin.setText(minValue+"");
        textDataUnitMin.setText(mUnit);
        textDataUnitMax.setText(mUnit);

        // After setup, only this listener writes to bar1, and save reads bar1, so the value on
        // screen is the value that gets saved.
        deviceSetSeekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                mCurrentValues = value;
                bar1.setCurrentValues(value);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });
    }

    @OnClick({R.id.drawableLeft, R.id.button_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.drawableLeft:
                // Back closes the screen without setting a result, so the caller gets the default
                // cancelled result.
                hideSoftKeyBoard(buttonSave.getWindowToken());
                finish();
                break;
            case R.id.button_save:
                Intent intent=new Intent();
                // Undoes the divide-by-10 from initView, so the bean goes back in its stored
                // scale.
                if(mDeviceParamInfo.getDeviceType()==5||mDeviceParamInfo.getDeviceType()==6){
                    mDeviceSetParaBean.setValue(bar1.getCurrentValues()*10);
                }else{
                    mDeviceSetParaBean.setValue(bar1.getCurrentValues());
                }
                // The edited bean replaces the entry under the same key in the incoming bundle, so
                // the caller also gets back the DeviceParamInfo it sent, all under "second".
                mBundle.putSerializable("DeviceSetParaBean",mDeviceSetParaBean);
                intent.putExtra("second",mBundle);
                setResult(1001,intent);
                finish();
                break;
        }
    }
}
