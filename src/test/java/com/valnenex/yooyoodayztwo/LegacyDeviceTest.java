/*
 * Robolectric tests of the older device screens. box() signs in on the older login and opens a
 * box's line list, settings() opens a line's screen on its settings tab, and edit() opens the
 * editor for a settings row. save() presses save and passes the editor's result back to the line
 * screen by hand, since Robolectric does not deliver activity results itself. The tests then read
 * LineData to confirm that the switch, limits and protection flags reached the box's data.
 */
package com.valnenex.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.accloud.service.LineData;
import com.valnenex.yooyoodayztwo.mvp.activity.fragment.DeviceSettingFragment;
import com.valnenex.yooyoodayztwo.mvp.activity.user.LoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** J45 from the older home: a box's lines, switching one, and a line's settings tab with its editors. */
@RunWith(RobolectricTestRunner.class)
public class LegacyDeviceTest {
    /** Signs in on the older login screen (started as Android starts a registered screen) and opens the box. */
    static Activity box(String name) {
        // The launch screen is started first; its activity is not used further.
        Screen.launch();
        Activity login = Screen.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((CheckBox) Screen.find(login, "checkBox")).setChecked(true);
        Screen.type(login, "login_name", "13800000001");
        Screen.type(login, "login_psw", "password1");
        Screen.click(login, "login_btn");
        Activity home = Screen.next(login);
        Screen.idle(3000);
        // Clicking the devices_ll area of the named row opens the box's line screen.
        Screen.click(Screen.row(home, "devices_list", name), "devices_ll");
        Activity a = Screen.next(home);
        Screen.idle(3000);
        return a;
    }

    /** The settings tab of the line screen d: opens the editor of the row. */
    private static Activity edit(Activity d, String row) {
        // Searches every fragment of d for the settings fragment and then its laid-out rows;
        // getChildCount counts only attached rows, so an off-screen row is not found. The first
        // match is clicked and the activity it started is returned, and no match throws.
        for (Fragment f : ((FragmentActivity) d).getSupportFragmentManager().getFragments()) {
            if (f instanceof DeviceSettingFragment) {
                RecyclerView list = f.getView().findViewById(R.id.recycler_list);
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (Screen.text(list.getChildAt(i)).contains(row)) {
                        Screen.click(list.getChildAt(i), "device_para_setting_ll");
                        return Screen.next(d);
                    }
                }
            }
        }
        throw new AssertionError("no " + row);
    }

    /** Saves the editor e and hands its result back to d. */
    private static void save(Activity d, Activity e) {
        Screen.click(e, "button_save");
        // Robolectric's shadow hands d the editor's result code and intent as if the editor had
        // finished, with a request intent naming the editor's class.
        Shadows.shadowOf(d).receiveResult(new Intent(d, e.getClass()), Shadows.shadowOf(e).getResultCode(), Shadows.shadowOf(e).getResultIntent());
        Screen.idle(3000);
    }

    /** The settings tab of the line's screen, opened by the line's 查看更多. */
    private static Activity settings(Activity a, String line) {
        LinesTest.tap(a, line, "tv_device_l_d");
        Activity d = Screen.next(a);
        ((ViewPager) Screen.find(d, "mydevice_viewpaper")).setCurrentItem(2);
        // Page 2 of mydevice_viewpaper is the settings tab; two seconds of app time let it load.
        Screen.idle(2000);
        return d;
    }

    @Test
    public void switchesALineAndSavesItsLimitAndProtection() throws Exception {
        Activity a = box("一楼配电箱");
        String main = LinesTest.row(a, "总开关");
        // The main line's row shows its power and its total energy.
        assertTrue(main, main.contains("1830") && main.contains("1286.4"));
        LinesTest.tap(a, "厨房插座", "device_l_switch");
        Screen.clickInDialog("执行");
        // After 执行 is confirmed, the kitchen line's switchStatus in LineData is 0 and its row
        // shows 分.
        assertEquals(0, LineData.line(50001, 2).getInt("switchStatus"));
        assertTrue(LinesTest.row(a, "厨房插座").contains("分"));

        Activity d = settings(a, "总开关");
        // No month numbered 31 appears anywhere on the settings page.
        assertFalse(Screen.text(d).contains("31月"));
        // The editor is saved without input, so its shown value, 275, is written to the line.
        save(d, edit(d, "过压保护值"));
        assertEquals(275, LineData.line(50001, 1).getInt("overVoltage"));

        d = settings(a, "厨房插座");
        // Saving the limit editor stores both the current limit and the power limit.
        save(d, edit(d, "限定电流"));
        JSONObject line = LineData.line(50001, 2);
        assertEquals(32, line.getInt("currentLim"));
        assertEquals(7000, line.getInt("powerLim"));
        Activity e = edit(d, "故障保护");
        // Rows of the protection list are checkboxes; overload starts ticked, and the
        // over-temperature row is toggled before saving.
        assertTrue(((CheckBox) Screen.row(e, "device_para_set_list", "过载保护")).isChecked());
        Screen.row(e, "device_para_set_list", "超温保护").performClick();
        save(d, e);
        assertEquals("0000000001011111", LineData.line(50001, 2).getString("faultFunStr"));
    }

    @Test
    public void aMouldedCaseBoxListsItsLines() {
        Activity a = box("厂房塑壳");
        // The moulded-case box's lines appear in the same list, with 空压机 shown as 分.
        assertTrue(LinesTest.row(a, "空压机").contains("分"));
    }
}
