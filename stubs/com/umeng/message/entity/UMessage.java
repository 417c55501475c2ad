// Stand-in for the Umeng push SDK's message, written for this project.
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** A push message as the push server sends it: {display_type, body{title, text, after_open, activity, url}, extra{}}. */
public class UMessage {
    public static final String DISPLAY_TYPE_NOTIFICATION = "notification";
    public String msg_id;
    public String display_type;
    public String title;
    public String text;
    public String after_open;
    public String activity;
    public String url;
    public String custom;
    public Map<String, String> extra = new HashMap<>();
    /** True for a tap on the notification, false when it was dismissed. */
    public boolean clickOrDismiss;
    private final JSONObject raw;

    public UMessage(JSONObject json) {
        raw = json;
        msg_id = json.optString("msg_id");
        display_type = json.optString("display_type");
        JSONObject body = json.optJSONObject("body");
        if (body != null) {
            title = body.optString("title");
            text = body.optString("text");
            after_open = body.optString("after_open");
            activity = body.optString("activity");
            url = body.optString("url");
            custom = body.optString("custom");
        }
        JSONObject e = json.optJSONObject("extra");
        for (Iterator<String> it = e == null ? null : e.keys(); it != null && it.hasNext(); ) {
            String k = it.next();
            extra.put(k, e.optString(k));
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
