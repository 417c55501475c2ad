/*
 * Drives a line's settings tab and checks both the screen and the line record that LineData holds
 * for each box. Every test reaches an editor the same way. settings opens the line detail and
 * picks its settings tab, edit taps a named row of device_para_set_list and returns the activity
 * that tap starts, and seek sets the editor's SeekBar before the test saves. Records are read back
 * with LineData.line by box and line id: 50001 for the ordinary box and 50003 for the moulded-case
 * one.
 */
package com.valnenex.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;

import com.accloud.service.LineData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J23-J25: the settings tab of a line: limits and warnings, function switches, moulded-case protection. */
@RunWith(RobolectricTestRunner.class)
public class LineSettingsTest {
    /** The settings tab of the line, and the editor its row opens. */
    private static Activity settings(String box, String line) {
        Activity d = LineDetailTest.detail(box, line);
        // tv_text_4 is the tab control, and the idle runs before returning so the caller looks for
        // rows only after the tab has had time to load.
        Screen.click(d, "tv_text_4");
        Screen.idle(2000);
        return d;
    }

    private static Activity edit(Activity d, String row) {
        Screen.click(LineDetailTest.row(d, "device_para_set_list", row), "device_para_setting_ll");
        Activity e = Screen.next(d);
        Screen.idle(500);
        return e;
    }

    /**
     * setProgress sets the value from code, so a listener sees fromUser as false. The number
     * passed is the raw progress, not a scaled figure.
     */
    private static void seek(Activity e, int value) {
        ((SeekBar) Screen.find(e, "device_set_seekbar")).setProgress(value);
    }

    @Test
    public void aNewOverVoltageLimitIsWrittenAndListed() throws Exception {
        Activity d = settings("一楼配电箱", "总开关");
        Activity e = edit(d, "过压保护值");
        seek(e, 270);
        Screen.click(e, "button_save");
        // The record holds 270 by the time the editor is finishing. The list row in the detail
        // screen is checked only after a further 2.5 second idle.
        assertEquals(270, LineData.line(50001, 1).getInt("overVoltage"));
        assertTrue(e.isFinishing());
        Screen.idle(2500);
        assertTrue(LineDetailTest.rowText(d, "device_para_set_list", "过压保护值").contains("270"));
    }

    @Test
    public void aLimitTooCloseToItsWarningMovesTheWarningOnConfirm() throws Exception {
        Activity e = edit(settings("一楼配电箱", "总开关"), "过压保护值");
        seek(e, 262);
        Screen.click(e, "button_save");
        // Saving 262 puts the limit too close to the current warning, so the dialog offers to set
        // the warning to the limit minus 5, which is 262 - 5 = 257. Both values are written once
        // 继续设置 is chosen.
        assertTrue(Screen.dialogText().contains("自动修改过压预警值为：保护值-5即257"));
        Screen.clickInDialog("继续设置");
        Screen.idle(1500);
        JSONObject line = LineData.line(50001, 1);
        assertEquals(262, line.getInt("overVoltage"));
        assertEquals(257, line.getInt("overVoltageWarn"));
    }

    @Test
    public void aWarningIsSwitchedOffInTheWarningSettings() throws Exception {
        Activity e = edit(settings("一楼配电箱", "总开关"), "故障预警设置");
        View row = LineDetailTest.row(e, "device_para_set_list", "过压预警");
        ((SwitchCompat) row.findViewById(R.id.anquansuo_switch)).setChecked(false);
        Screen.idle(1500);
        assertEquals("设置成功", Screen.toast());
        Screen.idle(4000); // a long toast still up at the end keeps the next test from signing in
        // The whole sixteen-character status string is compared, so a change to any flag other
        // than the switched-off warning also fails the test.
        assertEquals("0000000001111101", LineData.line(50001, 1).getString("warningStatusStr"));
    }

    @Test
    public void aTypeEightLineListsTheSameWarningsAsTheOthers() throws Exception {
        // deviceType is changed on the stored record before the screen opens, so the warning list
        // is built for a type-8 line. That list must still hold the usual warnings and must not
        // show the ground warning.
        LineData.line(50001, 2).put("deviceType", 8);
        Activity e = edit(settings("一楼配电箱", "厨房插座"), "故障预警设置");
        String text = Screen.text(e);
        assertTrue(text, text.contains("过压预警") && text.contains("过流预警") && !text.contains("地线预警"));
    }

    @Test
    public void anSkOverVoltageIsWrittenInDeviceUnits() throws Exception {
        Activity e = edit(settings("厂房塑壳", "生产线A"), "过压保护值");
        seek(e, 280);
        Screen.click(e, "button_save");
        // For the moulded-case box the record holds ten times the value on the bar: 280 is written
        // as 2800.
        assertEquals(2800, LineData.line(50003, 1).getInt("overVoltage"));
    }

    @Test
    public void anSkProtectionIsSwitchedFromItsMenu() throws Exception {
        Activity e = edit(settings("厂房塑壳", "生产线A"), "故障保护设置");
        assertTrue(Screen.text(e).contains("过压保护"));
        Screen.click(e, "device_para_value1");
        // The last window view is taken as the menu that the value tap opened. list searches it
        // for the ListView, and clicking item 0 must write 0 to overVol.
        java.util.List<View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        ListView menu = list(windows.get(windows.size() - 1));
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        Screen.idle(1500);
        assertEquals(0, LineData.line(50003, 1).getInt("overVol"));
        Screen.idle(4000);
    }

    /**
     * Does a depth-first search that returns the first ListView in v's tree, or null when there is
     * none. A view that is not a ViewGroup ends the loop at once.
     */
    private static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = list(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }
}
