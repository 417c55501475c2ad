/*
 * Fetches two things for a host log screen: the log entries of one gateway in a time range, and
 * the device info the view uses for the activation time. Both requests go through the inherited
 * API manager and report to the view from their callbacks.
 */
package com.valnenex.yooyoodayztwo.drhy.Presenter;

import android.util.Log;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACDevice;
import com.accloud.service.ACException;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.DevSkLogContract;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;
import com.valnenex.yooyoodayztwo.drhy.beans.HostSkLog;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DevSkLogPresenter extends BasePresenter<DevSkLogContract.model, DevSkLogContract.view> implements DevSkLogContract.presenter {

    @Override
    protected DevSkLogContract.model createModule() {
        return null;
    }

    @Override
    public void initAllLog(long startTime, long endTime, String gateWayMacAddr) {
        // The stored user id, the gateway and both bounds go out as strings under type-suffixed
        // keys. The time units are whatever the caller passes.
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance()
                .getApplicationContext(), "userid")));
        maps.put("gateWayMacAddr-String", gateWayMacAddr);
        maps.put("startTime-Long", String.valueOf(startTime));
        maps.put("endTime-Long", String.valueOf(endTime));
        mApiManager.QuerySKHostLog(maps,
                new UDSCallback<List<HostSkLog>, String>() {
                    @Override
                    public void success(List<HostSkLog> acMsg, String acMsgStr) {
                        getView().initAllLog(acMsg);
                    }

                    @Override
                    public void error(String s, String eStr) {
                        // On error the view gets an empty list rather than null, so initAllLog
                        // always receives a list.
                        getView().initAllLog(new ArrayList<HostSkLog>());
                    }
                });
    }

    @Override
    public void initActivateTime(String subDomain, String mac) {
        // Queries by sub-domain and MAC. On error only the exception is logged and the view is not
        // called.
        mApiManager.getDeviceInfo(subDomain, mac, new PayloadCallback<ACDevice>() {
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
