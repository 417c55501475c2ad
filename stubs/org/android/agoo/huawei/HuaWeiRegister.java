// Stand-in for the Umeng Huawei push channel registrar, written for this project.
package org.android.agoo.huawei;

import android.content.Context;
import android.util.Log;

/** Registers the Huawei push channel; no vendor service exists here, so it only logs. */
public class HuaWeiRegister {

    public static void register(Context context) {
        Log.i("HuaWeiRegister", "register Huawei push channel for " + context.getPackageName());
    }
}
