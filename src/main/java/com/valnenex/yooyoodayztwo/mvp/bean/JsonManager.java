/*
 * Eager singleton that parses WeChat and QQ login responses into their beans. Each getter runs
 * parse, returns null when parse gives null, and otherwise copies fixed keys into package-private
 * fields. A missing key becomes an empty string through optString, or 0 through optLong, rather
 * than an error.
 */
package com.valnenex.yooyoodayztwo.mvp.bean;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把微信/QQ 返回的 JSON 解析成对应的 bean; 内容为空或不是 JSON 时返回 null.
 */
public class JsonManager {
    private static final String TAG = "JsonManager";
    private static final JsonManager INSTANCE = new JsonManager();

    private JsonManager() {
    }

    public static JsonManager getInstance() {
        return INSTANCE;
    }

    public WeixinInfo getWeixinInfo(String json) {
        JSONObject o = parse(json);
        if (o == null) return null;
        WeixinInfo info = new WeixinInfo();
        info.access_token = o.optString("access_token");
        info.openid = o.optString("openid");
        return info;
    }

    public WXuserInfo getWXuserInfo(String json) {
        JSONObject o = parse(json);
        if (o == null) return null;
        WXuserInfo info = new WXuserInfo();
        info.nickname = o.optString("nickname");
        info.headimgurl = o.optString("headimgurl");
        return info;
    }

    public QQInfo getQQInfo(String json) {
        JSONObject o = parse(json);
        if (o == null) return null;
        QQInfo info = new QQInfo();
        info.access_token = o.optString("access_token");
        info.openid = o.optString("openid");
        // optLong also accepts a numeric string, and gives 0 when the key is missing or not a
        // number.
        info.expires_in = o.optLong("expires_in");
        return info;
    }

    public QQuserInfo getQQuserInfo(String json) {
        JSONObject o = parse(json);
        if (o == null) return null;
        QQuserInfo info = new QQuserInfo();
        info.nickname = o.optString("nickname");
        info.figureurl_qq_1 = o.optString("figureurl_qq_1");
        return info;
    }

    private JSONObject parse(String json) {
        // Null, empty and whitespace-only input return null without logging; only malformed JSON
        // is logged, together with the whole input text.
        if (json == null || json.trim().isEmpty()) return null;
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            Log.e(TAG, "json=" + json + " e=" + e);
            return null;
        }
    }
}
