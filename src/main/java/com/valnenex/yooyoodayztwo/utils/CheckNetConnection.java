/*
 * Reports whether the device has a connected active network, using the system connectivity service
 * reached through the stored context; whether any server can actually be reached is not tested.
 */
package com.valnenex.yooyoodayztwo.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 检查手机当前是否有可用的网络连接.
 */
public class CheckNetConnection {
    private final Context context;

    public CheckNetConnection(Context context) {
        this.context = context;
    }

    public Boolean isConnectingToInternet() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null value means there is no default network.
        return info != null && info.isConnected();
    }
}
