/*
 * Robolectric tests bind boxes by a scanned code, through Wi-Fi provisioning, or by a share code,
 * and edit a box's address. scan feeds text into the capture screen and returns its result to the
 * opener; provision walks from the home screen through the Wi-Fi screens; shareCodeOf50003 signs
 * in as the owner to fetch a code and then signs out. CloudState toggles which boxes are online or
 * waiting, and the tests change it before they scan.
 */
package com.valnenex.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACException;
import com.accloud.service.ACUserInfo;
import com.accloud.service.CloudState;
import com.valnenex.yooyoodayztwo.drhy.DevConnected.DrhyWifi1Activity;
import com.valnenex.yooyoodayztwo.drhy.DevConnected.DrhyWifiOneActivity;
import com.valnenex.yooyoodayztwo.drhy.ui.MapAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** J10 bind a box by QR code, J11 Wi-Fi provisioning and bind, J12 a box's address. */
@RunWith(RobolectricTestRunner.class)
public class BindTest {
    /**
     * Used both as scanned text and as the id typed in provisioning; home rows are then found by
     * its last four characters, "B8C9".
     */
    private static final String NEW_BOX = "D4E5F6A7B8C9";

    /** Types the code into the scan screen that `from` opened and hands its result back. */
    private static void scan(Activity from, String text) {
        // The capture screen's content root is expected to hold an EditText as child 0 and the
        // confirm view as child 1.
        Activity cap = Screen.next(from);
        ViewGroup root = (ViewGroup) ((ViewGroup) cap.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText(text);
        root.getChildAt(1).performClick();
        // The capture activity's result code and intent are passed to the opener's
        // onActivityResult by hand, and then idling lets the bind calls finish.
        Shadows.shadowOf(from).receiveResult(new Intent(from, cap.getClass()),
                Shadows.shadowOf(cap).getResultCode(), Shadows.shadowOf(cap).getResultIntent());
        Screen.idle(3000);
    }

    private static int boxes(Activity home) {
        return ((RecyclerView) Screen.find(home, "rv_device_list")).getAdapter().getItemCount();
    }

    /** The share code the owner of box 50003 (13800000001) hands out. */
    private static String shareCodeOf50003() {
        // The share code is read through nested callbacks: login first, then getShareCode for box
        // 50003; the result stays null if either has not answered within the idle.
        final String[] code = new String[1];
        AC.accountMgr().login("13800000001", "password1", new PayloadCallback<ACUserInfo>() {
            @Override
            public void success(ACUserInfo u) {
                AC.bindMgr().getShareCode("mccb", 50003, new PayloadCallback<String>() {
                    @Override
                    public void success(String c) {
                        code[0] = c;
                    }

                    @Override
                    public void error(ACException e) {
                        throw new AssertionError(e);
                    }
                });
            }

            @Override
            public void error(ACException e) {
                throw new AssertionError(e);
            }
        });
        Screen.idle(200);
        // Signing out afterwards means the test's own sign-in starts with no session.
        AC.accountMgr().logout();
        return code[0];
    }

    /** From B's home: add device -> one box -> credentials -> connect; returns the provisioning screen. */
    private static Activity provision(Activity home) {
        // The path is the add-device view, then the one-box option, then the id, SSID and
        // password, then connect; the 3-second idle lets provisioning and binding answer.
        Screen.click(home, "tv_add_device");
        Activity w1 = Screen.next(home);
        assertTrue(w1 instanceof DrhyWifi1Activity);
        Screen.click(w1, "tv_wifi_one");
        Activity w = Screen.next(w1);
        assertTrue(w instanceof DrhyWifiOneActivity);
        Screen.type(w, "wifi_mac", NEW_BOX);
        Screen.type(w, "wifi_name", "Home-2.4G");
        Screen.type(w, "wifi_password", "wifi-pass-1");
        Screen.click(w, "connection");
        Screen.idle(3000);
        return w;
    }

    @Test
    public void scanningTheCodeOfAnOnlineFreeBoxBindsIt() throws Exception {
        Activity home = HomeTest.home("13800000001", "password1");
        CloudState.setOnline(50004, true);
        Screen.click(home, "drawableRight");
        scan(home, NEW_BOX);
        assertEquals("绑定成功", Screen.toast());
        assertEquals(4, boxes(home));
        assertTrue(Screen.text(Screen.row(home, "rv_device_list", "B8C9")).contains("在线"));
    }

    @Test
    public void scanningAShareCodeBindsTheSharedBox() {
        String code = shareCodeOf50003();
        Activity home = HomeTest.home("13800000002", "password2");
        Screen.click(home, "drawableRight");
        scan(home, code + "&C3D4E5F6A7B8&3");
        assertEquals("绑定成功", Screen.toast());
        assertEquals(2, boxes(home));
        Screen.row(home, "rv_device_list", "厂房塑壳");
    }

    @Test
    public void scannedCodesOfBoundOfflineOrUnknownBoxesDoNotBind() {
        Activity home = HomeTest.home("13800000001", "password1");
        Screen.click(home, "drawableRight");
        scan(home, "A1B2C3D4E5F6");
        assertEquals("设备已绑定", Screen.toast());
        Screen.click(home, "drawableRight");
        scan(home, "not-a-box-code");
        assertEquals("", Screen.dialogText());
        Screen.click(home, "drawableRight");
        scan(home, NEW_BOX);
        assertTrue(Screen.dialogText().contains("设备不在线，是否为设备配置网络后绑定？"));
        Screen.clickInDialog("去配网");
        Intent wifi = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(DrhyWifi1Activity.class.getName(), wifi.getComponent().getClassName());
        assertEquals(NEW_BOX, wifi.getStringExtra("mac"));
        assertEquals(3, boxes(home));
    }

    @Test
    public void provisioningPutsTheWaitingBoxOnWifiAndBindsIt() {
        Activity home = HomeTest.home("13800000002", "password2");
        Activity w = provision(home);
        assertTrue(Screen.dialogText().contains("您已绑定设备成功"));
        Screen.clickInDialog("返回设备列表");
        assertEquals("完成连网并绑定", Screen.toast());
        assertTrue(w.isFinishing());
        Screen.idle(3000);
        assertEquals(2, boxes(home));
        assertTrue(Screen.text(Screen.row(home, "rv_device_list", "B8C9")).contains("在线"));
    }

    @Test
    public void provisioningAnOfflineSharedBoxBindsItByTheShareCode() throws Exception {
        String code = shareCodeOf50003();
        CloudState.setWaiting(50004, false);
        CloudState.setWaiting(50003, true);
        Activity home = HomeTest.home("13800000002", "password2");
        Screen.click(home, "drawableRight");
        scan(home, code + "&C3D4E5F6A7B8&3");
        Screen.clickInDialog("去配网");
        Activity w1 = Screen.next(home);
        Screen.click(w1, "tv_wifi");
        Activity w = Screen.next(w1);
        assertEquals("C3D4E5F6A7B8", ((EditText) Screen.find(w, "wifi_mac")).getText().toString());
        Screen.type(w, "wifi_name", "Home-2.4G");
        Screen.type(w, "wifi_password", "wifi-pass-1");
        Screen.click(w, "connection");
        Screen.idle(3000);
        assertTrue(Screen.dialogText().contains("您已绑定设备成功"));
        Screen.clickInDialog("返回设备列表");
        Screen.idle(3000);
        assertEquals(2, boxes(home));
        Screen.row(home, "rv_device_list", "厂房塑壳");
    }

    @Test
    public void provisioningNeedsIdSsidAndPassword() {
        Activity home = HomeTest.home("13800000002", "password2");
        Screen.click(home, "tv_add_device");
        Activity w1 = Screen.next(home);
        Screen.click(w1, "tv_wifi_one");
        Activity w = Screen.next(w1);
        Screen.click(w, "connection");
        assertEquals("设备ID为空", Screen.toast());
        Screen.type(w, "wifi_mac", NEW_BOX);
        Screen.click(w, "connection");
        assertEquals("wifi名称未填", Screen.toast());
        Screen.type(w, "wifi_name", "Home-2.4G");
        Screen.click(w, "connection");
        assertEquals("密码为空", Screen.toast());
    }

    @Test
    public void theAddressIsEnteredAfterProvisioning() {
        Activity home = HomeTest.home("13800000002", "password2");
        Activity w = provision(home);
        Screen.clickInDialog("重新录入");
        Activity map = Screen.next(w);
        assertTrue(map instanceof MapAddressActivity);
        assertEquals("", ((EditText) Screen.find(map, "et_address")).getText().toString());
        Screen.click(map, "bt_save_address");
        assertEquals("请输入地址", Screen.toast());
        Screen.type(map, "et_address", "深圳市南山区科技园二期");
        Screen.click(map, "bt_save_address");
        assertEquals("地址保存成功", Screen.toast());
        assertTrue(map.isFinishing());
    }

    @Test
    public void theOwnerChangesABoxAddressInItsSettings() {
        Activity home = HomeTest.home("13800000001", "password1");
        Screen.click(Screen.row(home, "rv_device_list", "一楼配电箱"), "device_bt_right");
        Activity settings = Screen.next(home);
        assertTrue(Screen.text(settings).contains("广东省深圳市南山区科技园"));
        Screen.click(settings, "ll_device_address");
        Activity map = Screen.next(settings);
        assertEquals("广东省深圳市南山区科技园", ((EditText) Screen.find(map, "et_address")).getText().toString());
        Screen.type(map, "et_address", "广东省深圳市福田区");
        Screen.click(map, "bt_save_address");
        assertTrue(map.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(settings);
        assertTrue(Screen.text(settings).contains("广东省深圳市福田区"));
    }

    @Test
    public void onlyTheOwnerMayChangeTheAddress() {
        Activity home = HomeTest.home("13800000002", "password2");
        Screen.click(Screen.row(home, "rv_device_list", "一楼配电箱"), "device_bt_right");
        Activity settings = Screen.next(home);
        Screen.click(settings, "ll_device_address");
        assertEquals("非管理员，无法修改", Screen.toast());
        assertNull(Shadows.shadowOf(settings).getNextStartedActivity());
    }
}
