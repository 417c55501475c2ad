/*
 * Robolectric tests of screens reached from the home drawer: feedback and its validation, the PIN
 * safety lock, and the about, help and guide pages. Each test signs in through home(), and open()
 * clicks a drawer row and returns the activity it started. The lock tests drive the lifecycle by
 * hand: back() brings the home forward and pauses the other screen, and leaveAndComeBack() stops
 * and restarts the home so that it starts the lock screen, read as its next started activity. Lock
 * state is checked through the lockState and showLock preferences.
 */
package com.valnenex.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.accloud.cloudservice.AC;
import com.accloud.service.CloudRecords;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.drhy.ui.DrhyLoginActivity;
import com.valnenex.yooyoodayztwo.mvp.activity.user.LockActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** From the home drawer: J37 feedback, J38 safety lock PIN, J42 about / help / guides. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /**
     * Signs in with the first seeded account and returns its home; package-visible so other tests
     * can reuse it.
     */
    static Activity home() {
        return HomeTest.home("13800000001", "password1");
    }

    /**
     * Clicks the drawer row with this id and returns the activity the click started.
     */
    private static Activity open(Activity home, String row) {
        Screen.click(home, row);
        return Screen.next(home);
    }

    @Test
    public void feedbackWithAScreenshotReachesTheCloud() throws Exception {
        Activity f = open(home(), "ll_feedback");
        Screen.type(f, "feedback_content", "开关有时不灵敏");
        Screen.type(f, "feedback_phonecontent", "13800000001");
        ProfileTest.pickPicture(f, "Upload_phto");
        Screen.click(f, "feedback_submit");
        assertEquals("提交成功", Screen.toast());
        assertTrue(f.isFinishing());
        // CloudRecords holds what was sent; the first entry is this test's feedback.
        JSONObject sent = CloudRecords.feedbacks().get(0);
        assertEquals("开关有时不灵敏", sent.get("description"));
        assertEquals("13800000001", sent.get("telephoneNumber"));
        assertEquals(3, ((JSONArray) sent.get("pictures")).length());
    }

    @Test
    public void feedbackIsCheckedAndKeptAsADraft() {
        Activity home = home();
        Activity f = open(home, "ll_feedback");
        Screen.type(f, "feedback_content", "不灵");
        Screen.click(f, "feedback_submit");
        // Validation runs in order: content under five characters, then a missing phone, then a
        // malformed one; each shows a dialog that is dismissed before the next try.
        assertTrue(Screen.dialogText().contains("请输入不少于5个字符的反馈内容"));
        Screen.clickInDialog("确定");
        Screen.type(f, "feedback_content", "开关有时不灵敏");
        Screen.click(f, "feedback_submit");
        assertTrue(Screen.dialogText().contains("请输入手机号"));
        Screen.clickInDialog("确定");
        Screen.type(f, "feedback_phonecontent", "1380000");
        Screen.click(f, "feedback_submit");
        assertTrue(Screen.dialogText().contains("请输入正确的手机号码"));
        Screen.clickInDialog("确定");
        // Leaving by the back arrow and reopening shows the content kept as a draft, while nothing
        // reached the cloud.
        Screen.click(f, "drawableLeft");
        f = open(home, "ll_feedback");
        assertEquals("开关有时不灵敏", ((TextView) Screen.find(f, "feedback_content")).getText().toString());
        assertTrue(CloudRecords.feedbacks().isEmpty());
    }

    /**
     * For each character it scans every row of ll_lock_keys and clicks every key whose text equals
     * it; a character with no key is skipped. Half a second of app time then lets the screen react
     * to the entry.
     */
    private static void pin(Activity lock, String digits) {
        ViewGroup keys = (ViewGroup) Screen.find(lock, "ll_lock_keys");
        for (char c : digits.toCharArray()) {
            for (int r = 0; r < keys.getChildCount(); r++) {
                ViewGroup row = (ViewGroup) keys.getChildAt(r);
                for (int k = 0; k < row.getChildCount(); k++) {
                    if (((TextView) row.getChildAt(k)).getText().toString().equals(String.valueOf(c))) {
                        row.getChildAt(k).performClick();
                    }
                }
            }
        }
        Screen.idle(500);
    }

    /** Sets the PIN from the drawer; the home then comes back to the front. */
    private static void setPin(Activity home, String first, String second) {
        Activity lock = open(home, "ll_safety_lock");
        pin(lock, first);
        // The first entry only asks for a repeat; the lock is decided after the second.
        assertEquals("开启安全锁:请重复输入密码", ((TextView) Screen.find(lock, "tv_lock_text")).getText().toString());
        pin(lock, second);
        back(home, lock);
    }

    /**
     * Replays by hand the lifecycle calls of returning to home: home restarts, starts and resumes,
     * then from pauses and stops. When leaveAndComeBack passes home as both, the home is paused
     * and stopped again after its restart.
     */
    private static void back(Activity home, Activity from) {
        Instrumentation i = InstrumentationRegistry.getInstrumentation();
        i.callActivityOnRestart(home);
        i.callActivityOnStart(home);
        i.callActivityOnResume(home);
        i.callActivityOnPause(from);
        i.callActivityOnStop(from);
        Screen.idle(500);
    }

    /** The user leaves the app from the home and comes back; returns the lock screen then shown. */
    private static Activity leaveAndComeBack(Activity home) {
        Instrumentation i = InstrumentationRegistry.getInstrumentation();
        i.callActivityOnPause(home);
        i.callActivityOnStop(home);
        back(home, home);
        // The lock screen is the activity the home started during its restart.
        return Screen.next(home);
    }

    @Test
    public void pinLockShowsWhenTheAppComesBack() {
        Activity home = home();
        setPin(home, "1234", "1234");
        assertEquals("安全锁已开启", Screen.toast());
        // lockState holds whether the lock is on.
        assertTrue(PreferencesUtils.getBoolean(home, "lockState", false));
        Activity lock = leaveAndComeBack(home);
        assertTrue(lock instanceof LockActivity);
        assertEquals("请输入解锁密码", ((TextView) Screen.find(lock, "tv_lock_text")).getText().toString());
        pin(lock, "1234");
        assertTrue(lock.isFinishing());
        // A right PIN clears the showLock flag.
        assertFalse(PreferencesUtils.getBoolean(home, "showLock", true));
    }

    @Test
    public void pinMustBeRepeatedAndIsNeededToTurnTheLockOff() {
        Activity home = home();
        setPin(home, "1234", "4321");
        // Two different entries are refused with a toast and leave lockState off; the second
        // setPin then turns it on.
        assertEquals("两次密码不一致，请重新设置", Screen.toast());
        assertFalse(PreferencesUtils.getBoolean(home, "lockState", false));
        setPin(home, "1234", "1234");
        Activity off = open(home, "ll_safety_lock");
        assertEquals("关闭安全锁:请输入密码", ((TextView) Screen.find(off, "tv_lock_text")).getText().toString());
        // Each wrong PIN lowers the tries left shown in the prompt; after one wrong entry, three
        // remain.
        pin(off, "9999");
        assertEquals("密码错误:还有3次机会", ((TextView) Screen.find(off, "tv_lock_text")).getText().toString());
        pin(off, "1234");
        assertEquals("安全锁已关闭", Screen.toast());
        assertFalse(PreferencesUtils.getBoolean(home, "lockState", true));
    }

    @Test
    public void fourWrongPinsSignOutAndClearTheLock() {
        Activity home = home();
        setPin(home, "1234", "1234");
        Activity lock = leaveAndComeBack(home);
        // Twelve zeros make three wrong four-digit entries, counting down from four tries to one.
        pin(lock, "000000000000");
        assertEquals("密码错误:还有1次机会", ((TextView) Screen.find(lock, "tv_lock_text")).getText().toString());
        assertEquals("", Screen.dialogText());
        // The fourth wrong entry asks whether to log out and clear the lock PIN; confirming opens
        // the login, signs out and clears lockState, and the lock screen starts nothing further.
        pin(lock, "0000");
        assertTrue(Screen.dialogText().contains("是否退出登录并清除锁屏密码？"));
        Screen.clickInDialog("确认");
        assertTrue(Screen.next(lock) instanceof DrhyLoginActivity);
        assertNull(Shadows.shadowOf(lock).getNextStartedActivity());
        assertFalse(AC.accountMgr().isLogin());
        assertFalse(PreferencesUtils.getBoolean(home, "lockState", true));
    }

    /**
     * The URL last loaded into the page's wv_webview, read from Robolectric's WebView shadow,
     * which records loads rather than fetching them.
     */
    private static String loaded(Activity faq) {
        return Shadows.shadowOf((WebView) Screen.find(faq, "wv_webview")).getLastLoadedUrl();
    }

    @Test
    public void aboutHelpAndGuides() {
        Activity home = home();
        Activity about = open(home, "ll_aboutus");
        Screen.click(about, "tv_goto");
        Activity site = Screen.next(about);
        assertEquals("http://www.vendor.example", loaded(site));
        assertTrue(Screen.text(site).contains("示例科技有限公司"));
        Activity help = open(home, "ll_help");
        assertEquals("https://faq.example/ALIYUN/", loaded(help));
        assertTrue(Screen.text(help).contains("常见问题"));
        Activity guide = open(home, "ll_app_instructions");
        ViewPager pages = (ViewPager) Screen.find(guide, "view_pager");
        assertEquals(5, pages.getAdapter().getCount());
        // Dots count from one while ViewPager pages count from zero, so dot 3 selects page 2.
        Screen.click(guide, "ib_dot_3");
        assertEquals(2, pages.getCurrentItem());
        Activity wifi = open(home, "ll_wifi");
        assertEquals(8, ((ViewPager) Screen.find(wifi, "view_pager")).getAdapter().getCount());
    }
}
