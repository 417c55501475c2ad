/*
 * Runs a login screen that reads the account and password from the view, checks connectivity,
 * passes the credentials to the model, and on success caches the user in preferences and opens the
 * main activity before finishing the current one. QQ and WeChat sign-ins go through the cloud
 * service's third-party login. An account with an empty phone is sent to a phone-binding screen;
 * otherwise the nickname is settled and addAlias does the same caching and navigation. The shared
 * yyUserInfo, loaded from the user cache when the module is created, is filled in by each path
 * before it is saved. Two separate preference keys hold remember-password state: one for
 * rememberPassword and the checkbox, and one for the contract's remember methods.
 */
package com.valnenex.yooyoodayztwo.drhy.Presenter;

import android.content.Intent;
import android.util.Log;
import android.widget.CompoundButton;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;
import com.accloud.service.ACUserInfo;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.LoginFContract;
import com.valnenex.yooyoodayztwo.drhy.Model.LoginFModel;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;
import com.valnenex.yooyoodayztwo.drhy.ui.DrhyMainActivity;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.mvp.activity.thirdLogin.PhoneBinding;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.mvp.bean.JsonManager;
import com.valnenex.yooyoodayztwo.mvp.bean.QQInfo;
import com.valnenex.yooyoodayztwo.mvp.bean.QQuserInfo;
import com.valnenex.yooyoodayztwo.mvp.bean.WXuserInfo;
import com.valnenex.yooyoodayztwo.mvp.bean.WeixinInfo;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.valnenex.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.valnenex.yooyoodayztwo.mvp.presenter.LoginPresenter;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;
import com.valnenex.yooyoodayztwo.utils.CheckNetConnection;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class LoginFPersenter extends BasePresenter<LoginFContract.model,LoginFContract.view> implements LoginFContract.presenter {

    /**
     * Tencent user-info requester, rebuilt on each successful QQ authorization from the token set
     * just before it.
     */
    private UserInfo mUserInfo;
    /**
     * Starts true, toLogin clears it, and cancelLog(true) can set it again while the check is
     * running. It is read only when the check succeeds, so a late cancel turns that success into a
     * logout.
     */
    private boolean cancelLog = true;
    /**
     * Never null once createModule has run, because an empty cache is replaced by a new instance.
     * The third-party paths overwrite its fields, and addAlias sends it to the model.
     */
    private YYUserInfo yyUserInfo;

    /**
     * Receives the cloud account and the WeChat profile after a third-party login.
     */
    public interface W {
        void callBack(ACUserInfo acUserInfo, WXuserInfo wxUserInfo);
    }

    @Override
    protected LoginFContract.model createModule() {
        yyUserInfo = UserUtils.getUserCache(getView().getMActivity());
        if (yyUserInfo == null) {
            yyUserInfo = new YYUserInfo();
        }
        getView().setUserInfo(yyUserInfo);
        return new LoginFModel();
    }

    //记住密码
    public void rememberPassword(boolean remeber) {

        // The stored key is spelled "remeber_password". It is read back by getRememberPassword and
        // is separate from "user_remember_password", which the contract methods use.
        PreferencesUtils.putBoolean(getView().getMContext(), "remeber_password", remeber);

    }

    //取出记住密码
    public boolean getRememberPassword() {

        return PreferencesUtils.getBoolean(getView().getMContext(), "remeber_password", false);

    }

    /**
     * Starts the checkbox from the stored flag. A null or empty password forces the box off and
     * persists false. While the box is unchecked, the given user's password is blanked, and each
     * later toggle is persisted by the listener.
     */
    private void passwordOperation(YYUserInfo yyUserInfo) {
        getView().getRememberView().setChecked(getRememberPassword());
        if (yyUserInfo.getUserPsd()==null||yyUserInfo.getUserPsd().equals("")){
            getView().getRememberView().setChecked(false);
            rememberPassword(false);
        }
        if (!getView().getRememberView().isChecked()) {
            yyUserInfo.setUserPsd("");
        }

        getView().getRememberView().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                rememberPassword(b);
            }
        });
    }

    //取消登录
    public void cancelLog(boolean cancelLog) {

        // Only records the request. It takes effect if the pending check later succeeds, which
        // then logs the user back out.
        getView().showLoading("取消登录");

        this.cancelLog = cancelLog;
    }

    public boolean getCancelState() {

        return cancelLog;
    }

    //登录
    public void toLogin() {

        // Cleared on each attempt, so a cancel from an earlier attempt cannot log out this one.
        cancelLog = false;

        CheckNetConnection cd = new CheckNetConnection(getView().getMContext());

        Boolean isInternetPresent = cd.isConnectingToInternet();

        // With no connection the model is never called; the toast and dismissed loading end the
        // attempt.
        if (!isInternetPresent) {

            getView().showToast("网络异常");

            getView().dismissLoading();

        } else {

            // Both fields are trimmed before the check, and the password is trimmed again when it
            // is stored after success.
            getModule().check(getView().getNameView().getText().toString().trim(), getView().getPasswordView().getText().toString().trim(), new LoginCallBack<YYUserInfo>() {
                @Override
                public void onSuccess(YYUserInfo yyUserInfo) {
                    // Cancelled while the check ran, so the model logs the authenticated user out.
                    // All three logout outcomes dismiss the loading and show the same cancel
                    // message.
                    if (cancelLog) {
                        getModule().logOut(getView().getMActivity(),yyUserInfo,new BaseCallBack() {
                            @Override
                            public void onSuccess() {
                                getView().dismissLoading();
                                getView().showToast("取消登录");
                            }

                            @Override
                            public void onFailure(int coder) {
                                getView().dismissLoading();
                                getView().showToast("取消登录");
                            }

                            @Override
                            public void onFailure(String msg) {
                                getView().dismissLoading();
                                getView().showToast("取消登录");
                            }
                        });
                    } else {
                        // Caches the user and the login account, persists the checkbox state, then
                        // stores phone, password and id. These are all written before the main
                        // activity starts.
                        UserUtils.saveUserCache(getView().getMActivity(), yyUserInfo);
                        UserUtils.savaloginUser(getView().getMActivity(), yyUserInfo.getUserAccount());
                        rememberPassword(getView().getRememberView().isChecked());
                        PreferencesUtils.putString(getView().getMActivity(), "phone", yyUserInfo.getUserAccount());
                        PreferencesUtils.putString(getView().getMActivity(), "userpsw", getView().getPasswordView().getText().toString().trim());
                        PreferencesUtils.putLong(getView().getMActivity(), "userid", yyUserInfo.getUserId());
                        Log.d("登录存入的Userid", " yyUserInfo.getUserId()=" + yyUserInfo.getUserId());

                        // 1 marks an account-password login; third-party logins reach addAlias
                        // with 3.
                        PreferencesUtils.putInt(getView().getMActivity(), Constants.LOGIN_TYPE_LAST, 1);

                        Intent intent = new Intent(getView().getMActivity(), DrhyMainActivity.class);

                        getView().getMActivity().startActivity(intent);

                        // Finishing the login activity keeps it out of the back stack once the
                        // main screen opens.
                        getView().getMActivity().finish();
                    }
                }

                @Override
                public void onFailure(int coder) {
                    // Code 0 means the check is still in progress, so loading is shown, not
                    // dismissed. Code 2 dismisses loading and shows state 2. Any other code goes
                    // to show unchanged, for example 5 becomes show(5).
                    switch (coder) {
                        case 0:
                            getView().showLoading("登录中");
                            break;
                        case 2:
                            YYUserInfo cachedUser = UserUtils.getUserCache(getView().getMActivity());
                            if (cachedUser != null && UserUtils.getloginUser(getView().getMActivity(), cachedUser.getUserAccount())) {
                                getView().dismissLoading();
                                getView().show(2);
                            } else {

                                getView().dismissLoading();
                                getView().show(2);

                            }

                            break;
                        default:

                            getView().dismissLoading();
                            getView().show(coder);

                            break;

                    }
                }

                @Override
                public void onFailure(String msg) {
                    // Resets the flag so a later cancelLog call has no pending login to undo.
                    cancelLog = true;
                    getView().dismissLoading();
                    getView().showToast(msg);
                }
            });


        }

    }

    //qq登录
    public void QQLogin(final IUiListener iUiListener) {

        // Two stages. The authorization result is parsed into a token, then the profile is fetched
        // with it, and both feed the cloud third-party login. Errors and cancels from either stage
        // reach the caller's listener.
        getModule().QQLogin(getView().getMActivity(), new IUiListener() {
            @Override
            public void onComplete(Object o) {

                Log.e("qq登录", "onComplete" + o);

                try {
                    final QQInfo mQQInfo = JsonManager.getInstance().getQQInfo(o.toString());

                    // The expiry is turned into a string with + "". Token and openId must be set
                    // before the next line's UserInfo reads getQQToken.
                    getModule().getmTencent().setAccessToken(mQQInfo.getAccess_token(), mQQInfo.getExpires_in() + "");
                    getModule().getmTencent().setOpenId(mQQInfo.getOpenid());

                    getView().showLoading("登录中");

                    mUserInfo = new UserInfo(getView().getMActivity(), getModule().getmTencent().getQQToken());

                    // Profile fetch. Its warnings are dropped, while warnings from the
                    // authorization stage are forwarded to the caller.
                    mUserInfo.getUserInfo(new IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            Log.e("获取qq用户信息", "onComplete" + o);
                            try {
                                final QQuserInfo mQQuserInfo = JsonManager.getInstance().getQQuserInfo(String.valueOf(o));
                                getModule().thirdLogin(mQQInfo, new PayloadCallback<ACUserInfo>() {
                                    @Override
                                    public void success(ACUserInfo acUserInfo) {
                                        // The cloud account's phone serves as both phone and
                                        // account. The QQ nickname and small avatar URL fill the
                                        // display fields.
                                        yyUserInfo.setUserId(acUserInfo.getUserId());
                                        yyUserInfo.setThirdPath(mQQuserInfo.getFigureurl_qq_1());
                                        yyUserInfo.setUserName(mQQuserInfo.getNickname());
                                        yyUserInfo.setUserPhone(acUserInfo.getPhone());
                                        yyUserInfo.setUserAccount(acUserInfo.getPhone());
                                        Log.e("获取qq用户信息", "ACUserInfo" + acUserInfo.toString());
                                        // An empty phone sends the user to binding with type 1
                                        // (QQ) and no WeChat info. Otherwise the nickname is
                                        // settled and addAlias(3) finishes the login.
                                        if (acUserInfo.getPhone().equals("")) {
                                            getView().dismissLoading();
                                            goBindingTirh(yyUserInfo, null, mQQInfo, 1);
                                        } else {
                                            weixinQQLogin(acUserInfo.getName(), mQQuserInfo.getNickname());
                                        }

                                    }

                                    @Override
                                    public void error(ACException e) {
                                        Log.e("获取qq用户信息", "ACException" + e.toString());
                                        Log.e("qqlogin", "1" + e.toString());
                                        getView().dismissLoading();
                                        getView().showToast("登录失败");
                                    }
                                });

                            } catch (Exception e) {
                                Log.e("qqlogin", "2" + e.toString());
                                e.printStackTrace();
                                getView().dismissLoading();
                                getView().showToast("登录失败");
                            }
                        }

                        @Override
                        public void onError(UiError uiError) {
                            Log.e("获取qq用户信息", "uiError" + uiError);
                            getView().dismissLoading();
                            iUiListener.onError(uiError);
                        }

                        @Override
                        public void onCancel() {
                            Log.e("获取qq用户信息", "onCancel");
                            getView().dismissLoading();
                            iUiListener.onCancel();
                        }

                        @Override
                        public void onWarning(int i) {

                        }
                    });
                } catch (Exception e) {
                    getView().dismissLoading();
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(UiError uiError) {
                Log.e("qq登录", "onError=" + uiError.errorMessage + "---" + uiError.errorCode);
                iUiListener.onError(uiError);
            }

            @Override
            public void onCancel() {
                Log.e("qq登录", "onCancel=");
                iUiListener.onCancel();
            }


            @Override
            public void onWarning(int i) {
                iUiListener.onWarning(i);
            }
        });
    }

    //保存用户信息并进入主页
    public void addAlias(final int type) {

        // Sends the shared user to the model. On success it caches the returned user, not the
        // field, and records the login type for the next start.
        getModule().addAlias(yyUserInfo, new LoginCallBack<YYUserInfo>() {
            @Override
            public void onSuccess(YYUserInfo o) {
                UserUtils.saveUserCache(getView().getMActivity(), o);
                UserUtils.savaloginUser(getView().getMActivity(), o.getUserAccount());
                rememberPassword(getView().getRememberView().isChecked());
                PreferencesUtils.putInt(getView().getMActivity(), Constants.LOGIN_TYPE_LAST, type);
                Intent intent = new Intent(getView().getMActivity(), DrhyMainActivity.class);

                getView().getMActivity().startActivity(intent);
                getView().getMActivity().finish();
                // Each dismissLoading in these callbacks is wrapped so an exception it throws is
                // printed instead of leaving the callback.
                try {
                    getView().dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures only dismiss loading; no message is shown.
            @Override
            public void onFailure(int coder) {
                try {
                    getView().dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                try {
                    getView().dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //绑定手机页面
    public void goBindingTirh(YYUserInfo yyUserInfo, WeixinInfo mWeixinInfo, QQInfo mQQInfo, int type) {
        // Type 0 attaches the WeChat info and any other type attaches the QQ info. The unused
        // argument is passed as null by both callers.
        Intent intent = new Intent(getView().getMActivity(), PhoneBinding.class);
        intent.putExtra("weixinQQ", type);
        intent.putExtra("yyUserInfo", yyUserInfo);
        if (type == 0) {
            intent.putExtra("mWeixinInfo", mWeixinInfo);
        } else {
            intent.putExtra("mQQInfo", mQQInfo);
        }
        getView().getMActivity().startActivity(intent);
    }

    //微信登录
    public void weixinLogin(final WeixinInfo mWeixinInfo, final WXuserInfo mWXuserInfo, final LoginPresenter.W callback) {

        // The caller's callback runs first. The shared user is then filled in and written to
        // preferences and the cache before the phone is checked. So an account sent to binding is
        // cached with its empty phone.
        getModule().thirdLogin(mWeixinInfo, new PayloadCallback<ACUserInfo>() {
            @Override
            public void success(ACUserInfo acUserInfo) {
                callback.callBack(acUserInfo, mWXuserInfo);
                Log.e("第三方登录", "acUserInfo=" + acUserInfo.toString());
                yyUserInfo.setUserId(acUserInfo.getUserId());
                yyUserInfo.setThirdPath(mWXuserInfo.getHeadimgurl());
                yyUserInfo.setUserName(mWXuserInfo.getNickname());
                yyUserInfo.setUserAccount(acUserInfo.getPhone());
                yyUserInfo.setUserPhone(acUserInfo.getPhone());
                PreferencesUtils.putString(getView().getMActivity(), "phone", yyUserInfo.getUserAccount());
                PreferencesUtils.putLong(getView().getMActivity(), "userid", yyUserInfo.getUserId());
                UserUtils.saveUserCache(getView().getMActivity(), yyUserInfo);
                UserUtils.savaloginUser(getView().getMActivity(), yyUserInfo.getUserAccount());
                // Unlike the QQ path, loading is not dismissed here before the binding screen
                // opens.
                if (acUserInfo.getPhone().equals("")) {
                    goBindingTirh(yyUserInfo, mWeixinInfo, null, 0);
                } else {
                    weixinQQLogin(acUserInfo.getName(), mWXuserInfo.getNickname());

                }

            }

            @Override
            public void error(ACException e) {
                Log.e("qqlogin", "1" + e.toString());
                getView().dismissLoading();
                getView().showToast("登录失败");
            }
        });
    }

    /**
     * Shared by the QQ and WeChat paths. A non-empty cloud name wins. Otherwise the third-party
     * nickname is pushed to the cloud account, and addAlias(3) runs whether that update succeeds
     * or fails.
     */
    public void weixinQQLogin(final String acUserInfoName, final String mWXuserInfoName) {
        if (acUserInfoName != null && !"".equals(acUserInfoName)) {
            yyUserInfo.setUserName(acUserInfoName);
            addAlias(3);
        } else {
            yyUserInfo.setUserName(mWXuserInfoName);

            AC.accountMgr().changeNickName(mWXuserInfoName, new VoidCallback() {
                @Override
                public void success() {
                    addAlias(3);
                    // The flag is written after addAlias has already started, and only when the
                    // nickname update succeeds.
                    if (mWXuserInfoName.equals("kqttest")) {
                        PreferencesUtils.putBoolean(getView().getMActivity(), "kqt_test", true);
                    }
                }

                @Override
                public void error(ACException e) {
                    addAlias(3);
                }
            });
        }

    }

    /**
     * Opens the screen without finishing the login activity.
     */
    public void toActivity(Class<? extends BaseActivity> clazz){
        Intent intent = new Intent(getView().getMActivity(), clazz);
        getView().getMActivity().startActivity(intent);
    }

    public void toActivity(Class<? extends BaseActivity> clazz, String toActivityName){
        Intent intent = new Intent(getView().getMActivity(), clazz);
        // Tags the intent with a "login" extra so the target screen can tell where it was opened
        // from.
        intent.putExtra("login", toActivityName);
        getView().getMActivity().startActivity(intent);
    }

    @Override
    public void isRemember(boolean remember) {
        PreferencesUtils.putBoolean( getView().getMContext(),"user_remember_password" ,remember);
    }

    @Override
    public boolean rememberThePassword() {
        return PreferencesUtils.getBoolean( getView().getMContext(),"user_remember_password" ,false );
    }

    /**
     * The phone is always stored under "user_phone". The password is stored under a key equal to
     * the user string, only while remembering is on. For example, saveRemember("u1","pw") with the
     * flag on writes user_phone=u1 and u1=pw.
     */
    @Override
    public void saveRemember(String user,String password) {
        PreferencesUtils.putString( getView().getMContext(),"user_phone" , user);
        if (rememberThePassword()){
            PreferencesUtils.putString(getView().getMContext(),user,password);
        }
    }

    @Override
    public String getRemember(String user) {
        // Returns "" while remembering is off, even if an entry was saved earlier. With the
        // example above, getRemember("u1") gives "pw", or "" after isRemember(false).
        if (PreferencesUtils.getBoolean( getView().getMContext(),"user_remember_password" ,false )){
            return PreferencesUtils.getString(getView().getMContext(),user,"");
        }else {
            return "";
        }
    }

    @Override
    public String getPhone() {
        return PreferencesUtils.getString(getView().getMContext(),"user_phone","");
    }

    //设置用户的属性
    public void setUserProfile(String key, String value) {
        // On success the cloud account is logged out, and toLogin runs again with whatever the
        // name and password fields now hold.
        getModule().setUserProfile(key, value, new VoidCallback() {
            @Override
            public void success() {
                MyApplication.getACAccountManger().logout();
                toLogin();
            }

            @Override
            public void error(ACException e) {
                getView().showToast("登录失败");
            }
        });
    }



}
