// Stand-in for the QQ SDK's Tencent entry point (QQ sign-in), written for this project.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

/**
 * QQ sign-in without the QQ app: login answers on the main looper with the identity from
 * qq-seed.json ({openid, access_token, expires_in, ret:0}) and keeps it as the session.
 */
public class Tencent {
    private static final String TAG = "Tencent";
    private static Tencent instance;
    private static boolean loginPending;
    private final QQToken qqToken = new QQToken();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Tencent() {
    }

    public static synchronized Tencent createInstance(String appId, Context context, String authorities) {
        if (instance == null) {
            instance = new Tencent();
        }
        return instance;
    }

    public boolean isSessionValid() {
        return qqToken.isSessionValid();
    }

    public void login(Activity activity, String scope, final IUiListener listener) {
        loginPending = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loginPending = false;
                JSONObject response = new JSONObject();
                try {
                    JSONObject seed = QQToken.seed();
                    response.put("ret", 0);
                    response.put("openid", seed.getString("openid"));
                    response.put("access_token", seed.getString("access_token"));
                    response.put("expires_in", seed.getLong("expires_in"));
                } catch (Exception e) {
                    Log.e(TAG, "login: " + e);
                    listener.onError(new UiError(-1, e.toString()));
                    return;
                }
                qqToken.setOpenId(response.optString("openid"));
                qqToken.setAccessToken(response.optString("access_token"), response.optString("expires_in"));
                listener.onComplete(response);
            }
        });
    }

    public void logout(Context context) {
        qqToken.setOpenId(null);
        qqToken.setAccessToken(null, "0");
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    /** The login result goes straight to login's listener, so this only tells whether one is on its way. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return loginPending;
    }
}
