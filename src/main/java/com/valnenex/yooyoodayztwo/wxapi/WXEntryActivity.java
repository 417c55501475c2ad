/*
 * Receives the WeChat SDK's result for an auth request and turns it into a login broadcast.
 * onCreate and onNewIntent hand the intent to the SDK, which then calls onReq or onResp. A
 * successful authorization code starts two chained HTTP GETs: the first exchanges the code for a
 * token and openid, and the second reads the user info with them. The broadcast is sent only after
 * both succeed; each failure shows a toast, and each outcome finishes the activity.
 */
package com.valnenex.yooyoodayztwo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.ui.ItemLoginFragment;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.mvp.bean.JsonManager;
import com.valnenex.yooyoodayztwo.mvp.bean.WeixinInfo;
import com.valnenex.yooyoodayztwo.mvp.utils.UtilHttp;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信授权后微信打开的回调界面: 用授权码换取 access_token, 再读取用户信息,
 * 以广播 action_weixin_login (mWeixinInfo, mWXuserInfo) 交给登录界面.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "微信登录";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getIWXAPI().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery when the activity is reused.
        setIntent(intent);
        MyApplication.getIWXAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not handled; the activity simply closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(TAG, "onResp errCode=" + baseResp.errCode);
        // Anything other than a successful SendAuth response ends here: a user cancel gets its own
        // message, and all other codes get the generic one.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK && baseResp instanceof SendAuth.Resp) {
            getAccessToken(((SendAuth.Resp) baseResp).code);
        } else {
            fail(baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "退出微信登录" : "微信登录失败");
        }
    }

    /** 用授权码换取 access_token 和 openid. */
    private void getAccessToken(String code) {
        get(Constants.WX_API_HOST + "/sns/oauth2/access_token?appid=" + Constants.APP_ID + "&secret="
                + Constants.APP_SECRET + "&code=" + code + "&grant_type=authorization_code", new UtilHttp.OKHttpGetListener() {
            @Override
            public void success(String json) {
                if (isError(json)) {
                    fail("微信登录失败");
                } else {
                    // The token reply is passed on as its raw JSON string, so the broadcast
                    // carries it unchanged alongside the user info.
                    getUserInfo(JsonManager.getInstance().getWeixinInfo(json), json);
                }
            }

            @Override
            public void error(String error_string) {
                fail("微信登录失败");
            }
        });
    }

    /** 读取微信用户信息 (昵称, 头像), 与授权信息一起交给登录界面. */
    private void getUserInfo(WeixinInfo info, final String weixinInfoJson) {
        get(Constants.WX_API_HOST + "/sns/userinfo?access_token=" + info.getAccess_token() + "&openid=" + info.getOpenid(),
                new UtilHttp.OKHttpGetListener() {
                    @Override
                    public void success(String json) {
                        if (isError(json)) {
                            fail("微信登录失败");
                            return;
                        }
                        // setPackage limits delivery of the broadcast to receivers inside this
                        // app.
                        sendBroadcast(new Intent(ItemLoginFragment.WeixinReceiver.ACTION_WEIXINLOGIN).setPackage(getPackageName())
                                .putExtra("mWeixinInfo", weixinInfoJson).putExtra("mWXuserInfo", json));
                        finish();
                    }

                    @Override
                    public void error(String error_string) {
                        fail("微信登录失败");
                    }
                });
    }

    /** 微信接口出错时应答 errcode 和 errmsg. */
    private static boolean isError(String json) {
        try {
            // WeChat signals errors with an errcode field. A body that is not JSON also counts as
            // an error, so a parse failure never reaches the callers.
            return new JSONObject(json).has("errcode");
        } catch (JSONException e) {
            return true;
        }
    }

    private void get(String url, UtilHttp.OKHttpGetListener listener) {
        // A fresh UtilHttp is created for each request, and each carries its own listener.
        UtilHttp http = new UtilHttp();
        http.setOnOKHttpGetListener(listener);
        http.get(new Request.Builder().url(url).get().build());
    }

    private void fail(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        finish();
    }
}
