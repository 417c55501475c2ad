/*
 * Robolectric tests of the push path, from the stored push token to the home opening a box's log
 * after a tap. A signed-in home comes from HomeTest.home, and alarm builds a server message that
 * deliver feeds straight into the PushAgent message handler. The tests then read the shown dialog
 * through Screen and fire the notification's content intent. The resulting intent goes to the
 * already open home through onNewIntent, as a running singleTask activity would receive it. Every
 * alarm carries the same msg_id, so the tests tell alarms apart only by timeStr.
 */
package com.valnenex.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.accloud.service.ACUds;
import com.accloud.utils.PreferencesUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.valnenex.yooyoodayztwo.drhy.push.MipushActivity;
import com.valnenex.yooyoodayztwo.drhy.ui.DrhyHostLogActivity;
import com.valnenex.yooyoodayztwo.drhy.ui.DrhyMainActivity;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** J9: the push token reaches the cloud, a pushed alarm pops up in the app, a tap opens the box's log. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static PushAgent agent() {
        return PushAgent.getInstance(app());
    }

    /** The push server's message for an alarm on line 2 (厨房插座) of box 50001 (一楼配电箱). */
    private static UMessage alarm(String time) throws Exception {
        // The extra holds the fields the tests check in the dialog and the log intent. Only
        // timeStr differs between calls, so two alarms with equal time count as the same alarm in
        // theSameAlarmTwiceIsShownOnce.
        JSONObject extra = new JSONObject().put("deviceId", "50001").put("deviceType", "0").put("eventType", "1")
                .put("deviceName", "一楼配电箱").put("gateWayMacAddr", "A1B2C3D4E5F6").put("lineId", "2")
                .put("eventCode", "7").put("subdomainId", "6971").put("timeStr", time);
        return new UMessage(new JSONObject().put("msg_id", "m1").put("display_type", "notification")
                .put("body", new JSONObject().put("text", "漏电告警").put("after_open", "go_app")).put("extra", extra));
    }

    private static void deliver(UMessage m) {
        agent().getMessageHandler().handleMessage(app(), m);
        // 1.5 s of looper time lets posted UI work, such as showing the dialog, run before the
        // caller asserts.
        Screen.idle(1500);
    }

    @Test
    public void theHomeSendsTheRegisteredTokenToTheCloud() {
        HomeTest.home("13800000001", "password1");
        // The app must have saved its token under deviceToken, and the cloud stub must hold the
        // same value for this account.
        String token = PreferencesUtils.getString(app(), "deviceToken");
        assertTrue(token != null && token.length() > 8);
        assertEquals(token, ACUds.deviceToken("13800000001"));
    }

    @Test
    public void aPushedAlarmPopsUpWithTheLineName() throws Exception {
        HomeTest.home("13800000001", "password1");
        deliver(alarm("2026-12-17 08:00:00"));
        String shown = Screen.dialogText();
        assertTrue(shown, shown.contains("一楼配电箱") && shown.contains("厨房插座") && shown.contains("漏电告警"));
    }

    @Test
    public void theSameAlarmTwiceIsShownOnce() throws Exception {
        HomeTest.home("13800000001", "password1");
        deliver(alarm("2026-12-17 09:00:00"));
        // With the first dialog dismissed, dialogText returns "" unless a new dialog opens, so the
        // empty result proves the repeat was suppressed.
        ShadowDialog.getLatestDialog().dismiss();
        deliver(alarm("2026-12-17 09:00:00"));
        assertEquals("", Screen.dialogText());
        // A different timeStr counts as a new alarm and pops up again.
        deliver(alarm("2026-12-17 09:05:00"));
        assertTrue(Screen.dialogText().contains("厨房插座"));
    }

    /** Taps the notification the message put in the bar; the home it names gets the tap's intent. */
    private static Intent tap(UMessage m) throws Exception {
        deliver(m);
        android.app.NotificationManager nm = (android.app.NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under the hash of msg_id, the id the app is expected to
        // post it with. Sending its contentIntent plays the user's tap.
        Shadows.shadowOf(nm).getNotification(m.msg_id.hashCode()).contentIntent.send();
        Screen.idle(1500);
        Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DrhyMainActivity.class.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The open home gets the intent, as the system hands it to a singleTask activity, and opens the box's log. */
    private static void opensTheLog(Activity home, Intent i) {
        // Calls onNewIntent on the open home directly, which is how the system delivers an intent
        // to a running singleTask activity.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, i);
        Screen.idle(1500);
        Intent log = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(DrhyHostLogActivity.class.getName(), log.getComponent().getClassName());
        // The eventType "1" from the push extra must arrive in the BoxDevice handed to the log
        // screen.
        assertEquals(1, ((BoxDevice) log.getSerializableExtra("boxDevice")).getEventType());
    }

    @Test
    public void aTapOpensTheHomeAndTheBoxLog() throws Exception {
        Activity home = HomeTest.home("13800000001", "password1");
        Intent i = tap(alarm("2026-12-17 10:00:00"));
        // The launch mode is checked because opensTheLog relies on the intent reaching the home
        // that is already open.
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK,
                app().getPackageManager().getActivityInfo(i.getComponent(), 0).launchMode);
        opensTheLog(home, i);
        // A second tap, handled by the same open home, must open the log again.
        opensTheLog(home, tap(alarm("2026-12-17 10:05:00")));

        // a vendor channel's tap: its SDK hands the message to MipushActivity
        UMessage m = alarm("2026-12-17 10:10:00");
        // MipushActivity gets the raw message JSON as the body extra and must forward the extra's
        // fields to DrhyMainActivity.
        Intent click = new Intent(app(), MipushActivity.class).putExtra("body", m.getRaw().toString());
        MipushActivity a = (MipushActivity) Screen.start(click);
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(DrhyMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A1B2C3D4E5F6", next.getStringExtra("gateWayMacAddr"));
        assertEquals("2", next.getStringExtra("lineId"));
        assertEquals("7", next.getStringExtra("eventCode"));
        opensTheLog(home, next);
    }
}
