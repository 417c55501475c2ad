/*
 * Lists a line's settable parameters and lets the user edit them one at a time.
 * DevicesettingPresenter fills mParaBeans through refreshDate or refreshBean. Tapping a row calls
 * toSetting, which picks one of three settings activities and starts it for a result.
 * onActivityResult either merges the returned value into mDeviceParamInfo or replaces that object,
 * then sends the whole object with settingPara. A success reported through show(0) reloads the
 * list from the presenter.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.entitys.DeviceParamInfo;
import com.valnenex.yooyoodayztwo.mvp.adapters.DeviceSetParaAdapter;
import com.valnenex.yooyoodayztwo.mvp.base.BaseFragment;
import com.valnenex.yooyoodayztwo.mvp.bean.DeviceSetParaBean;
import com.valnenex.yooyoodayztwo.mvp.presenter.DevicesettingPresenter;
import com.valnenex.yooyoodayztwo.mvp.sxpags.ParameterSettings1Activity;
import com.valnenex.yooyoodayztwo.mvp.sxpags.ParameterSettings2Activity;
import com.valnenex.yooyoodayztwo.mvp.sxpags.ParameterSettings3Activity;
import com.valnenex.yooyoodayztwo.mvp.views.IDevicesettingView;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置页签：线路的参数列表，点击进入对应的参数设置界面，保存后下发到线路
 */
public class DeviceSettingFragment extends BaseFragment implements IDevicesettingView {

