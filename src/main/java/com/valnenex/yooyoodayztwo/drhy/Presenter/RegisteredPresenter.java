/*
 * Drives a phone-number sign-up screen. It checks the view's fields, asks RegisteredModel whether
 * the number exists and for an SMS code, then submits account, password and code for registration.
 * sendVerifyCode chains two asynchronous model calls and sends the code only when checkExist
 * reports the number as unused. submit validates the fields in a fixed order before calling
 * register, and results reach the user through the view's showToast overloads. The two navigation
 * methods open another activity; the second also tags the intent and closes this one.
 */
package com.valnenex.yooyoodayztwo.drhy.Presenter;

import android.content.Intent;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;
import com.valnenex.yooyoodayztwo.drhy.Contract.RegisteredContract;
import com.valnenex.yooyoodayztwo.drhy.Model.RegisteredModel;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseActivity;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.valnenex.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.valnenex.yooyoodayztwo.mvp.utils.TimeCountUtil;
import com.valnenex.yooyoodayztwo.utils.Config;

public class RegisteredPresenter extends BasePresenter<RegisteredContract.model,RegisteredContract.view> implements RegisteredContract.presenter {
    @Override
    protected RegisteredContract.model createModule() {
        return new RegisteredModel();
    }

    @Override
    public void sendVerifyCode() {
        if(getView().getAccount()==null||"".equals(getView().getAccount())){
            getView().showToast("手机号为空");
            return;
        }
        // Only a minimum is enforced: a 10-digit string is rejected, while 11 digits or more pass,
        // so longer input reaches the server.
        if(getView().getAccount().length()<11){
            getView().showToast("手机号错误");
            return;
        }
        getModule().checkExist(getView().getAccount(),new PayloadCallback<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                // false means the number is not yet registered, which is the only case where a
                // code is requested; Config.SMSTemplate picks the message template.
                if (!aBoolean) {
                    getModule().sendVerifyCode(getView().getAccount(), Config.SMSTemplate, new VoidCallback() {
                        @Override
                        public void success() {
                            // Counts down on the code button for 60,000 ms in 1,000 ms steps. The
                            // error branch starts the same countdown, so the button is throttled
                            // even when sending fails.
                            new TimeCountUtil(getView().getCodeButton(), 60 * 1000, 1000).start();
                            getView().showToast("验证码已发到你的手机");
                        }

                        @Override
                        public void error(ACException e) {
                            new TimeCountUtil(getView().getCodeButton(), 60 * 1000, 1000).start();
                            getView().showToast("验证码发送失败,请稍后重试");
                        }
                    });
                } else {
                    getView().showToast("手机号已被注册");
                }
            }

            @Override
            public void error(ACException e) {
                getView().showToast("获取验证码失败，请重新获取");
            }
        });
    }
/**
 * 提交注册
 */
    @Override
    public void submit() {
        if(getView().getAccount()==null||"".equals(getView().getAccount())){
            getView().showToast("手机号为空");
            return;
        }
        if(getView().getCode()==null||"".equals(getView().getCode())){
            getView().showToast("验证码为空");
            return;
        }
        if(getView().getPsd()==null||"".equals(getView().getPsd())){
            getView().showToast("密码为空");
            return;
        }
        // A 7-character password such as 1234567 stops here, while 12345678 proceeds. Unlike
        // sendVerifyCode, submit does not check the account length again.
        if(getView().getPsd().length()<8){
            getView().showToast("密码少于8位");
            return;
        }
        getModule().register(getView().getMActivity(), getView().getAccount(), getView().getPsd(), getView().getCode(), new LoginCallBack<YYUserInfo>() {
            @Override
            public void onSuccess(YYUserInfo o) {
                // Success is reported through the integer overload of showToast, so the view
                // decides what 1 means.
                getView().showToast(1);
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
/**
 * 页面跳转
 */
    @Override
    public void toActivity(Class<? extends BaseActivity> clazz) {
        Intent intent = new Intent(getView().getMContext(), clazz);
        getView().getMActivity().startActivity(intent);
    }

    @Override
    public void toActivityF(Class<? extends BaseActivity> clazz) {
        Intent intent = new Intent(getView().getMContext(), clazz);
        // The "Registered" extra lets the opened activity tell it was reached from this screen,
        // and finish then removes this screen from the back stack.
        intent.putExtra("Registered", "Registered");
        getView().getMActivity().startActivity(intent);
        getView().getMActivity().finish();
    }
}
