/*
 * Connects the start fragment to its presenter. Given a child device and its host BoxDevice, the
 * presenter loads run parameters and live data. The view receives a DeviceRunPara, or a list of
 * parameter items together with a nickname and a flag.
 */
package com.valnenex.yooyoodayztwo.drhy.Contract;

import com.valnenex.yooyoodayztwo.drhy.bases.IBaseModel;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseView;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChildParaItem;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;

/**
 *  启动Fragment契约
 */

public interface DevStartFContract {
    interface view extends IBaseView {
        void refre(DeviceRunPara deviceRunPara);
        /**
         * The nickname is passed with the command list, so the view gets the name and the items in
         * a single call.
         */
        void liveDate(List<DeviceChildParaItem> openCommand, String nickName, boolean a);
    }

    interface model extends IBaseModel{

    }

    interface presenter {
        /**
         * Both presenter methods need the child device and the host BoxDevice together.
         */
        void loadRunPara(DeviceChile deviceChile, BoxDevice bean);
        void liveDate(DeviceChile deviceChile, BoxDevice hostBean);
    }
}
