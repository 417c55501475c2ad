/*
 * Runs the account login flow against the cloud account manager, along with QQ and Weixin sign-in.
 * check validates the phone-number account and the password and then calls toLogin. toLogin signs
 * in, getUserProfile checks the lock state and the device binding kept in the cloud user profile,
 * and addAlias finally hands the filled YYUserInfo to onSuccess. QQLogin keeps the shared Tencent
 * instance in mTencent, and logOut uses it to end the QQ session before it deletes the push alias
 * and rewrites the cached account. Third-party logins map a type number to a platform and pass the
 * caller's callback straight to the cloud SDK.
 */
package com.valnenex.yooyoodayztwo.drhy.Model;

import android.app.Activity;
import android.util.Log;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;
import com.accloud.service.ACObject;
import com.accloud.service.ACThirdPlatform;
import com.accloud.service.ACUserInfo;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.LoginFContract;
import com.valnenex.yooyoodayztwo.mvp.bean.QQInfo;
import com.valnenex.yooyoodayztwo.mvp.bean.WeixinInfo;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.valnenex.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.valnenex.yooyoodayztwo.mvp.utils.MobileUtil;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;
import com.valnenex.yooyoodayztwo.mvp.utils.UtileEorr;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.umeng.message.UTrack;

public class LoginFModel implements LoginFContract.model {
    /**
     * Set only by QQLogin and null until then, so logOut skips the QQ logout and getmTencent
     * returns null if QQLogin never ran.
     */
    private Tencent mTencent;
    @Override
    public void check(String Account, String psd, LoginCallBack<YYUserInfo> mCallback) {
        if (Account != null && !Account.equals("")) {
            if (Account.length() >= 11 && MobileUtil.isMobile(Account)) {
                if( psd != null && !psd.equals("")) {
                    // Sends code 0 through the numeric onFailure before the login request starts,
                    // so on valid input the caller gets this call first and the login outcome
                    // later.
                    mCallback.onFailure(0);
                    YYUserInfo mYYUserInfo=new YYUserInfo();
                    mYYUserInfo.setUserAccount(Account);
                    mYYUserInfo.setUserPhone(Account);
                    mYYUserInfo.setUserPsd(psd);
                    toLogin(mYYUserInfo,mCallback);

                }else{
                    mCallback.onFailure("密码为空");
                }

            } else {
                mCallback.onFailure("账号错误");
            }
        } else {
            mCallback.onFailure("账号为空");
        }
    }

