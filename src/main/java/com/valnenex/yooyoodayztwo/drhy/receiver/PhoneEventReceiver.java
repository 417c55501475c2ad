/*
 * A broadcast receiver whose onReceive ignores every broadcast and uses neither the context nor
 * the intent.
 */
package com.valnenex.yooyoodayztwo.drhy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PhoneEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
