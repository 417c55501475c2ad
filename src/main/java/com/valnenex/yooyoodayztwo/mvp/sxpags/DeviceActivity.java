package com.valnenex.yooyoodayztwo.mvp.sxpags;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.helper.ApiManagers;
import com.valnenex.yooyoodayztwo.entitys.DeviceParamInfo;
import com.valnenex.yooyoodayztwo.entitys.DeviceRunPara;
import com.valnenex.yooyoodayztwo.entitys.DeviceSwitchStateAll;
import com.valnenex.yooyoodayztwo.mvp.activity.device.DeviceSettingMainActivity;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 旧版网关详情：线路列表（DeviceInfoAdapter），"查看更多"进入线路的状态/用电/设置页
 */
public class DeviceActivity extends BaseActivity {

    private static final int MORE = 1004;
    private static final int ONLINE = 1007;
    private BoxDevice mBoxDevice;
    private RecyclerView deviceList;

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_device;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    protected void initView() {
        mBoxDevice = (BoxDevice) getIntent().getSerializableExtra("parameter");
        ((TextView) findViewById(R.id.title)).setText(mBoxDevice.getName());
        findViewById(R.id.drawableLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        deviceList = (RecyclerView) findViewById(R.id.device_list);
        deviceList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initBaseData() {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(this, "userid")));
        maps.put("deviceId-String", String.valueOf(mBoxDevice.getDeviceId()));
        maps.put("gateWayMacAddr-String", String.valueOf(mBoxDevice.getPhysicalDeviceId()));
        showProgressDialog();
        new ApiManagers().queryDeviceChild(maps, String.valueOf(mBoxDevice.getPhysicalDeviceId()), String.valueOf(mBoxDevice.getDeviceId()), new UDSCallback<List<DeviceChile>, String>() {
            @Override
            public void success(List<DeviceChile> lines, String acMsgStr) {
                dissmissProgressDialog();
                List<DeviceSwitchStateAll> states = new ArrayList<>();
                for (DeviceChile line : lines) {
                    DeviceSwitchStateAll state = new DeviceSwitchStateAll(mBoxDevice.getDeviceId(),
                            Integer.parseInt(line.getDeviceType()), Integer.parseInt(line.getLineId()));
                    state.setLineName(line.getLineName());
                    state.setSwitchState(line.isSwitchStatus() ? 1 : 0);
                    states.add(state);
                }
                showLines(states);
            }

            @Override
            public void error(String code, String eStr) {
                dissmissProgressDialog();
                showToast("获取线路失败");
            }
        });
    }

    private void showLines(List<DeviceSwitchStateAll> states) {
        DeviceInfoAdapter adapter = new DeviceInfoAdapter(this, states, mBoxDevice.getDeviceId());
        adapter.setClickListener(new DeviceInfoAdapter.ClickListener() {
            @Override
            public void Click(List<DeviceSwitchStateAll> lines, List<DeviceRunPara> deviceRunParas, int handle, int position) {
                if (handle == ONLINE) {
                    showToast("设备不在线");
                } else if (handle == MORE) {
                    DeviceSwitchStateAll line = lines.get(position);
                    startActivity(new Intent(DeviceActivity.this, DeviceSettingMainActivity.class)
                            .putExtra("BoxDevice", mBoxDevice)
                            .putExtra("DeviceParamInfo", new DeviceParamInfo(line.getDeviceId(), line.getDeviceType(), line.getLineId())));
                }
            }
        });
        deviceList.setAdapter(adapter);
    }

    @Override
    public boolean openLock() {
        return true;
    }
}
