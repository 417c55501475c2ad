/*
 * Keeps the current user's profile and the last logged-in account in the ACache store under two
 * fixed keys, so screens can read them without asking the cloud. getloginUser also checks that the
 * cloud session is still active. The class also wraps the cloud file manager's download-URL
 * lookup, reads the app's version name, and tests by package lookup whether messaging clients are
 * installed. The class holds no state of its own, and all persistence goes through
 * ACache.get(context).
 */
package com.valnenex.yooyoodayztwo.mvp.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACFileInfo;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;

/**
 * 当前用户: 本地缓存的 YYUserInfo, 登录过的账号, 头像下载地址, 版本名和第三方客户端检测.
 */
public class UserUtils {
    private static final String TAG = "UserUtils";
    private static final String KEY_USER = "user_cache";
    private static final String KEY_LOGIN_USER = "login_user";

    /**
     * 缓存的用户, 从未保存过时为 null.
     */
    public static YYUserInfo getUserCache(Context context) {
        // The cast assumes only saveUserCache writes KEY_USER; any other object stored under that
        // key would throw ClassCastException here.
        return (YYUserInfo) ACache.get(context).getAsObject(KEY_USER);
    }

    /**
     * Uses the application context from MyApplication, for callers that have no Context.
     */
    public static YYUserInfo getUserCache() {
        return getUserCache(MyApplication.getIntstance());
    }

    public static void saveUserCache(Context context, YYUserInfo userInfo) {
        ACache.get(context).put(KEY_USER, userInfo);
    }

    /**
     * 记下最近登录成功的账号.
     */
    public static void savaloginUser(Context context, String account) {
        ACache.get(context).put(KEY_LOGIN_USER, account);
    }

    /**
     * account 是最近登录的账号且云端会话仍有效.
     */
    public static boolean getloginUser(Context context, String account) {
        // equals is called on account, so a missing stored value gives false rather than throwing;
        // the cloud session is checked only after the account matches.
        return account != null && account.equals(ACache.get(context).getAsObject(KEY_LOGIN_USER))
                && AC.accountMgr().isLogin();
    }

    /**
     * 取云端文件 (如头像 "用户id_head.jpg") 的下载地址, 结果交给 callback.
     */
    public static void downIcon(String bucketName, String name, PayloadCallback<String> callback) {
        AC.fileMgr().getDownloadUrl(new ACFileInfo(bucketName, name), 0L, callback);
    }

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getVerName e=" + e);
            // Gives an empty name instead of an exception when the package lookup fails.
            return "";
        }
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        // Either of the two client packages counts as available.
        return isInstalled(context, "com.tencent.mobileqq") || isInstalled(context, "com.tencent.tim");
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception is taken as the "not installed" answer.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
