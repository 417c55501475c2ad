// Stand-in for the MiPush SDK's PushMessageReceiver, written for this project.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a delivered broadcast into one callback, chosen by the "type" extra: pass_through, arrived,
 * clicked (message text in "content"), command or register (name in "command", string list
 * "arguments").
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        if ("command".equals(type) || "register".equals(type)) {
            List<String> arguments = intent.getStringArrayListExtra("arguments");
            MiPushCommandMessage message = new MiPushCommandMessage(intent.getStringExtra("command"),
                    arguments != null ? arguments : new ArrayList<String>());
            if ("register".equals(type)) {
                onReceiveRegisterResult(context, message);
            } else {
                onCommandResult(context, message);
            }
            return;
        }
        MiPushMessage message = new MiPushMessage(intent.getStringExtra("content"));
        if ("arrived".equals(type)) {
            onNotificationMessageArrived(context, message);
        } else if ("clicked".equals(type)) {
            onNotificationMessageClicked(context, message);
        } else {
            onReceivePassThroughMessage(context, message);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
