/*
 * Requests the current year's electricity use for one line and prints it as plain text.
 * initBaseData reads the BoxDevice and DeviceParamInfo from the fragment arguments. It builds a
 * request map whose keys have the form "name-Type" and includes today's date, then calls
 * queryEleYears. The success callback writes one line per list value. The lazy-load hooks are
 * empty, so the request runs only from initBaseData.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.fragment;

import android.widget.TextView;

import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.helper.ApiManagers;
import com.valnenex.yooyoodayztwo.entitys.DeviceParamInfo;
import com.valnenex.yooyoodayztwo.mvp.base.BaseFragment;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用电页签：本年每月的用电量
 */
public class DeviceElectricFragment extends BaseFragment {

    private TextView tvInfo;

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_fragment_list;
    }

    @Override
    protected void initView() {
        // This is the only view, and both callbacks write into it.
        tvInfo = (TextView) view.findViewById(R.id.tv_info);
    }

    @Override
    protected void initBaseData() {
        // Both arguments are required; if either is missing, its getters below throw.
        BoxDevice boxDevice = (BoxDevice) getArguments().getSerializable("BoxDevice");
        DeviceParamInfo deviceParamInfo = (DeviceParamInfo) getArguments().getSerializable("DeviceParamInfo");
        // Final and captured once, so the heading built in the callback uses the same year that
        // was sent in the request.
        final Calendar calendar = Calendar.getInstance();
        Map<String, String> maps = new HashMap<>();
        // The user id is stored in preferences as a long and sent as its string form.
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-Long", String.valueOf(boxDevice.getDeviceId()));
        maps.put("gateWayMacAddr-String", String.valueOf(boxDevice.getPhysicalDeviceId()));
        maps.put("lineId-String", String.valueOf(deviceParamInfo.getLineId()));
        maps.put("deviceType-String", String.valueOf(deviceParamInfo.getDeviceType()));
        maps.put("year-Long", String.valueOf(calendar.get(Calendar.YEAR)));
        // Calendar.MONTH counts from zero, hence the +1: in March it returns 2 and "3" is sent.
        maps.put("month-Long", String.valueOf(calendar.get(Calendar.MONTH) + 1));
        maps.put("day-Long", String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        new ApiManagers().queryEleYears(maps, new UDSCallback<List<Float>, String>() {
            @Override
            public void success(List<Float> months, String acMsgStr) {
                StringBuilder sb = new StringBuilder(calendar.get(Calendar.YEAR) + "年用电量\n");
                // Each row is labelled with index+1, so the first value is treated as January; for
                // example, a value of 3.5 at index 0 prints "1月  3.5 kWh", and 12 values give rows
                // 1月 to 12月.
                for (int i = 0; i < months.size(); i++) {
                    sb.append(i + 1).append("月  ").append(months.get(i)).append(" kWh\n");
                }
                tvInfo.setText(sb.toString());
            }

            @Override
            public void error(String code, String eStr) {
                // The error code and message are dropped, and only a fixed text is shown.
                tvInfo.setText("用电量加载失败");
            }
        });
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void unLazyLoad() {
    }
}
