// Stand-in for the Umeng push SDK, written for this project.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.message.entity.UMessage;

/** What a tap on a pushed notification does, by the message's after_open. */
public class UmengNotificationClickHandler implements UHandler {
    @Override
    public void handleMessage(Context context, UMessage message) {
        if (!message.clickOrDismiss) {
            dismissNotification(context, message);
        } else if ("go_activity".equals(message.after_open)) {
            openActivity(context, message);
        } else if ("go_url".equals(message.after_open)) {
            openUrl(context, message);
        } else if ("go_custom".equals(message.after_open)) {
            dealWithCustomAction(context, message);
        } else {
            launchApp(context, message);
        }
    }

    public void dealWithCustomAction(Context context, UMessage message) {
    }

    /** Opens the app at its launcher; an app that overrides this opens what it chooses. */
    public void launchApp(Context context, UMessage message) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            message.activity = launch.getComponent().getClassName();
            openActivity(context, message);
        }
    }

    public void dismissNotification(Context context, UMessage message) {
    }

    public void autoUpdate(Context context, UMessage message) {
    }

    public void openUrl(Context context, UMessage message) {
        if (!TextUtils.isEmpty(message.url)) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(message.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void openActivity(Context context, UMessage message) {
        if (!TextUtils.isEmpty(message.activity)) {
            Intent i = new Intent().setClassName(context, message.activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            for (String k : message.extra.keySet()) {
                i.putExtra(k, message.extra.get(k));
            }
            context.startActivity(i);
        }
    }
}
