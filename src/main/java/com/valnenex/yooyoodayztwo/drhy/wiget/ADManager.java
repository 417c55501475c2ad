package com.valnenex.yooyoodayztwo.drhy.wiget;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.valnenex.yooyoodayztwo.drhy.beans.WarnBean;

/**
 * In-app popup for pushed alarms/faults: one dialog at a time, a repeated push is not shown again.
 */
public class ADManager {

    private static String lastKey;
    private static AlertDialog dialog;

    /**
     * false when the same alarm (box, line, code and time) was already accepted, as when a push
     * arrives twice.
     */
    public static boolean isShowWarn(WarnBean warnBean) {
        String key = warnBean.getGateWayMacAddr() + "/" + warnBean.getLineId() + "/" + warnBean.getEventCode() + "/" + warnBean.getTimeStr();
        if (key.equals(lastKey)) {
            return false;
        }
        lastKey = key;
        return true;
    }

    /**
     * Replaces the alarm dialog that is still open, if any.
     */
    public static void showWarn(Activity activity, WarnBean warnBean) {
        if (activity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        StringBuilder msg = new StringBuilder();
        if (!TextUtils.isEmpty(warnBean.getLineName())) {
            msg.append(warnBean.getLineName()).append('\n');
        }
        msg.append(warnBean.getText());
        if (!TextUtils.isEmpty(warnBean.getTimeStr())) {
            msg.append('\n').append(warnBean.getTimeStr());
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle(TextUtils.isEmpty(warnBean.getDeviceName()) ? "故障提示" : warnBean.getDeviceName())
                .setMessage(msg)
                .setPositiveButton("知道了", null)
                .create();
        dialog.show();
    }
}
