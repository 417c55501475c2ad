/*
 * Runs the account login of the legacy screen, plus the WeChat and QQ entries. toLogin hands the
 * view's account and password to the model. On success it stores the user cache, the login
 * account, the remember flag and the phone, password and user id preferences. toMain then records
 * the login type and replaces this screen with MainActivity. The cancelLog flag is shared between
 * toLogin, its callbacks and the screen, which reads and sets it through getCancelState and
 * cancelLog. Because of it, an answer that lands after a cancel is undone by a logout instead of
 * opening the home screen. weixinLogin stores the WeChat account in the same way but may detour
 * through PhoneBinding.
 */
package com.valnenex.yooyoodayztwo.mvp.presenter;

import android.content.Intent;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;
import com.accloud.service.ACUserInfo;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.LoginFContract;
import com.valnenex.yooyoodayztwo.drhy.Model.LoginFModel;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.mvp.activity.device.MainActivity;
import com.valnenex.yooyoodayztwo.mvp.activity.thirdLogin.PhoneBinding;
import com.valnenex.yooyoodayztwo.mvp.activity.user.LoginActivity;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.mvp.bean.WXuserInfo;
import com.valnenex.yooyoodayztwo.mvp.bean.WeixinInfo;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.valnenex.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;
import com.valnenex.yooyoodayztwo.mvp.views.ILoginView;
import com.tencent.tauth.IUiListener;

/**
 * Presenter of the legacy mvp login screen. The cloud steps are those of the drhy LoginFModel;
 * a successful login opens the mvp MainActivity.
 */
public class LoginPresenter {
    /**
     * Result of a WeChat cloud login, given before the account is stored.
     */
    public interface W {
        void callBack(ACUserInfo acUserInfo, WXuserInfo wxUserInfo);
    }

    private final LoginActivity mActivity;
    private final ILoginView mLoginView;
    private final LoginFContract.model mModel = new LoginFModel();
    /**
     * True while no login is wanted; a login answer arriving then is logged out again.
     */
    private boolean cancelLog = true;

    public LoginPresenter(LoginActivity activity) {
        mActivity = activity;
        mLoginView = activity;
        // Without a cached user an empty YYUserInfo fills the form, so setUserInfo always gets an
        // object.
        YYUserInfo yyUserInfo = UserUtils.getUserCache(activity);
        if (yyUserInfo == null) {
            yyUserInfo = new YYUserInfo();
        }
        mLoginView.getChechBox().setChecked(PreferencesUtils.getBoolean(activity, "remeber_password", false));
        // When remembering is off, the cached password is blanked before it reaches the form, so
        // only the account is prefilled.
        if (!mLoginView.getChechBox().isChecked()) {
            yyUserInfo.setUserPsd("");
        }
        mLoginView.setUserInfo(yyUserInfo);
    }

    public void QQLogin(IUiListener listener) {
        mModel.QQLogin(mActivity, listener);
    }

    //登录
    public void toLogin() {
        // Cleared at each start so that this attempt's answer is kept. A later cancelLog(true)
        // from the screen turns a success that arrives afterwards into a logout.
        cancelLog = false;
        mModel.check(mLoginView.getAccount(), mLoginView.getPsd(), new LoginCallBack<YYUserInfo>() {
            @Override
            public void onSuccess(YYUserInfo yyUserInfo) {
                // A late success after a cancel logs the account out again and only shows a
                // notice. Nothing is stored in that case.
                if (cancelLog) {
                    mModel.logOut(mActivity, yyUserInfo, new BaseCallBack() {
                        @Override
                        public void onSuccess() {
                            mLoginView.show("取消登录");
                        }

                        @Override
                        public void onFailure(int coder) {
                        }

                        @Override
                        public void onFailure(String msg) {
                        }
                    });
                    return;
                }
                UserUtils.saveUserCache(mActivity, yyUserInfo);
                UserUtils.savaloginUser(mActivity, yyUserInfo.getUserAccount());
                rememberPassword(mLoginView.getChechBox().isChecked());
                PreferencesUtils.putString(mActivity, "phone", yyUserInfo.getUserAccount());
                // The stored password is the one typed in the view, not a field of the returned
                // user.
                PreferencesUtils.putString(mActivity, "userpsw", mLoginView.getPsd());
                PreferencesUtils.putLong(mActivity, "userid", yyUserInfo.getUserId());
                toMain(1);
            }

            @Override
            public void onFailure(int coder) {
                // 0 只表示开始登录
                if (coder == 0) {
                    // Other codes go to show(int) without touching cancelLog, unlike the string
                    // failure below.
                    mActivity.showProgressDialog("登录中");
                } else {
                    mLoginView.show(coder);
                }
            }

            @Override
            public void onFailure(String msg) {
                // A string failure marks the login as cancelled, so any success that still follows
                // is logged out.
                cancelLog = true;
                mLoginView.show(msg);
            }
        });
    }

