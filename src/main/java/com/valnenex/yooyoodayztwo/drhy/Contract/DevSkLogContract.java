/*
 * Connects the child-device log screen to its presenter, which loads logs for a time window and
 * the activation time of a device. Results come back as a HostSkLog list and an ACDevice.
 */
package com.valnenex.yooyoodayztwo.drhy.Contract;

import com.accloud.service.ACDevice;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseModel;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseView;
import com.valnenex.yooyoodayztwo.drhy.beans.HostSkLog;

import java.util.List;

public interface DevSkLogContract {
   interface view extends IBaseView {
       void initAllLog(List<HostSkLog> hostLogList);
       void initActivateTime(ACDevice acDevice);
   }

    interface model extends IBaseModel{

    }

    interface presenter {
        /**
         * The window is given as start and end longs plus a machine id.
         */
        void initAllLog(long startTime, long endTime, String MachineId);
        /**
         * Takes a device id and an Sk id, and the result arrives through the view's
         * initActivateTime as an ACDevice.
         */
        void initActivateTime(String deviceId,String mSkId);
    }
}
