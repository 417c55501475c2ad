/*
 * Drives a password-reset screen that mirrors the registration flow with the existence check
 * inverted: a code is sent only for a number that checkExist reports as registered. sendVerifyCode
 * validates the account and waits on checkExist. It then requests the SMS with Config.SMSTemplate2
 * and starts a 60-second countdown on the code button. submit validates account, code and
 * password, stopping at the first failure, then calls resetPassword and shows either the integer 2
 * or the failure message. Navigation either opens another activity or opens it and finishes this
 * one.
 */
package com.valnenex.yooyoodayztwo.drhy.Presenter;

import android.content.Intent;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;
import com.valnenex.yooyoodayztwo.drhy.Contract.RetrieveContract;
import com.valnenex.yooyoodayztwo.drhy.Model.RetrieveModel;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseActivity;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.valnenex.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.valnenex.yooyoodayztwo.mvp.utils.TimeCountUtil;
import com.valnenex.yooyoodayztwo.utils.Config;

public class RetrievePresenter extends BasePresenter<RetrieveContract.model, RetrieveContract.view> implements RetrieveContract.presenter {
    @Override
    protected RetrieveContract.model createModule() {
        return new RetrieveModel();
    }

    @Override
    public void sendVerifyCode() {
        if (getView().getAccount() == null || "".equals(getView().getAccount())) {
            getView().showToast("手机号为空");
            return;
        }
        // Rejects anything shorter than 11 characters, for example "1380013800" (10 characters);
        // longer strings are not rejected.
        if(getView().getAccount().length()<11){
            getView().showToast("手机号错误");
            return;
        }
        getModule().checkExist(getView().getAccount(), new PayloadCallback<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                // An unregistered number cannot be reset, so the user is told and no SMS is
                // requested.
                if (!aBoolean) {
                    getView().showToast("手机号未注册");
                } else {
                    getModule().sendVerifyCode(getView().getAccount(), Config.SMSTemplate2, new VoidCallback() {
                        @Override
                        public void success() {
                            new TimeCountUtil(getView().getCodeButton(), 60 * 1000, 1000).start();
                            getView().showToast("验证码已发到你的手机");
                        }

                        @Override
                        public void error(ACException e) {
                            // The countdown also starts after a failed send, so the button stays
                            // throttled for the full 60 seconds either way.
                            new TimeCountUtil(getView().getCodeButton(), 60 * 1000, 1000).start();
                            getView().showToast("验证码发送失败,请稍后重试");
                        }
                    });
                }
            }

            @Override
            public void error(ACException e) {
                getView().showToast("获取验证码失败，请重新获取");
            }
        });
    }
/**
 * 提交找回密码
 */
    @Override
    public void submit() {
        // The checks run in the order account, code, password presence, password length, so only
        // the first problem found is shown.
        if (getView().getAccount() == null || "".equals(getView().getAccount())) {
            getView().showToast("手机号为空");
            return;
        }
        if (getView().getCode() == null || "".equals(getView().getCode())) {
            getView().showToast("验证码为空");
            return;
        }
        if (getView().getPsd() == null || "".equals(getView().getPsd())) {
            getView().showToast("密码为空");
            return;
        }
        if (getView().getPsd().length() < 8) {
            getView().showToast("密码少于8位");
            return;
        }
        getModule().resetPassword(getView().getMActivity(), getView().getAccount(), getView().getPsd(), getView().getCode(), new LoginCallBack<YYUserInfo>() {
            @Override
            public void onSuccess(YYUserInfo o) {
                // The value 2 lets the view tell this reset outcome apart from the registration
                // screen's 1 when it interprets the integer.
                getView().showToast(2);
            }

            @Override
            public void onFailure(int coder) {

            }

            @Override
            public void onFailure(String msg) {
                getView().showToast(msg);
            }
        });
    }

    @Override
    public void toActivity(Class<? extends BaseActivity> clazz) {
        Intent intent = new Intent(getView().getMContext(), clazz);
        getView().getMActivity().startActivity(intent);
    }

    @Override
    public void toActivityF(Class<? extends BaseActivity> clazz) {
        // Unlike the registration screen, no extra is added to the intent before the jump.
        Intent intent = new Intent(getView().getMContext(), clazz);
        getView().getMActivity().startActivity(intent);
        getView().getMActivity().finish();
    }
}
