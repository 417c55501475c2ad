/*
 * Shows Android alert dialogs through one lazily created shared instance and forwards button
 * clicks to a single callback. Each show method builds a dialog on the given activity and adds the
 * title and each button only when its text is non-empty. It then shows the dialog and stores it in
 * a field, so a matching close method or getter can reach it later. The callback field is shared
 * by all three dialog kinds, so showing any dialog replaces the callback that earlier dialogs
 * still on screen will call.
 */
package com.valnenex.yooyoodayztwo.utils.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class AlertDialogManager {
    private static AlertDialogManager alertDialogManager;
    /**
     * Read when a button is clicked, not when the button is built, so clicks on an older dialog go
     * to whichever callback was set most recently.
     */
    private DialogClickCallback dialogClickCallback = null;
    /**
     * Each field holds the dialog last shown by its own method, and a new call overwrites it
     * without dismissing the one it held.
     */
    private AlertDialog mAlertDialog_tip1,mAlertLayoutDialog_tip1, mAlertLayoutDialog_tip2;

    /**
     * Returns the last dialog shown by setLayoutDialogTip2, or null if none has been shown; it is
     * the only handle callers have on that dialog.
     */
    public AlertDialog getmAlertLayoutDialog_tip2() {
        return mAlertLayoutDialog_tip2;
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static AlertDialogManager getInstance() {
        if (alertDialogManager == null) {
            synchronized (AlertDialogManager.class) {
                if (alertDialogManager == null) {
                    alertDialogManager = new AlertDialogManager();
                }
            }
        }
        return alertDialogManager;
    }

    public void setDialogTip1(final Activity activity, String title, CharSequence message, DialogClickCallback dialogclickCallback) {
        // Uses a non-cancelable dialog with confirm and cancel buttons, so the back key ends the
        // activity.
        setDialogTip1(activity, title, message, false, "确定", "取消", dialogclickCallback);
    }

    public void setDialogTip1(final Activity activity, String title, CharSequence message, Boolean isCancelable, String pbName, String nbName, DialogClickCallback dialogclickCallback) {
        dialogClickCallback = dialogclickCallback;
        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(activity);
        mAlertDialog.setMessage(message).setCancelable(isCancelable);
        // TextUtils.isEmpty treats null and "" alike, so either omits the title; the same holds
        // for the button names below.
        if (!TextUtils.isEmpty(title)) {
            mAlertDialog.setTitle(title);
        }
        // With a non-cancelable dialog, the back key dismisses it and finishes the activity; other
        // keys return false and get default handling.
        if (!isCancelable) {
            mAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                              @Override
                                              public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                                  if (keyCode == KeyEvent.KEYCODE_BACK) {
                                                      dialog.dismiss();
                                                      activity.finish();
                                                      return true;
                                                  } else
                                                      return false;
                                              }
                                          }
            );
        }
        if (!TextUtils.isEmpty(pbName)) {
            mAlertDialog.setPositiveButton(pbName, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialogClickCallback != null) {
                        dialogClickCallback.OnClickPositiveButton(dialog, which);
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(nbName)) {
            mAlertDialog.setNegativeButton(nbName, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialogClickCallback != null) {
                        dialogClickCallback.OnClickNegativeButton(dialog, which);
                    }
                }
            });
        }
        // Any exception from show is printed and the field keeps its previous dialog.
        try {
            mAlertDialog_tip1 = mAlertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Dismisses only the dialog last shown by setDialogTip1, and does nothing if none has been
     * shown.
     */
    public void setDialogTip1Close(){
        if(mAlertDialog_tip1 != null){
            mAlertDialog_tip1.dismiss();
        }
    }
    /**
     * Works like setDialogTip1 but shows a caller-supplied view and installs no back-key handler.
     * isCancelable is unboxed, so passing null throws.
     */
    public void setLayoutDialogTip1(final Activity activity,View layout, String title, Boolean isCancelable, String pbName, String nbName, DialogClickCallback dialogclickCallback) {
        dialogClickCallback = dialogclickCallback;
        activity.getLayoutInflater();
        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(activity);
        mAlertDialog.setView(layout).setCancelable(isCancelable);
        if (!TextUtils.isEmpty(title)) {
            mAlertDialog.setTitle(title);
        }
        if (!TextUtils.isEmpty(pbName)) {
            mAlertDialog.setPositiveButton(pbName, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialogClickCallback != null) {
                        dialogClickCallback.OnClickPositiveButton(dialog, which);
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(nbName)) {
            mAlertDialog.setNegativeButton(nbName, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialogClickCallback != null) {
                        dialogClickCallback.OnClickNegativeButton(dialog, which);
                    }
                }
            });
        }
        // There is no try here, so an exception from show reaches the caller and the field is left
        // unchanged.
        mAlertLayoutDialog_tip1 = mAlertDialog.show();
    }
    /**
     * Same steps as setLayoutDialogTip1, except the shown dialog is stored in the field read by
     * getmAlertLayoutDialog_tip2.
     */
    public void setLayoutDialogTip2(final Activity activity,View layout, String title, Boolean isCancelable, String pbName, String nbName, DialogClickCallback dialogclickCallback) {
        dialogClickCallback = dialogclickCallback;
        activity.getLayoutInflater();
        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(activity);
        mAlertDialog.setView(layout).setCancelable(isCancelable);
        if (!TextUtils.isEmpty(title)) {
            mAlertDialog.setTitle(title);
        }
        if (!TextUtils.isEmpty(pbName)) {
            mAlertDialog.setPositiveButton(pbName, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialogClickCallback != null) {
                        dialogClickCallback.OnClickPositiveButton(dialog, which);
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(nbName)) {
            mAlertDialog.setNegativeButton(nbName, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialogClickCallback != null) {
                        dialogClickCallback.OnClickNegativeButton(dialog, which);
                    }
                }
            });
        }
        mAlertLayoutDialog_tip2 = mAlertDialog.show();
    }
    /**
     * Dismisses only the dialog from setLayoutDialogTip1, and does nothing if none has been shown.
     */
    public void setLayoutDialogTip1Close(){
        if(mAlertLayoutDialog_tip1 != null){
            mAlertLayoutDialog_tip1.dismiss();
        }
    }

    /**
     * Called with the clicked dialog and the button constant; AlertDialog's standard buttons
     * dismiss the dialog after the click.
     */
    public interface DialogClickCallback {
        void OnClickNegativeButton(DialogInterface dialog, int which);

        void OnClickPositiveButton(DialogInterface dialog, int which);
    }
}
