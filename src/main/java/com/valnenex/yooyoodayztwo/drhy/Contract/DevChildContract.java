/*
 * Defines how the child-module screen and its presenter talk. Presenter calls take a BoxDevice, or
 * host id, self id and secret key strings, to load, refresh and command child devices. The view
 * gets whole lists back through loadDevices, refreshDevices and refreshAll. Single-device results
 * come back either with a DeviceChile and an int position or keyed by a MAC string. Several
 * presenter commands take a position that the matching view callbacks also carry, so callers must
 * pass a position that is still valid when the reply arrives. The model interface declares nothing
 * beyond IBaseModel.
 */
package com.valnenex.yooyoodayztwo.drhy.Contract;

import com.accloud.service.ACDevice;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseModel;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseView;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;

/**
 *  子模块界面契约
 */

public interface DevChildContract {
    interface view extends IBaseView {
        /**
         * The three list callbacks all take List<DeviceChile>, so the list type alone does not
         * tell an initial load from a refresh.
         */
        void loadDevices(List<DeviceChile> list);
        void refreshDevices(List<DeviceChile> list);
        /**
         * Per-item refreshes carry the device and a position, so the view can update one row
         * instead of the whole list.
         */
        void refreshRemoteLock(DeviceChile deviceChile,int position);
        void refreshSwitch(DeviceChile deviceChile,int position);
        /**
         * Subscription results are keyed by MAC with an int status, not by position, so the view
         * must find the matching device itself.
         */
        void subscribeSwitch(String mac,int status);
        void subscribeRemoteLock(String mac,int status);
        void gotoDetails(DeviceChile deviceChile);
        void refreshDevPermis(String mac);
        void oneKeyAll(String mac);
        void error(String error);
        /**
         * Receives an ACDevice from the cloud library, while the presenter's initActivateTime
         * takes plain device id and account strings.
         */
        void initActivateTime(ACDevice acDevice);
        /**
         * Carries an int type and an int value next to the device, so one callback can report
         * different kinds of switch results.
         */
        void skSwitchBack(DeviceChile deviceChile,int type,int value);
        void refreshAll(List<DeviceChile> list);
        void refreshFault(String mac, int result);
        void refreshLeakTest(String mac, int result);
        void refreshCleanFault(String mac, int result);
        /**
         * Reports a range as two long values, a start and an end.
         */
        void testBack(long startDate, long endDate);
        void onkeyBack(boolean succeed);
        void devOnline(boolean online);
        void pollingName();
        void resetName(DeviceChile deviceChile,int positon);
        void testRest(boolean succeed,boolean isInstall);//true:检测，false:复位
    }

    interface model extends IBaseModel{

    }

    interface presenter {
        void loadList(BoxDevice boxDevice, String hosId, String selfId, String secretKey);
        void refreshList(BoxDevice boxDevice,String hosId, String selfId, String secretKey);
        /**
         * Install commands pass a message string and a position, and the switch and remote-lock
         * results come back through refreshSwitch and refreshRemoteLock with a position.
         */
        void installSwitch(DeviceChile deviceChile, String message,int position);
        void installRemoteLock(DeviceChile deviceChile,String message, int position);
        /**
         * Subscribe and unsubscribe are keyed by the same MAC and topic pair, so an unsubscribe
         * needs the exact values used to subscribe.
         */
        void subscribe(String mac, String topic);
        void unSubscribe(String mac, String topic);
        void refreshPermis(BoxDevice boxDevice, String hosId, String selfId, String secretKey, boolean a);//true:主机最初始指令,false:刷新权限后设备列表。
        void loadDeviceFunction(DeviceChile deviceChile);
        void loadHostInfor(String mac, String loginId, String secretKey);
        void loadTiems(String hostMacWifi, String newHostID, String newHostSecretKey, String deviceId, String SkId);
        void receiveSubscribe();
        void initActivateTime(String deviceId, String account);
        /**
         * Three one-key variants: by host MAC and an int, by list and secret key, and an
         * all-devices form with five string arguments.
         */
        void oneKeyFor(List<DeviceChile> list, String hostMacWifi, int i);
        void oneKeyForUDS(List<DeviceChile> list, String secretKey);
        void oneKeyForUDSAll(String hostMacWifi, String deviceId, String host, String value, String machine);
        void installCleanFault(DeviceChile deviceChile, int i);
        void installLeakTest(DeviceChile deviceChile, int i);
        void oneKey(List<DeviceChile> list, String hostMacWifi, int i);
        void devOnline(BoxDevice bean, String hosId, String selfId, String secretKey);
        void resetNames(DeviceChile deviceChile,int positon);
        /**
         * Unlike the other presenter methods, it takes its own UDSCallback typed on DeviceRunPara
         * and String, so its result goes to the caller rather than through a view method declared
         * here.
         */
        void loadRunPara(String hostMacWifi, String newHostID, String newHostSecretKey, String deviceId, String SkId, UDSCallback<DeviceRunPara, String> deviceParaCallback);
        /**
         * Takes the old list and an index, and the view's resetName likewise gets one device and a
         * position.
         */
        void loadName(List<DeviceChile> oldDeviceChile,int index);
    }
}
