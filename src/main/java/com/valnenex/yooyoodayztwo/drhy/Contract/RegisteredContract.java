/*
 * Connects the registration screen to its presenter and model. The view exposes the account,
 * password and code as strings and the code button as a widget. The presenter's sendVerifyCode and
 * submit take no arguments, so the input they act on must come from elsewhere, such as these
 * getters. The model does the cloud work with callbacks.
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

public interface RegisteredContract {
    interface view extends IBaseView {
        String getAccount();
        String getPsd();
        String getCode();
        /**
         * Returns the Button itself, so the caller can change its state.
         */
        Button getCodeButton();
        /**
         * Takes an int, not a String.
         */
        void showToast(int text);
    }

    interface model extends IBaseModel {

        /**
         * Needs an Activity besides the name, password and code, and returns a YYUserInfo via
         * LoginCallBack.
         */
        void register(Activity activity,String name, String pwd, String code, LoginCallBack<YYUserInfo> callBack);
        /**
         * The int type travels with the name, and VoidCallback reports only completion.
         */
        void sendVerifyCode(String name, int type, VoidCallback voidCallback);
        /**
         * Both checks answer with a Boolean through PayloadCallback.
         */
        void checkExist(String name, PayloadCallback<Boolean> callback);
        void checkVerifyCode(String name, String code, PayloadCallback<Boolean> callback);
    }

    interface presenter {
        /**
         * Both navigation methods accept any BaseActivity subclass.
         */
        void toActivity(Class<? extends BaseActivity> aClass);
        void toActivityF(Class<? extends BaseActivity> aClass);
        void sendVerifyCode();
        void submit();
    }
}
