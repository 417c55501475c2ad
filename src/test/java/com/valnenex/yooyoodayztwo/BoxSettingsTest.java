/*
 * Robolectric tests cover the report cycle screen, the choice of lines counted in total energy,
 * and the 4G plan and its recharge, each reached from the settings screen that BoxAdminTest.admin
 * opens. The recharge test checks the result through the HTTP server with BoxAdminTest.post.
 */
package com.valnenex.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.accloud.service.CloudState;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J30, J31, J33: report cycle, lines counted in the total energy, the 4G plan and its recharge. */
@RunWith(RobolectricTestRunner.class)
public class BoxSettingsTest {
    private static String text(Activity a, String id) {
        return ((TextView) Screen.find(a, id)).getText().toString();
    }

    @Test
    public void reportCycleIsQueriedAndSet() {
        Activity a = BoxAdminTest.admin("一楼配电箱");
        Screen.click(a, "device_chuanhao");
        Activity c = Screen.next(a);
        Screen.click(c, "btn_get_cycle");
        assertEquals("5分钟", text(c, "tv_get_cycle_time"));
        MaterialSpinner s = (MaterialSpinner) Screen.find(c, "edit_set_cycle_time");
        s.expand();
        // the drop-down leaves out the selected 15 minutes, so its row 2 is 30 minutes
        s.getListView().performItemClick(null, 2, 2);
        Screen.click(c, "btn_set_cycle_time");
        Screen.click(c, "btn_get_cycle");
        assertEquals("30分钟", text(c, "tv_get_cycle_time"));
    }

    @Test
    public void aCycleRejectedOfflineIsNotResentByTheNextSet() throws Exception {
        Activity a = BoxAdminTest.admin("一楼配电箱");
        Screen.click(a, "device_chuanhao");
        Activity c = Screen.next(a);
        MaterialSpinner s = (MaterialSpinner) Screen.find(c, "edit_set_cycle_time");
        s.expand();
        s.getListView().performItemClick(null, 2, 2);
        CloudState.setOnline(50001, false);
        Screen.click(c, "btn_set_cycle_time");
        assertEquals("5分钟", text(c, "tv_get_cycle_time"));
        CloudState.setOnline(50001, true);
        Screen.click(c, "btn_set_cycle_time");
        Screen.click(c, "btn_get_cycle");
        assertEquals("5分钟", text(c, "tv_get_cycle_time"));
    }

    @Test
    public void totalEnergyLinesShowTheSavedChoiceAndSaveANewOne() {
        Activity a = BoxAdminTest.admin("一楼配电箱");
        Screen.click(a, "device_totalmodel");
        Activity t = Screen.next(a);
        Screen.idle(2000);
        Screen.click(Screen.row(t, "device_list", "厨房插座"), "ll_totalmodel");
        Screen.click(t, "drawableRight");
        assertEquals("保存成功", Screen.toast());
        Screen.click(a, "device_totalmodel");
        t = Screen.next(a);
        Screen.idle(2000);
        // both lines come back ticked, so tapping both leaves none
        Screen.click(Screen.row(t, "device_list", "总开关"), "ll_totalmodel");
        Screen.click(Screen.row(t, "device_list", "厨房插座"), "ll_totalmodel");
        Screen.click(t, "drawableRight");
        assertEquals("未勾选", Screen.toast());
    }

    @Test
    public void fourGPanelShowsThePlanAndRechargeSendsAnOrder() throws Exception {
        Activity a = BoxAdminTest.admin("厂房塑壳");
        String s = Screen.text(a);
        assertTrue(s, s.contains("15分钟") && s.contains("89860012345678901234")
                && s.contains("2027-01-01截止") && s.contains("剩余量  767.5 /MB"));
        Screen.click(a, "tv_4g");
        Activity g = Screen.next(a);
        assertTrue(Screen.text(g).contains("充值金额  20.0元"));
        Screen.click(g, "bt_4g_pay");
        assertTrue(Screen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("充值成功"));
        // A token is fetched first because the info request needs it.
        String token = new JSONObject(BoxAdminTest.post("/token", "accountName=YOUR_ACCOUNT_NAME&pwd=YOUR_PASSWORD")).getString("data");
        String card = BoxAdminTest.post("/info", "iccid=89860012345678901234&token=" + token);
        assertTrue(card, card.contains("\"remark\":\"13800000001\""));
    }
}
