/*
 * Loads the protection and warning settings of one device line for a settings view. loadData first
 * checks the last login type: type 4 gets a DeviceFunction filled with constant defaults, while
 * any other type asks boxDevOnline for the online state and passes it to refreshPermis.
 * refreshPermis fetches host control settings for non-administrators before continuing, and
 * loadData1 then queries the settings through one of two API calls chosen by the sub-domain id.
 * Each path that completes ends in view.loadData with either a DeviceFunction or null plus the
 * online flag. loadIdentIs is a separate query whose result goes to view.loadIdentIs.
 */
package com.valnenex.yooyoodayztwo.drhy.Presenter;

import android.util.Log;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACException;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.DevSetFContract;
import com.valnenex.yooyoodayztwo.drhy.Model.DevSetFModel;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceFunction;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.DrhyCallback;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.HashMap;
import java.util.Map;

public class DevSetFPersenter extends BasePresenter<DevSetFContract.model, DevSetFContract.view> implements DevSetFContract.presenter {


    @Override
    protected DevSetFModel createModule() {
        return new DevSetFModel();
    }

    @Override
    public void loadData(final BoxDevice boxDevices, final DeviceChile mDeviceChile) {
        // login type 4 shows fixed default values instead of querying the device
        if (PreferencesUtils.getInt(getView().getMContext(), Constants.LOGIN_TYPE_LAST, 0) != 4) {
            // The device id and gateway id pick the target. A failed online check is treated as
            // online, so the settings query is still tried instead of showing the offline state.
            boxDevOnline(Long.valueOf(mDeviceChile.getDeviceId()), mDeviceChile.getPhysicalDeviceId(), new PayloadCallback<Boolean>() {
                @Override
                public void success(Boolean aBoolean) {
                    refreshPermis(boxDevices, mDeviceChile, aBoolean);
                }

                @Override
                public void error(ACException e) {
                    refreshPermis(boxDevices, mDeviceChile, true);
                }
            });
        } else {
            // Builds the settings locally. The user comes from the cached user, ids, line, type
            // and rated current come from the selected device, and every other field is a constant
            // stored as a string.
            DeviceFunction acMsg = new DeviceFunction();
            acMsg.setUserId(String.valueOf(UserUtils.getUserCache().getUserId()));
            acMsg.setDeviceId(mDeviceChile.getDeviceId());
            acMsg.setGateWayMacAddr(mDeviceChile.getPhysicalDeviceId());
            acMsg.setDeviceType(mDeviceChile.getDeviceType());
            acMsg.setLineId(mDeviceChile.getLineId());

            // Both bit strings are 16 characters with only the last eight set. The same pattern is
            // used for faultFun below.
            acMsg.setWarnFun(String.valueOf("0000000011111111"));
            acMsg.setVoltageRecTime(String.valueOf(10));
            acMsg.setUnderVoltage(String.valueOf(140));
            acMsg.setCurrentLim(String.valueOf(20));
            acMsg.setVoltageActTime(String.valueOf(5));
            acMsg.setUnderTem(String.valueOf(-10));
            acMsg.setPowerLim(String.valueOf(3000));
            acMsg.setOverTem(String.valueOf(110));
            acMsg.setOverVoltage(String.valueOf(290));
            acMsg.setRatedCurrent(mDeviceChile.getRatedCurrent());
            acMsg.setEleLim(String.valueOf(31996800));
            acMsg.setFaultFun(String.valueOf("0000000011111111"));
            // String.valueOf(0xffff) stores the decimal text "65535", not a hex string.
            acMsg.setFaultsLock(String.valueOf(0xffff));

            // In the warning defaults below, each warning value sits short of its matching limit
            // set above. Over-voltage warns at 240 before the 290 limit, under-voltage at 190
            // before 140, and over-temperature at 90 before 110.
            acMsg.setVoltage(String.valueOf(1));
            acMsg.setCurrentWarn(String.valueOf(16));
            acMsg.setOverVoltageWarn(String.valueOf(240));
            acMsg.setUnderVoltageWarn(String.valueOf(190));
            acMsg.setLossVoltageWarn(String.valueOf(80));
            acMsg.setLossVoltage(String.valueOf(60));
            acMsg.setLeakageEleWarn(String.valueOf(8));
            acMsg.setLeakageEle(String.valueOf(12));
            acMsg.setLimitedPowerWarn(String.valueOf(2300));
            acMsg.setOverTemWarn(String.valueOf(90));
            acMsg.setUnderTemWarnInt(String.valueOf(-2));
            acMsg.setRemainEleWarn(String.valueOf(6400000));
            // This path always reports isOnline as true, since no online check runs here.
            getView().loadData(acMsg, true);
        }
    }

