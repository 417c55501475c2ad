/*
 * Connects the total-consumption screen to its presenter. The presenter loads the child devices of
 * a BoxDevice, loads and sets TotalModel entries, and resolves names one index at a time. The view
 * receives the devices and models together, or one renamed device with its position.
 */
package com.valnenex.yooyoodayztwo.drhy.Contract;

import com.valnenex.yooyoodayztwo.drhy.bases.IBaseModel;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseView;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.TotalModel;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;

public interface HostTotalEleContract {
    interface view extends IBaseView {
        /**
         * The devices and models arrive in one call, so the view can pair them.
         */
        void loadModels(List<DeviceChile> deviceChileList, List<TotalModel> totalModels);
        void resetName(DeviceChile deviceChile,int position);
    }

    interface model extends IBaseModel{

    }

    interface presenter {
        void loadModel(BoxDevice bean, List<DeviceChile> list);
        void loadList(BoxDevice bean);
        /**
         * Sends a TotalModel list back for the host.
         */
        void setModel(BoxDevice bean, List<TotalModel> list);
        /**
         * Takes the previous device list and the index to resolve, like DevChildContract.
         */
        void loadName(List<DeviceChile> oldDeviceChile,int index);
    }
}
