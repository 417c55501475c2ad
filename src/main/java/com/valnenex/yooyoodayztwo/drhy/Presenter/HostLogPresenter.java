/*
 * Presenter for the host log screen whose only job is to fetch the host device record by domain
 * and gateway MAC through getDeviceInfo and pass it to the view's initActivateTime. On failure the
 * exception is logged and the view receives nothing.
 */
package com.valnenex.yooyoodayztwo.drhy.Presenter;

import android.util.Log;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACDevice;
import com.accloud.service.ACException;
import com.valnenex.yooyoodayztwo.drhy.Contract.HostLogContract;
import com.valnenex.yooyoodayztwo.drhy.Model.HostLogModel;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;

public class HostLogPresenter extends BasePresenter<HostLogContract.model,
        HostLogContract.view> implements HostLogContract.presenter {
    @Override
    protected HostLogContract.model createModule() {
        return new HostLogModel();
    }

    @Override
    public void initActivateTime(String domain,String gatayMac) {
        mApiManager.getDeviceInfo(domain,gatayMac, new PayloadCallback<ACDevice>() {
            @Override
            public void success(ACDevice acDevice) {
                getView().initActivateTime(acDevice);
                Log.d("获取主机激活","acDevice="+acDevice.toString());
            }

            @Override
            public void error(ACException e) {
                Log.e("获取主机激活","e="+e.toString());
            }
        });
    }

}
