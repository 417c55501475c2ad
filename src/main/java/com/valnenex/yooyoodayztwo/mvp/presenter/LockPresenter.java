/*
 * Drives a four-digit lock screen in three modes chosen by the tag passed in: 1 sets a new
 * password entered twice, 2 turns the lock off after checking the stored password, and 3 unlocks.
 * Digits arrive one at a time through number(), which fills a slot and lights its indicator; on
 * the fourth digit it resets the position and hands the code to toSetting, unSetting or unLock.
 * Lock state lives in the preference keys lockState, showLock and lockPassword, and results reach
 * the view as numbered show states. After repeated wrong codes, errorShow offers to log out and
 * clear the lock.
 */
package com.valnenex.yooyoodayztwo.mvp.presenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.helper.ApiManagers;
import com.valnenex.yooyoodayztwo.mvp.activity.user.LockActivity;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;
import com.valnenex.yooyoodayztwo.mvp.views.ILockView;
import com.umeng.message.UTrack;

import java.util.HashMap;
import java.util.Map;

public class LockPresenter {
    private ILockView mLockView;
    private LockActivity mLockActivity;
    /**
     * One digit string per position; slots are overwritten on the next pass, not cleared, and are
     * always joined in order 0 to 3.
     */
    private String[] password = new String[]{"", "", "", ""};
    /**
     * In mode 1, password1 holds the first entry until the repeat arrives; in modes 2 and 3, the
     * two fields hold the typed code and the stored code.
     */
    private String password1 = "";
    private String password2 = "";
    /**
     * Index of the slot the next digit fills, from 0 to 3.
     */
    private int currentIndex = 0;
    /**
     * Counts wrong codes in modes 2 and 3; nothing in this class resets it.
     */
    private int errorNumber = 0;
    /**
     * True between the first and second entry in mode 1.
     */
    private boolean isSecond = false;
    private int lockWhere;


    public LockPresenter(LockActivity lockActivity, int lockTag) {
        lockWhere = lockTag;
        mLockView = lockActivity;
        mLockActivity = lockActivity;
        lockWhere= lockTag;
        // Any other tag leaves the prompt text unchanged.
        switch (lockTag) {
            case 1:
                mLockView.setText("开启安全锁:输入4位数字密码");
                break;
            case 2:
                mLockView.setText("关闭安全锁:请输入密码");
                break;
            case 3:
                mLockView.setText("请输入解锁密码");
                break;
        }

    }

    private void clearImageView() {
        for (int i = 0; i < 4; i++)
            mLockView.setImageView(i, false);
    }

    public void number(int number) {
        password[currentIndex] = number + "";

        mLockView.setImageView(currentIndex, true);
        // The first three digits only advance the index; only the fourth falls through to check
        // the full code.
        if (currentIndex >= 3) {
        } else {
            currentIndex++;
            return;
        }
        currentIndex = 0;
        clearImageView();
        switch (lockWhere) {
            case 1:
                // This is checked before toSetting flips isSecond, so the repeat prompt shows only
                // after the first entry.
                if (!isSecond)
                    mLockView.setText("开启安全锁:请重复输入密码");
                toSetting();
                break;
            case 2:
                mLockView.setText("关闭安全锁:请输入密码");
                unSetting();
                break;
            case 3:
                mLockView.setText("请输入解锁密码");
                unLock();
                break;
            default:
                // With an unknown tag, the index ends at 1 after four digits, so the next digit
                // fills slot 1.
                currentIndex++;
                break;
        }

    }

    public void fallBack() {
        // At the first slot, the view gets state 0 instead of a deleted digit.
        if (currentIndex <= 0) {
            currentIndex = 0;
            mLockView.show(0);
            return;
        }
        // Only the indicator is cleared; the digit stays in its slot until it is overwritten.
        mLockView.setImageView(currentIndex - 1, false);
        currentIndex--;
    }

    private void unLock() {
        password1 = password[0] + password[1] + password[2] + password[3];
        password2 = PreferencesUtils.getString(mLockActivity, "lockPassword", "");
        // Example: wrong codes at errorNumber 0, 1 and 2 raise it to 3 and show 3, 2 and 1 chances
        // left. The fourth wrong code finds it above 2 and opens the dialog instead, and every
        // later wrong code does the same without counting.
        if (!password1.equals(password2) && errorNumber > 2) {
            //密码错误次数3次之后尝试退出
            errorShow();
            return;
        }
        if (password1.equals(password2)) {
            // Unlocking clears only the show flag; the lock and its stored password remain.
            PreferencesUtils.putBoolean(mLockActivity, "showLock", false);
            mLockView.show(3);
        } else {
            errorNumber++;
            mLockView.setText("密码错误:还有" + (4 - errorNumber) + "次机会");
        }

    }

    private void unSetting() {
        password1 = password[0] + password[1] + password[2] + password[3];
        password2 = PreferencesUtils.getString(mLockActivity, "lockPassword", "");
        // Same counting and dialog rule as unLock.
        if (!password1.equals(password2) && errorNumber > 2) {
            //密码错误次数3次之后尝试退出
            errorShow();
            return;
        }
        if (password1.equals(password2)) {
            // Turning the lock off clears all three keys, including the stored password.
            PreferencesUtils.putBoolean(mLockActivity, "lockState", false);
            PreferencesUtils.putBoolean(mLockActivity, "showLock", false);
            PreferencesUtils.putString(mLockActivity, "lockPassword", "");
            mLockView.show(2);
        } else {
            errorNumber++;
            mLockView.setText("密码错误:还有" + (4 - errorNumber) + "次机会");
        }
    }

