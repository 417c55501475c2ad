/*
 * Presenter whose only addition is supplying a new LoginModel as its model; everything else comes
 * from BasePresenter.
 */
package com.valnenex.yooyoodayztwo.drhy.Presenter;

import com.valnenex.yooyoodayztwo.drhy.Contract.LoginContract;
import com.valnenex.yooyoodayztwo.drhy.Model.LoginModel;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;

public class LoginPersenter extends BasePresenter<LoginContract.model,LoginContract.view>{

    @Override
    protected LoginContract.model createModule() {
        return new LoginModel();
    }

}
