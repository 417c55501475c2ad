// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.service;

import android.util.Log;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Locale;
import java.util.Random;

/** Accounts of the cloud: registration, sign-in, verify codes, password, phone and profile. */
public class ACAccountMgr {
    private static final Random RANDOM = new Random();

    /** The code last sent to the account and not used yet, or null (for tests). */
    public static String getLastVerifyCode(String account) {
        return ACCloud.verifyCodes.get(account);
    }

    public boolean isLogin() {
        return ACCloud.session != 0;
    }

    public long getUserId() {
        return ACCloud.session;
    }

    public void sendVerifyCode(final String account, int template, VoidCallback callback) {
        ACCloud.call(callback, () -> {
            if (account == null || !account.matches("\\d{11}|[^@\\s]+@[^@\\s]+")) {
                throw ACCloud.err(3503, "account invalid");
            }
            // The code is only stored and logged here, not sent to the phone or mailbox as the
            // real SDK's cloud does; tests read it back with getLastVerifyCode.
            String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
            ACCloud.verifyCodes.put(account, code);
            Log.i(ACCloud.TAG, "verify code for " + account + " (template " + template + "): " + code);
            return null;
        });
    }

    public void checkExist(final String account, PayloadCallback<Boolean> callback) {
        ACCloud.call(callback, () -> ACCloud.account(account) != null);
    }

    public void checkVerifyCode(final String account, final String code, PayloadCallback<Boolean> callback) {
        ACCloud.call(callback, () -> {
            if (code == null || !code.equals(ACCloud.verifyCodes.get(account))) {
                throw ACCloud.err(3505, "verify code error");
            }
            return true;
        });
    }

    public void register(final String email, final String phone, final String password, final String nickName,
            final String verifyCode, PayloadCallback<ACUserInfo> callback) {
        ACCloud.call(callback, () -> {
            String account = phone != null && !phone.isEmpty() ? phone : email;
            if (ACCloud.account(account) != null) {
                throw ACCloud.err(3502, "account already exists");
            }
            ACCloud.useCode(account, verifyCode);
            JSONObject a = ACCloud.newAccount().put("phone", phone == null ? "" : phone)
                    .put("email", email == null ? "" : email).put("password", password)
                    .put("nickName", nickName == null ? "" : nickName);
            return ACCloud.login(a);
        });
    }

    public void login(final String account, final String password, PayloadCallback<ACUserInfo> callback) {
        ACCloud.call(callback, () -> {
            JSONObject a = ACCloud.account(account);
            if (a == null) {
                throw ACCloud.err(3501, "account not exist");
            }
            if (!a.optString("password").equals(password)) {
                throw ACCloud.err(3504, "password wrong");
            }
            return ACCloud.login(a);
        });
    }

    /** Signs in the account bound to the openId; an unknown openId gets a new account without phone. */
    public void loginWithOpenId(final ACThirdPlatform platform, final String openId, String accessToken,
            PayloadCallback<ACUserInfo> callback) {
        ACCloud.call(callback, () -> {
            if (openId == null || openId.isEmpty()) {
                throw ACCloud.err(1991, "invalid openId");
            }
            for (int i = 0; i < ACCloud.accounts.length(); i++) {
                JSONObject a = ACCloud.accounts.getJSONObject(i);
                JSONObject ids = a.optJSONObject("openIds");
                if (ids != null && openId.equals(ids.optString(platform.name()))) {
                    return ACCloud.login(a);
                }
            }
            JSONObject a = ACCloud.newAccount().put("openIds", new JSONObject().put(platform.name(), openId));
            return ACCloud.login(a);
        });
    }

    /** Gives the signed-in (third-party) account a phone and password. */
    public void bindWithAccount(final String email, final String phone, final String password, final String nickName,
            final String verifyCode, VoidCallback callback) {
        ACCloud.call(callback, () -> {
            JSONObject me = ACCloud.me();
            String account = phone != null && !phone.isEmpty() ? phone : email;
            JSONObject other = ACCloud.account(account);
            if (other != null && other != me) {
                throw ACCloud.err(3502, "account already exists");
            }
            ACCloud.useCode(account, verifyCode);
            me.put("phone", phone == null ? "" : phone).put("email", email == null ? "" : email).put("password", password);
            ACCloud.signedWith = password;
            if (nickName != null && !nickName.isEmpty()) {
                me.put("nickName", nickName);
            }
            return null;
        });
    }

    public void resetPassword(final String account, final String password, final String verifyCode,
            PayloadCallback<ACUserInfo> callback) {
        ACCloud.call(callback, () -> {
            JSONObject a = ACCloud.account(account);
            if (a == null) {
                throw ACCloud.err(3501, "account not exist");
            }
            ACCloud.useCode(account, verifyCode);
            a.put("password", password);
            return ACCloud.login(a);
        });
    }

    public void changePassword(final String oldPassword, final String newPassword, VoidCallback callback) {
        ACCloud.call(callback, () -> {
            JSONObject me = ACCloud.me();
            if (!me.optString("password").equals(oldPassword)) {
                throw ACCloud.err(3504, "password wrong");
            }
            me.put("password", newPassword);
            ACCloud.signedWith = newPassword;
            return null;
        });
    }

    /** The code must be the one sent to the new phone. */
    public void changePhone(final String phone, final String password, final String verifyCode, VoidCallback callback) {
        ACCloud.call(callback, () -> {
            JSONObject me = ACCloud.me();
            if (!me.optString("password").equals(password)) {
                throw ACCloud.err(3504, "password wrong");
            }
            if (ACCloud.account(phone) != null) {
                throw ACCloud.err(3502, "account already exists");
            }
            ACCloud.useCode(phone, verifyCode);
            me.put("phone", phone);
            return null;
        });
    }

    public void changeNickName(final String nickName, VoidCallback callback) {
        ACCloud.call(callback, () -> ACCloud.me().put("nickName", nickName));
    }

    /** Profile keys as strings; "phoneMacId" is "" when unset. */
    public void getUserProfile(PayloadCallback<ACObject> callback) {
        ACCloud.call(callback, () -> {
            JSONObject profile = ACCloud.me().getJSONObject("profile");
            ACObject o = new ACObject();
            o.put("phoneMacId", "");
            for (Iterator<String> it = profile.keys(); it.hasNext(); ) {
                String k = it.next();
                o.put(k, profile.getString(k));
            }
            return o;
        });
    }

    public void setUserProfile(final ACObject profile, VoidCallback callback) {
        ACCloud.call(callback, () -> {
            JSONObject p = ACCloud.me().getJSONObject("profile");
            for (String k : profile.getObjectData().keySet()) {
                p.put(k, profile.getString(k));
            }
            return null;
        });
    }

    public void logout() {
        ACCloud.session = 0;
    }
}
