/*
 * Robolectric tests cover the box settings screen opened from a home row: what owners, shared
 * users and offline boxes see, rename and unbind, the share QR code, and line re-addressing. admin
 * signs in and opens a row's settings, exact and inDialog find views by their full text, and post
 * sends a form to the HTTP server at Screen.http. The share test decodes the QR bitmap with ZXing
 * to check its text.
 */
package com.valnenex.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.accloud.service.CloudState;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;


/** J26-J28, J32: the box settings screen ("管理" on a home row), rename/unbind, share, line re-addressing. */
@RunWith(RobolectricTestRunner.class)
public class BoxAdminTest {
    /** Signs in, then opens the settings screen of the box row with the given name; home is [0]. */
    static Activity admin(String phone, String password, String box, Activity[] home) {
        // The home activity goes back through home[0] so the caller can check the list after
        // rename or unbind; the idle lets the settings screen load.
        home[0] = HomeTest.home(phone, password);
        Screen.click(Screen.row(home[0], "rv_device_list", box), "device_bt_right");
        Activity a = Screen.next(home[0]);
        Screen.idle(3000);
        return a;
    }

    static Activity admin(String box) {
        return admin("13800000001", "password1", box, new Activity[1]);
    }

    /**
     * A depth-first search returns the first TextView whose whole text equals the target; partial
     * matches do not count.
     */
    private static View exact(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = exact(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    static View inDialog(String text) {
        // Only the most recent dialog is searched; a miss fails with the dialog's text in the
        // message.
        View v = exact(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " in " + Screen.dialogText());
        return v;
    }

    /** Posts a form to the stub HTTP server and returns its reply. */
    static String post(String path, String form) throws IOException {
        // A POST with the UTF-8 form as body; "\\A" as the delimiter makes the scanner return the
        // whole reply as one token.
        HttpURLConnection c = (HttpURLConnection) new URL(Screen.http + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    private static boolean shown(Activity a, String id) {
        // INVISIBLE and GONE both count as not shown.
        return Screen.find(a, id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void ownerSeesVersionCycleAddressAndTheAdminPanel() {
        Activity a = admin("一楼配电箱");
        String s = Screen.text(a);
        assertTrue(s, s.contains("设备设置  (一楼配电箱)") && s.contains("2.3.0") && s.contains("5分钟")
                && s.contains("广东省深圳市南山区科技园"));
        assertTrue(shown(a, "bma_admin") && shown(a, "tv_address_1") && shown(a, "device_px"));
        assertFalse(shown(a, "ll_4g"));
    }

    @Test
    public void aSharedUserGetsNoAdminPanelAndMayNotShare() {
        Activity a = admin("13800000002", "password2", "一楼配电箱", new Activity[1]);
        assertFalse(shown(a, "bma_admin"));
        assertEquals(View.INVISIBLE, Screen.find(a, "tv_address_1").getVisibility());
        Screen.click(a, "device_share");
        assertTrue(Screen.dialogText().contains("不是当前设备(Device:一楼配电箱)的管理员"));
    }

    @Test
    public void anOfflineBoxHidesVersionCycleAndReaddressing() {
        Activity a = admin("车库配电箱");
        assertFalse(shown(a, "ll_device_version") || shown(a, "ll_device_chuanhao") || shown(a, "device_px"));
    }

    @Test
    public void renameReachesTheHomeAndUnbindRemovesTheBox() {
        Activity[] home = new Activity[1];
        Activity a = admin("13800000001", "password1", "一楼配电箱", home);
        Screen.click(a, "device_rename");
        Screen.clickInDialog("确定");
        assertEquals("请输入有效的用户名", Screen.toast());
        Screen.click(a, "device_rename");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.device_diglog_rename)).setText("二楼配电箱");
        Screen.clickInDialog("确定");
        assertEquals("修改成功", Screen.toast());
        assertTrue(Screen.text(a).contains("设备设置  (二楼配电箱)"));
        Screen.idle(2000);
        Screen.row(home[0], "rv_device_list", "二楼配电箱");

        Screen.click(a, "device_unbind");
        Screen.clickInDialog("确定");
        assertTrue(a.isFinishing());
        Screen.idle(2000);
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) Screen.find(home[0], "rv_device_list")).getAdapter().getItemCount());
    }

    @Test
    public void shareShowsAQrWithCodeMacAndTheTickedRights() throws Exception {
        Activity a = admin("一楼配电箱");
        Screen.click(a, "device_share");
        ((View) inDialog("设置权限").getParent()).findViewById(R.id.cb_select).performClick();
        Screen.clickInDialog("分享");
        ImageView qr = (ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.device_dialog_sharecode);
        Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        assertTrue(text, text.matches("[0-9A-F]{8}&A1B2C3D4E5F6&1"));
    }

    @Test
    public void reassigningLineAddressesAsksFirstAndFailsOnceTheBoxIsOffline() throws Exception {
        Activity a = admin("一楼配电箱");
        Screen.click(a, "device_px");
        Screen.clickInDialog("重新分配");
        assertEquals("重新分配分路地址成功", Screen.toast());
        CloudState.setOnline(50001, false);
        Screen.click(a, "device_px");
        Screen.clickInDialog("重新分配");
        assertEquals("重新分配分路地址失败", Screen.toast());
    }
}
