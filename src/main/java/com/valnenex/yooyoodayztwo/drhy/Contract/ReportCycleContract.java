/*
 * Connects the report cycle screen to its presenter. The presenter sets or queries the cycle of a
 * host BoxDevice, and the view receives a success flag or the refreshed HostInfor.
 */
package com.valnenex.yooyoodayztwo.drhy.Contract;

import com.valnenex.yooyoodayztwo.drhy.bases.IBaseModel;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseView;
import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

public interface ReportCycleContract {
    interface view extends IBaseView {
        /**
         * Reports only success, so a failure cause is not passed on.
         */
        void setCycleBack(boolean success);
        void refreshCycle(HostInfor hostInfor);
    }

    interface model extends IBaseModel{

    }

    interface presenter {
        /**
         * Both calls take just the BoxDevice, so the cycle value must come from the device bean or
         * from elsewhere.
         */
        void setCycle(BoxDevice bean);
        void queryCycle(BoxDevice bean);
    }
}
