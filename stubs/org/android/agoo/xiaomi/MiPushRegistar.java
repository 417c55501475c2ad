// Stand-in for the Umeng Xiaomi push channel registrar, written for this project.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

/** Registers the Xiaomi push channel; no vendor service exists here, so it only logs. */
public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
        Log.i("MiPushRegistar", "register Xiaomi push channel for " + context.getPackageName());
    }
}