    private void toSetting() {
        if (isSecond) {
            isSecond = false;
            // isSecond is reset first, so after a mismatch the next four digits count as a fresh
            // first entry; view state 100 means the lock was set.
            password2 = password[0] + password[1] + password[2] + password[3];
            if (password1.equals(password2)) {//相等  设置成功
                PreferencesUtils.putBoolean(mLockActivity, "lockState", true);
                PreferencesUtils.putBoolean(mLockActivity, "showLock", false);
                PreferencesUtils.putString(mLockActivity, "lockPassword", password1);
                mLockView.show(100);
                return;
            } else {
                mLockView.show(1);
            }

        } else {
            isSecond = true;
            // The first entry is kept only in memory; nothing is stored until the repeat matches.
            password1 = password[0] + password[1] + password[2] + password[3];
        }
    }

    private void errorShow() {

        // Not cancelable and with only a confirm button, so the dialog stays until the user
        // confirms logout.
        AlertDialog.Builder builder = new AlertDialog.Builder(mLockActivity);
        builder.setTitle("确认信息").setMessage("是否退出登录并清除锁屏密码？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final YYUserInfo yyUserInfo = UserUtils.getUserCache(mLockActivity);
                        ApiManagers mApiManager = null;
                        if (mApiManager == null) {
                            mApiManager = new ApiManagers();
                        }
                        Map<String, String> maps = new HashMap<>();
                        // The cached user's phone number is the key sent to DeleteDeviceToken.
                        maps.put("phone-String", String.valueOf(yyUserInfo.getUserPhone()));
                        mApiManager.DeleteDeviceToken(maps, new UDSCallback<String, String>() {
                            @Override
                            public void success(String acMsg, String acMsgStr) {
                                // Server success and failure run the same steps: clear the three
                                // lock keys, remove the push alias for the cached user id, then
                                // log out.
                                PreferencesUtils.putBoolean(mLockActivity, "lockState", false);
                                PreferencesUtils.putBoolean(mLockActivity, "showLock", false);
                                PreferencesUtils.putString(mLockActivity, "lockPassword", "");
                                MyApplication.getPushAgent()
                                        .deleteAlias(String.valueOf(UserUtils.getUserCache(mLockActivity).getUserId()), "ablecloud", new UTrack.ICallBack() {
                                            @Override
                                            public void onMessage(boolean isSuccess, String message) {
                                                // A failed alias removal is only logged; logout goes
                                                // on either way.
                                                if (!isSuccess) {
                                                    Log.e("退出登录", "deleteAlias " + message);
                                                }
                                                {

                                                    if (MyApplication.getACAccountManger() != null ) {
                                                        // The fresh user cache keeps only the account, plus
                                                        // the password when remeber_password is set, before
                                                        // logout.
                                                        YYUserInfo yyUserInfo1 = new YYUserInfo();
                                                        yyUserInfo1.setUserAccount(UserUtils.getUserCache(mLockActivity).getUserAccount());
                                                        if (PreferencesUtils.getBoolean(mLockActivity, "remeber_password", false)) {
                                                            yyUserInfo1.setUserPsd(UserUtils.getUserCache(mLockActivity).getUserPsd());
                                                        }
                                                        UserUtils.saveUserCache(mLockActivity, yyUserInfo1);
                                                        MyApplication.getACAccountManger().logout();
                                                        mLockView.show(4);
                                                        return;
                                                    }
                                                }
                                                // Reached only when the account manager is null; the
                                                // view still gets state 4, without a logout.
                                                mLockView.show(4);
                                            }
                                        });

                            }

                            @Override
                            public void error(String s, String eStr) {
                                // Mirrors the success branch, so a failed token delete still
                                // clears the lock and logs out.
                                PreferencesUtils.putBoolean(mLockActivity, "lockState", false);
                                PreferencesUtils.putBoolean(mLockActivity, "showLock", false);
                                PreferencesUtils.putString(mLockActivity, "lockPassword", "");
                                MyApplication.getPushAgent()
                                        .deleteAlias(String.valueOf(UserUtils.getUserCache(mLockActivity).getUserId()),  "ablecloud", new UTrack.ICallBack() {
                                            @Override
                                            public void onMessage(boolean isSuccess, String message) {
                                                if (!isSuccess) {
                                                    Log.e("退出登录", "deleteAlias " + message);
                                                }
                                                {

                                                    if (MyApplication.getACAccountManger() != null ) {
                                                        YYUserInfo yyUserInfo1 = new YYUserInfo();
                                                        yyUserInfo1.setUserAccount(UserUtils.getUserCache(mLockActivity).getUserAccount());
                                                        if (PreferencesUtils.getBoolean(mLockActivity, "remeber_password", false)) {
                                                            yyUserInfo1.setUserPsd(UserUtils.getUserCache(mLockActivity).getUserPsd());
                                                        }
                                                        UserUtils.saveUserCache(mLockActivity, yyUserInfo1);
                                                        MyApplication.getACAccountManger().logout();
                                                        mLockView.show(4);
                                                        return;
                                                    }
                                                }
                                                mLockView.show(4);
                                            }
                                        });

                            }
                        });

                    }
                })
                .setCancelable(false)
                .create().show();
    }
}
