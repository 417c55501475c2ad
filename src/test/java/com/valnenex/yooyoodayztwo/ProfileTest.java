/*
 * Edits the signed-in user's profile through the profile screen's dialogs and checks the results
 * in CloudRecords, where accounts are keyed by phone. profile opens the screen from the home
 * drawer. nick, phone and password each fill one dialog by field id and submit it, and phone and
 * password return the resulting toast. The avatar upload runs by taking the IconService intent the
 * screen starts and running that service by hand. Two nicknames switch on hidden features:
 * drhytest-ann an aging test on the line list, and kqttest a developer screen that appears after
 * the next sign-in.
 */
package com.valnenex.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.accloud.service.ACAccountMgr;
import com.accloud.service.CloudRecords;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valnenex.yooyoodayztwo.drhy.DrhyTestActivity;
import com.valnenex.yooyoodayztwo.mvp.service.IconService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** J36 edit my profile, and J43 the hidden aging test and developer screen its nickname turns on. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static Activity profile(Activity home) {
        Screen.click(home, "ll_modified_data");
        return Screen.next(home);
    }

    private static void typeInDialog(String idName, String text) {
        // The field is found by resource name in the latest dialog's own context, so every dialog
        // helper can fill a field by its id name.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(d.getContext().getResources().getIdentifier(idName, "id", d.getContext().getPackageName()))).setText(text);
    }

    private static void nick(Activity p, String name) {
        Screen.click(p, "user_name_text");
        // Unlike the phone dialog, the nickname dialog must not ask for a code.
        assertFalse(Screen.dialogText().contains("验证码"));
        typeInDialog("message_1", name);
        Screen.clickInDialog("提交");
    }

    /** The toast after submitting the phone dialog; a code is asked for when withCode. */
    private static String phone(Activity p, String phone, boolean withCode, String password) {
        Screen.click(p, "user_iphone_text");
        typeInDialog("message_0", phone);
        Screen.clickInDialog("获取验证码");
        // With withCode the code last issued for that phone is used; otherwise "000" is sent as a
        // wrong code.
        typeInDialog("message_code", withCode ? ACAccountMgr.getLastVerifyCode(phone) : "000");
        typeInDialog("message_2", password);
        Screen.clickInDialog("提交");
        return Screen.toast();
    }

    private static String password(Activity p, String old, String pw, String again) {
        Screen.click(p, "user_pswd_text");
        typeInDialog("message_2", old);
        typeInDialog("message_3", pw);
        typeInDialog("message_4", again);
        Screen.clickInDialog("提交");
        return Screen.toast();
    }

    /** Taps viewId, picks "from album" and hands the screen a picture of three bytes. */
    static File pickPicture(Activity a, String viewId) throws Exception {
        Screen.click(a, viewId);
        // The photo choice sits in a popup window, so the click goes to the latest popup's content
        // view.
        Screen.click(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "btn_pick_photo");
        File f = new File(a.getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3});
        }
        LocalMedia m = new LocalMedia();
        m.setCompressPath(f.getPath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(m);
        // The intent the screen started for a result is answered with RESULT_OK and a list holding
        // one LocalMedia whose compress path is the written file.
        Intent gallery = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
        Screen.idle(1000);
        return f;
    }

    /**
     * Does a depth-first search that returns the first TextView whose text equals text exactly, or
     * null when there is none.
     */
    private static View text(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = text(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void changesNicknamePhoneAndAvatar() throws Exception {
        Activity home = DrawerTest.home();
        Activity p = profile(home);
        nick(p, "Annie");
        assertEquals("昵称修改成功", Screen.toast());
        // The new nickname must show at once on the home screen behind the profile.
        assertEquals("Annie", ((TextView) Screen.find(home, "tv_name")).getText().toString());
        assertEquals("手机号更换成功", phone(p, "13900000009", true, "password1"));
        assertTrue(Screen.text(p).contains("13900000009"));
        // After the phone change, the account record is found under the new number and keeps the
        // nickname.
        assertEquals("Annie", CloudRecords.account("13900000009").getString("nickName"));

        pickPicture(p, "set_icon");
        Intent upload;
        // Started services are drained until the IconService intent turns up, skipping any others
        // queued before it.
        do {
            upload = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!upload.getComponent().getClassName().equals(IconService.class.getName()));
        // Creates the service and gives it the recorded intent, so its upload runs within the
        // test.
        Robolectric.buildService(IconService.class, upload).create().startCommand(0, 1);
        Screen.idle(1000);
        JSONObject profile = CloudRecords.account("13900000009").getJSONObject("profile");
        // 1001 is the signed-in user's id, the same one stored at sign-in, so the file name ties
        // the avatar to that account.
        assertTrue(profile.toString(), profile.getString("_avatar").endsWith("userIconFileandroid/1001_head.jpg"));
    }

    @Test
    public void phoneAndPasswordChangesAreChecked() throws Exception {
        Activity p = profile(DrawerTest.home());
        // The order of these calls matters. The phone checks rely on the password still being
        // password1, and the password changes only in the last call, after the refused attempts
        // have left it unchanged. The registered number, the wrong code and the wrong password are
        // each refused.
        assertEquals("该手机号已注册,换手机号重试", phone(p, "13800000002", true, "password1"));
        assertEquals("验证码错误", phone(p, "13900000009", false, "password1"));
        assertEquals("密码错误", phone(p, "13900000009", true, "password2"));
        assertEquals("确认密码和新密码不同", password(p, "password1", "password9", "password8"));
        // pw9 breaks the eight-character rule. A wrong old password, password2, gives a failure
        // message with extra text, so only its start is compared.
        assertEquals("请输入八位数字有效密码", password(p, "password1", "pw9", "pw9"));
        assertTrue(password(p, "password2", "password9", "password9").startsWith("密码修改失败"));
        assertEquals("密码修改成功", password(p, "password1", "password9", "password9"));
        assertEquals("password9", CloudRecords.account("13800000001").getString("password"));
    }

    @Test
    public void drhytestNicknameRunsTheAgingTestOnALineList() {
        Activity home = DrawerTest.home();
        // The nickname takes effect without signing in again: the box opened next offers the aging
        // test.
        nick(profile(home), "drhytest-ann");
        Screen.click(Screen.row(home, "rv_device_list", "一楼配电箱"), "device_info");
        Activity lines = Screen.next(home);
        Screen.idle(3000);
        text(lines.getWindow().getDecorView(), "老化测试").performClick();
        text(lines.getWindow().getDecorView(), "开始").performClick();
        // After six seconds the run count must have moved past 0.
        Screen.idle(6000);
        String panel = Screen.text(lines);
        assertTrue(panel, panel.contains("次数：") && !panel.contains("次数：0次"));
    }

    @Test
    public void kqttestNicknameOpensTheDeveloperScreenAfterSigningInAgain() {
        // 13800000005 owns the developer box B00000000003, with a day of readings on 2021-04-23
        Activity home = HomeTest.home("13800000005", "password5");
        // The developer entry is hidden before the nickname change and visible only after a new
        // sign-in.
        assertEquals(View.GONE, Screen.find(home, "ll_test").getVisibility());
        nick(profile(home), "kqttest");
        home = HomeTest.home("13800000005", "password5");
        assertEquals(View.VISIBLE, Screen.find(home, "ll_test").getVisibility());
        Screen.click(home, "ll_test");
        Activity test = Screen.next(home);
        assertTrue(test instanceof DrhyTestActivity);
        String text = Screen.text(test);
        assertTrue(text, text.contains("年") && text.contains("无预警"));
        // every fourth reading is a point; the first line is phase B, in volts
        java.util.List<lecho.lib.hellocharts.model.PointValue> b = ((lecho.lib.hellocharts.view.LineChartView)
                Screen.find(test, "chart")).getLineChartData().getLines().get(0).getValues();
        assertEquals(3, b.size());
        // Three points are drawn, and the middle one reads 220.5, checked to within 0.01.
        assertEquals(220.5f, b.get(1).getY(), 0.01f);
        // the day is drawn as the month view; the year tab then redraws it without the zoom button
        Object month = ((lecho.lib.hellocharts.view.LineChartView) Screen.find(test, "chart")).getLineChartData();
        assertTrue(Screen.text(test).contains("缩放"));
        // its readings are above zero, so the zoom button steps through the levels
        Screen.click(test, "tv_zoomL");
        Screen.click(test, "tv_zoomL");
        // After two zoom steps the button reads 缩小图表.
        assertTrue(Screen.text(test), Screen.text(test).contains("缩小图表"));
        Screen.click(test, "ll_gongxiang");
        assertFalse(Screen.text(test), Screen.text(test).contains("缩放"));
        // The data is compared by reference, so the chart must hold a new object after the tab
        // change.
        assertTrue(month != ((lecho.lib.hellocharts.view.LineChartView) Screen.find(test, "chart")).getLineChartData());
    }
}
