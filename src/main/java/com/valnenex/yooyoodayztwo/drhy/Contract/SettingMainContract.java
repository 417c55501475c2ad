/*
 * Declares empty model, view and presenter roles; model and view add nothing to IBaseModel and
 * IBaseView.
 */
package com.valnenex.yooyoodayztwo.drhy.Contract;

import com.valnenex.yooyoodayztwo.drhy.bases.IBaseModel;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseView;

/**
 * MVP模式  关键继承接口
 */
public interface SettingMainContract {
    interface model extends IBaseModel {

    }
    interface view extends IBaseView {

    }
    interface presenter  {

    }
}
