/*
 * Runs the line-screen tests on the moulded-case box 厂房塑壳, reusing LinesTest's box, row and tap
 * helpers with the first seeded account. The tests read row text, tap named controls inside a row
 * and answer the dialog those taps open.
 */
package com.valnenex.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J13, J14, J16 on a moulded-case box: its lines, switching one, renaming one. */
@RunWith(RobolectricTestRunner.class)
public class LinesSkTest {
    private static Activity box() {
        return LinesTest.box("13800000001", "password1", "厂房塑壳");
    }

    @Test
    public void opensTheBoxAndListsItsLinesWithLiveState() {
        Activity a = box();
        String top = Screen.text(a);
        assertTrue(top, top.contains("厂房塑壳(塑壳)") && top.contains("塑壳断路器") && !top.contains("暂无线路"));
        String line = LinesTest.row(a, "生产线A");
        // The row text must carry the rating, the leakage label, the reading 12 and the closed
        // state together. 空压机 is expected to show a phase-loss trip.
        assertTrue(line, line.contains("AC型250安") && line.contains("漏电流") && line.contains("12") && line.contains("合闸"));
        String tripped = LinesTest.row(a, "空压机");
        assertTrue(tripped, tripped.contains("缺相分闸") && tripped.contains("分闸"));
    }

    @Test
    public void switchesOneLineAfterConfirming() {
        Activity a = box();
        LinesTest.tap(a, "生产线A", "device_l_switch");
        assertTrue(Screen.dialogText().contains("执行【分闸】动作"));
        Screen.clickInDialog("执行");
        assertEquals("指令发送成功", Screen.toast());
        assertTrue(LinesTest.row(a, "生产线A").contains("分闸"));
        LinesTest.tap(a, "空压机", "device_l_switch");
        // Closing the tripped line shows an extra warning about waiting for the device, which the
        // opening of 生产线A did not show.
        assertTrue(Screen.dialogText().contains("设备需要30秒左右的时间完成"));
        Screen.clickInDialog("执行");
        assertTrue(LinesTest.row(a, "空压机").contains("合闸"));
    }

    @Test
    public void renamesALine() {
        Activity a = box();
        // The rename field is looked up by its resource name in the latest dialog.
        LinesTest.tap(a, "空压机", "device_l_name");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(a.getResources()
                .getIdentifier("device_diglog_rename", "id", a.getPackageName()))).setText("二号空压机");
        Screen.clickInDialog("保存");
        // The renamed row must still show its trip cause, so the rename changes only the name.
        assertTrue(LinesTest.row(a, "二号空压机").contains("缺相分闸"));
    }
}
