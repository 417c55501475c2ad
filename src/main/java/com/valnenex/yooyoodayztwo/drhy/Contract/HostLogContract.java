/*
 * Connects the host log screen to its presenter for one task: the presenter looks up the
 * activation time and the view receives it as an ACDevice.
 */
package com.valnenex.yooyoodayztwo.drhy.Contract;

import com.accloud.service.ACDevice;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseModel;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseView;

public interface HostLogContract {
   interface view extends IBaseView {
       void initActivateTime(ACDevice acDevice);
   }

    interface model extends IBaseModel{

    }

    interface presenter {
        /**
         * The arguments are a MAC and then a device id, an order unlike the device id and Sk id
         * pairs used elsewhere.
         */
        void initActivateTime(String mac, String deviceId);
    }
}
