/*
 * Tests that the app notices a password change made elsewhere and sends the user to sign in again
 * or reset the password. CloudState.changePasswordElsewhere alters the account in the cloud stub,
 * and after 11 s of looper time the home's periodic cloud call must have shown the TIP dialog.
 * asked scans all shown dialogs but keeps only those owned by the given activity, because dialogs
 * of earlier tests stay in ShadowDialog. callFailingWith runs a QueryIdentIs whose cloud1 fails at
 * once with a chosen code, and returns a flag its callback sets. A test can then tell whether the
 * error reached the caller or was intercepted.
 */
package com.valnenex.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACException;
import com.accloud.service.CloudState;
import com.accloud.service.ACMsg;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.QueryIdentIs;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;
import com.valnenex.yooyoodayztwo.drhy.ui.DrhyLoginActivity;
import com.valnenex.yooyoodayztwo.drhy.ui.RetrieveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** J40: once the password is changed elsewhere, the next cloud call sends the user to sign in again or reset it. */
@RunWith(RobolectricTestRunner.class)
public class ReloginTest {
    /**
     * asked looks for this text as a substring of the dialog's texts.
     */
    private static final String TIP = "账号密码在别处被修改";

    /** Whether a dialog open on the given screen says the password was changed (screens of earlier tests still listen). */
    private static boolean asked(Activity a) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The cast assumes the dialog's context wraps an activity; comparing the base context
            // ties the dialog to its screen.
            if (d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == a
                    && Screen.text(d.getWindow().getDecorView()).contains(TIP)) {
                return true;
            }
        }
        return false;
    }

    /** The home once the password was reset elsewhere and the 10 s loop made its next cloud call. */
    private static Activity homeAfterResetElsewhere() throws Exception {
        Activity home = HomeTest.home("13800000001", "password1");
        CloudState.changePasswordElsewhere("13800000001", "newpass99");
        // 11 s rather than 10, so that the loop's next tick falls inside the idled time.
        Screen.idle(11000);
        assertTrue(asked(home));
        return home;
    }

    /** A cloud call whose reply is the given error code; true once its callback heard of it. */
    private static boolean[] callFailingWith(final int code) {
        // A one-element array lets the anonymous callback set a value that is read after idling.
        final boolean[] heard = {false};
        new QueryIdentIs() {
            @Override
            public void cloud1(PayloadCallback<ACMsg> callback) {
                callback.error(new ACException(code, "error " + code));
            }
        }.setParameter(Collections.singletonMap("deviceId-Long", "50001"), new UDSBaseCallback() {
            @Override
            public void success(ACMsg acMsg, String s) {
                heard[0] = true;
            }

            @Override
            public void error(ACException e, String s) {
                heard[0] = true;
            }
        });
        // 500 ms lets the posted error be handled before the flag is returned.
        Screen.idle(500);
        return heard;
    }

    @Test
    public void resetElsewhereThenSignInAgainOpensTheLoginScreen() throws Exception {
        Activity home = homeAfterResetElsewhere();
        Screen.clickInDialog("重新登录");
        Intent i = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(DrhyLoginActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void resetElsewhereThenChangePasswordOpensTheResetScreen() throws Exception {
        Activity home = homeAfterResetElsewhere();
        Screen.clickInDialog("修改密码");
        Intent i = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(RetrieveActivity.class.getName(), i.getComponent().getClassName());
        // The reset screen must get the show_login extra, whose value equals its key.
        assertEquals("show_login", i.getStringExtra("show_login"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void aSignatureError3015AsksTooAndSkipsTheCallback() {
        Activity home = HomeTest.home("13800000001", "password1");
        // Error 3015 must raise the dialog and must not reach the callback, so the flag stays
        // false.
        assertFalse(callFailingWith(3015)[0]);
        assertTrue(asked(home));
    }

    @Test
    public void theLoginScreenDoesNotAsk() {
        Activity login = Screen.launch();
        // Screen.launch dropped earlier screens from the local broadcast manager, so only the
        // login screen could react to this error, and it must not show the dialog.
        callFailingWith(3514);
        assertFalse(asked(login));
    }
}
