/*
 * Receives Xiaomi push callbacks for pass-through messages, notification arrival and clicks,
 * command results and registration results. Each one only writes a debug log under the same tag
 * and takes no further action, so nothing here changes app state or starts a screen.
 */
package com.valnenex.yooyoodayztwo.drhy.receiver;

import android.content.Context;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class XiaoMiPushReceiver extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        //透传消息
        Log.d("小米推送", "onReceivePassThroughMessage-----message=" + message.toString());
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.d("小米推送", "onNotificationMessageClicked----message=" + message.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.d("小米推送", "onNotificationMessageArrived----message=" + message.toString());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        // Each command argument is logged on its own line, and the list size is read again on
        // every pass. An empty argument list logs nothing.
        for (int i = 0; i < message.getCommandArguments().size(); i++) {
            Log.d("小米推送", "onCommandResult----message=" + message.getCommandArguments().get(i));
        }

    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        Log.d("小米推送", "onReceiveRegisterResult----message=" + miPushCommandMessage.toString());

    }

}
