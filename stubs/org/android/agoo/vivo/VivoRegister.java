// Stand-in for the Umeng vivo push channel registrar, written for this project.
package org.android.agoo.vivo;

import android.content.Context;
import android.util.Log;

/** Registers the vivo push channel; no vendor service exists here, so it only logs. */
public class VivoRegister {

    public static void register(Context context) {
        Log.i("VivoRegister", "register vivo push channel for " + context.getPackageName());
    }
}
