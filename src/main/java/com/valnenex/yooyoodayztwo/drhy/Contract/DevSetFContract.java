/*
 * Connects the settings fragment to its presenter. The presenter loads the data and refreshes
 * permissions for one child device of a BoxDevice, and the view receives a DeviceFunction or a
 * MAC-keyed permission refresh.
 */
package com.valnenex.yooyoodayztwo.drhy.Contract;

import com.valnenex.yooyoodayztwo.drhy.bases.IBaseModel;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseView;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceFunction;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

/**
 *  设置Fragment契约
 */

public interface DevSetFContract {
    interface view extends IBaseView {
        /**
         * The save flag travels with the loaded function, so the view is told alongside the data
         * whether it should be saved.
         */
        void loadData(DeviceFunction hostRunPara,boolean save);
        /**
         * Takes a raw result string rather than a parsed bean.
         */
        void loadIdentIs(String resultInfo);
        void refreshDevPermis(String mac);
    }

    interface model extends IBaseModel{

    }

    interface presenter {
        void loadData(BoxDevice bean,DeviceChile deviceChile);
        void refreshPermis(BoxDevice bean,DeviceChile deviceChile,boolean a);//true:主机最初始指令
    }
}
