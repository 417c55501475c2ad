package com.valnenex.yooyoodayztwo.mvp.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

/**
 * 版本比较和跳转应用市场更新.
 */
public class LaunchAppStore {
    private static final String TAG = "LaunchAppStore";
    /**
     * 依次查找的应用市场, isAvailableToStore 返回的就是这里的下标.
     */
    private static final String[] STORES = {
            "com.tencent.android.qqdownloader",
            "com.huawei.appmarket",
            "com.xiaomi.market",
            "com.oppo.market",
            "com.bbk.appstore",
            "com.qihoo.appstore",
            "com.baidu.appsearch",
            "com.wandoujia.phoenix2"};

    public static String getVerName(Context context) {
        return UserUtils.getVerName(context);
    }

    /**
     * 云端版本号大于本机 versionCode 时需要更新.
     */
    public static boolean isVersionUpdata(Context context, int versionId) {
        try {
            // The int argument widens to long for the comparison; a lookup failure counts as "no
            // update".
            long versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
            return versionId > versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "isVersionUpdata e=" + e);
            return false;
        }
    }

    /**
     * 第一个已安装的应用市场在 STORES 中的下标, 都没有装时返回 -1.
     */
    public static int isAvailableToStore(Context context) {
        PackageManager pm = context.getPackageManager();
        for (int i = 0; i < STORES.length; i++) {
            try {
                // getPackageInfo throws for a package that is not installed, so reaching return
                // means this market is present; earlier entries win.
                pm.getPackageInfo(STORES[i], 0);
                return i;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return -1;
    }

    /**
     * 打开本 app 的市场详情页; type 为 isAvailableToStore 的结果, -1 时交给系统选择.
     */
    public static void launchStoreWithCurrentApp(Context context, int type) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        if (type >= 0 && type < STORES.length) {
            intent.setPackage(STORES[type]);
        }
        // Needed because the Context passed in may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未找到应用市场", Toast.LENGTH_SHORT).show();
        }
    }
}
