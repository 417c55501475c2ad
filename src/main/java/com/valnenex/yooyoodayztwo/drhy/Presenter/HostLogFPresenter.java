/*
 * Loads a host's event log and then fills in device names for its entries, one at a time. loadLog
 * sends the user, host, event type and time window to queryHostLog and passes the resulting list,
 * or null on failure, to the view's addLogAll. loadName starts at a given position and, after each
 * name lookup succeeds or fails, schedules itself for the next entry four seconds later, until the
 * position passes the end of the list. Names are written into the HostLog objects of the list the
 * caller passed in.
 */
package com.valnenex.yooyoodayztwo.drhy.Presenter;

import android.util.Log;

import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.HostLogFContract;
import com.valnenex.yooyoodayztwo.drhy.Model.HostLogFModel;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.HostLog;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HostLogFPresenter extends BasePresenter<HostLogFContract.model,
        HostLogFContract.view> implements HostLogFContract.presenter {
    @Override
    protected HostLogFContract.model createModule() {
        return new HostLogFModel();
    }

    @Override
    public void loadLog(BoxDevice mBoxDevice, long eventType, long endTime, long startTime) {
        Log.e("加载所有日志","1");
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-Long", String.valueOf(mBoxDevice.getDeviceId()));
        maps.put("gateWayMacAddr-String", String.valueOf(mBoxDevice.getPhysicalDeviceId()));
        // eventType is sent twice: as text in the map and, cast to int, as a separate argument to
        // queryHostLog.
        maps.put("eventType-Long",String.valueOf(eventType));
        maps.put("startTime-Long", String.valueOf(startTime));
        maps.put("endTime-Long", String.valueOf(endTime));

        mApiManager.queryHostLog(maps, (int) eventType, new UDSCallback<List<HostLog>, String>() {
            @Override
            public void success(List<HostLog> acMsg, String acMsgStr) {
                Log.d("加载所有日志","2");
                getView().addLogAll(acMsg);
            }

            @Override
            public void error(String code, String eStr) {
                Log.e("加载所有日志","3");
                // A failure sends null rather than an empty list, so addLogAll has to accept null.
                getView().addLogAll(null);
            }
        });
    }

    @Override
    public void loadName(BoxDevice mBoxDevice, List<HostLog> acMsga, int position) {
        // This check ends the chain: an empty list, or a position at or past the end, returns
        // without making a request.
        if(position>=acMsga.size()){
            return;
        }

        // A one-element array lets the anonymous callbacks and Runnables advance the position,
        // which a plain local could not do because captured locals must be effectively final.
        final  int[] index={position};

        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-Long", String.valueOf(mBoxDevice.getDeviceId()));
        maps.put("deviceType-Long",String.valueOf(acMsga.get(index[0]).getDeviceType()));
        maps.put("gateWayMacAddr-Long",String.valueOf(mBoxDevice.getPhysicalDeviceId()));
        maps.put("lineId-Long",String.valueOf(acMsga.get(index[0]).getLineId()));

        mApiManager.queryDevChildName(maps, new DeviceChile(), new UDSCallback<DeviceChile, String>() {
            @Override
            public void success(DeviceChile acMsg, String acMsgStr) {
                // The looked-up line name is stored as the entry's device name in the caller's
                // list, and then that entry and its index go to the view.
                acMsga.get(index[0]).setDeviceName(acMsg.getLineName());
                getView().loadName(acMsga.get(index[0]), index[0]);
                //下一个设备名字
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Each step waits 4000 ms after the previous reply. In a three-entry list
                        // starting at position 0, entries 0, 1 and 2 are looked up, and the call
                        // with index 3 returns at once.
                        index[0]++;
                        loadName(mBoxDevice, acMsga, index[0]);
                    }
                },4000);
            }

            @Override
            public void error(String code, String eStr) {
                //下一个设备名字
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A failed lookup leaves that entry's name unchanged and does not call the
                        // view, but the chain still moves on after the same delay.
                        index[0]++;
                        loadName(mBoxDevice, acMsga, index[0]);
                    }
                },4000);
            }
        });
    }
}
