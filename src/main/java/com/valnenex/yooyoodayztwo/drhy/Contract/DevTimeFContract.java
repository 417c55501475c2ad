/*
 * Connects the timer fragment to its presenter. The presenter loads, adds, opens and closes
 * DeviceTime entries of a child device on a host BoxDevice, and refreshes permissions. The view
 * receives the timer lists, per-timer refreshes tagged with an int type, and MAC-keyed notices.
 * Results are split by the type int and by boolean flags rather than by separate methods.
 */
package com.valnenex.yooyoodayztwo.drhy.Contract;

import com.valnenex.yooyoodayztwo.drhy.bases.IBaseModel;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseView;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceTime;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;

/**
 *  定时Fragment契约
 */

public interface DevTimeFContract {
    interface view extends IBaseView {
        /**
         * The list comes with the host MAC and a success flag, so the view knows which host the
         * list belongs to.
         */
        void loadTimes(List<DeviceTime> list,String mac,boolean result);
        void addTime(DeviceChile deviceChile, DeviceTime deviceTime,int type);
        /**
         * isCurrentList tells the view whether the refreshed timer belongs to the list now shown.
         */
        void refreshTime(DeviceTime deviceTime,int type,boolean isCurrentList);
        void refreshDevPermis(String mac);
        void timeTest(String mac);
        /**
         * Reports the open or close state, an int type, and whether the change applied to all
         * timers.
         */
        void openOrClose(boolean b,int type,boolean openAll);

    }

    interface model extends IBaseModel{

    }

    interface presenter {
        /**
         * Needs the BoxDevice plus host id, self id, secret key, device id and Sk id strings.
         */
        void loadTimes(BoxDevice bean,String hosId, String selfId, String secretKey, String deviceId, String devSkId);
        void timeStamp(BoxDevice bean,DeviceChile deviceChile, DeviceTime deviceTime,int type);
        void addTiems(DeviceChile deviceChile, DeviceTime deviceTime,int type);
        /**
         * Open and close take the timer item, the host and a list position.
         */
        void openTime(DeviceChile deviceChile, DeviceTime item, BoxDevice bean,int position);
        void closeTiem(DeviceChile deviceChile, DeviceTime item, BoxDevice bean,int position);
        /**
         * Its parameter named deviceId is a List<DeviceTime>, not a string id.
         */
        void refreshPermis(BoxDevice bean,List<DeviceTime> deviceId,String devSkId,boolean a);//true:主机最初始指令
        /**
         * Takes only the host and a device id, without a DeviceTime.
         */
        void timeStampTest(BoxDevice bean, String deviceId);
    }
}
