/*
 * Supplies chart data for one line of a gateway. initChartData sends the user, a time window, the
 * gateway MAC and the line id to the API manager, then returns the resulting SKChartData list to
 * the view together with the requested type and time window. initActivateTime separately fetches
 * the host device record for the view.
 */
package com.valnenex.yooyoodayztwo.drhy.Presenter;

import android.util.Log;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACDevice;
import com.accloud.service.ACException;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.ElectricityMeterSk1Contract;
import com.valnenex.yooyoodayztwo.drhy.Model.ElectricityMeteSk1Model;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;
import com.valnenex.yooyoodayztwo.drhy.beans.SKChartData;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ElectricityMeterSk1Presenter extends BasePresenter<ElectricityMeterSk1Contract.model,
        ElectricityMeterSk1Contract.view> implements ElectricityMeterSk1Contract.presenter {
    @Override
    protected ElectricityMeterSk1Contract.model createModule() {
        return new ElectricityMeteSk1Model();
    }

    @Override
    public void initActivateTime(String domain,String gatayMac) {
        // A successful lookup goes to the view and the log; errors are only logged, and the view
        // gets no call.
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

    @Override
    public void initChartData(String startTime, String endTime, String gateWayMacAddr, String lineId, int type) {
        // startTime, endTime and lineId are placed in the map as the caller's strings, without
        // conversion.
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("startTime-Long", startTime);
        maps.put("endTime-Long", endTime);
        maps.put("gateWayMacAddr-String",gateWayMacAddr);
        maps.put("lineId-Long", lineId);

        mApiManager.SkQueryDeviceDataMCCB(maps, new UDSCallback<List<SKChartData>, String>() {
            @Override
            public void success(List<SKChartData> acMsg, String acMsgStr) {
               // type and the time window are not sent to the server; they are echoed back to the
               // view alongside the data.
               getView().initChartData(acMsg,type,startTime,endTime);
            }

            @Override
            public void error(String code, String eStr) {
                // On error the view is still called, with an empty list, so both outcomes reach
                // initChartData and an empty list marks failure.
                getView().initChartData(new ArrayList<SKChartData>(),type,startTime,endTime);
            }
        });
    }
}
