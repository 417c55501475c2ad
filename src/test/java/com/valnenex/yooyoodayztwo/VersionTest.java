package com.valnenex.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** J41: the home compares the app's version with the latest the server lists and offers the app store. */
@RunWith(RobolectricTestRunner.class)
public class VersionTest {
    @Test
    public void aNewerVersionShowsTheBannerAndUpdateOpensTheStore() {
        Activity home = HomeTest.home("13800000001", "password1");
        assertEquals(View.VISIBLE, Screen.find(home, "ll_version_tip").getVisibility());
        String banner = Screen.text(Screen.find(home, "ll_version_tip"));
        assertTrue(banner, banner.contains("v1.0.0") && banner.contains("v2.0.0"));
        Screen.click(home, "tv_goto_update_version");
        String dialog = Screen.dialogText();
        assertTrue(dialog, dialog.contains("当前版本：v1.0.0") && dialog.contains("最新版本：v2.0.0"));
        Screen.clickInDialog("更新");
        Intent store = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
    }

    @Test
    public void theSameVersionShowsNothingAndTheDrawerRowSaysLatest() {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        // Set before HomeTest.home so that the check the home makes on opening already sees the
        // new code.
        Shadows.shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).setLongVersionCode(200);
        Activity home = HomeTest.home("13800000001", "password1");
        assertEquals(View.GONE, Screen.find(home, "ll_version_tip").getVisibility());
        // dialogText returns "" when no dialog is open, so this also passes when none was ever
        // shown.
        assertFalse(Screen.dialogText().contains("更新提示"));
        Screen.click(home, "tv_version");
        assertEquals("已是最新版本", Screen.toast());
        assertFalse(Screen.dialogText().contains("更新提示"));
    }
}
