/*
 * Runs one screen that both resets a forgotten password and registers a new account, with the mode
 * read once from the launching intent. sendVerifyCode checks the phone number, asks the cloud
 * whether the account exists and only then requests an SMS code. submit checks the form and sends
 * it to the register or reset model. Both flows report through toasts on the view, and a
 * successful submit logs the account manager out so the user must sign in again.
 */
package com.valnenex.yooyoodayztwo.mvp.presenter;

import android.content.Intent;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Model.RegisteredModel;
import com.valnenex.yooyoodayztwo.mvp.activity.user.ForgetPwdActivity;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.valnenex.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.valnenex.yooyoodayztwo.mvp.model.ForgetModel;
import com.valnenex.yooyoodayztwo.mvp.model.iml.IForgetModel;
import com.valnenex.yooyoodayztwo.mvp.presenter.impl.BasePresenter;
import com.valnenex.yooyoodayztwo.mvp.utils.TimeCountUtil;
import com.valnenex.yooyoodayztwo.mvp.views.IForgetView;
import com.valnenex.yooyoodayztwo.utils.Config;

public class ForgetPresenter implements BasePresenter {
    private IForgetView mForgetView;
    private ForgetPwdActivity mForgetPwdActivity;
    private IForgetModel mForgetModel;
    private boolean isRegister;//注册模式（extra "login" 为 "register"）

    public ForgetPresenter(ForgetPwdActivity baseActivity) {
        mForgetPwdActivity = baseActivity;
        mForgetView = baseActivity;
        mForgetModel = new ForgetModel(mForgetPwdActivity);
        isRegister = "register".equals(baseActivity.getIntent().getStringExtra("login"));
    }

    @Override
    public void sendVerifyCode() {
        // The account is read from the view again at each use, so every check and request uses the
        // current text.
        if (mForgetView.getAccount() == null || "".equals(mForgetView.getAccount())) {
            mForgetView.showToast("手机号为空");
            return;
        }

        // Only a minimum of 11 characters is checked; longer input passes on to the existence
        // check.
        if (mForgetView.getAccount().length() < 11) {
            mForgetView.showToast("手机号错误");
            return;
        }

        //校验账号是否存在
        mForgetModel.checkExist(mForgetView.getAccount(), new PayloadCallback<Boolean>() {
            // Example: in reset mode isRegister is false, so an existing account (true) gets the
            // code and a missing one (false) gets the not-registered toast; register mode reverses
            // this.
            @Override
            public void success(Boolean aBoolean) {
                if (aBoolean != isRegister) {//找回密码需已注册，注册需未注册
                    mForgetModel.sendVerifyCode(mForgetView.getAccount(), Config.SMSTemplate, new VoidCallback() {
                        @Override
                        public void success() {
                            // Counts down 60000 ms in 1000 ms ticks on the code button.
                            TimeCountUtil timeCountUtil = new TimeCountUtil(mForgetView.getCodeButton(), 60000, 1000);
                            timeCountUtil.start();
                            mForgetView.showToast("验证码已发到你的手机");
                        }

                        @Override
                        public void error(ACException e) {
                            // The countdown also starts when sending fails, so the button waits
                            // the full minute before a retry either way.
                            TimeCountUtil timeCountUtil = new TimeCountUtil(mForgetView.getCodeButton(), 60000, 1000);
                            timeCountUtil.start();
                            mForgetView.showToast("验证码发送失败,请稍后重试");
                        }
                    });
                } else {
                    mForgetView.showToast(isRegister ? "手机号已被注册" : "手机号未注册");
                }
            }

            @Override
            public void error(ACException e) {
                mForgetView.showToast("获取验证码失败，请重新获取");
            }
        });


    }

    @Override
    public void submit() {
        if (mForgetView.getAccount() == null || "".equals(mForgetView.getAccount())) {
            mForgetView.showToast("手机号为空");
            return;
        }
        if (mForgetView.getCode() == null || "".equals(mForgetView.getCode())) {
            mForgetView.showToast("验证码为空");
            return;
        }
        if (mForgetView.getPsd() == null || "".equals(mForgetView.getPsd())) {
            mForgetView.showToast("密码为空");
            return;
        }
        // The password needs at least 8 characters; no upper bound or character rule is checked
        // here.
        if (mForgetView.getPsd().length() < 8) {
            mForgetView.showToast("密码少于8位");
            return;
        }
        // One callback serves both flows; on success it logs out and sends view state 1 after the
        // toast.
        LoginCallBack<YYUserInfo> callBack = new LoginCallBack<YYUserInfo>() {
            @Override
            public void onSuccess(YYUserInfo o) {
                MyApplication.getACAccountManger().logout();
                mForgetView.showToast(isRegister ? "注册成功，请登录" : "密码修改成功，请重新登录");
                mForgetView.showToast(1);
            }

            @Override
            public void onFailure(int coder) {

            }

            @Override
            public void onFailure(String msg) {
                mForgetView.showToast(msg);
            }
        };
        // Registration uses a new RegisteredModel each time instead of mForgetModel, but both take
        // the account, password and code in the same order.
        if (isRegister) {
            new RegisteredModel().register(mForgetPwdActivity, mForgetView.getAccount(), mForgetView.getPsd(), mForgetView.getCode(), callBack);
        } else {
            mForgetModel.resetPassword(mForgetPwdActivity, mForgetView.getAccount(), mForgetView.getPsd(), mForgetView.getCode(), callBack);
        }

    }

    @Override
    public void toActivity(Class<? extends BaseActivity> cls) {
        Intent intent = new Intent(mForgetPwdActivity, cls);
        mForgetPwdActivity.startActivity(intent);
    }

    @Override
    public void toActivityF(Class<? extends BaseActivity> cls) {
        Intent intent = new Intent(mForgetPwdActivity, cls);
        mForgetPwdActivity.startActivity(intent);
        mForgetPwdActivity.finish();
    }

}
