/*
 * Presenter for the DevWifi1 screen that declares no behaviour of its own and whose createModule
 * returns null, so it holds no model.
 */
package com.valnenex.yooyoodayztwo.drhy.Presenter;

import com.valnenex.yooyoodayztwo.drhy.Contract.DevWifi1Contract;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;

public class DevWifi1Presenter extends BasePresenter<DevWifi1Contract.model, DevWifi1Contract.view> implements DevWifi1Contract.presenter {

    @Override
    protected DevWifi1Contract.model createModule() {
        return null;
    }
}
