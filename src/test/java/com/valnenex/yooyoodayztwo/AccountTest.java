/*
 * Robolectric tests drive the sign-in screen through its consent links, registration, password
 * reset and QQ or WeChat sign-in, then check toasts, the next started activity, saved preferences
 * and whether the account manager reports a number as taken. Small helpers find the register tab's
 * view, type into views looked up by resource name, tap a span of a consent line, put a package
 * into the shadow package manager, deliver a WeChat auth answer and ask checkExist synchronously.
 * SMS codes are read back with ACAccountMgr.getLastVerifyCode, so each test clicks the get-code
 * view before it reads the code for that number.
 */
package com.valnenex.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.accloud.cloudservice.AC;
import com.accloud.service.ACAccountMgr;
import com.accloud.utils.PreferencesUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valnenex.yooyoodayztwo.drhy.ui.DrhyLoginActivity;
import com.valnenex.yooyoodayztwo.drhy.ui.DrhyMainActivity;
import com.valnenex.yooyoodayztwo.drhy.ui.ItemRegisteredFragment;
import com.valnenex.yooyoodayztwo.drhy.ui.RetrieveActivity;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.mvp.activity.thirdLogin.PhoneBinding;
import com.valnenex.yooyoodayztwo.mvp.activity.thirdLogin.PhoneBinding1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** J2 consent documents, J4 register, J5 reset password, J6 WeChat/QQ sign-in with phone binding. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The tab is clicked first so the register page is shown; the fragment manager is then
     * searched for an ItemRegisteredFragment, and its root view is returned, or the test fails
     * when there is none.
     */
    private static View registerTab(Activity a) {
        Screen.click(a, "login_page2");
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof ItemRegisteredFragment) return f.getView();
        }
        throw new AssertionError("no register tab");
    }

    /**
     * The id is resolved by name at run time in the app's own package, so the names must match the
     * layout's ids exactly.
     */
    private static void type(View v, String id, String text) {
        ((EditText) v.findViewById(v.getResources().getIdentifier(id, "id", v.getContext().getPackageName()))).setText(text);
    }

    /** Taps the n-th link of the consent line and opens the page it starts. */
    private static Activity tapLink(Activity a, View tab, String id, int n) {
        // The id is looked up inside the given view, so the same helper serves the login screen's
        // decor view and the register tab.
        TextView tv = (TextView) tab.findViewById(tab.getResources().getIdentifier(id, "id", a.getPackageName()));
        Spanned s = (Spanned) tv.getText();
        // n indexes the array getSpans returns for the whole text (0 and 1 in these tests);
        // onClick is called with the TextView directly, so no touch event is needed.
        s.getSpans(0, s.length(), ClickableSpan.class)[n].onClick(tv);
        return Screen.next(a);
    }

    /** Puts the QQ or WeChat app on the phone, as the app's install check looks for it. */
    private static void install(String pkg) {
        // One signature is set so that a check reading the package's signatures finds an entry.
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        p.signatures = new Signature[]{new Signature("0a0b")};
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    /** WeChat's app answers the sign-in request: it opens the app's WXEntryActivity with the serialised SendAuth.Resp. */
    private static void weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // toBundle writes the response fields; the token key is added beside them in the same
        // bundle that MMessageActV2.send carries to this app's package.
        android.os.Bundle b = new android.os.Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.bundle = b;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // The intent that send started is launched by hand; after idling, the entry activity must
        // have finished, so a response it leaves open fails here.
        Activity wx = Screen.start(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Screen.idle(2000);
        assertTrue(wx.isFinishing());
    }

    private static boolean exists(String phone) {
        // A one-element array lets the anonymous callback hand its answer back; an error callback
        // fails the test, and if success has not run by the end of the idle the result is false.
        final boolean[] r = new boolean[1];
        AC.accountMgr().checkExist(phone, new com.accloud.cloudservice.PayloadCallback<Boolean>() {
            @Override
            public void success(Boolean b) {
                r[0] = b;
            }

            @Override
            public void error(com.accloud.service.ACException e) {
                throw new AssertionError(e);
            }
        });
        Screen.idle(100);
        return r[0];
    }

    @Test
    public void consentLinksOpenThePolicyAndTheAgreement() {
        Activity a = Screen.launch();
        Activity policy = tapLink(a, a.getWindow().getDecorView(), "tv_privacy", 0);
        assertTrue(policy instanceof PrivacyActivity);
        assertTrue(Screen.text(policy).contains("隐私政策"));
        Screen.click(policy, "drawableLeft");
        assertTrue(policy.isFinishing());
        Activity agreement = tapLink(a, registerTab(a), "tv_pricacy", 1);
        assertTrue(Screen.text(agreement).contains("服务协议"));
    }

    @Test
    public void registerWithTheSmsCodeThenSignIn() {
        Activity a = Screen.launch();
        View r = registerTab(a);
        type(r, "login_name", "13900000009");
        Screen.click(r, "tv_get_coder");
        assertEquals("验证码已发到你的手机", Screen.toast());
        type(r, "login_validation", ACAccountMgr.getLastVerifyCode("13900000009"));
        type(r, "login_password", "newpass88");
        Screen.click(r, "cb_privacy");
        Screen.click(r, "to_register");
        Activity login = Screen.next(a);
        assertTrue(login instanceof DrhyLoginActivity);
        assertTrue(a.isFinishing());
        // The auto sign-in waits for the consent box, which the login tab leaves unticked.
        assertEquals("请同意隐私政策和服务协议", Screen.toast());
        assertEquals("13900000009", ((EditText) Screen.find(login, "login_name")).getText().toString());
        Screen.click(login, "cbprivacy");
        Screen.type(login, "login_password", "newpass88");
        Screen.click(login, "login_button");
        assertTrue(Screen.next(login) instanceof DrhyMainActivity);
        assertEquals("13900000009", PreferencesUtils.getString(login, "phone"));
    }

    @Test
    public void registerRefusesTakenNumbersShortPasswordsAndWrongCodes() {
        Activity a = Screen.launch();
        View r = registerTab(a);
        type(r, "login_name", "13800000001");
        Screen.click(r, "tv_get_coder");
        assertEquals("手机号已被注册", Screen.toast());
        assertNull(ACAccountMgr.getLastVerifyCode("13800000001"));
        type(r, "login_name", "13900000009");
        type(r, "login_validation", "000000");
        type(r, "login_password", "short7!");
        Screen.click(r, "to_register");
        assertEquals("请同意隐私政策和服务协议", Screen.toast());
        Screen.click(r, "cb_privacy");
        Screen.click(r, "to_register");
        assertEquals("密码少于8位", Screen.toast());
        type(r, "login_password", "newpass88");
        Screen.click(r, "to_register");
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
        assertFalse(exists("13900000009"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        Activity a = Screen.launch();
        Screen.click(a, "tv_login_retrieve");
        Activity reset = Screen.next(a);
        assertTrue(reset instanceof RetrieveActivity);
        Screen.type(reset, "login_name", "13800000001");
        Screen.click(reset, "tv_get_coder");
        Screen.type(reset, "login_validation", ACAccountMgr.getLastVerifyCode("13800000001"));
        Screen.type(reset, "login_password", "newpassword1");
        Screen.click(reset, "to_login");
        assertTrue(Screen.next(reset) instanceof DrhyLoginActivity);
        assertTrue(reset.isFinishing());
        assertNull(Shadows.shadowOf(LoginTest.login("13800000001", "password1")).getNextStartedActivity());
        assertTrue(Screen.next(LoginTest.login("13800000001", "newpassword1")) instanceof DrhyMainActivity);
    }

    @Test
    public void resetRefusesUnknownNumbersAndWrongCodes() {
        Activity a = Screen.launch();
        Screen.click(a, "tv_login_retrieve");
        Activity reset = Screen.next(a);
        Screen.type(reset, "login_name", "13900000009");
        Screen.click(reset, "tv_get_coder");
        assertEquals("手机号未注册", Screen.toast());
        Screen.type(reset, "login_name", "13800000001");
        Screen.click(reset, "tv_get_coder");
        Screen.type(reset, "login_validation", "000000");
        Screen.type(reset, "login_password", "newpassword1");
        Screen.click(reset, "to_login");
        assertEquals("验证码错误", Screen.toast());
        assertNull(Shadows.shadowOf(reset).getNextStartedActivity());
    }

    @Test
    public void firstQqSignInBindsAPhoneAndOpensTheHome() {
        install("com.tencent.mobileqq");
        Activity a = Screen.launch();
        Screen.click(a, "cbprivacy");
        Screen.click(a, "other_qq");
        Activity bind = Screen.next(a);
        assertTrue(bind instanceof PhoneBinding);
        Screen.type(bind, "bind_phone", "13900000011");
        Screen.click(bind, "bt_keep_move");
        Activity bind1 = Screen.next(bind);
        assertTrue(bind1 instanceof PhoneBinding1);
        Screen.click(bind1, "bt_get_verify");
        Screen.type(bind1, "cet_verify_code", ACAccountMgr.getLastVerifyCode("13900000011"));
        Screen.type(bind1, "bind_phone", "qqpass99");
        Screen.click(bind1, "bt_keep_move");
        assertTrue(Screen.next(bind1) instanceof DrhyMainActivity);
        assertEquals(2, PreferencesUtils.getInt(a, Constants.LOGIN_TYPE_LAST, 0));
        assertEquals("13900000011", PreferencesUtils.getString(a, "phone"));
        assertTrue(exists("13900000011"));
    }

    @Test
    public void weChatSignInOfAnAccountWithAPhoneOpensTheHome() throws Exception {
        install("com.tencent.mm");
        Activity a = Screen.launch();
        Screen.click(a, "cbprivacy");
        Screen.click(a, "other_wx");
        assertEquals("跳转微信授权界面", Screen.toast());
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-0002");
        assertTrue(Screen.next(a) instanceof DrhyMainActivity);
        assertEquals(3, PreferencesUtils.getInt(a, Constants.LOGIN_TYPE_LAST, 0));
        assertEquals("13800000002", PreferencesUtils.getString(a, "phone"));
    }

    @Test
    public void thirdPartySignInNeedsTheAppAndANewNumber() throws Exception {
        Activity a = Screen.launch();
        Screen.click(a, "cbprivacy");
        Screen.click(a, "other_wx");
        assertEquals("检测到未安装微信应用", Screen.toast());
        Screen.click(a, "other_qq");
        assertEquals("检测到未安装腾讯QQ应用", Screen.toast());
        install("com.tencent.mm");
        Screen.click(a, "other_wx");
        // refused, or a code WeChat's server does not know: the login screen stays as it was
        weChatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertEquals("微信登录失败", Screen.toast());
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-unknown");
        assertEquals("微信登录失败", Screen.toast());
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-new");
        Activity bind = Screen.next(a);
        assertTrue(bind instanceof PhoneBinding);
        Screen.type(bind, "bind_phone", "13800000001");
        Screen.click(bind, "bt_keep_move");
        assertTrue(Screen.dialogText().contains("手机号码已经注册"));
        assertNull(Shadows.shadowOf(bind).getNextStartedActivity());
    }
}