    /**
     * Once the push alias deletion has finished, whether or not it succeeded, the cache is rewritten
     * and the account logged out if the account manager exists. Otherwise mCallback is never called.
     */
    @Override
    public void logOut(final Activity mActivity, final YYUserInfo mInfo, final BaseCallBack mCallback) {

        if(mTencent!=null){
            mTencent.logout(mActivity);
        }
        // Removes the push alias keyed by the user id as a string under alias type "ablecloud".
        // The logout work runs inside this callback, so it happens only after the push service
        // answers.
        MyApplication.getPushAgent().deleteAlias(String.valueOf(mInfo.getUserId()), "ablecloud", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                if (!isSuccess) {
                    Log.e("退出登录", "deleteAlias " + message);
                }
                {
                    if(MyApplication.getACAccountManger()!=null){
                        YYUserInfo mUser=new YYUserInfo();
                        mUser.setUserAccount(mInfo.getUserAccount());
                        // Only the account name is cached unless the remember-password preference
                        // is true, in which case the password is cached as well.
                        boolean mIsSave = PreferencesUtils.getBoolean(mActivity, "remeber_password", false);

                        if(mIsSave)
                            mUser.setUserPsd(mInfo.getUserPsd());
                        UserUtils.saveUserCache(mActivity, mUser);
                        MyApplication.getACAccountManger().logout();
                        mCallback.onSuccess();
                    }
                }
            }
        });


    }

    @Override
    public void toLogin(final YYUserInfo mUserInfo, final LoginCallBack<YYUserInfo> mCallback) {
        // Signs in with account and password. On success the cloud user id and name are copied
        // onto mUserInfo, which then passes through getUserProfile and addAlias to the caller.
        MyApplication.getACAccountManger().login(mUserInfo.getUserAccount(), mUserInfo.getUserPsd(), new PayloadCallback<ACUserInfo>() {
            @Override
            public void success(ACUserInfo acUserInfo) {
                mUserInfo.setUserId(acUserInfo.getUserId());
                mUserInfo.setUserName(acUserInfo.getName());
                getUserProfile(mUserInfo,mCallback);
            }

            @Override
            public void error(ACException e) {
                Log.e("登录失败", "login" + e.toString());
                // UtileEorr.GetErrorMsg turns the SDK error code into a message, which goes out
                // through onFailure(String).
                mCallback.onFailure(UtileEorr.GetErrorMsg(e.getErrorCode()));
            }
        });
    }

    @Override
    public void addAlias(YYUserInfo mUserInfo, LoginCallBack<YYUserInfo> mCallback) {
        mCallback.onSuccess(mUserInfo);
    }

    @Override
    public Tencent getmTencent() {
        return mTencent;
    }

    @Override
    public void QQLogin(Activity mActivity, IUiListener mListener) {
        // Keeps the application-wide Tencent instance in mTencent so that logOut and getmTencent
        // can reach it.
        mTencent= MyApplication.getmTencent();
        // Starts the QQ login UI only when no valid session exists. With a valid session only a
        // log line is written, and mListener is not called here.
        if (!mTencent.isSessionValid()) {
            Log.d("qq登录", "1");
            mTencent.login(mActivity, "all", mListener);

        }else{
            Log.e("qq登录", "2");

        }

    }

    @Override
    public void thirdLogin(WeixinInfo mWeixinInfo, PayloadCallback<ACUserInfo> thirdLoginCallback) {
        thirdLogin(2, mWeixinInfo.getAccess_token(), mWeixinInfo.getOpenid(), thirdLoginCallback);
    }

    @Override
    public void thirdLogin(QQInfo mQQInfo, PayloadCallback<ACUserInfo> thirdLoginCallback) {
        thirdLogin(1, mQQInfo.getAccess_token(), mQQInfo.getOpenid(), thirdLoginCallback);
    }

    /**
     * Type 1 selects QQ and type 2 selects Weixin, as the two overloads above pass them. Any other
     * type falls to default and the callback is never called.
     */
    @Override
    public void thirdLogin(int type, String accessToken, final String openId, PayloadCallback<ACUserInfo> thirdLoginCallback) {
        switch (type) {
            case 1:
                AC.accountMgr().loginWithOpenId(ACThirdPlatform.QQ, openId, accessToken, thirdLoginCallback);
                break;
            case 2:
                AC.accountMgr().loginWithOpenId(ACThirdPlatform.WEIXIN, openId, accessToken, thirdLoginCallback);
                break;
            default:
                break;
        }
    }

    @Override
    public void getUserProfile(final YYUserInfo mUserInfo, final LoginCallBack<YYUserInfo> mCallback) {
        MyApplication.getACAccountManger().getUserProfile(new PayloadCallback<ACObject>() {
            @Override
            public void success(ACObject acObject) {
                // phoneMacId is compared with this device's short id, and state can lock the
                // account; both come from the cloud user profile.
                String phoneMacIdMe = acObject.getString("phoneMacId");
                String stateMe = acObject.getString("state");

                /**
                 *  如果state=="0"  锁定账号,不允许登录;
                 */
                if(stateMe!=null &&stateMe.equals("0")){
                    // A locked account is signed out again before onFailure(1).
                    MyApplication.getACAccountManger().logout();
                    mCallback.onFailure(1);
                }else{
                    // A matching id goes on to addAlias. A different non-empty value other than
                    // "1" gives onFailure(2). An empty value or "1" binds this device: for example
                    // phoneMacId "" is overwritten with getDevIDShort() and login continues.
                    if(phoneMacIdMe.equals(MyApplication.getDevIDShort())){
                        addAlias(mUserInfo, mCallback);
                    }else{
                        if(!phoneMacIdMe.equals("")&&!phoneMacIdMe.equals("1")){
                            mCallback.onFailure(2);
                        }else{
                            // Login goes on through addAlias whether or not the profile write
                            // succeeds, so a failed write still ends in onSuccess.
                            setUserProfile("phoneMacId", MyApplication.getDevIDShort(), new VoidCallback() {
                                @Override
                                public void success() {
                                    addAlias(mUserInfo, mCallback);
                                }

                                @Override
                                public void error(ACException e) {
                                    addAlias(mUserInfo, mCallback);
                                }
                            });
                        }
                    }
                }

            }

            @Override
            public void error(ACException e) {
                Log.e("登录失败", "ACException=" + e.toString());
                mCallback.onFailure("登录失败" );
            }
        });
    }

    @Override
    public void setUserProfile(String key, String value, VoidCallback mCallBack){
        // Wraps one key/value pair in an ACObject and writes it through the cloud account manager,
        // for example key "phoneMacId" with this device's id.
        ACObject acObject=new ACObject();
        acObject.put(key,value);
        AC.accountMgr().setUserProfile(acObject,mCallBack);
    }
}
