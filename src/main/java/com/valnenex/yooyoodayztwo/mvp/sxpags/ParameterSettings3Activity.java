/*
 * Shows a list of fault-protection options for a device and returns the edited DeviceParamInfo to
 * the caller. initView reads the DeviceParamInfo and several longs from the "para" bundle.
 * initBaseData turns that info into DeviceSetParaBean rows through BeanUtile and shows them with
 * ParaSetting3Adapter. On save, the adapter's selection string is written into the info, which
 * goes back into the same bundle and is returned with result code 1003 before the screen finishes.
 */
package com.valnenex.yooyoodayztwo.mvp.sxpags;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.entitys.DeviceParamInfo;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.mvp.bean.DeviceSetParaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 参数设置界面3，多个选项
 */
public class ParameterSettings3Activity extends BaseActivity {
    @InjectView(R.id.device_para_set_list)
    RecyclerView device_para_set_list;
    private long me_mcurrent;
    private long deviceId;
    private long lineId;
    private long mcurrentValue;//参数值
    private DeviceParamInfo deviceParamInfo;
    private ParaSetting3Adapter devicesParaSetListAdapter;
    private List<DeviceSetParaBean> parameterMes =new ArrayList<>();
    private int deviceType;
    private Bundle mBundle;
    private String name="";
    private long max,min;
    private String currentUnit="";
    @InjectView(R.id.drawableLeft)
    ImageButton drawableLeft;
    @InjectView(R.id.title)
    TextView title;

    @Override
    protected int setLayoutId() {
        return R.layout.para_setting_3_activity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // The title is fixed text and does not depend on the bundle.
        title.setText("故障保护是否启用");
    }

    @Override
    public void initView() {
       // The bundle must be present: its DeviceParamInfo is used straight away, and on save the
       // same bundle is reused as the result.
       mBundle = getIntent().getBundleExtra("para");
        deviceParamInfo =null;
        deviceParamInfo = (DeviceParamInfo) mBundle.getSerializable("DeviceParamInfo");
        //参数值
        mcurrentValue = (int)mBundle.getLong("para_value");
        currentUnit=deviceParamInfo.getFaultsAct();
        deviceId = mBundle.getLong("deviceId");
        lineId = mBundle.getLong("lineId");
        // The device type decides which field of the info the save handlers write.
        deviceType =(int) deviceParamInfo.getDeviceType();
        me_mcurrent = mBundle.getLong("me_mcurrent");

    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected void initBaseData() {
        parameterMes = BeanUtile.getFunctionStrs(deviceParamInfo);
        device_para_set_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the option list and the device type; its selection is read back through
        // getFaultsAct when saving.
        devicesParaSetListAdapter = new ParaSetting3Adapter(this, parameterMes, null, deviceType);
        device_para_set_list.setAdapter(devicesParaSetListAdapter);
    }
    /**
     * Bound to save only; the save listener calls it before onViewClicked(View), which repeats the
     * same steps on the same info and bundle.
     */
    @OnClick(R.id.button_save)
    public void onViewClicked() {
        Intent intent=new Intent();
        // Types 0 and 1 keep the selection in faultsAct and all other types in functionStr, both
        // taken from the adapter's getFaultsAct.
        if(deviceType==0||deviceType==1){
            deviceParamInfo.setFaultsAct(devicesParaSetListAdapter.getFaultsAct());
        }else{
            deviceParamInfo.setFunctionStr(devicesParaSetListAdapter.getFaultsAct());
        }
        // The whole DeviceParamInfo goes under the "DeviceSetParaBean" key, replacing that entry
        // in the incoming bundle.
        mBundle.putSerializable("DeviceSetParaBean",deviceParamInfo);
        intent.putExtra("second",mBundle);
        setResult(1003,intent);
        finish();
    }
    @OnClick({R.id.drawableLeft, R.id.button_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.drawableLeft:
                // Back finishes without setting a result, so the caller gets the default cancelled
                // result.
                hideSoftKeyBoard(drawableLeft.getWindowToken());
                finish();
                break;
            case R.id.button_save:
                Intent intent=new Intent();

                if(deviceType==0||deviceType==1){
                    deviceParamInfo.setFaultsAct(devicesParaSetListAdapter.getFaultsAct());
                }else{
                    deviceParamInfo.setFunctionStr(devicesParaSetListAdapter.getFaultsAct());
                }
                mBundle.putSerializable("DeviceSetParaBean",deviceParamInfo);
                intent.putExtra("second",mBundle);
                setResult(1003,intent);
                finish();
                break;
        }
    }
}
