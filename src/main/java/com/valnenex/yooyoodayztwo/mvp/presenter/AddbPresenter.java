/*
 * Drives one Wi-Fi pairing search and hands its result to the add view. connection builds a fresh
 * activator and passes the view's SSID and password to WifiOneModel. Every outcome funnels through
 * post, which switches to the main thread before touching the view. stop ends the link of the
 * activator made by the latest connection, and bindDevice passes straight to the model.
 */
package com.valnenex.yooyoodayztwo.mvp.presenter;

import android.os.Handler;
import android.os.Looper;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.ACDeviceActivator;
import com.valnenex.yooyoodayztwo.drhy.Model.WifiOneModel;
import com.valnenex.yooyoodayztwo.mvp.activity.fragment.AddBFragment;
import com.valnenex.yooyoodayztwo.mvp.bean.YYCanBindDevice;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.valnenex.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.valnenex.yooyoodayztwo.mvp.views.IAddBView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wi-Fi pairing of the legacy add page; the pairing and binding calls are those of the drhy
 * WifiOneModel.
 */
public class AddbPresenter {
    private final IAddBView mAddBView;
    private final WifiOneModel mModel = new WifiOneModel();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Created once here so that stop has an activator to stop even if connection was never called.
     */
    private ACDeviceActivator mACDeviceActivator = AC.deviceActivator(1);

    public AddbPresenter(AddBFragment fragment) {
        mAddBView = fragment;
    }

    /**
     * One pairing round with the view's SSID and password; the found boxes (or an empty list) go to
     * the view on the main thread.
     */
    public void connection() {
        // A new activator is made for each round, so stop only reaches this latest one.
        mACDeviceActivator = AC.deviceActivator(1);
        mModel.getCanBindDevices(mACDeviceActivator, mAddBView.getName(), mAddBView.getPassword(), new LoginCallBack<List<YYCanBindDevice>>() {
            @Override
            public void onSuccess(final List<YYCanBindDevice> o) {
                post(o, -1);
            }

            @Override
            public void onFailure(int coder) {
                post(new ArrayList<YYCanBindDevice>(), coder);
            }

            @Override
            public void onFailure(String msg) {
                post(new ArrayList<YYCanBindDevice>(), -1);
            }
        });
    }

    private void post(final List<YYCanBindDevice> devices, final int coder) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // -1 means there is no code to report. Success and string failures both pass -1,
                // so only a numeric failure code reaches show. The list, either the found boxes or
                // an empty one, is handed over in every case.
                if (coder != -1) {
                    mAddBView.show(coder);
                }
                mAddBView.initDevices(devices);
            }
        });
    }

    public void stop() {
        mACDeviceActivator.stopAbleLink();
    }

    public void bindDevice(String physicalDeviceId, int position, BaseCallBack callBack) {
        mModel.bindDevice(physicalDeviceId, position, callBack);
    }
}
