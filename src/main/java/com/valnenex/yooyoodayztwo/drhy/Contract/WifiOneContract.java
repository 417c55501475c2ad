/*
 * Declares the roles for a Wi-Fi device setup screen. The view supplies the network name and
 * password and shows the devices it is given. The presenter drives connection, QR-code handling
 * and binding. The model works through an ACDeviceActivator: getCanBindDevices takes it with an
 * SSID and password and reports the bindable devices, and stop halts it.
 */
package com.valnenex.yooyoodayztwo.drhy.Contract;

import com.accloud.cloudservice.ACDeviceActivator;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseModel;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseView;
import com.valnenex.yooyoodayztwo.mvp.bean.YYCanBindDevice;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.valnenex.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;

/**
 * MVP模式  关键继承接口
 */
public interface WifiOneContract {
    interface model extends IBaseModel {
        void getCanBindDevices(ACDeviceActivator deviceActivator,String SSID, String SSIDPass,LoginCallBack<List<YYCanBindDevice>> callBack);
        void stop(ACDeviceActivator deviceActivator, BaseCallBack callBack);
        /**
         * bindDevice is overloaded: this form takes a numeric device type and the next one takes a
         * device type string.
         */
        void bindDevice(String mac, int type, BaseCallBack callBack);
        void bindDevice(String mac, String devType, BaseCallBack callBack);
        /**
         * Results come only through the LoginCallBack, with the bound devices as a BoxDevice list.
         */
        void getBindedDevices(LoginCallBack<List<BoxDevice>> callBack);
    }
    interface view extends IBaseView {
        String getName();
        String getPassword();
        void bindResult(String mac, int requestCode);
        void setMac(String mac, int type);
        void devIsBind(boolean isBinded);
        void initDevices(List<YYCanBindDevice> canBindDevices);
        void show(int msg);
        void setName(String stringExtra);
    }
    interface presenter  {
        void bindDevice(String mac, int type, BaseCallBack callBac);
        void stop();
        void writeHostControlANSet(String name, String password);
        void initSSID();
        void connection();
        void judgeQrCodeType(String result);
        void bindDeviceForShare(String mac, BaseCallBack callback);
        void judgDevIsBinded(String mac);
    }
}
