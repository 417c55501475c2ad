// Stand-in for the QQ SDK's UserInfo (profile of the signed-in QQ user), written for this project.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/** Answers {nickname, figureurl_qq_1, ret:0} from qq-seed.json on the main looper, for a valid session of the seed's openid. */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject response = new JSONObject();
                try {
                    JSONObject seed = QQToken.seed();
                    if (!token.isSessionValid() || !seed.getString("openid").equals(token.getOpenId())) {
                        listener.onError(new UiError(100030, "token invalid"));
                        return;
                    }
                    response.put("ret", 0);
                    response.put("nickname", seed.getString("nickname"));
                    response.put("figureurl_qq_1", seed.getString("figureurl_qq_1"));
                } catch (Exception e) {
                    listener.onError(new UiError(-1, e.toString()));
                    return;
                }
                listener.onComplete(response);
            }
        });
    }
}
