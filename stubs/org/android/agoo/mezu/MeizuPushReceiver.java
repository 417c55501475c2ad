// Stand-in for the Umeng Meizu push receiver, written for this project.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Receives a Meizu push broadcast and logs its "content" extra. */
public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("MeizuPushReceiver", "onReceive action=" + intent.getAction() + " content=" + intent.getStringExtra("content"));
    }
}
