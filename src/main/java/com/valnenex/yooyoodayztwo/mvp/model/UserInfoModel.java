/*
 * Keeps the signed-in user's cached profile and edits it through one shared dialog layout. The
 * constructor and setYyUserInfo load the record from UserUtils into yyUserInfo, the getters read
 * from it, and saveIcon writes the avatar path back. settingName, settingPhone and settingPsd all
 * open showDialog1 with a title string. That title picks which input rows are shown and which
 * remote account call runs on submit. On a successful call, the branch updates yyUserInfo and
 * saves the whole record to the cache. The nickname and phone branches then also call the caller's
 * back() so the view can refresh.
 */
package com.valnenex.yooyoodayztwo.mvp.model;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.valnenex.yooyoodayztwo.mvp.model.iml.IUserInfoModel;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;
import com.valnenex.yooyoodayztwo.utils.Config;
import com.valnenex.yooyoodayztwo.utils.widget.AlertDialogManager;
import com.valnenex.yooyoodayztwo.mvp.utils.TimeCountUtil;

public class UserInfoModel implements IUserInfoModel {
    /**
     * Single in-memory profile record shared by every getter and every success callback. It must
     * be loaded by the constructor or setYyUserInfo before any getter runs. Changes reach the
     * cache only through UserUtils.saveUserCache.
     */
    private YYUserInfo yyUserInfo;

    @Override
    public void setYyUserInfo() {
        // Replaces the record with a fresh read of the cache, dropping any in-memory change that
        // was not saved first.
        yyUserInfo = UserUtils.getUserCache(activity);
    }

    /**
     * Run after a nickname or phone change succeeds. It is not run for password changes, for
     * failed calls or for input rejected locally.
     */
    public interface UserInfoCallBack {
        void back();
    }

    /**
     * Host activity used as the context for inflating, toasts, preferences and the cache, and for
     * hiding the soft keyboard.
     */
    private BaseActivity activity;

    public UserInfoModel(BaseActivity activity) {
        this.activity = activity;
        yyUserInfo = UserUtils.getUserCache(activity);
    }

    @Override
    public String getUserName() {
        return yyUserInfo.getUserName();
    }

    @Override
    public String getUserPhone() {
        return yyUserInfo.getUserPhone();
    }

    /**
     * A locally saved avatar path wins. Only when it is exactly the empty string does the
     * third-party path get returned.
     */
    @Override
    public String getUserIcon() {
        //需要判断是否修改
        return yyUserInfo.getAvatarPath().equals("") ? yyUserInfo.getThirdPath() : yyUserInfo.getAvatarPath();
    }

    @Override
    public void saveIcon(String fromFile) {

        // Updates memory first, then persists the whole record, so the cache and yyUserInfo stay
        // in step.
        yyUserInfo.setAvatarPath(fromFile);
        UserUtils.saveUserCache(activity, yyUserInfo);
    }


    @Override
    public void settingName(UserInfoCallBack callback) {
        showDialog1(activity, "修改昵称", yyUserInfo.getUserName(), callback);
    }

    @Override
    public void settingPhone(UserInfoCallBack callback) {
        // The phone and password dialogs get an empty prefill, because oldNickName is only read by
        // the nickname branch.
        showDialog1(activity, "修改手机号", "", callback);
    }

    @Override
    public void settingPsd(UserInfoCallBack callback) {
        showDialog1(activity, "修改密码", "", callback);
    }


    /**
     * These row containers are reassigned on every showDialog1 call, so they always point at the
     * most recently inflated dialog.
     */
    private LinearLayout getmessage_0;
    private LinearLayout getmessage_1;
    private LinearLayout getmessage_2;
    private LinearLayout getmessage_3;
    private LinearLayout getmessage_4;
    private LinearLayout getmessage_code;
    /**
     * Countdown attached to the get-code button, 60000 ms in 1000 ms ticks. A new instance
     * replaces this field on each valid tap.
     */
    private TimeCountUtil timec;