    /**
     * Decides whether a permission lookup is needed. It then forwards to loadData1 when online, or
     * hands the view null when offline.
     */
    @Override
    public void refreshPermis(BoxDevice boxDevices, final DeviceChile mDeviceChile, final boolean isOnline) {
        // Both values come from stored preferences. The user id decides administrator status, and
        // the phone keys the host control request.
        long userID = PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid");
        String phone = PreferencesUtils.getString(MyApplication.getIntstance().getApplicationContext(), "phone");
        if (!boxDevices.isAdministrator(userID)) {
            // Only non-administrators ask for host control settings. A code of 0 pushes the result
            // to the view, but the load continues whatever the code, so a failed lookup still
            // leads to the settings query.
            mApiManager.readHostControlANSet(getContext(), boxDevices.getPhysicalDeviceId(), phone, new DrhyCallback<String>() {
                @Override
                public void listener(String result, int code, int position) {
                    if (code == 0) {
                        getView().refreshDevPermis(result);
                    }
                    if (isOnline) {
                        loadData1(mDeviceChile, isOnline);
                    } else {
                        getView().loadData(null, isOnline);
                    }
                }
            });
        } else {
            // Administrators skip the lookup and go straight to the online or offline branch.
            if (isOnline) {
                loadData1(mDeviceChile, isOnline);
            } else {
                getView().loadData(null, isOnline);
            }
        }
    }

    /**
     * Queries the stored function settings for the line. The result, or null on error, goes to the
     * view with the online flag passed in.
     */
    public void loadData1(final DeviceChile mDeviceChile, final boolean isOnline) {
        Log.d("UDS", "-userId-" + UserUtils.getUserCache().getUserId() + "--deviceType-" + mDeviceChile
                .getDeviceType() + "--gateWayMacAddr-" + mDeviceChile
                .getPhysicalDeviceId() + "--lineId-" + mDeviceChile
                .getLineId() + "--deviceId-" + mDeviceChile.getDeviceId());
        // Each key carries a type suffix such as "deviceId-Long", and every value is sent as a
        // string.
        Map<String, String> maps = new HashMap<>();
        // The request reads userId from preferences, while the log line above reads the UserUtils
        // cached user.
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance()
                                                                                      .getApplicationContext(), "userid")));
        maps.put("deviceType-Long", String.valueOf(mDeviceChile.getDeviceType()));
        maps.put("lineId-Long", String.valueOf(mDeviceChile.getLineId()));
        maps.put("gateWayMacAddr-String", mDeviceChile.getPhysicalDeviceId());
        maps.put("deviceId-Long", String.valueOf(mDeviceChile.getDeviceId()));
        // Sub-domain 6973 uses SkQueryDeviceFunction and any other uses queryDeviceFunction. In
        // both, success passes the DeviceFunction to the view and error passes null.
        if (mDeviceChile.getSubDomainId() == 6973L) {
            mDeviceChile.setSubDomainId(6973L);
            mApiManager.SkQueryDeviceFunction(maps, mDeviceChile,
                                              new UDSCallback<DeviceFunction, String>() {
                                                  @Override
                                                  public void success(DeviceFunction acMsg, String acMsgStr) {
                                                      getView().loadData(acMsg, isOnline);

                                                  }

                                                  @Override
                                                  public void error(String e, String eStr) {
                                                      getView().loadData(null, isOnline);
                                                  }
                                              });
        } else {
            mApiManager.queryDeviceFunction(maps, mDeviceChile,
                                            new UDSCallback<DeviceFunction, String>() {
                                                @Override
                                                public void success(DeviceFunction acMsg, String acMsgStr) {
                                                    getView().loadData(acMsg, isOnline);
                                                }

                                                @Override
                                                public void error(String e, String eStr) {
                                                    getView().loadData(null, isOnline);
                                                }
                                            });
        }

    }

    /**
     * Queries by device type, line and gateway only, without a user or device id. Success passes
     * the string to view.loadIdentIs, and an error is ignored, so the view gets no call.
     */
    public void loadIdentIs(final DeviceChile mDeviceChile) {
        Map<String, String> maps = new HashMap<>();
        maps.put("deviceType-Long", String.valueOf(mDeviceChile.getDeviceType()));
        maps.put("lineId-Long", String.valueOf(mDeviceChile.getLineId()));
        maps.put("gateWayMacAddr-String", mDeviceChile.getPhysicalDeviceId());
        mApiManager.queryIdentIs(maps,
                                 new UDSCallback<String, String>() {
                                     @Override
                                     public void success(String acMsg, String acMsgStr) {
                                         getView().loadIdentIs(acMsg);
                                     }

                                     @Override
                                     public void error(String e, String eStr) {
                                     }
                                 });
    }


}
