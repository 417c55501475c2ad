/*
 * Robolectric tests of the older login, home and add-a-box flow. oldLogin() starts the older
 * LoginActivity by class name after the launch screen and ticks its checkbox. signIn() types the
 * credentials, expects the older MainActivity and dismisses an update offer if one shows. One test
 * binds a new box by id from the add screen and finds it on the home; the other registers an
 * account in register mode and signs in with it.
 */
package com.valnenex.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.accloud.service.ACAccountMgr;
import com.accloud.service.CloudState;
import com.valnenex.yooyoodayztwo.mvp.activity.device.ADDMainActivity;
import com.valnenex.yooyoodayztwo.mvp.activity.device.MainActivity;
import com.valnenex.yooyoodayztwo.mvp.activity.user.ForgetPwdActivity;
import com.valnenex.yooyoodayztwo.mvp.activity.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** J44: the older login, home and add-a-box screens, from the older login started by intent. */
@RunWith(RobolectricTestRunner.class)
public class LegacyHomeTest {
    private static Activity oldLogin() {
        // Screen.launch() supplies the context for an intent that names the older login by class.
        Activity a = Screen.start(new Intent().setClassName(Screen.launch(), LoginActivity.class.getName()));
        Screen.click(a, "checkBox");
        return a;
    }

    private static Activity signIn(Activity login, String phone, String password) {
        Screen.type(login, "login_name", phone);
        Screen.type(login, "login_psw", password);
        Screen.click(login, "login_btn");
        Activity home = Screen.next(login);
        assertTrue(home instanceof MainActivity);
        // Five seconds of app time let the home load its list before the update dialog is checked.
        Screen.idle(5000);
        if (Screen.dialogText().contains("更新提示")) Screen.clickInDialog("暂不更新");
        return home;
    }

    @Test
    public void signInListsTheBoxesAndABoxBoundByIdShowsThere() throws Exception {
        Activity home = signIn(oldLogin(), "13800000001", "password1");
        String ct = Screen.text(Screen.row(home, "devices_list", "一楼配电箱"));
        assertTrue(ct, ct.contains("在线") && ct.contains("1286.4"));
        assertTrue(Screen.text(Screen.row(home, "devices_list", "车库配电箱")).contains("离线"));
        Screen.row(home, "devices_list", "厂房塑壳");

        // The box to be bound is marked online before the add screen opens.
        CloudState.setOnline(50004, true);
        Screen.click(home, "devices_add");
        Activity add = Screen.next(home);
        assertTrue(add instanceof ADDMainActivity);
        // Fine location is the first permission the add screen requests.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, Shadows.shadowOf(add).getLastRequestedPermission().requestedPermissions[0]);
        Screen.type(add, "device_id", "D4E5F6A7B8C9");
        Screen.type(add, "device_name", "二楼配电箱");
        Screen.click(add, "subit");
        assertEquals("绑定成功", Screen.toast());
        assertTrue(add.isFinishing());
        // After the add screen finishes, five seconds of app time let the home refresh; finding
        // the new box's row is the check.
        Screen.idle(5000);
        Screen.row(home, "devices_list", "二楼配电箱");
    }

    @Test
    public void registerModeCreatesAnAccountThatSignsIn() {
        Activity login = oldLogin();
        Screen.click(login, "login_register");
        Activity reg = Screen.next(login);
        // Register mode opens ForgetPwdActivity.
        assertTrue(reg instanceof ForgetPwdActivity);
        Screen.type(reg, "et_phone", "13900000019");
        Screen.click(reg, "bt_get_code");
        assertEquals("验证码已发到你的手机", Screen.toast());
        // The code comes from ACAccountMgr's record of the last code sent to that number.
        Screen.type(reg, "et_code", ACAccountMgr.getLastVerifyCode("13900000019"));
        Screen.type(reg, "et_password", "newpass88");
        Screen.click(reg, "bt_submit");
        Activity again = Screen.next(reg);
        assertTrue(again instanceof LoginActivity);
        // The checkbox is ticked again on the new login screen, as oldLogin does.
        Screen.click(again, "checkBox");
        signIn(again, "13900000019", "newpass88");
    }
}
