// Stand-in for the Baidu map SDK's SDKInitializer, written for this project.
package com.baidu.mapapi;

import android.content.Context;
import android.util.Log;

/** Map SDK start-up: must run before the coordinate system is set. */
public class SDKInitializer {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
        Log.i("SDKInitializer", "map SDK initialized for " + context.getPackageName());
    }

    public static void setCoordType(CoordType type) {
        if (!initialized) {
            throw new IllegalStateException("SDKInitializer.initialize must be called first");
        }
        Log.i("SDKInitializer", "coordinate type " + type);
    }
}
