/*
 * Backs the password-recovery flow. resetPassword sends the phone, new password and code to the
 * account manager. On success it caches a YYUserInfo built from the phone and the returned user id
 * before reporting it. Verification-code sending and existence checks go straight to
 * AC.accountMgr() with the caller's callback.
 */
package com.valnenex.yooyoodayztwo.drhy.Model;

import android.app.Activity;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;
import com.accloud.service.ACUserInfo;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.RetrieveContract;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.valnenex.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;

public class RetrieveModel implements RetrieveContract.model {
    @Override
    public void resetPassword(final Activity activity, final String phone, String newpsw, String codes,
            final LoginCallBack<YYUserInfo> callback) {
         MyApplication.getACAccountManger().resetPassword(phone, newpsw, codes, new PayloadCallback<ACUserInfo>() {
            @Override
            public void success(ACUserInfo mACUserInfo) {
                YYUserInfo mYYUserInfo = new YYUserInfo();
                mYYUserInfo.setUserAccount(phone);
                mYYUserInfo.setUserPhone(phone);
                mYYUserInfo.setUserId(mACUserInfo.getUserId());
                // The cached password is set empty rather than to the new one, and no user name is
                // set, unlike in registration.
                mYYUserInfo.setUserPsd("");
                UserUtils.saveUserCache(activity, mYYUserInfo);
                callback.onSuccess(mYYUserInfo);
            }

            @Override
            public void error(ACException exception) {
                // Error code 3505 is reported as a wrong verification code ("验证码错误"); every other
                // code gives the generic "password change failed, please change again" message.
                if (exception.getErrorCode() != 3505) {
                    callback.onFailure("密码修改失败,请重新修改");
                } else {
                    callback.onFailure("验证码错误");
                }
            }

        });
    }

    @Override
    public void sendVerifyCode(String phone, int phoneOrEmail, VoidCallback callback) {
        AC.accountMgr().sendVerifyCode(phone, phoneOrEmail, callback);
    }

    @Override
    public void checkExist(String phone, PayloadCallback<Boolean> callback) {
        AC.accountMgr().checkExist(phone, callback);
    }
}
