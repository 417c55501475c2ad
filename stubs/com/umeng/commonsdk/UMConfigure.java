// Stand-in for the Umeng common SDK (init only), written for this project.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.debug.UMLog;

/** Keeps the app key the push stand-in registers with. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static UMLog umDebugLog = new UMLog();
    static String appKey;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        Log.d("UMConfigure", "init " + appKey + " channel " + channel);
    }
}
