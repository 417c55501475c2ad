/*
 * Groups three interfaces with no members of their own; view and model only inherit from IBaseView
 * and IBaseModel.
 */
package com.valnenex.yooyoodayztwo.drhy.Contract;

import com.valnenex.yooyoodayztwo.drhy.bases.IBaseModel;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseView;

public interface LoginContract {
    interface view extends IBaseView {


    }

    interface model extends IBaseModel{

    }

    interface presenter {

    }
}
