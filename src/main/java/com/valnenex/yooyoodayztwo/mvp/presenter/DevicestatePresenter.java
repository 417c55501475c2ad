/*
 * Fetches a device's parameters through the state model and turns them into the list of state
 * items the state fragment shows. It also supplies a timer thread that fires a callback every four
 * seconds, which callers can use to poll again.
 */
package com.valnenex.yooyoodayztwo.mvp.presenter;

import com.valnenex.yooyoodayztwo.entitys.DeviceParamInfo;
import com.valnenex.yooyoodayztwo.entitys.DevicesStateInterface;
import com.valnenex.yooyoodayztwo.mvp.activity.fragment.DeviceStateFragment;
import com.valnenex.yooyoodayztwo.mvp.base.BaseFragment;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack1;
import com.valnenex.yooyoodayztwo.mvp.callback.RunningCallBack;
import com.valnenex.yooyoodayztwo.mvp.model.DevicestateModel;
import com.valnenex.yooyoodayztwo.mvp.model.iml.IDevicestateModel;
import com.valnenex.yooyoodayztwo.mvp.views.IDevicestateView;

import java.util.List;

public class DevicestatePresenter {
    private IDevicestateView mIDevicestateView;
    private BaseFragment mBaseFragment;
    private IDevicestateModel mDevicestateModel;
    private DeviceParamInfo result;

    public DevicestatePresenter(DeviceStateFragment baseFragment, DeviceParamInfo mDeviceParamInfo) {
        mBaseFragment = baseFragment;
        mIDevicestateView = baseFragment;
        mDevicestateModel = new DevicestateModel();
        result = mDeviceParamInfo;
    }

    public void liveDate() {
        mDevicestateModel.getParamInfo(result, new RunningCallBack<DeviceParamInfo>() {
            @Override
            public void onSuccess(DeviceParamInfo o, int position) {
                // Only position 0 pushes data to the view; any other position is dropped without
                // notice.
                if (position==0)
                mIDevicestateView.liveDate(mDevicestateModel.getDevicesStateInterfaces(o));
            }
        });
    }

    public List<DevicesStateInterface> getDevicesStateInterfaces(DeviceParamInfo o) {
        return mDevicestateModel.getDevicesStateInterfaces(o);
    }

    public myTimerThread getTimerThread(BaseCallBack1 callBack) {
        return new myTimerThread(callBack);
    }

    /**
     * The callback runs on this background thread, not on the caller's thread, so a callback that
     * touches views must switch threads itself.
     */
    public class myTimerThread extends Thread {
        private volatile boolean IsContinue = true;
        private BaseCallBack1 callBack1;

        public myTimerThread(BaseCallBack1 callBack) {
            callBack1 = callBack;
        }

        @Override
        public void run() {
            super.run();
            // The sleep comes before each callback, so the first callback arrives about 4000 ms
            // after start, and calling close() during a sleep still lets one more callback fire
            // before the loop exits. An interrupt skips that callback but does not stop the loop;
            // only close() does.
            do {
                try {
                    Thread.sleep(4000);
                    callBack1.onSuccess();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (IsContinue);
        }

        public void close() {
            this.IsContinue = false;
        }
    }
}
