/*
 * Robolectric tests of guest mode and logging out. guestHome() ticks the privacy box on the launch
 * screen and enters as a guest; the tests then check the guest's home and its blocked actions, and
 * that a guest logout only resets the stored login type. The signed-in logout must also delete the
 * account's push token, sign out and clear lockState.
 */
package com.valnenex.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.accloud.cloudservice.AC;
import com.accloud.service.ACUds;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.drhy.ui.DrhyLoginActivity;
import com.valnenex.yooyoodayztwo.drhy.ui.DrhyMainActivity;
import com.valnenex.yooyoodayztwo.mvp.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** J7 guest mode and J39 log out, both from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class GuestAndLogoutTest {
    private static Activity guestHome() {
        Activity a = Screen.launch();
        Screen.click(a, "cbprivacy");
        Screen.click(a, "other_guest");
        Activity home = Screen.next(a);
        // Two seconds of app time let the home fill its box list before the tests read it.
        Screen.idle(2000);
        return home;
    }

    @Test
    public void guestSeesTheDemoBoxesAndCannotManageOrAdd() {
        Activity home = guestHome();
        assertTrue(home instanceof DrhyMainActivity);
        assertFalse(AC.accountMgr().isLogin());
        // LOGIN_TYPE_LAST records how the session signed in: a guest session stores 4, and a guest
        // logout puts it back to 0, the default read here.
        assertEquals(4, PreferencesUtils.getInt(home, Constants.LOGIN_TYPE_LAST, 0));
        assertEquals(2, ((RecyclerView) Screen.find(home, "rv_device_list")).getAdapter().getItemCount());
        Screen.click(Screen.row(home, "rv_device_list", "演示主机"), "device_bt_right");
        assertEquals("游客无法进入", Screen.toast());
        Screen.click(home, "drawableRight");
        assertEquals("游客没有添加设备的权限", Screen.toast());
        // Neither blocked action started any activity.
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void guestLogoutOnlyResetsLocally() {
        Activity home = guestHome();
        Screen.click(home, "tv_logout");
        Screen.clickInDialog("确定");
        assertTrue(Screen.next(home) instanceof DrhyLoginActivity);
        assertEquals(0, PreferencesUtils.getInt(home, Constants.LOGIN_TYPE_LAST, 0));
    }

    @Test
    public void logoutDeletesThePushTokenSignsOutAndShowsTheLogin() {
        Activity home = HomeTest.home("13800000001", "password1");
        // lockState is set first so the logout can be seen clearing it.
        PreferencesUtils.putBoolean(home, "lockState", true);
        // The token stored in preferences matches the one ACUds holds for the account, so the null
        // after logout shows it was deleted.
        assertEquals(PreferencesUtils.getString(home, "deviceToken"), ACUds.deviceToken("13800000001"));
        Screen.click(home, "tv_logout");
        // Cancelling the confirm dialog keeps the account signed in.
        Screen.clickInDialog("取消");
        assertTrue(AC.accountMgr().isLogin());
        Screen.click(home, "tv_logout");
        Screen.clickInDialog("确定");
        assertTrue(Screen.next(home) instanceof DrhyLoginActivity);
        assertFalse(AC.accountMgr().isLogin());
        assertNull(ACUds.deviceToken("13800000001"));
        assertFalse(PreferencesUtils.getBoolean(home, "lockState", true));
    }
}
