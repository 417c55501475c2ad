/*
 * Robolectric tests of the newer home. The seeded account's boxes are listed with online state,
 * signal, energy and address, and each row's buttons open the matching screen or an offline
 * notice. A ten-second loop picks up a box that comes online, and pull-to-refresh shows the empty
 * state once the last box is unbound. home() signs in and dismisses any update offer; opened()
 * names the activity class the home last started.
 */
package com.valnenex.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;
import com.accloud.service.CloudState;
import com.valnenex.yooyoodayztwo.drhy.ui.DrhyDevChildActivity;
import com.valnenex.yooyoodayztwo.drhy.ui.uiSK.DrhySkDevChildActivity;
import com.valnenex.yooyoodayztwo.mvp.activity.device.BoxAdministerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** J8: the home lists the account's boxes with their state, energy and address. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** Signs in and returns the home, past the update offer (the server lists a newer version). */
    static Activity home(String phone, String password) {
        // Three seconds of app time let the home load its boxes and bring up the update dialog if
        // there is one.
        Activity home = Screen.next(LoginTest.login(phone, password));
        Screen.idle(3000);
        // The dialog is dismissed only when shown, so the helper works either way.
        if (Screen.dialogText().contains("更新提示")) Screen.clickInDialog("暂不更新");
        return home;
    }

    /**
     * Takes the next intent off the activity's started queue through Robolectric's shadow and
     * loads the class it names, so successive calls read each click's intent in turn. With nothing
     * started, the intent is null and the call throws.
     */
    private static Class<?> opened(Activity a) throws ClassNotFoundException {
        Intent i = Shadows.shadowOf(a).getNextStartedActivity();
        return Class.forName(i.getComponent().getClassName());
    }

    @Test
    public void listsTheBoxesWithStateEnergyAndAddress() throws Exception {
        Activity home = home("13800000001", "password1");
        assertEquals(3, ((RecyclerView) Screen.find(home, "rv_device_list")).getAdapter().getItemCount());
        String ct = Screen.text(Screen.row(home, "rv_device_list", "一楼配电箱(微断)"));
        assertTrue(ct, ct.contains("在线") && ct.contains("信号强度：78%") && ct.contains("1286.4"));
        String sk = Screen.text(Screen.row(home, "rv_device_list", "厂房塑壳(塑壳)"));
        assertTrue(sk, sk.contains("在线") && sk.contains("广东省东莞市松山湖工业园"));
        String off = Screen.text(Screen.row(home, "rv_device_list", "车库配电箱"));
        assertTrue(off, off.contains("离线"));

        // Which screen opens depends on the row: the 微断 box opens DrhyDevChildActivity, the 塑壳 box
        // DrhySkDevChildActivity, and the offline box only a dialog; the right-hand button opens
        // BoxAdministerActivity.
        Screen.click(Screen.row(home, "rv_device_list", "一楼配电箱"), "device_info");
        assertEquals(DrhyDevChildActivity.class, opened(home));
        Screen.click(Screen.row(home, "rv_device_list", "厂房塑壳"), "device_info");
        assertEquals(DrhySkDevChildActivity.class, opened(home));
        Screen.click(Screen.row(home, "rv_device_list", "车库配电箱"), "device_info");
        assertTrue(Screen.dialogText().contains("设备离线"));
        Screen.click(Screen.row(home, "rv_device_list", "一楼配电箱"), "device_bt_right");
        assertEquals(BoxAdministerActivity.class, opened(home));
    }

    @Test
    public void theTenSecondLoopPicksUpABoxComingOnline() throws Exception {
        Activity home = home("13800000001", "password1");
        // Marks the garage box's id online in CloudState; eleven seconds of app time cover one
        // turn of the home's ten-second loop.
        CloudState.setOnline(50002, true);
        Screen.idle(11000);
        String row = Screen.text(Screen.row(home, "rv_device_list", "车库配电箱"));
        assertTrue(row, row.contains("在线") && !row.contains("离线"));
    }

    @Test
    public void withNoBoxLeftPullToRefreshShowsTheEmptyState() {
        Activity home = home("13800000002", "password2");
        // The second account starts with a box, so the empty-state view is hidden.
        assertEquals(View.GONE, Screen.find(home, "ll_device_null").getVisibility());
        AC.bindMgr().unbindDevice("short", 50001, new VoidCallback() {
            @Override
            public void success() {
            }

            @Override
            public void error(ACException e) {
                // An unbind error fails the test from inside the callback.
                throw new AssertionError(e);
            }
        });
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) Screen.find(home, "refreshLayout")).autoRefresh();
        Screen.idle(2000);
        assertEquals(View.VISIBLE, Screen.find(home, "ll_device_null").getVisibility());
    }
}
