/*
 * Robolectric tests of a single line's detail screen, DrhySettingMainActivity: live readings and
 * the offline notice, scaled moulded-case readings, the energy chart by year and month, a day's
 * curves and readings, and timers. detail() signs in and walks from home to box to line, wrapping
 * each step in until(), which retries through one-second idles while the app loads in the
 * background. Tabs reuse view ids, so lookups go through shown(), and row() scrolls and lays out a
 * RecyclerView by hand so that off-screen rows get view holders. LineData and CloudState are
 * changed between steps to make the screen react.
 */
package com.valnenex.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.accloud.service.CloudState;
import com.accloud.service.LineData;
import com.valnenex.yooyoodayztwo.drhy.ui.DrhySettingMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lecho.lib.hellocharts.view.ColumnChartView;

/** J19-J22: one line in detail: live readings, energy chart, moulded-case day readings, timers. */
@RunWith(RobolectricTestRunner.class)
public class LineDetailTest {
    /** Signs in, opens the box from the home and taps the line's detail button in its list. */
    static Activity detail(String box, String line) {
        Activity login = LoginTest.login("13800000001", "password1");
        // The home is read once the login has started it; until retries until it is there.
        Activity home = until(() -> Screen.next(login));
        Activity list = until(() -> {
            // a box opens once the home has its connection type (read in the background)
            Screen.click(Screen.row(home, "rv_device_list", box), "device_info");
            return Screen.next(home);
        });
        View row = until(() -> Screen.row(list, "device_list", line));
        // Tries each of the three detail-button ids and clicks every one that exists in the row
        // and is shown, so one helper fits both box types.
        for (String id : new String[]{"tv_device_l_d", "tv_device_f_d", "tv_device_n_d"}) {
            View v = row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName()));
            if (v != null && v.isShown()) {
                v.performClick();
            }
        }
        Activity d = until(() -> Screen.next(list));
        assertTrue(d instanceof DrhySettingMainActivity);
        Screen.idle(2000);
        return d;
    }

    /** The step's result once it has one (retried for up to ten seconds of app time). */
    static <T> T until(java.util.concurrent.Callable<T> step) {
        for (int i = 0; ; i++) {
            try {
                T t = step.call();
                if (t != null) return t;
            } catch (Exception | AssertionError e) {
                if (i == 10) throw new AssertionError(e);
            }
            if (i == 10) throw new AssertionError("nothing after ten tries");
            Screen.idle(1000);
        }
    }

    /** The shown view with that id (tabs reuse ids; hidden tabs stay in the tree). */
    static View shown(View v, int id) {
        // Depth-first: the first view with the id that isShown, meaning it and every ancestor are
        // visible; null if none matches.
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = shown(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    static View shown(Activity a, String idName) {
        // The id name is resolved in the app's package and searched from the window's decor view.
        View v = shown(a.getWindow().getDecorView(), a.getResources().getIdentifier(idName, "id", a.getPackageName()));
        if (v == null) throw new AssertionError("no shown " + idName);
        return v;
    }

    /** The shown list's row containing the given text, scrolled into view. */
    static View row(Activity a, String listId, String text) {
        RecyclerView list = (RecyclerView) shown(a, listId);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // After each scroll, measuring the list at its current size and laying it out in place
            // gives it a layout pass, so findViewHolderForAdapterPosition can return the holder
            // for i rather than null.
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            // The first position whose row text holds the text wins; positions whose holder stays
            // null are skipped.
            if (h != null && Screen.text(h.itemView).contains(text)) return h.itemView;
        }
        throw new AssertionError("no row with " + text + " in " + listId);
    }

    /**
     * Depth-first search for the first NumberPicker in the tree; null if there is none.
     */
    private static android.widget.NumberPicker numberPicker(View v) {
        if (v instanceof android.widget.NumberPicker) return (android.widget.NumberPicker) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.widget.NumberPicker p = numberPicker(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    static String rowText(Activity a, String listId, String text) {
        // Each run of whitespace, line breaks included, becomes one space, so checks can be
        // written as in 220.3 伏(V).
        return Screen.text(row(a, listId, text)).replaceAll("\\s+", " ");
    }

    @Test
    public void aCtLineShowsItsLiveReadingsAndFollowsTheBox() throws Exception {
        Activity d = detail("一楼配电箱", "总开关");
        assertTrue(Screen.text(d).contains("一楼配电箱-总开关"));
        assertTrue(rowText(d, "device_para_set_list", "电压").contains("221.3"));
        assertTrue(rowText(d, "device_para_set_list", "有功功率").contains("1830"));
        assertTrue(rowText(d, "device_para_set_list", "开关累计总电量").contains("1286.4"));

        // A new voltage in the seed data appears on the screen after four seconds of app time,
        // with no user action.
        LineData.line(50001, 1).put("voltage", "229.4");
        Screen.idle(4000);
        assertTrue(rowText(d, "device_para_set_list", "电压").contains("229.4"));

        // Taking the box offline brings up the offline notice within the same wait.
        CloudState.setOnline(50001, false);
        Screen.idle(4000);
        assertTrue(Screen.dialogText().contains("设备已离线！"));
    }

    @Test
    public void anSkLineShowsItsPhasesScaledFromTheDeviceUnits() throws Exception {
        // temp is set in device units before the screen opens: 412 is shown as 41.2, a tenth.
        LineData.line(50003, 1).put("temp", 412);
        Activity d = detail("厂房塑壳", "生产线A");
        assertTrue(rowText(d, "device_para_set_list", "A相电压").contains("220.3 伏(V)"));
        assertTrue(rowText(d, "device_para_set_list", "总有功功率").contains("29.80"));
        assertTrue(rowText(d, "device_para_set_list", "总功率因数").contains("0.9900"));
        assertTrue(rowText(d, "device_para_set_list", "A相电网频率").contains("50.00"));
        assertTrue(rowText(d, "device_para_set_list", "温度").contains("41.2"));
    }

    @Test
    public void theEnergyTabShowsTheYearAndThenTheMonth() {
        Activity d = detail("一楼配电箱", "总开关");
        // tv_text_2 opens the energy tab on the year view: a year total, twelve columns and a row
        // per month.
        Screen.click(d, "tv_text_2");
        assertEquals("1182.4", ((android.widget.TextView) shown(d, "tv_totle1")).getText().toString());
        assertEquals(12, ((ColumnChartView) shown(d, "chart")).getChartData().getColumns().size());
        assertTrue(rowText(d, "rl_year_month", "年01月").contains("96.20"));

        // ll_tongzhi switches to the month view: 31 columns, with the viewport's right edge at
        // 6.5.
        Screen.click(d, "ll_tongzhi");
        assertEquals("52.9", ((android.widget.TextView) shown(d, "tv_totle1")).getText().toString());
        assertEquals(31, ((ColumnChartView) shown(d, "chart")).getChartData().getColumns().size());
        assertEquals(6.5f, ((ColumnChartView) shown(d, "chart")).getCurrentViewport().right, 0.01f);
        assertTrue(rowText(d, "rl_year_month", "月01日").contains("3.10"));

        // a second tap picks another month, from the box's activation (2025-03) on
        Screen.click(d, "ll_tongzhi");
        // The first NumberPicker in the latest dialog is taken as the year; its maximum is the
        // current calendar year.
        android.widget.NumberPicker year = numberPicker(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(2025, year.getMinValue());
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR), year.getMaxValue());
    }

    @Test
    public void anSkLineShowsTheDaysCurvesAndReadingsAndStopsAtToday() throws Exception {
        // the seeded readings, a quarter of an hour apart, moved into today whatever the hour
        org.json.JSONArray records = LineData.box(50003).getJSONArray("records");
        // Milliseconds are not cleared, and dividing by 1000 drops them; record i gets midnight
        // plus 900 × (i + 1) seconds, so the first record falls at 00:15 and the second at 00:30.
        java.util.Calendar midnight = java.util.Calendar.getInstance();
        midnight.set(java.util.Calendar.HOUR_OF_DAY, 0);
        midnight.set(java.util.Calendar.MINUTE, 0);
        midnight.set(java.util.Calendar.SECOND, 0);
        for (int i = 0; i < records.length(); i++) {
            records.getJSONObject(i).put("recordTime", midnight.getTimeInMillis() / 1000 + 900 * (i + 1));
        }
        Activity d = detail("厂房塑壳", "生产线A");
        Screen.click(d, "tv_text_2_sk");
        lecho.lib.hellocharts.model.Line phaseA = ((lecho.lib.hellocharts.view.LineChartView) shown(d, "chart1"))
                .getLineChartData().getLines().get(0);
        // The first line of chart1 has one point per record, four here, starting from the first
        // record's value.
        assertEquals(4, phaseA.getValues().size());
        assertEquals(220.1f, phaseA.getValues().get(0).getY(), 0.01f);
        Screen.click(d, "ll_ele_3");
        RecyclerView table = (RecyclerView) shown(d, "rl_1");
        assertEquals(4, table.getAdapter().getItemCount());
        // The row is found by one value and checked for another from the same record.
        assertTrue(rowText(d, "rl_1", "45.2A").contains("44.7A"));

        // ib_time_jia moves forward; when the day shown is today it only shows a toast.
        shown(d, "ib_time_jia").performClick();
        assertEquals("已经到顶了", Screen.toast());
        Screen.idle(4000); // a long toast still up at the end keeps the next test from signing in
    }

    @Test
    public void aTimerIsSwitchedOffAndAPastOnceTimerCannotBeSwitchedOn() throws Exception {
        Activity d = detail("一楼配电箱", "总开关");
        Screen.click(d, "tv_text_3");
        Screen.idle(2000);
        assertTrue(rowText(d, "timer_list", "07:00").contains("每天"));
        Screen.click(row(d, "timer_list", "23:30"), "device_f_switch");
        // Timer index 1 is the 23:30 timer; switching it writes iscontrol 0 to the line's data.
        assertEquals(0, LineData.line(50001, 1).getJSONArray("timers").getJSONObject(1).getLong("iscontrol"));
        assertTrue(rowText(d, "timer_list", "23:30").contains("关闭"));

        // The 单次 timer's time is in the past, so enabling it is refused with a toast; the wait
        // lets the toast close.
        Screen.click(row(d, "timer_list", "单次"), "device_f_switch");
        assertEquals("无法启用，单次定时任务时间不能为过去的时间", Screen.toast());
        Screen.idle(4000);
    }

    /** Opens the timers tab of 总开关 and the edit popup of its 单次 timer. */
    private static View onceTimerEditor(Activity d) {
        Screen.click(d, "tv_text_3");
        Screen.idle(2000);
        Screen.click(row(d, "timer_list", "单次"), "timer_tosetting");
        // The popup is the newest window WindowManagerGlobal holds, so it is taken from the end of
        // the list.
        java.util.List<View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        return windows.get(windows.size() - 1);
    }

    /** The 单次 timer is stored on and set about a minute ahead. */
    private static void assertOnceTimerSavedAMinuteAhead() throws Exception {
        Screen.idle(1500);
        org.json.JSONObject t = LineData.line(50001, 1).getJSONArray("timers").getJSONObject(2);
        assertEquals(1, t.getInt("iscontrol"));
        // timeStamp minus now minus 60 seconds must be under 120 seconds either way; for example,
        // now + 50 gives 10 and passes.
        assertTrue(Math.abs(t.getLong("timeStamp") - System.currentTimeMillis() / 1000 - 60) < 120);
    }

    @Test
    public void aFreeTimerIsEditedIntoAOnceTimerAMinuteAhead() throws Exception {
        Activity d = detail("一楼配电箱", "总开关");
        View popup = onceTimerEditor(d);
        assertTrue(Screen.text(popup).contains("编辑定时任务三"));
        // Saving without touching the time stores the default, about a minute ahead, and switches
        // the timer on.
        popup.findViewById(R.id.tv_tosetting).performClick();
        assertOnceTimerSavedAMinuteAhead();
        assertTrue(rowText(d, "timer_list", "单次").contains("待执行"));
    }

    @Test
    public void aCancelledTimePickKeepsTheOnceTimerAMinuteAhead() throws Exception {
        View popup = onceTimerEditor(detail("一楼配电箱", "总开关"));
        // Opening the time picker and cancelling it must keep the default time.
        popup.findViewById(R.id.tv_all_time).performClick();
        popup.findViewById(R.id.tv_time_quxiao).performClick();
        popup.findViewById(R.id.tv_tosetting).performClick();
        assertOnceTimerSavedAMinuteAhead();
    }

    @Test
    public void anOfflineNoticeAcknowledgedOverATimerConfirmLeavesItConfirmable() throws Exception {
        // Gives timer 2 a taskType of 1 and a time an hour ahead, so switching it on brings up a
        // confirm dialog rather than a refusal.
        LineData.line(50001, 1).getJSONArray("timers").getJSONObject(2).put("taskType", 1)
                .put("timeStamp", System.currentTimeMillis() / 1000 + 3600);
        Activity d = detail("一楼配电箱", "总开关");
        Screen.click(d, "tv_text_3");
        Screen.idle(2000);
        Screen.click(row(d, "timer_list", "单次"), "device_f_switch");
        // Kept so that its button can be pressed after the offline notice closes.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(Screen.dialogText().contains("继续开启定时"));
        CloudState.setOnline(50001, false);
        Screen.click(row(d, "timer_list", "07:00"), "device_f_switch");
        assertTrue(Screen.dialogText().contains("设备已离线！"));
        Screen.clickInDialog("知道了");
        java.util.ArrayList<View> b = new java.util.ArrayList<>();
        // The button is found by its text within the saved confirm dialog's own window.
        confirm.getWindow().getDecorView().findViewsWithText(b, "继续设置", View.FIND_VIEWS_WITH_TEXT);
        b.get(0).performClick();
        Screen.idle(3000);
        // Continuing closes the confirm dialog and, with the box offline, shows the offline notice
        // again.
        assertFalse(confirm.isShowing());
        assertTrue(Screen.dialogText().contains("设备已离线！"));
    }
}
