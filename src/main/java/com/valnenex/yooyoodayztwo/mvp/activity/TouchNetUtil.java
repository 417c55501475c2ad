/*
 * Reads the raw SSID octets from a WifiInfo by reflection on its getWifiSsid and getOctets
 * methods, without going through the string form of the name.
 */
package com.valnenex.yooyoodayztwo.mvp.activity;

import android.net.wifi.WifiInfo;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * 配网用的 Wi-Fi 工具.
 */
public class TouchNetUtil {

    /**
     * 当前 Wi-Fi 的原始 SSID 字节 (非 UTF-8 的名称也不会变形); 取不到时返回 null.
     */
    public static byte[] getOriginalSsidBytes(WifiInfo info) {
        try {
            Method method = info.getClass().getMethod("getWifiSsid");
            method.setAccessible(true);
            Object wifiSsid = method.invoke(info);
            if (wifiSsid == null) {
                return null;
            }
            method = wifiSsid.getClass().getMethod("getOctets");
            method.setAccessible(true);
            return (byte[]) method.invoke(wifiSsid);
        } catch (Exception e) {
            // Any failure, such as a method this platform level does not offer, is logged and
            // turned into null, the same result as an absent SSID.
            Log.e("TouchNetUtil", "getOriginalSsidBytes e=" + e);
            return null;
        }
    }
}
