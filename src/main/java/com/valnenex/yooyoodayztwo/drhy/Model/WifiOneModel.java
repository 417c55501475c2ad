/*
 * Drives Wi-Fi provisioning and binding of devices through the AC cloud SDK. getCanBindDevices
 * starts AbleLink with the SSID and password. When a device answers, it stores that binding in
 * acDeviceBinds and fetches the boxes already bound via getBindedDevices. It then sorts the
 * discovered device into new, already-bound or other-domain entries before reporting the list.
 * bindDevice binds a chosen device under Config.SUBDOMAIN, and stop ends AbleLink on the activator
 * the caller passes in.
 */
package com.valnenex.yooyoodayztwo.drhy.Model;

import android.util.Log;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.ACDeviceActivator;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACDeviceBind;
import com.accloud.service.ACException;
import com.accloud.service.ACUserDevice;
import com.valnenex.yooyoodayztwo.drhy.Contract.WifiOneContract;
import com.valnenex.yooyoodayztwo.mvp.bean.YYCanBindDevice;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.valnenex.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.valnenex.yooyoodayztwo.utils.Config;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.ArrayList;
import java.util.List;

public class WifiOneModel implements WifiOneContract.model {

    /**
     * Shared between the AbleLink success callback and the nested bound-device callback; each
     * success clears it and adds one binding, so it holds at most the latest discovered device.
     */
    List<ACDeviceBind> acDeviceBinds = new ArrayList<>();

    /**
     * 跟据  名称 UUID_MAC 绑定设备
     *
     * @param uuid_MAC
     * @param name
     * @param callBack
     */
    @Override
    public void bindDevice(String uuid_MAC, String name, final BaseCallBack callBack) {
        // Success carries no payload to the caller; failure forwards only the SDK error code.
        AC.bindMgr().bindDevice(Config.SUBDOMAIN, uuid_MAC, name, new PayloadCallback<ACUserDevice>() {
            @Override
            public void success(ACUserDevice acUserDevice) {
                callBack.onSuccess();
            }

            @Override
            public void error(ACException e) {
                callBack.onFailure(e.getErrorCode());
            }
        });
    }

    @Override
    public void bindDevice(String uuid_MAC, int position, final BaseCallBack callBack) {
        // The display name is the last four characters of uuid_MAC, e.g. "ABCDEF123456" gives
        // "3456"; IDs of four or fewer characters are used whole, and uuid_MAC must not be null.
        // The position argument plays no part.
        String name = uuid_MAC.length() <= 4 ? uuid_MAC :
                uuid_MAC.toString().substring(uuid_MAC.length() - 4, uuid_MAC.length());
        AC.bindMgr().bindDevice(Config.SUBDOMAIN, uuid_MAC, name, new PayloadCallback<ACUserDevice>() {
            @Override
            public void success(ACUserDevice acUserDevice) {
                callBack.onSuccess();
            }

            @Override
            public void error(ACException e) {
                callBack.onFailure(e.getErrorCode());
            }
        });
    }

    /**
     * 获取绑定设备
     *
     * @param callBack
     */
    @Override
    public void getBindedDevices(final LoginCallBack<List<BoxDevice>> callBack) {
        CommandSet.getBoxDevices(new CommandCallBack<List<BoxDevice>>() {
            @Override
            public void onSucceed(List<BoxDevice> result) {
                Log.d("设备配网中", " CommandSet.getBoxDevices(onSucceed");
                callBack.onSuccess(result);
            }

            @Override
            public void onError(int e) {
                Log.e("设备配网中", " CommandSet.getBoxDevices(onError" + e);
                // Errors are logged and turned into an empty list through onSuccess, so
                // getCanBindDevices proceeds as if nothing were bound.
                callBack.onSuccess(new ArrayList<BoxDevice>());
            }
        });
    }