    /**
     * Request code checked in onActivityResult to accept only results from toSetting.
     */
    private static final int REQUEST_SETTING = 1;
    private DevicesettingPresenter mPresenter;
    private DeviceSetParaAdapter mAdapter;
    /**
     * Shared with the adapter through its constructor, and the click handler indexes into it by
     * position, so it is updated in place rather than reassigned.
     */
    private List<DeviceSetParaBean> mParaBeans = new ArrayList<>();
    /**
     * Read in initView and passed to the presenter in initBaseData, so initView must run first.
     */
    private DeviceParamInfo mDeviceParamInfo;

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_fragment_list;
    }

    @Override
    protected void initView() {
        mDeviceParamInfo = (DeviceParamInfo) getArguments().getSerializable("DeviceParamInfo");
        RecyclerView recyclerList = (RecyclerView) view.findViewById(R.id.recycler_list);
        recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new DeviceSetParaAdapter(this, mParaBeans);
        // The click type is ignored, and every row goes to toSetting.
        mAdapter.setClickListener(new DeviceSetParaAdapter.ClickListener() {
            @Override
            public void Click(int type, int position) {
                toSetting(mParaBeans.get(position));
            }
        });
        recyclerList.setAdapter(mAdapter);
    }

    @Override
    protected void initBaseData() {
        // The presenter receives the object mDeviceParamInfo holds at this moment; a later
        // replacement on result 1003 reaches it only through settingPara.
        mPresenter = new DevicesettingPresenter(this, mDeviceParamInfo);
        mPresenter.getDeviceSetParaBeans();
    }

    /**
     * 故障保护开关进入ParameterSettings3Activity，单相的限定电流（带限定功率和规格）进入
     * ParameterSettings1Activity，其余数值进入ParameterSettings2Activity
     */
    private void toSetting(DeviceSetParaBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DeviceParamInfo", mDeviceParamInfo);
        bundle.putSerializable("DeviceSetParaBean", bean);
        // Default screen for plain numeric values; the two names below override it.
        Class<?> cls = ParameterSettings2Activity.class;
        if ("故障保护是否启用".equals(bean.getName())) {
            // The value is cast to long, which drops any fraction.
            bundle.putLong("para_value", (long) bean.getValue());
            // The BoxDevice argument is read only on this path, for its device id.
            bundle.putLong("deviceId", ((BoxDevice) getArguments().getSerializable("BoxDevice")).getDeviceId());
            bundle.putLong("lineId", mDeviceParamInfo.getLineId());
            cls = ParameterSettings3Activity.class;
        } else if ("限定电流".equals(bean.getName())) {
            // Relies on the limited-power row being the last element of mParaBeans; with an empty
            // list this index is -1 and throws.
            bundle.putSerializable("gonglvParaBean", mParaBeans.get(mParaBeans.size() - 1));
            bundle.putLong("Norms", getArguments().getLong("Norms"));
            cls = ParameterSettings1Activity.class;
        }
        // The bundle travels under the extra "para", and the answer returns through
        // onActivityResult with REQUEST_SETTING.
        startActivityForResult(new Intent(getActivity(), cls).putExtra("para", bundle), REQUEST_SETTING);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, or results without data, are ignored.
        if (requestCode != REQUEST_SETTING || data == null) {
            return;
        }
        Bundle bundle = data.getBundleExtra("second");
        // Code 1003 carries a whole DeviceParamInfo under the key "DeviceSetParaBean", which
        // replaces the local copy before it is sent.
        if (resultCode == 1003) {
            mDeviceParamInfo = (DeviceParamInfo) bundle.getSerializable("DeviceSetParaBean");
        } else if (resultCode == 1001 || resultCode == 1002) {
            // Codes 1001 and 1002 return one changed parameter, which setValue merges into the
            // local object by its name.
            DeviceSetParaBean bean = (DeviceSetParaBean) bundle.getSerializable("DeviceSetParaBean");
            setValue(bean.getName(), (long) bean.getValue());
            // For 1002 only, an optional power bean also updates the limited power.
            if (resultCode == 1002 && bundle.getSerializable("gonglvParaBean") != null) {
                mDeviceParamInfo.setLimitedPower((long) ((DeviceSetParaBean) bundle.getSerializable("gonglvParaBean")).getValue());
            }
        } else {
            // Any other result code sends nothing and shows no dialog.
            return;
        }
        // show() dismisses this dialog once the presenter reports the outcome.
        showProgressDialog("设置中...");
        mPresenter.settingPara(mDeviceParamInfo);
    }

    /**
     * Maps a row name to the matching setter; a name with no match leaves the object unchanged.
     * The limited-power name is compared against a string resource, while the others are compared
     * as literals.
     */
    private void setValue(String name, long value) {
        if ("限定电流".equals(name)) {
            mDeviceParamInfo.setLimitedCurrent(value);
        } else if ("过压保护值".equals(name)) {
            mDeviceParamInfo.setOverVoltage(value);
        } else if ("欠压保护值".equals(name)) {
            mDeviceParamInfo.setUnderVoltage(value);
        } else if ("超温保护值".equals(name)) {
            mDeviceParamInfo.setOverTemperature(value);
        } else if ("限定电能".equals(name)) {
            mDeviceParamInfo.setLimitedEle(value);
        } else if (getString(R.string.device_info_xiandinggonglv).equals(name)) {
            mDeviceParamInfo.setLimitedPower(value);
        }
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void unLazyLoad() {
    }

    @Override
    public void show(int code) {
        dissmissProgressDialog();
        // Only codes 0, 1, 3 and 4 show a toast; any other code just dismisses the dialog.
        switch (code) {
            case 0:
                showToast("设置成功");
                // Reloads after success so the list shows the values just written.
                mPresenter.getDeviceSetParaBeans();
                break;
            case 1:
                showToast("设置失败");
                break;
            case 3:
                showToast("游客不能设置参数");
                break;
            case 4:
                showToast("获取参数失败");
                break;
        }
    }

    @Override
    public void refreshDate(List<DeviceSetParaBean> list) {
        // Clears and refills the same list so the adapter and the click handler keep sharing one
        // instance.
        mParaBeans.clear();
        mParaBeans.addAll(list);
        mAdapter.refresh(mParaBeans);
    }

    @Override
    public void refreshBean(DeviceSetParaBean bean) {
        // Appends without clearing, so repeated calls add up until refreshDate replaces the list.
        mParaBeans.add(bean);
        mAdapter.refresh(mParaBeans);
    }
}
