/*
 * Signs in through the login screen with seeded accounts and checks where each attempt ends: the
 * home activity, a toast, a dialog or nothing started. login launches the app, ticks the privacy
 * checkbox, types the phone and password and taps the button, then returns the login activity for
 * inspection. Success is judged by the next started activity, the stored preferences and the AC
 * account manager's login state.
 */
package com.valnenex.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.accloud.cloudservice.AC;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.drhy.ui.DrhyMainActivity;
import com.valnenex.yooyoodayztwo.mvp.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** J3: sign in with phone and password on the login screen, and the refusals on that path. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    static Activity login(String phone, String password) {
        Activity a = Screen.launch();
        // Without this tick no sign-in happens, as withoutConsentNoButtonSignsIn shows.
        Screen.click(a, "cbprivacy");
        Screen.type(a, "login_name", phone);
        Screen.type(a, "login_password", password);
        Screen.click(a, "login_button");
        return a;
    }

    @Test
    public void rightPasswordOpensTheHome() {
        Activity a = login("13800000001", "password1");
        Activity home = Screen.next(a);
        assertTrue(home instanceof DrhyMainActivity);
        assertTrue(a.isFinishing());
        // A successful sign-in must store the phone, user id 1001 and last login type 1.
        assertEquals("13800000001", PreferencesUtils.getString(a, "phone"));
        assertEquals(1001L, PreferencesUtils.getLong(a, "userid"));
        assertEquals(1, PreferencesUtils.getInt(a, Constants.LOGIN_TYPE_LAST, 0));
        assertTrue(AC.accountMgr().isLogin());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStays() {
        Activity a = login("13800000001", "nope");
        // No started activity means the login screen stayed put.
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
        assertFalse(AC.accountMgr().isLogin());
        assertEquals("密码错误", Screen.toast());
    }

    @Test
    public void theCodesOwnChecksRefuseBeforeTheCloud() {
        assertEquals("账号为空", toastFor("", "password1"));
        // A ten-digit number is refused as a wrong account, and the empty fields get their own
        // messages. Each case asserts that no activity starts.
        assertEquals("账号错误", toastFor("1380000000", "password1"));
        assertEquals("密码为空", toastFor("13800000001", ""));
    }

    /**
     * Runs one login, checks that nothing was started and returns the toast shown.
     */
    private static String toastFor(String phone, String password) {
        Activity a = login(phone, password);
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
        return Screen.toast();
    }

    @Test
    public void withoutConsentNoButtonSignsIn() {
        Activity a = Screen.launch();
        Screen.type(a, "login_name", "13800000001");
        Screen.type(a, "login_password", "password1");
        Screen.click(a, "login_button");
        // other_guest, the second way in, is also refused. The toast checked is the last one
        // shown.
        Screen.click(a, "other_guest");
        assertEquals("请同意隐私政策和服务协议", Screen.toast());
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
        assertFalse(AC.accountMgr().isLogin());
    }

    @Test
    public void aLockedAccountIsSignedOutAgain() {
        // The locked account passes the password step but ends signed out, with no home screen.
        Activity a = login("13800000003", "password3");
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
        assertFalse(AC.accountMgr().isLogin());
    }

    @Test
    public void signedInOnAnotherPhoneAsksAndReloginTakesTheAccount() {
        Activity a = login("13800000004", "password4");
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
        // The account shown as signed in elsewhere gets a dialog instead of the home screen. 重新登录
        // on it then opens DrhyMainActivity.
        assertTrue(Screen.dialogText().contains("你的账号在另一台手机登录"));
        Screen.clickInDialog("重新登录");
        assertTrue(Screen.next(a) instanceof DrhyMainActivity);
    }

    @Test
    public void signedInOnAnotherPhoneExitSignsOut() {
        Activity a = login("13800000004", "password4");
        // 退出 on the same dialog leaves the account signed out and starts nothing.
        Screen.clickInDialog("退出");
        assertFalse(AC.accountMgr().isLogin());
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
    }
}
