/*
 * Exercises the line screen of the ordinary box 一楼配电箱, device 50001, starting from a fresh sign-in
 * in every test. box signs in through HomeTest.home, opens the named box from the home list and
 * returns the activity that tap starts. row reads the text of one line, and tap clicks a control,
 * named by its id, inside one line's row. elsewhere changes a line through AC.sendToService
 * without touching the screen, so a test can check that the open screen picks up the change. The
 * last test calls the test server's setDeviceRole URL to revoke a shared user's control while the
 * screen stays open.
 */
package com.valnenex.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACException;
import com.accloud.service.ACMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** J13-J18 on an ordinary box: its lines, switching, one-key, rename, leak test, remote lock, clearing a fault. */
@RunWith(RobolectricTestRunner.class)
public class LinesTest {
    /** Signs in, taps the box row on the home and returns the box's line screen. */
    static Activity box(String phone, String password, String name) {
        Activity home = HomeTest.home(phone, password);
        // The click goes to the device_info view inside the row, not to the row itself.
        Screen.click(Screen.row(home, "rv_device_list", name), "device_info");
        Activity a = Screen.next(home);
        Screen.idle(3000);
        return a;
    }

    private static Activity box() {
        return box("13800000001", "password1", "一楼配电箱");
    }

    static String row(Activity a, String line) {
        // Returns the text of the whole row so callers can check several values with contains.
        return Screen.text(Screen.row(a, "device_list", line));
    }

    static void tap(Activity a, String line, String idName) {
        Screen.click(Screen.row(a, "device_list", line), idName);
    }

