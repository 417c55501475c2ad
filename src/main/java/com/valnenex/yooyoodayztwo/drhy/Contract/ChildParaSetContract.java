/*
 * Declares the callbacks for setting a parameter on a child module. The presenter receives the
 * request and the view receives the outcome, and the model adds nothing to IBaseModel.
 */
package com.valnenex.yooyoodayztwo.drhy.Contract;

import com.valnenex.yooyoodayztwo.drhy.bases.IBaseModel;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseView;
import com.valnenex.yooyoodayztwo.drhy.beans.DevChildSetParaItem;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceFunction;

/**
 *  子模块参数设置契约
 */

public interface ChildParaSetContract {
    interface view extends IBaseView {
        /**
         * Success-shaped overload: it hands back the device, function and item together with a
         * result flag.
         */
        void setBack(DeviceChile deviceChile, DeviceFunction deviceFunction, DevChildSetParaItem devChildSetParaItem, boolean result);

        /**
         * Error-shaped overload: it carries only a message and the flag, without the device or
         * item.
         */
        void setBack(String errorMessage, boolean result);
    }

    interface presenter {
        void childParaSet(DeviceChile deviceChile, DeviceFunction deviceFunction, DevChildSetParaItem devChildSetParaItem);

        /**
         * This overload takes only the function, with no child device or parameter item.
         */
        void childParaSet(DeviceFunction deviceFunction);
    }

    interface model extends  IBaseModel {

    }
}
