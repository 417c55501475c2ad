/*
 * Loads a device's parameters for the settings fragment and sends changed parameters back,
 * choosing on each call between the model and local data by the stored last login type. With login
 * type 4, reads come from UtileTourists and writes are refused with view state 3. Otherwise
 * DevicesettingModel does the round trip, and its callbacks push results to the fragment. The
 * fragment serves both as the BaseFragment used for context and resources and as the view
 * interface that receives results.
 */
package com.valnenex.yooyoodayztwo.mvp.presenter;

import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.entitys.DeviceParamInfo;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.mvp.activity.fragment.DeviceSettingFragment;
import com.valnenex.yooyoodayztwo.mvp.base.BaseFragment;
import com.valnenex.yooyoodayztwo.mvp.bean.DeviceSetParaBean;
import com.valnenex.yooyoodayztwo.mvp.callback.RunningCallBack;
import com.valnenex.yooyoodayztwo.mvp.model.DevicesettingModel;
import com.valnenex.yooyoodayztwo.mvp.utils.BeanUtile;
import com.valnenex.yooyoodayztwo.mvp.utils.UtileTourists;
import com.valnenex.yooyoodayztwo.mvp.views.IDevicesettingView;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;

public class DevicesettingPresenter {
    private IDevicesettingView mIDevicesettingView;
    private BaseFragment mBaseFragment;
    private DevicesettingModel mDevicesettingModel;
    /**
     * Device given at construction; it is the query for getParamInfo and, under login type 4,
     * supplies the device type and line id.
     */
    private DeviceParamInfo result;

    public DevicesettingPresenter(DeviceSettingFragment baseFragment, DeviceParamInfo mDeviceParamInfo) {
        mBaseFragment = baseFragment;
        mIDevicesettingView = baseFragment;
        mDevicesettingModel = new DevicesettingModel();
        result = mDeviceParamInfo;
    }


    public void getDeviceSetParaBeans() {
        // A missing LOGIN_TYPE_LAST preference reads as 0, so it takes the model path.
        if (PreferencesUtils.getInt(mBaseFragment.getActivity(), Constants.LOGIN_TYPE_LAST, 0) != 4)
            mDevicesettingModel.getParamInfo(result, new RunningCallBack<DeviceParamInfo>() {
                @Override
                public void onSuccess(DeviceParamInfo o, int position) {
                    // Position -1 from the model becomes view state 4, and nothing is refreshed.
                    if (position == -1) {
                        mIDevicesettingView.show(4);

                    } else {
                        mIDevicesettingView.refreshDate(BeanUtile.getDevieSetParaBean(o, mBaseFragment.getActivity()));

                        // The limited power is sent as its own bean, with a label and a unit from
                        // string resources, apart from the list built by BeanUtile.
                        mIDevicesettingView.refreshBean(new DeviceSetParaBean<>(mBaseFragment.getResources().getString(R.string.device_info_xiandinggonglv),
                                o.getLimitedPower(), mBaseFragment.getResources().getString(R.string.mydevice_info_wa)));

                    }

                }

            });
        else {
            // UtileTourists.getDeviceParamInfo is called twice with the same type and line id,
            // once for the list and once for the limited power.
            mIDevicesettingView.refreshDate(BeanUtile.getDevieSetParaBean(UtileTourists.getDeviceParamInfo((int) result.getDeviceType(), result.getLineId()), mBaseFragment.getActivity()));

            mIDevicesettingView.refreshBean(new DeviceSetParaBean<>(mBaseFragment.getResources().getString(R.string.device_info_xiandinggonglv),
                    UtileTourists.getDeviceParamInfo((int) result.getDeviceType(), result.getLineId()).getLimitedPower(), mBaseFragment.getResources().getString(R.string.mydevice_info_wa)));

        }


    }

    public void settingPara(DeviceParamInfo result) {
        // The parameter result shadows the field, so the settings written are the ones passed in,
        // not the ones given at construction; view state 0 means the write succeeded, while a
        // false reply or an error both give state 1.
        if (PreferencesUtils.getInt(mBaseFragment.getActivity(), Constants.LOGIN_TYPE_LAST, 0) != 4)
            mDevicesettingModel.settingPara(result, new CommandCallBack<Boolean>() {
                @Override
                public void onSucceed(Boolean result) {
                    if (result)
                        mIDevicesettingView.show(0);
                    else
                        mIDevicesettingView.show(1);
                }

                @Override
                public void onError(int coder) {
                    mIDevicesettingView.show(1);
                }
            });
        else
            mIDevicesettingView.show(3);
    }
}
