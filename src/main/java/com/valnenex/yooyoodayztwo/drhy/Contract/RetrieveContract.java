/*
 * Declares the model, view and presenter roles for a password-retrieval screen. The view hands
 * over the typed account, code and new password and exposes the code button. The presenter reacts
 * to sending a code and submitting. The model makes the remote calls and reports each result
 * through a callback rather than a return value.
 */
package com.valnenex.yooyoodayztwo.drhy.Contract;

import android.app.Activity;
import android.widget.Button;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseActivity;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseModel;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseView;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.valnenex.yooyoodayztwo.mvp.callback.LoginCallBack;

/**
 * MVP模式  关键继承接口
 */
public interface RetrieveContract {
    interface model extends IBaseModel {
        void sendVerifyCode(String accountue,int purpose,VoidCallback callback);
        void checkExist(String accountue, PayloadCallback<Boolean> callback);
        void resetPassword(final Activity activity, String countryCode, String verifyCode, String password, final LoginCallBack<YYUserInfo> callBack);
    }
    interface view extends IBaseView {
        String getAccount();
        String getCode();
        String getPsd();
        void showToast(int msg);
        Button getCodeButton();
    }
    /**
     * Its methods take no form values, so the view's getters are where account, code and password
     * are read from.
     */
    interface presenter  {
        void sendVerifyCode();
        void submit();
        void toActivity(Class<? extends BaseActivity> clazz);
        void toActivityF(Class<? extends BaseActivity> clazz);
    }
}