    /**
     * toLogin passes 1 and weixinLogin passes 3, and the value is kept under LOGIN_TYPE_LAST.
     */
    private void toMain(int loginType) {
        PreferencesUtils.putInt(mActivity, Constants.LOGIN_TYPE_LAST, loginType);
        mActivity.dissmissProgressDialog();
        mActivity.startActivity(new Intent(mActivity, MainActivity.class));
        // finish removes the login screen, so going back does not return to it.
        mActivity.finish();
    }

    /**
     * Opens a screen whose mode is given by the "login" extra.
     */
    public void toActivity(Class<? extends BaseActivity> clazz, String toActivityName) {
        mActivity.startActivity(new Intent(mActivity, clazz).putExtra("login", toActivityName));
    }

    //记住密码
    public void rememberPassword(boolean remember) {
        PreferencesUtils.putBoolean(mActivity, "remeber_password", remember);
    }

    /**
     * Writes one profile value, then logs in again (used to claim the account for this phone).
     */
    public void setUserProfile(String key, String value) {
        mModel.setUserProfile(key, value, new VoidCallback() {
            @Override
            public void success() {
                // The session is logged out before toLogin checks the account again with the
                // view's current fields.
                MyApplication.getACAccountManger().logout();
                toLogin();
            }

            @Override
            public void error(ACException e) {
                mLoginView.show("登录失败");
            }
        });
    }

    /**
     * An account without a phone goes to PhoneBinding first; otherwise the WeChat nickname is used
     * when the cloud account has none.
     */
    public void weixinLogin(final WeixinInfo mWeixinInfo, final WXuserInfo mWXuserInfo, final W callback) {
        mModel.thirdLogin(mWeixinInfo, new PayloadCallback<ACUserInfo>() {
            @Override
            public void success(ACUserInfo acUserInfo) {
                // The caller's callback runs first, before the WeChat user is built and stored.
                callback.callBack(acUserInfo, mWXuserInfo);
                YYUserInfo yyUserInfo = new YYUserInfo();
                yyUserInfo.setUserId(acUserInfo.getUserId());
                yyUserInfo.setThirdPath(mWXuserInfo.getHeadimgurl());
                // A null or empty cloud name falls back to the WeChat nickname. The picture path
                // always comes from the WeChat head image.
                yyUserInfo.setUserName(acUserInfo.getName() == null || acUserInfo.getName().equals("") ? mWXuserInfo.getNickname() : acUserInfo.getName());
                yyUserInfo.setUserAccount(acUserInfo.getPhone());
                yyUserInfo.setUserPhone(acUserInfo.getPhone());
                PreferencesUtils.putString(mActivity, "phone", yyUserInfo.getUserAccount());
                PreferencesUtils.putLong(mActivity, "userid", yyUserInfo.getUserId());
                UserUtils.saveUserCache(mActivity, yyUserInfo);
                UserUtils.savaloginUser(mActivity, yyUserInfo.getUserAccount());
                // The user is saved even when the phone is empty. In that case PhoneBinding opens
                // with weixinQQ 0 and this screen stays open. Otherwise toMain(3) records a WeChat
                // login.
                if (acUserInfo.getPhone().equals("")) {
                    mActivity.startActivity(new Intent(mActivity, PhoneBinding.class).putExtra("weixinQQ", 0)
                            .putExtra("yyUserInfo", yyUserInfo).putExtra("mWeixinInfo", mWeixinInfo));
                } else {
                    toMain(3);
                }
            }

            @Override
            public void error(ACException e) {
                mLoginView.show("微信登录失败");
            }
        });
    }

    public boolean getCancelState() {
        return cancelLog;
    }

    //取消登录
    public void cancelLog(boolean cancelLog) {
        // Set to true by the screen to drop a login that is still in flight; see toLogin.
        this.cancelLog = cancelLog;
    }
}
