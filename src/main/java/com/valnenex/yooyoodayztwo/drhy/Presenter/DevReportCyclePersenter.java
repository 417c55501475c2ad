/*
 * Sets and reads the reporting cycle of a box device through the backend and hands the outcome to
 * the view. Both operations build a String map with the stored user id and the device id. Each
 * then calls the SK variant for sub-domain 6973 and the general variant otherwise. setCycle
 * answers with a boolean through setCycleBack; queryCycle answers with a HostInfor, or null,
 * through refreshCycle.
 */
package com.valnenex.yooyoodayztwo.drhy.Presenter;

import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.ReportCycleContract;
import com.valnenex.yooyoodayztwo.drhy.Model.DevReportCycleModel;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;
import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.HashMap;
import java.util.Map;

public class DevReportCyclePersenter extends BasePresenter<ReportCycleContract.model, ReportCycleContract.view> implements ReportCycleContract.presenter {
    @Override
    protected ReportCycleContract.model createModule() {
        return new DevReportCycleModel();
    }

    /**
     * Writes the cycle value with a calibration-timestamp call. Any success callback reports true
     * without inspecting the reply text, and any error reports false. Only the SK branch adds the
     * gateway address to the map.
     */
    @Override
    public void setCycle(final BoxDevice mBoxDevice) {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-Long", String.valueOf(mBoxDevice.getDeviceId()));
        maps.put("cycle-String", String.valueOf(mBoxDevice.getCycle()));
        // sub-domain 6973 devices also need the gateway address
        if (mBoxDevice.getSubDomainId() == 6973L) {
            maps.put("gateWayMacAddr-String", String.valueOf(mBoxDevice.getPhysicalDeviceId()));
            mApiManager.SkInstallCalibrationTimeStamp(maps, new UDSCallback<String, String>() {

                @Override
                public void success(String acMsg, String acMsgStr) {
                    getView().setCycleBack(true);
                }

                @Override
                public void error(String s, String eStr) {
                    getView().setCycleBack(false);
                }
            });


        } else {
            mApiManager.installCalibrationTimeStamp(maps, new UDSCallback<String, String>() {
                @Override
                public void success(String acMsg, String acMsgStr) {
                    getView().setCycleBack(true);
                }

                @Override
                public void error(String s, String eStr) {
                    getView().setCycleBack(false);
                }
            });
        }
    }

    /**
     * Unlike setCycle, the device id goes under the key "deviceId-String", and both branches
     * include the gateway address, passed without String.valueOf.
     */
    @Override
    public void queryCycle(final BoxDevice mBoxDevice) {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-String", String.valueOf(mBoxDevice.getDeviceId()));
        maps.put("gateWayMacAddr-String", mBoxDevice.getPhysicalDeviceId());
        if (mBoxDevice.getSubDomainId() == 6973L) {
            mApiManager.SkQueryHostInfor(maps, mBoxDevice, new UDSCallback<HostInfor, String>() {
                @Override
                public void success(HostInfor acMsg, String acMsgStr) {
                    getView().refreshCycle(acMsg);
                }

                @Override
                public void error(String s, String eStr) {
                    // A failed query passes null to refreshCycle, so the view has to cope with a
                    // missing HostInfor.
                    getView().refreshCycle(null);
                }
            });
        } else {

            mApiManager.queryHostInfor(maps, mBoxDevice, new UDSCallback<HostInfor, String>() {


                @Override
                public void success(HostInfor acMsg, String acMsgStr) {
                    getView().refreshCycle(acMsg);
                }

                @Override
                public void error(String s, String eStr) {
                    getView().refreshCycle(null);
                }
            });
        }
    }
}
