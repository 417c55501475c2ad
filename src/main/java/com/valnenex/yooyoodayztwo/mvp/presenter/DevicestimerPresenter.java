/*
 * Passes timer-task requests for one device from the timer fragment to DevicestimerModel and hands
 * each result back to the same fragment through its view interface. Both calls report failure by
 * passing the model's error code straight to show, so the codes mean whatever the model defines.
 */
package com.valnenex.yooyoodayztwo.mvp.presenter;

import com.valnenex.yooyoodayztwo.entitys.DeviceParamInfo;
import com.valnenex.yooyoodayztwo.mvp.activity.fragment.DeviceTimerFragment;
import com.valnenex.yooyoodayztwo.mvp.base.BaseFragment;
import com.valnenex.yooyoodayztwo.mvp.bean.DeviceTimerBean;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack5;
import com.valnenex.yooyoodayztwo.mvp.model.DevicestimerModel;
import com.valnenex.yooyoodayztwo.mvp.views.IDevicestimerView;

import java.util.List;

public class DevicestimerPresenter {
    private IDevicestimerView mIDevicestimerView;
    private BaseFragment mBaseFragment;
    private DevicestimerModel mDevicestimerModel;
    private DeviceParamInfo result;

    public DevicestimerPresenter(DeviceTimerFragment baseFragment,DeviceParamInfo mDeviceParamInfo) {
        mBaseFragment = baseFragment;
        mIDevicestimerView = baseFragment;
        mDevicestimerModel = new DevicestimerModel();
        result=mDeviceParamInfo;
    }

    public void loadDate() {
            // The device's whole timer list goes to the list form of liveDate.
            mDevicestimerModel.getTimerTask(result, new BaseCallBack5<List<DeviceTimerBean>>() {
                @Override
                public void onSuccess(List<DeviceTimerBean> o) {
                    mIDevicestimerView.liveDate(o);
                }

                @Override
                public void onFailure(int coder) {
                    mIDevicestimerView.show(coder);
                }
            });
    }

    /**
     * Sends one timer bean to the model and gives the single returned bean to the liveDate
     * overload that takes one item.
     */
    public void openTime(DeviceTimerBean mDeviceTimerBean) {
        mDevicestimerModel.openTimer(mDeviceTimerBean, new BaseCallBack5<DeviceTimerBean>() {
            @Override
            public void onSuccess(DeviceTimerBean o) {
                mIDevicestimerView.liveDate(o);
            }

            @Override
            public void onFailure(int coder) {
                mIDevicestimerView.show(coder);
            }
        });
    }
}