    /**
     * 获取可绑定设备
     *
     * @param mACDeviceActivator
     * @param ssid
     * @param password
     * @param callBack
     */
    @Override
    public void getCanBindDevices(ACDeviceActivator mACDeviceActivator, String ssid, String password,
            final LoginCallBack<List<YYCanBindDevice>> callBack) {
        // Created once per call and captured by both callbacks; every AbleLink success in this
        // call appends to this same list.
        final List<YYCanBindDevice> mCanBindDevice = new ArrayList<>();
        mACDeviceActivator.startAbleLink(ssid, password, AC.DEVICE_ACTIVATOR_DEFAULT_TIMEOUT,
                new PayloadCallback<ACDeviceBind>() {
                    @Override
                    public void success(ACDeviceBind acDeviceBind) {
                        acDeviceBinds.clear();
                        acDeviceBinds.add(acDeviceBind);
                        Log.d("设备配网中", "  mACDeviceActivator.startAbleLink(ssuccess---" + acDeviceBind.getPhysicalDeviceId());
                        getBindedDevices(new LoginCallBack<List<BoxDevice>>() {
                            @Override
                            public void onSuccess(List<BoxDevice> mBoxDevice) {
                                // Three buckets fix the reporting order: devices not yet bound
                                // (1), devices already bound, with their stored name (2), and
                                // devices outside the checked sub-domain (3).
                                List<YYCanBindDevice> mCanBindDevice1 = new ArrayList<>();
                                List<YYCanBindDevice> mCanBindDevice2 = new ArrayList<>();
                                List<YYCanBindDevice> mCanBindDevice3 = new ArrayList<>();
                                if (acDeviceBinds != null && acDeviceBinds.size() != 0) {
                                    for (ACDeviceBind ab : acDeviceBinds) {
                                        Log.d("设备配网中", "ab.getSubDomainId()=" + ab.getSubDomainId());
                                        if (ab.getSubDomainId() == 6971L || ab.getSubDomainId() == 6971L) {//校验是否当前域
                                            // With no bound boxes, the device goes straight into
                                            // the result with flag 0, ahead of all bucketed
                                            // entries.
                                            if (mBoxDevice.size() == 0) {
                                                mCanBindDevice.add(new YYCanBindDevice(0, ab.getPhysicalDeviceId(),
                                                        ab.getSubDomainId()));
                                            } else {
                                                // Scans the bound boxes by physical device id.
                                                // Example: with bound [A, B] and discovered C, i=0
                                                // misses and i=1 is the last index, so C goes to
                                                // bucket 1 with flag 0. A discovered A matches at
                                                // i=0 and goes to bucket 2 with flag 1 and A's name,
                                                // and the scan stops.
                                                for (int i = 0; i < mBoxDevice.size(); i++) {
                                                    if (ab.getPhysicalDeviceId().equals(mBoxDevice.get(i).getPhysicalDeviceId())) {
                                                        mCanBindDevice2.add(new YYCanBindDevice(1, ab.getPhysicalDeviceId(),
                                                                ab.getSubDomainId(), mBoxDevice.get(i).getName()));
                                                        break;
                                                    } else if (i == mBoxDevice.size() - 1) {
                                                        mCanBindDevice1.add(new YYCanBindDevice(0, ab.getPhysicalDeviceId(),
                                                                ab.getSubDomainId()));
                                                    }
                                                }
                                            }

                                        } else {
                                            // Devices whose sub-domain id is not 6971 are still
                                            // listed, with flag 0, after all others.
                                            mCanBindDevice3.add(new YYCanBindDevice(0, ab.getPhysicalDeviceId(),
                                                    ab.getSubDomainId()));
                                        }
                                    }
                                }
                                mCanBindDevice.addAll(mCanBindDevice1);
                                mCanBindDevice.addAll(mCanBindDevice2);
                                mCanBindDevice.addAll(mCanBindDevice3);
                                // An empty result is reported as failure code 0, so the caller
                                // never gets an empty success list.
                                if (mCanBindDevice.size() <= 0) {
                                    Log.e("设备配网中", "  mACDeviceActivator.startAbleLink(ssuccessmCanBindDevice.size() <= 0");
                                    callBack.onFailure(0);
                                } else {
                                    Log.d("设备配网中", "  mACDeviceActivator.startAbleLink(ssuccessm   } else {");
                                    callBack.onSuccess(mCanBindDevice);
                                }
                            }

                            @Override
                            public void onFailure(int coder) {
                                Log.e("设备配网中", " onFailure=" + coder);
                            }

                            @Override
                            public void onFailure(String msg) {
                                Log.e("设备配网中", "onFailure  msg=" +msg);
                            }
                        });
                    }

                    @Override
                    public void error(ACException e) {
                        Log.e("设备配网中", "  mACDeviceActivator.startAbleLink(ssuccessm   } else {error" + e.toString());
                        // AbleLink errors reach the caller as the SDK error code, and no
                        // bound-device lookup is made.
                        callBack.onFailure(e.getErrorCode());
                    }

                });
    }

    @Override
    public void stop(ACDeviceActivator mACDeviceActivator, BaseCallBack callBack) {
        mACDeviceActivator.stopAbleLink();
        // onSuccess fires right after stopAbleLink returns; it reports only that the stop call was
        // made.
        callBack.onSuccess();
    }

}
