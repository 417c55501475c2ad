/*
 * Static helpers for lenient number parsing, local-time conversion and the app update prompt. The
 * parsers turn every failure into -1, so callers such as CommandSet pass unparseable device
 * replies on as -1. UpdateTip asks SMSPushUtile for the latest version, then switches to the UI
 * thread before it shows a dialog or a toast.
 */
package com.valnenex.yooyoodayztwo.utils;

import android.app.Activity;
import android.widget.Toast;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.mvp.bean.AppVersionBean;
import com.valnenex.yooyoodayztwo.mvp.callback.CallBack1;
import com.valnenex.yooyoodayztwo.mvp.utils.DialogUtils;
import com.valnenex.yooyoodayztwo.mvp.utils.LaunchAppStore;
import com.valnenex.yooyoodayztwo.mvp.utils.SMSPushUtile;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 通用工具: 文本转数字, 时间, 版本更新提示.
 */
public class Util {

    /**
     * 不是整数时返回 -1.
     */
    public static int strToInt(String s) {
        // Any exception yields -1, including a null argument or a value outside int range such as
        // "2147483648". An input of "-1" also returns -1, so the result cannot tell a failure from
        // a real -1.
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 不是整数时返回 -1.
     */
    public static long strToLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 今天最后一秒, 秒级时间戳.
     */
    public static long getGMTend() {
        // The fields are set in the device's default time zone. Milliseconds are left unchanged,
        // but the division by 1000 drops them.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        return c.getTimeInMillis() / 1000;
    }

    /**
     * 毫秒时间戳转 "yyyy-MM-dd HH:mm".
     */
    public static String LongTiemToString(long time) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared; the
        // time is shown in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * 查询最新版本, 有新版本时弹出更新提示; showLatest 为 true 时没有新版本也提示一下.
     */
    public static void UpdateTip(final Activity activity, final boolean showLatest) {
        new SMSPushUtile().getAppVersion(activity, activity.getString(R.string.appNameVersion), new CallBack1<AppVersionBean>() {
            @Override
            public void listener(final AppVersionBean back, final int code) {
                // The dialog and toast are posted to the UI thread whatever thread delivers the
                // callback. Nothing is shown once the activity is finishing.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isFinishing()) {
                            return;
                        }
                        // A non-zero code shows nothing, even when showLatest is true; the toast
                        // appears only when a successful lookup finds no newer version.
                        if (code == 0 && LaunchAppStore.isVersionUpdata(activity, back.getVersionId())) {
                            DialogUtils.showMyDialog(activity, "更新提示", "当前版本：v" + LaunchAppStore.getVerName(activity)
                                    + "\n最新版本：" + back.getVersionStr(), "更新", "暂不更新", new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onConfirm() {
                                    LaunchAppStore.launchStoreWithCurrentApp(activity, LaunchAppStore.isAvailableToStore(activity));
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                        } else if (showLatest && code == 0) {
                            Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }
}
