/*
 * Wraps the cloud account manager for sign-up. register creates the account and, on success,
 * builds a YYUserInfo from the phone, the password and the returned user id and name. It caches
 * that object and then hands it to the LoginCallBack. The other three methods pass their arguments
 * straight to the account manager and leave the result to the caller's SDK callback.
 */
package com.valnenex.yooyoodayztwo.drhy.Model;

import android.app.Activity;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;
import com.accloud.service.ACUserInfo;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.RegisteredContract;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.valnenex.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;

public class RegisteredModel implements RegisteredContract.model {
    @Override
    public void register(final Activity activity, final String phone, final String newpsw, String code,
            final LoginCallBack<YYUserInfo> callback) {
        // The first and fourth arguments are sent as empty strings; only the phone, password and
        // verification code carry caller input.
        MyApplication.getACAccountManger().register("", phone, newpsw, "", code, new PayloadCallback<ACUserInfo>() {
            @Override
            public void error(ACException e) {
                // Only the exception message reaches the caller; the SDK error code is dropped.
                callback.onFailure(e.getMessage());
            }

            @Override
            public void success(ACUserInfo acUserInfo) {
                YYUserInfo mYYUserInfo = new YYUserInfo();
                mYYUserInfo.setUserAccount(phone);
                mYYUserInfo.setUserPhone(phone);
                mYYUserInfo.setUserId(acUserInfo.getUserId());
                mYYUserInfo.setUserPsd(newpsw);
                mYYUserInfo.setUserName(acUserInfo.getName());
                // The cache is written before onSuccess, so code run from the callback already
                // finds the new user stored; the phone doubles as the account name.
                UserUtils.saveUserCache(activity, mYYUserInfo);
                callback.onSuccess(mYYUserInfo);
            }
        });
    }

    @Override
    public void sendVerifyCode(String phone, int phoneOrEmail, VoidCallback callback) {
        MyApplication.getACAccountManger().sendVerifyCode(phone, phoneOrEmail, callback);
    }

    @Override
    public void checkExist(String phone, PayloadCallback<Boolean> callback) {
        MyApplication.getACAccountManger().checkExist(phone, callback);

    }

    @Override
    public void checkVerifyCode(String phone, String code, PayloadCallback<Boolean> callback) {
        MyApplication.getACAccountManger().checkVerifyCode(phone, code, callback);
    }
}