    /** A call to the box service from elsewhere (another phone), as the box's own change. */
    private static void elsewhere(String name, long lineId, long deviceType, long action) {
        ACMsg m = new ACMsg();
        m.setName(name);
        // deviceId is fixed at 50001, so only lines of 一楼配电箱 can be changed this way.
        m.put("deviceId", 50001L);
        m.put("lineId", lineId);
        m.put("deviceType", deviceType);
        m.put("action", action);
        AC.sendToService("", 1, m, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg r) {
            }

            @Override
            public void error(ACException e) {
                // A failing service call throws here, so the test fails on the call itself rather
                // than on a later screen check.
                throw new AssertionError(e);
            }
        });
        // The screen is checked only after this idle, so the change has to appear without any tap.
        Screen.idle(1500);
    }

    @Test
    public void opensTheBoxAndListsItsLinesWithLiveState() {
        Activity a = box();
        assertEquals(3, ((RecyclerView) Screen.find(a, "device_list")).getAdapter().getItemCount());
        String top = Screen.text(a);
        assertTrue(top, top.contains("一楼配电箱(微断)") && top.contains("一键开关") && !top.contains("一键合闸")
                && !top.contains("塑壳断路器") && !top.contains("无操作权限"));
        String main = row(a, "总开关");
        assertTrue(main, main.contains("1830") && main.contains("1286.4") && main.contains("D型63安") && main.contains("合闸"));
        String faulty = row(a, "卧室照明");
        assertTrue(faulty, faulty.contains("欠压保护") && faulty.contains("分闸"));

        elsewhere("setSwitchStatus", 1, 5, 0);
        assertTrue(row(a, "总开关").contains("分闸"));
    }

    @Test
    public void switchesOneLineAfterConfirming() {
        Activity a = box();
        // Each switch tap asks for the opposite of the line's current state: first 分闸, then 合闸
        // once the row shows the line off.
        tap(a, "厨房插座", "device_l_switch");
        assertTrue(Screen.dialogText().contains("执行【分闸】动作"));
        Screen.clickInDialog("执行");
        assertTrue(row(a, "厨房插座").contains("分闸"));
        tap(a, "厨房插座", "device_l_switch");
        assertTrue(Screen.dialogText().contains("执行【合闸】动作"));
        Screen.clickInDialog("执行");
        assertTrue(row(a, "厨房插座").contains("合闸"));
    }

    @Test
    public void oneKeySwitchesOnlyTheSelectedLines() {
        Activity a = box();
        // drawableRight enters one-key mode, which shows the 一键分闸 button. tv_onekey_close then
        // acts only on the selected 厨房插座 and leaves 总开关 closed.
        Screen.click(a, "drawableRight");
        assertTrue(Screen.text(a).contains("一键分闸"));
        tap(a, "厨房插座", "tv_onkey_select");
        Screen.click(a, "tv_onekey_close");
        Screen.idle(2000);
        assertEquals("完成一键操作", Screen.toast());
        assertTrue(row(a, "厨房插座").contains("分闸"));
        assertTrue(row(a, "总开关").contains("合闸"));
    }

    @Test
    public void oneKeyRefusesAnEmptyOrNeedlessBatch() {
        Activity a = box();
        Screen.click(a, "drawableRight");
        // With nothing selected, the open button refuses with a toast.
        Screen.click(a, "tv_onekey_open");
        assertEquals("未选择设备", Screen.toast());
        // select all leaves out the faulted line, and the rest are on already
        Screen.click(a, "tv_onekey_all");
        assertEquals("取消全选", ((TextView) Screen.find(a, "tv_onekey_all")).getText().toString());
        Screen.click(a, "tv_onekey_open");
        assertEquals("执行动作与设备状态一致", Screen.toast());
        // A second tap on the same control leaves one-key mode and hides its buttons.
        Screen.click(a, "drawableRight");
        assertFalse(Screen.text(a).contains("一键分闸"));
    }

    @Test
    public void renamesALine() {
        Activity a = box();
        tap(a, "厨房插座", "device_l_name");
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(a.getResources().getIdentifier("device_diglog_rename", "id", a.getPackageName()))).setText("灶台");
        // 1205 is a reading already shown in the 厨房插座 row, used to tell that the renamed row is
        // the same line.
        Screen.clickInDialog("保存");
        assertTrue(row(a, "灶台").contains("1205"));
        // A second box() signs in and opens the box again, so the new name must come from the
        // stored record rather than from the first screen.
        Activity again = box();
        assertTrue(row(again, "灶台").contains("1205"));
    }

    @Test
    public void leakTestTripsTheLine() {
        Activity a = box();
        tap(a, "厨房插座", "device_l_test");
        assertTrue(Screen.dialogText().contains("漏电试验"));
        Screen.clickInDialog("执行");
        assertEquals("漏电试验完成", Screen.toast());
        // After the leak test the line is left tripped.
        assertTrue(row(a, "厨房插座").contains("分闸"));
    }

    @Test
    public void remoteLockTripsAndLocksTheLineUntilUnlocked() {
        Activity a = box();
        tap(a, "厨房插座", "device_l_mode");
        assertTrue(Screen.dialogText().contains("开启后，设备会【自动分闸】"));
        Screen.clickInDialog("执行");
        String locked = row(a, "厨房插座");
        // Once locked, the mode control offers to turn the lock off, and the line is off.
        assertTrue(locked, locked.contains("关闭远程锁定") && locked.contains("分闸"));
        tap(a, "厨房插座", "device_l_switch");
        // An empty dialog text means the switch tap opened no confirmation while the lock is on.
        assertEquals("", Screen.dialogText());
        tap(a, "厨房插座", "device_l_mode");
        assertTrue(Screen.dialogText().contains("执行【关闭远程锁定】动作"));
        Screen.clickInDialog("执行");
        assertTrue(row(a, "厨房插座").contains("开启远程锁定"));
    }

    @Test
    public void clearingAFaultFreesTheLine() {
        Activity a = box();
        tap(a, "卧室照明", "device_f_switch");
        // A line showing a fault gets no switch dialog. device_f_guzhang clears the fault, and
        // after the 3 second idle the switch asks to close the line.
        assertEquals("", Screen.dialogText());
        tap(a, "卧室照明", "device_f_guzhang");
        Screen.idle(3000);
        assertFalse(row(a, "卧室照明").contains("欠压保护"));
        tap(a, "卧室照明", "device_f_switch");
        assertTrue(Screen.dialogText().contains("执行【合闸】动作"));
    }

    @Test
    public void aSharedUserSwitchesButCannotRenameAndLosesControlWhenRevoked() throws Exception {
        Activity a = box("13800000002", "password2", "一楼配电箱");
        tap(a, "厨房插座", "device_l_name");
        // A shared user's rename tap opens no dialog, while the switch still asks for
        // confirmation. 取消 leaves the line unchanged.
        assertEquals("", Screen.dialogText());
        tap(a, "厨房插座", "device_l_switch");
        assertTrue(Screen.dialogText().contains("执行【分闸】动作"));
        Screen.clickInDialog("取消");

        // Sends roleNum=0 for this phone on the box's device name to the test server. After five
        // seconds the open screen must show 无操作权限 and refuse the switch with a toast.
        new java.net.URL(Screen.http
                + "/setDeviceRole?deviceName=A1B2C3D4E5F6&phone=13800000002&roleNum=0").openStream().close();
        Screen.idle(5000);
        assertTrue(Screen.text(a).contains("无操作权限"));
        tap(a, "厨房插座", "device_l_switch");
        assertEquals("控制权限已禁，无法进行分/合闸操作！", Screen.toast());
    }
}