    /**
     * title4 is compared against the same three literals twice: once to configure the rows and
     * once in the submit handler. The caller's strings must match the case labels exactly. Any
     * other title shows no extra rows, and submitting only hides the keyboard. The EditTexts are
     * captured as finals so the submit handler reads whatever the user typed when the button was
     * pressed.
     */
    private void showDialog1(final BaseActivity activity, final String title4, String oldNickName, final UserInfoCallBack callBack) {

        Log.d("修改昵称", "oldNickName====" + oldNickName);

        // Inflated without a parent, so the view is attached only when AlertDialogManager places
        // it in the dialog.
        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.customdialog_1, null);
        getmessage_0 = (LinearLayout) dialogView.findViewById(R.id.getmessage_0);
        getmessage_1 = (LinearLayout) dialogView.findViewById(R.id.getmessage_1);
        getmessage_2 = (LinearLayout) dialogView.findViewById(R.id.getmessage_2);
        getmessage_3 = (LinearLayout) dialogView.findViewById(R.id.getmessage_3);
        getmessage_4 = (LinearLayout) dialogView.findViewById(R.id.getmessage_4);
        getmessage_code = (LinearLayout) dialogView.findViewById(R.id.getmessage_code);
        final EditText message_0 = (EditText) dialogView.findViewById(R.id.message_0);
        final EditText message_1 = (EditText) dialogView.findViewById(R.id.message_1);
        final EditText message_2 = (EditText) dialogView.findViewById(R.id.message_2);
        final EditText message_3 = (EditText) dialogView.findViewById(R.id.message_3);
        final EditText message_4 = (EditText) dialogView.findViewById(R.id.message_4);
        TextView message_titl_0 = (TextView) dialogView.findViewById(R.id.message_titl_0);
        TextView message_titl_1 = (TextView) dialogView.findViewById(R.id.message_titl_1);
        TextView message_titl_2 = (TextView) dialogView.findViewById(R.id.message_titl_2);
        TextView message_titl_3 = (TextView) dialogView.findViewById(R.id.message_titl_3);
        TextView message_titl_4 = (TextView) dialogView.findViewById(R.id.message_titl_4);
        TextView message_titl_code = (TextView) dialogView.findViewById(R.id.message_titl_code);
        // Only the rows made VISIBLE here change. Every other row keeps the visibility given by
        // the customdialog_1 layout.
        switch (title4) {
            case "修改昵称":
                // A one-element array gives the anonymous watcher a flag it can flip while the
                // captured variable itself stays final.
                final boolean[] isFirst = {true};
                // The watcher is added after this setText, so the prefill itself does not reach
                // onTextChanged. The first change the watcher sees is the user's first edit, and
                // that is when the cursor jumps to the end, once.
                message_1.setText(oldNickName);
                getmessage_1.setVisibility(View.VISIBLE);
                message_titl_1.setText("昵称");
                // The hint shows the old nickname again if the user clears the field.
                message_1.setHint(oldNickName);
                message_1.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // move the cursor to the end once the old nickname is filled in
                        if (isFirst[0]) {
                            message_1.setSelection(s.length());
                            isFirst[0] = false;
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                break;
            case "修改密码":

                // Password change uses three rows: old, new and confirmation. Their values are
                // read back from message_2, message_3 and message_4 on submit.
                getmessage_2.setVisibility(View.VISIBLE);
                getmessage_3.setVisibility(View.VISIBLE);
                getmessage_4.setVisibility(View.VISIBLE);
                message_titl_2.setText("旧密码");
                message_titl_3.setText("新密码");
                message_titl_4.setText("确认密码");

                break;
            case "修改手机号":
                // Phone change uses the new-number row, the code row and row 2 for the current
                // password. Row 2 is the same row the password dialog labels as the old password.
                getmessage_0.setVisibility(View.VISIBLE);
                getmessage_code.setVisibility(View.VISIBLE);
                getmessage_2.setVisibility(View.VISIBLE);
                message_titl_0.setText("手机号");
                message_titl_code.setText("验证码");
                message_titl_2.setText("密  码");
                break;

        }

        if ("修改手机号".equals(title4)) {
            // Only the phone dialog wires the get-code button. In the other dialogs it keeps no
            // click handler.
            final TextView tv_code = (TextView) dialogView.findViewById(R.id.getcode);
            tv_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("as", "点击了 举手");
                    EditText phone_str = (EditText) dialogView.findViewById(R.id.message_0);
                    Log.e("as", "phone_str" + phone_str.getText().toString().trim());
                    // The trimmed text must be non-empty, and the raw field length must be at
                    // least 11 characters. For example, a 10-character entry only shows the
                    // wrong-number toast and sends nothing.
                    if (!"".equals(phone_str.getText().toString().trim()) && phone_str.length() >= 11) {
                        // The countdown starts before the request is sent and runs whether or not
                        // sending succeeds.
                        timec = new TimeCountUtil(tv_code, 60000L, 1000L);
                        timec.start();
                        // Config.SMSTemplate is passed as the message template together with the
                        // trimmed number. Only a toast reports the outcome; nothing is stored.
                        AC.accountMgr().sendVerifyCode(phone_str.getText().toString().trim(), Config.SMSTemplate, new VoidCallback() {
                            @Override
                            public void success() {

                                Toast.makeText(activity, "验证码获取成功", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void error(ACException e) {
                                Toast.makeText(activity, "验证码获取失败", Toast.LENGTH_LONG).show();
                            }
                        });
                    } else {
                        Toast.makeText(activity, "请填写正确的手机号码", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
        AlertDialogManager.getInstance()
                .setLayoutDialogTip1(activity, dialogView, title4, false,
                        "提交", "关闭", new AlertDialogManager.DialogClickCallback() {
                            @Override
                            public void OnClickPositiveButton(DialogInterface dialog, int which) {
                                // Runs first for every title, before any validation, so the
                                // keyboard closes even when the input is rejected.
                                activity.hideSoftKeyBoard(message_0.getWindowToken());


                                switch (title4) {
                                    case "修改昵称":
                                        final String nickName = message_1.getText().toString().trim();
                                        // A nickname that is empty after trimming is rejected
                                        // locally, without a remote call.
                                        if (!"".equals(nickName)) {
                                            AC.accountMgr().changeNickName(nickName,
                                                    new VoidCallback() {
                                                        @Override
                                                        public void success() {
                                                            // The local name changes only after the server
                                                            // accepts it, so a failed call leaves the cache
                                                            // untouched.
                                                            yyUserInfo.setUserName(nickName);
                                                            UserUtils.saveUserCache(activity, yyUserInfo);
                                                            // Only an exact match sets the "kqt_test" flag.
                                                            // Nothing in this class ever clears it.
                                                            if (nickName.equals("kqttest")) {
                                                                PreferencesUtils.putBoolean(activity, "kqt_test", true);
                                                            }

                                                            // A substring test builds the key from "Agingtest"
                                                            // plus the stored userId, for example userId 42
                                                            // gives "Agingtest42". Every successful rename
                                                            // rewrites this flag: true if the name contains the
                                                            // literal, false otherwise.
                                                            if (nickName.indexOf("drhytest") != -1) {
                                                                PreferencesUtils.putBoolean(activity, "Agingtest" + PreferencesUtils.getLong(activity, "userId"), true);

                                                            } else {

                                                                PreferencesUtils.putBoolean(activity, "Agingtest" + PreferencesUtils.getLong(activity, "userId"), false);

                                                            }
                                                            // back() runs before the toast, so the caller can
                                                            // refresh from the already-saved record.
                                                            callBack.back();
                                                            Toast.makeText(activity, "昵称修改成功", Toast.LENGTH_LONG).show();
                                                        }

                                                        @Override
                                                        public void error(ACException e) {
                                                            Toast.makeText(activity, "昵称修改失败:"
                                                                    + e.getMessage()
                                                                    + ":" + e.getErrorCode(), Toast.LENGTH_LONG).show();
                                                        }
                                                    });
                                        } else {
                                            Toast.makeText(activity, "请输入正确的用户名", Toast.LENGTH_LONG).show();
                                        }
                                        break;
                                    case "修改密码":
                                        final String opwssd = message_2.getText().toString().trim();
                                        final String npwssd = message_3.getText().toString().trim();
                                        final String npwssd_1 = message_4.getText().toString().trim();
                                        // The checks run in order: mismatch, then length, then
                                        // emptiness. New "abc" with confirm "abc" fails on length.
                                        // Because any new password under 8 characters is already
                                        // rejected, the later empty check can only fail on the old
                                        // password.
                                        if (!npwssd.equals(npwssd_1)) {

                                            Toast.makeText(activity, "确认密码和新密码不同", Toast.LENGTH_LONG).show();
                                        } else if (npwssd.length() < 8) {
                                            Toast.makeText(activity, "请输入八位数字有效密码", Toast.LENGTH_LONG).show();
                                        } else {
                                            if (!"".equals(opwssd) && !"".equals(npwssd)) {
                                                AC.accountMgr().changePassword(opwssd, npwssd, new VoidCallback() {
                                                    @Override
                                                    public void success() {
                                                        // The new password goes into the cached record, but
                                                        // no back() is called for this branch.
                                                        yyUserInfo.setUserPsd(npwssd);
                                                        UserUtils.saveUserCache(activity, yyUserInfo);
                                                        Toast.makeText(activity, "密码修改成功", Toast.LENGTH_LONG).show();
                                                    }

                                                    @Override
                                                    public void error(ACException exception) {

                                                        Toast.makeText(activity, "密码修改失败:"
                                                                + exception.getMessage()
                                                                + ":" + exception.getErrorCode(), Toast.LENGTH_LONG).show();
                                                    }
                                                });
                                            } else {
                                                Toast.makeText(activity, "填写有误", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                        break;
                                    case "修改手机号":
                                        // The code field has no member variable, so it is looked
                                        // up in dialogView at submit time.
                                        final String code_str = ((EditText) dialogView.findViewById(R.id.message_code)).getText().toString().trim();
                                        final String phone_str = message_0.getText().toString().trim();
                                        String opsw = message_2.getText().toString().trim();
                                        // The typed current password is compared with the value
                                        // stored under "userpsw". On a match, the stored value is
                                        // what gets sent. A mismatch is rejected locally, and the
                                        // phone and code are not checked before the call.
                                        final String psw = PreferencesUtils.getString(activity, "userpsw", "");

                                        Log.e("as", "修改手机号");
                                        if (psw.equals(opsw)) {
                                            AC.accountMgr().changePhone(
                                                    phone_str, psw, code_str, new VoidCallback() {
                                                        @Override
                                                        public void success() {
                                                            yyUserInfo.setUserPhone(phone_str);
                                                            // The new number also becomes the account. The login
                                                            // account is saved separately before the full record
                                                            // is cached.
                                                            yyUserInfo.setUserAccount(phone_str);
                                                            UserUtils.savaloginUser(activity, yyUserInfo.getUserAccount());

                                                            UserUtils.saveUserCache(activity, yyUserInfo);
                                                            callBack.back();
                                                            Toast.makeText(activity, "手机号更换成功", Toast.LENGTH_LONG)
                                                                    .show();
                                                        }

                                                        @Override
                                                        public void error(ACException exception) {
                                                            String str = "手机号更换失败:未知错误";
                                                            Log.e("as", exception.getErrorCode() + exception.getMessage());
                                                            // Only error codes 3502 and 3505 get specific
                                                            // messages; any other code keeps the generic
                                                            // unknown-error text set above.
                                                            switch (exception.getErrorCode()) {
                                                                case 3502:
                                                                    str = "该手机号已注册,换手机号重试";
                                                                    break;
                                                                case 3505:
                                                                    str = "验证码错误";
                                                                    break;

                                                            }
                                                            Toast.makeText(activity,
                                                                    str,
                                                                    Toast.LENGTH_LONG).show();
                                                            // Logs the raw message and code for every failure,
                                                            // including the two mapped codes.
                                                            Log.d("手机号更换", "手机号更换失败:"
                                                                    + exception.getMessage()
                                                                    + ":ErrorCode="
                                                                    + exception.getErrorCode());
                                                        }
                                                    });

                                        } else {
                                            Toast.makeText(activity, "密码错误", Toast.LENGTH_LONG).show();
                                        }
                                        break;
                                    default:
                                        break;
                                }

                            }

                            @Override
                            public void OnClickNegativeButton(DialogInterface dialog,
                                                              int which) {
                                // Closing only hides the keyboard. No profile state changes, and a
                                // running countdown is left alone.
                                activity.hideSoftKeyBoard(message_0.getWindowToken());
                            }
                        });
    }
}
