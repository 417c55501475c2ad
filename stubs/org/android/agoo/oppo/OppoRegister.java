// Stand-in for the Umeng OPPO push channel registrar, written for this project.
package org.android.agoo.oppo;

import android.content.Context;
import android.util.Log;

/** Registers the OPPO push channel; no vendor service exists here, so it only logs. */
public class OppoRegister {

    public static void register(Context context, String appKey, String appSecret) {
        Log.i("OppoRegister", "register OPPO push channel for " + context.getPackageName());
    }
}
