// Stand-in for the Umeng push SDK, written for this project.
package com.umeng.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/** Takes a tap on a pushed notification and hands the shown message to the app's click handler. */
public class NotificationClickReceiver extends BroadcastReceiver {
    static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            UMessage message = new UMessage(new JSONObject(intent.getStringExtra(EXTRA_MESSAGE)));
            message.clickOrDismiss = true;
            PushAgent.getInstance(context).getNotificationClickHandler().handleMessage(context, message);
        } catch (JSONException e) {
            Log.e("UmengStub", "unreadable message", e);
        }
    }
}
