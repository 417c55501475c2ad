/*
 * Connects the login fragment, its model and its presenter. The view hands out its input widgets
 * and buttons directly rather than plain values, so the other side reads and uses the widgets
 * itself. The model covers account checks, alias setup, logout, profile reads and writes, and
 * third-party login. It uses the project's LoginCallBack and BaseCallBack or the cloud library's
 * PayloadCallback and VoidCallback, depending on the call. The presenter handles the remembered
 * name and password.
 */
package com.valnenex.yooyoodayztwo.drhy.Contract;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACUserInfo;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseModel;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseView;
import com.valnenex.yooyoodayztwo.mvp.bean.QQInfo;
import com.valnenex.yooyoodayztwo.mvp.bean.WeixinInfo;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.valnenex.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.valnenex.yooyoodayztwo.mvp.widget.ClearEditText;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public interface LoginFContract {
    interface view extends IBaseView{
        /**
         * The getters return widgets, so whoever calls them depends on these widget types.
         */
        ClearEditText getNameView();
        ClearEditText getPasswordView();
        AppCompatCheckBox getRememberView();
        TextView getOtherQQ();
        TextView getOtherWX();
        TextView loginButton();
        /**
         * Pushes a loaded YYUserInfo back into the view.
         */
        void setUserInfo(YYUserInfo info);
        void show(int i);
        TextView getOtherGuest();
    }

    interface model extends IBaseModel {

        /**
         * Checks a name and password and delivers a YYUserInfo through LoginCallBack.
         */
        void check(String name, String pwd ,LoginCallBack<YYUserInfo> callBack);
        void addAlias(YYUserInfo info, LoginCallBack<YYUserInfo> callBack);
        /**
         * Needs an Activity as well as the user info.
         */
        void logOut(Activity activity,YYUserInfo info, BaseCallBack callBack);
        void getUserProfile(YYUserInfo info, LoginCallBack<YYUserInfo> callBack);
        /**
         * Writes the nickname and icon string with a VoidCallback, so it reports only success or
         * failure and no data.
         */
        void setUserProfile(String nickName, String iconString, VoidCallback voidCallback);

        /**
         * Three thirdLogin overloads: from QQInfo, from WeixinInfo, or from an int type, id and
         * access token. All of them return an ACUserInfo through PayloadCallback.
         */
        void thirdLogin(QQInfo info, PayloadCallback<ACUserInfo> callback);

        void thirdLogin(WeixinInfo info, PayloadCallback<ACUserInfo> callback);

        void thirdLogin(int type, String id, String accessToken, PayloadCallback<ACUserInfo> callback);

        void toLogin(YYUserInfo info,LoginCallBack<YYUserInfo> callBack);

        /**
         * Takes the Activity and a Tencent IUiListener, so the QQ result reaches that listener
         * rather than a LoginCallBack.
         */
        void QQLogin(Activity activity, IUiListener listener);

        /**
         * Exposes the model's Tencent instance to callers.
         */
        Tencent getmTencent();
    }

    interface presenter {
        /**
         * Sets the remember flag, and rememberThePassword reads it back.
         */
        void isRemember(boolean isRemember);
        boolean rememberThePassword();
        String getPhone();
        /**
         * Looks up the stored value for a given name.
         */
        String getRemember(String name);
        void saveRemember(String name,String password);
    }
}
