/*
 * Declares the cloud account calls behind a password reset: checking whether a phone number
 * exists, sending a verification code with a template number, and resetting the password with that
 * code.
 */
package com.valnenex.yooyoodayztwo.mvp.model.iml;

import android.app.Activity;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.valnenex.yooyoodayztwo.mvp.callback.LoginCallBack;

/**
 * Cloud account calls of the reset-password screen.
 */
public interface IForgetModel {
    void checkExist(String phone, PayloadCallback<Boolean> callback);

    void sendVerifyCode(String phone, int template, VoidCallback callback);

    void resetPassword(Activity activity, String phone, String password, String code, LoginCallBack<YYUserInfo> callback);
}
