/*
 * Robolectric tests check the launch path: the launcher opens the login activity, the account
 * manager, the WeChat API object and the device token exist, and the pager holds a login fragment
 * then a register fragment. A second test checks that stopping the login activity sets "showLock"
 * to the value of "lockState".
 */
package com.valnenex.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.ui.DrhyLoginActivity;
import com.valnenex.yooyoodayztwo.drhy.ui.ItemLoginFragment;
import com.valnenex.yooyoodayztwo.drhy.ui.ItemRegisteredFragment;
import com.valnenex.yooyoodayztwo.mvp.adapters.FragmentAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J1: the app starts from its launcher intent, bootstraps its SDKs and shows the login tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherShowsLoginWithItsTwoTabs() {
        Activity a = Screen.launch();
        assertTrue(a instanceof DrhyLoginActivity);
        assertNotNull(MyApplication.getACAccountManger());
        assertNotNull(MyApplication.getIWXAPI());
        assertNotNull(PreferencesUtils.getString(a, "deviceToken"));
        FragmentAdapter tabs = (FragmentAdapter) ((ViewPager) Screen.find(a, "pager_view")).getAdapter();
        assertEquals(2, tabs.getCount());
        assertTrue(tabs.getItem(0) instanceof ItemLoginFragment);
        assertTrue(tabs.getItem(1) instanceof ItemRegisteredFragment);
        String shown = Screen.text(a);
        assertTrue(shown, shown.contains("登录") && shown.contains("注册"));
    }

    @Test
    public void goingToBackgroundArmsTheLockOnlyWhenItIsOn() {
        for (boolean lockOn : new boolean[]{false, true}) {
            ActivityController<DrhyLoginActivity> c = Robolectric.buildActivity(DrhyLoginActivity.class).setup();
            PreferencesUtils.putBoolean(c.get(), "lockState", lockOn);
            PreferencesUtils.putBoolean(c.get(), "showLock", false);
            c.pause().stop();
            assertEquals(lockOn, PreferencesUtils.getBoolean(c.get(), "showLock", false));
        }
    }
}
