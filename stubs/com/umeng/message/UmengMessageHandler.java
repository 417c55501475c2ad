// Stand-in for the Umeng push SDK, written for this project.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import com.umeng.message.entity.UMessage;

/** Shows a pushed notification message in the bar; a custom message is left to the app. */
public class UmengMessageHandler implements UHandler {
    private static final String CHANNEL = "push";

    @Override
    public void handleMessage(Context context, UMessage message) {
        if (UMessage.DISPLAY_TYPE_NOTIFICATION.equals(message.display_type)) {
            dealWithNotificationMessage(context, message);
        } else {
            dealWithCustomMessage(context, message);
        }
    }

    public void dealWithNotificationMessage(Context context, UMessage message) {
        if (isInNoDisturbTime(context)) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Notification n = getNotification(context, message);
        if (n == null) {
            // The plain notification built here never asks getLargeIcon or getSound, so overriding
            // them changes nothing in this stub; the Umeng SDK's default notification uses both.
            Notification.Builder b = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context);
            n = b.setSmallIcon(getSmallIconId(context, message)).setContentTitle(message.title).setContentText(message.text)
                    .setContentIntent(getClickPendingIntent(context, message)).setDeleteIntent(getDismissPendingIntent(context, message))
                    .setDefaults(getNotificationDefaults(context, message)).setAutoCancel(true).build();
        }
        nm.notify(message.msg_id.hashCode(), n);
    }

    public void dealWithCustomMessage(Context context, UMessage message) {
    }

    /** A tap hands the message to the click handler the app registered with PushAgent. */
    public PendingIntent getClickPendingIntent(Context context, UMessage message) {
        Intent click = new Intent(context, NotificationClickReceiver.class)
                .putExtra(NotificationClickReceiver.EXTRA_MESSAGE, message.getRaw().toString());
        return PendingIntent.getBroadcast(context, message.msg_id.hashCode(), click, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Always null in this stub, so dismissing a notification sends nothing and the click handler
     * never gets a message with clickOrDismiss false from here; the Umeng SDK returns an intent
     * that reports the dismissal.
     */
    public PendingIntent getDismissPendingIntent(Context context, UMessage message) {
        return null;
    }

    /**
     * Always false in this stub, so every notification message is shown; the Umeng SDK checks the
     * quiet hours set with PushAgent.setNoDisturbMode.
     */
    public boolean isInNoDisturbTime(Context context) {
        return false;
    }

    public int getNotificationDefaults(Context context, UMessage message) {
        return Notification.DEFAULT_ALL;
    }

    public boolean startDownloadResourceService(Context context, UMessage message) {
        return false;
    }

    public int getSmallIconId(Context context, UMessage message) {
        return context.getApplicationInfo().icon;
    }

    public Bitmap getLargeIcon(Context context, UMessage message) {
        return null;
    }

    public Bitmap getBarImage(Context context, UMessage message) {
        return null;
    }

    public Bitmap getExpandImage(Context context, UMessage message) {
        return null;
    }

    public Uri getSound(Context context, UMessage message) {
        return null;
    }

    /** The app's own notification for the message; null lets the handler build the plain one. */
    public Notification getNotification(Context context, UMessage message) {
        return null;
    }
}
