/*
 * Opens box logs from the message centre, which is reached through the home drawer, choosing the
 * box by its row name. On every call, log also checks that 车库配电箱 is marked (离线) in the centre
 * list, then opens the chosen box and returns the started log activity. The first test expects the
 * ordinary box to open DrhyHostLogActivity, and the last expects the moulded-case box to open
 * DrhySkLogActivity.
 */
package com.valnenex.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.valnenex.yooyoodayztwo.drhy.ui.DrhyHostLogActivity;
import com.valnenex.yooyoodayztwo.drhy.ui.uiSK.DrhySkLogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** J34 message centre (box event logs) and J35 the SK log with search, from the home drawer. */
@RunWith(RobolectricTestRunner.class)
public class LogsTest {
    private static Activity log(String box) {
        Activity home = DrawerTest.home();
        Screen.click(home, "ll_messages");
        Activity centre = Screen.next(home);
        String row = Screen.text(Screen.row(centre, "devices_list", "车库配电箱"));
        assertTrue(row, row.contains("(离线)"));
        Screen.click(Screen.row(centre, "devices_list", box), "devices_ll");
        Activity log = Screen.next(centre);
        Screen.idle(3000);
        return log;
    }

    @Test
    public void messageCentreShowsABoxsLogsByType() {
        Activity log = log("一楼配电箱");
        assertTrue(log instanceof DrhyHostLogActivity);
        String ops = Screen.text(log);
        // The first tab lists operation entries and no short-circuit fault. That fault appears
        // once the tab at index 3 is selected and has had time to load.
        assertTrue(ops, ops.contains("消息中心-一楼配电箱(微断)") && ops.contains("漏保2") && ops.contains("操作者:13800000001")
                && ops.contains("远程合闸") && !ops.contains("短路故障"));
        ((TabLayout) Screen.find(log, "tablayout")).getTabAt(3).select();
        Screen.idle(3000);
        assertTrue(Screen.text(log).contains("短路故障"));
    }

    @Test
    public void aMonthWithoutLogsSaysSo() {
        String text = Screen.text(log("车库配电箱"));
        // Calendar.MONTH counts from 0, so in April it is 3 and the expected text is 4月没有操作记录.
        assertTrue(text, text.contains((Calendar.getInstance().get(Calendar.MONTH) + 1) + "月没有操作记录"));
    }

    @Test
    public void skLogSearchNarrowsTheListAndShowsDetails() {
        Activity log = log("厂房塑壳");
        assertTrue(log instanceof DrhySkLogActivity);
        String all = Screen.text(Screen.find(log, "layout_all"));
        assertTrue(all, all.contains("远程闭锁") && all.contains("过载闭锁"));
        // config_hidden shows the search box. A search for 过载 hides the full list and shows only
        // the matching entries.
        Screen.click(log, "config_hidden");
        Screen.type(log, "edit_search_input", "过载");
        Screen.click(log, "bt_search");
        assertEquals(View.GONE, Screen.find(log, "layout_all").getVisibility());
        String found = Screen.text(Screen.find(log, "layout_fuzzy_search"));
        assertTrue(found, found.contains("过载闭锁") && !found.contains("远程闭锁"));
        // tv_more on the matching row opens a dialog with the entry's detail.
        Screen.click(Screen.row(log, "recycler_fuzzy_search_list", "过载闭锁"), "tv_more");
        assertTrue(Screen.dialogText().contains("A相电流超过整定值"));
        // Emptying the field brings the full list back without pressing search.
        Screen.type(log, "edit_search_input", "");
        assertEquals(View.VISIBLE, Screen.find(log, "layout_all").getVisibility());
    }
}
