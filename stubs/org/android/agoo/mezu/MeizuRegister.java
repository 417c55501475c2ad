// Stand-in for the Umeng Meizu push channel registrar, written for this project.
package org.android.agoo.mezu;

import android.content.Context;
import android.util.Log;

/** Registers the Meizu push channel; no vendor service exists here, so it only logs. */
public class MeizuRegister {

    public static void register(Context context, String appId, String appKey) {
        Log.i("MeizuRegister", "register Meizu push channel for " + context.getPackageName());
    }
}
