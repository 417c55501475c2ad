/*
 * Login screen that acts as the view for LoginPresenter: it exposes the typed account, password
 * and remember-password box, and shows results through show(int) and show(String). Every button
 * goes through onClick, which does nothing but show a hint unless the agreement box found in ysfu
 * is checked. WeChat login is asynchronous: a click registers a WeixinReceiver and sends an auth
 * request, and the broadcast carrying the result starts presenter.weixinLogin. QQ results come
 * back through onActivityResult into Tencent, which calls this activity's IUiListener methods.
 * initView must have run before onClick or onResume, since it assigns every view field and the
 * presenter.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.accloud.service.ACUserInfo;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.PrivacyActivity;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.mvp.activity.device.MainActivity;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.mvp.bean.JsonManager;
import com.valnenex.yooyoodayztwo.mvp.bean.WXuserInfo;
import com.valnenex.yooyoodayztwo.mvp.bean.WeixinInfo;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.valnenex.yooyoodayztwo.mvp.presenter.LoginPresenter;
import com.valnenex.yooyoodayztwo.mvp.utils.DialogUtils;
import com.valnenex.yooyoodayztwo.mvp.utils.NetWorkUtil;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;
import com.valnenex.yooyoodayztwo.mvp.views.ILoginView;
import com.valnenex.yooyoodayztwo.mvp.widget.ClearEditText;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class LoginActivity extends BaseActivity implements ILoginView,
        View.OnClickListener, IUiListener {

    private Button  loginQQ;
    private Button  loginWeixin;
    private Button  loginBtn;
    private Button  loginYouke;
    /**
     * checkBox is the remember-password box handed to the presenter; checkBox1 is the agreement
     * box that gates every click.
     */
    private AppCompatCheckBox checkBox;
    private AppCompatCheckBox checkBox1;
    private ClearEditText login_name;
    private ClearEditText login_psw;

    /**
     * These two fields and ll3/ll2 stay package-private so the generated injector can assign them;
     * they are null until ButterKnife.inject runs.
     */
    @InjectView(R.id.login_forgetpsw)
    TextView        loginForgetpsw;    //忘记密码
    @InjectView(R.id.login_register)
    TextView        loginRegister;    //登录注册

    @InjectView(R.id.ll_3)
    LinearLayout    ll3;
    @InjectView(R.id.ll_2)
    LinearLayout    ll2;

    private LoginPresenter  loginPresenter;
    /**
     * Non-null once WeChat login has been tapped; that receiver stays registered until the next
     * WeChat tap replaces it or onDestroy unregisters it.
     */
    private WeixinReceiver  mWeixinReceiver;
    /**
     * Starts at 0, so the first back press always counts as more than 2000 ms after the last one
     * and only shows the hint.
     */
    private long            exitTime = 0; //上次按返回键的时间

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With the agreement box unchecked, every button, guest login included, only shows the
        // toast.
        if (checkBox1.isChecked()) {
            switch (id) {
                case R.id.login_qq:      //QQ登录
                    loginPresenter.QQLogin(this);
                    break;
                case R.id.login_btn:      //登陆
                    loginPresenter.toLogin();
                    break;
                case R.id.login_weixin:     //微信登录
                    // Unregistering the previous receiver first keeps at most one registered, so
                    // repeated taps cannot start weixinLogin several times for one broadcast.
                    if (mWeixinReceiver != null) {
                        unregisterReceiver(mWeixinReceiver);
                    }
                    mWeixinReceiver = new WeixinReceiver();
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(WeixinReceiver.ACTION_WEIXINLOGIN);
                    // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this
                    // app.
                    ContextCompat.registerReceiver(this, mWeixinReceiver, intentFilter,
                            ContextCompat.RECEIVER_NOT_EXPORTED);

                    // The result of this request reaches the activity only through the
                    // ACTION_WEIXINLOGIN broadcast caught by WeixinReceiver.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_login_kqt";
                    MyApplication.getIntstance();
                    MyApplication.getIWXAPI().sendReq(req);
                    break;
                case R.id.login_forgetpsw:       //忘记密码
                    // Forget-password and register both open ForgetPwdActivity, told apart by the
                    // mode string, and finish this screen so it is not left behind it.
                    loginPresenter.toActivity(ForgetPwdActivity.class, "forget");
                    finish();
                    break;
                case R.id.login_register:    //跳转到注册
                    loginPresenter.toActivity(ForgetPwdActivity.class, "register");
                    finish();
                    break;
                case R.id.login_youke://游客登录
                    // Guest login makes no server call: it caches a user named as the guest
                    // account, saves that user's account, stores the remember flag, marks
                    // LOGIN_TYPE_LAST as 4 and goes straight to MainActivity.
                    YYUserInfo pickNameUserInfo = new YYUserInfo();
                    pickNameUserInfo.setUserName("游客账号");
                    UserUtils.saveUserCache(this, pickNameUserInfo);// 做昵称保存。
                    UserUtils.savaloginUser(this, pickNameUserInfo.getUserAccount());
                    loginPresenter.rememberPassword(getChechBox().isChecked());
                    PreferencesUtils.putInt(this, Constants.LOGIN_TYPE_LAST, 4);//标识游客状态
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    break;

            }
        } else {
            showToast("请同意隐私政策和服务协议");
        }
    }

    @Override
    public void show(int code) {        //针对返回异常code 做  单点登录   网络异常   以及登录失败操作
        dissmissProgressDialog();
        // Code 1 only closes the progress dialog, code 2 asks about a login from another phone,
        // and any other code shows a failure toast plus a network hint when offline.
        switch (code) {
            case 1:
                break;
            case 2:     //账号在另一台手机登录
                // The dialog is kept in materialDialog so that onCancel can dismiss it and clear
                // the reference.
                materialDialog = DialogUtils.showMyDialog(this, "通知", "你的账号在另一台手机登录。如非本人操作，则密码可能已经泄露，建议你修改密码。", "重新登录", "退出", new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming sends this device's short id as phoneMacId through the
                        // presenter.
                        loginPresenter.setUserProfile("phoneMacId", MyApplication.getDevIDShort());
                    }

                    @Override
                    public void onCancel() {
                        MyApplication.getACAccountManger().logout();//删除ac登录信息
                        materialDialog.dismiss();
                        materialDialog = null;
                    }
                });
                break;
            default:
                showToast("登录失败");
                if (Build.VERSION.SDK_INT < 26) {
                    if (!NetWorkUtil.isNetworkOnline(this)) {
                        showToast("请确认当前网络是否可用");
                        dissmissProgressDialog();
                        return;
                    }
                } else {
                    if (!NetWorkUtil.isNetworkOnline(this)) {
                        showToast("请确认当前网络是否可用");
                        dissmissProgressDialog();
                        return;
                    }
                }
                break;
        }
    }


    /**
     * show提示信息（不带有单点登录逻辑）
     */
    @Override
    public void show(String message) {
        dissmissProgressDialog();
        showToast(message);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_login;
    }

    /**
     * Finds the agreement box and makes the two named parts of the agreement text into tappable
     * links to PrivacyActivity.
     */
    public void ysfu() {
        checkBox1 = findViewById(R.id.checkBox);
        TextView tvPrivacy = findViewById(R.id.tv_privacy);

        SpannableStringBuilder builder = new SpannableStringBuilder("同意本应用的隐私政策和服务协议");

        // 隐私政策
        ClickableSpan clickSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(LoginActivity.this, PrivacyActivity.class)
                        .putExtra("privacy", "1"));
            }
        };
        // In the 15-character text, indices 6 to 9 (end 10 is exclusive) are the four characters
        // for privacy policy; a tap opens PrivacyActivity with privacy "1".
        builder.setSpan(clickSpanPrivacy, 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 服务协议
        ClickableSpan clickableSpanProtocol = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(LoginActivity.this, PrivacyActivity.class)
                        .putExtra("privacy", "2"));
            }
        };
        // Indices 11 to 14 are the four characters for service agreement, ending at the text
        // length 15; the character at index 10 between the links is not tappable.
        builder.setSpan(clickableSpanProtocol, 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvPrivacy.setText(builder);
        // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }



    @Override
    protected void initView() {
        // Must come before the listener calls below, which read the injected loginForgetpsw and
        // loginRegister.
        ButterKnife.inject(this);
        login_name = (ClearEditText) findViewById(R.id.login_name);
        login_psw = (ClearEditText) findViewById(R.id.login_psw);
        loginBtn = (Button) findViewById(R.id.login_btn);
        loginQQ  = (Button) findViewById(R.id.login_qq);
        loginWeixin = (Button) findViewById(R.id.login_weixin);
        loginYouke  = (Button) findViewById(R.id.login_youke);
        checkBox = (AppCompatCheckBox) findViewById(R.id.cb_remember_password);

        // Runs before any listener is set, because onClick reads checkBox1.
        ysfu();

        loginQQ.setOnClickListener(this);
        loginWeixin.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        loginForgetpsw.setOnClickListener(this);
        loginRegister.setOnClickListener(this);
        loginYouke.setOnClickListener(this);

        // Clearing the account also clears the password, so a password cannot stay paired with a
        // different account.
        login_name.setClearTextListener(new ClearEditText.ClickListener() {       //账号输入框的点击事件
            @Override
            public void Click() {       //清空逻辑
                login_name.setText("");
                login_psw.setText("");
            }

            @Override
            public void afterClick() {   //防止没有清空
                login_psw.setText("");
            }
        });
        // On the password field the right icon toggles visibility instead of clearing, and its
        // look follows the current input type.
        if (login_psw.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {      //密码输入框变形处理
            login_psw.setClearIcon(false);
        } else {
            login_psw.setClearIcon(true);
        }
        login_psw.setClearTextListener(new ClearEditText.ClickListener() {
            @Override
            public void Click() {
                // Example: a hidden password becomes TYPE_TEXT_VARIATION_VISIBLE_PASSWORD with the
                // icon on; the next tap finds that exact value and switches back to a web password
                // with the icon off.
                if (login_psw.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {

                    login_psw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    login_psw.setClearIcon(true);
                } else {
                    login_psw.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    login_psw.setClearIcon(false);
                }
                // Changing the input type can move the cursor, so it is put back after the trimmed
                // text.
                login_psw.setSelection(login_psw.getText().toString().trim().length());//将光标移至文字末尾
            }

            @Override
            public void afterClick() {
            }
        });
        loginPresenter = new LoginPresenter(this);
    }
    @Override
    protected void onResume() {    //根据是否QQ账号，微信账号  隐藏第三方登录方式
        // Runs on every resume, so a WeChat or QQ app installed or removed while the screen was
        // hidden is reflected on return.
        super.onResume();
        // ll2 is visible when WeChat is installed, INVISIBLE (still taking space) when only QQ is,
        // and GONE when neither is; ll3 depends on QQ alone.
        if (UserUtils.isWeixinAvilible(this)) {
            Log.e("第三方登录是显示", "1isWeixinAvilible");
            ll2.setVisibility(View.VISIBLE);
        } else {
            if (UserUtils.isQQClientAvailable(this)) {
                Log.e("第三方登录是显示", "2isWeixinAvilible");
                ll2.setVisibility(View.INVISIBLE);
            } else {
                ll2.setVisibility(View.GONE);
            }
        }
        if (UserUtils.isQQClientAvailable(this)) {
            Log.e("第三方登录是显示", "1isQQClientAvailable");
            ll3.setVisibility(View.VISIBLE);
        } else {
            Log.e("第三方登录是显示", "2isQQClientAvailable");
            ll3.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void initBaseData() {

    }

    @Override
    public boolean openLock() {
        return false;
    }

    @Override
    public void setUserInfo(YYUserInfo yyUserInfo) {
        login_name.setText(yyUserInfo.getUserAccount());
        login_psw.setText(yyUserInfo.getUserPsd());
        if (yyUserInfo.getUserAccount() == null || "".equals(yyUserInfo.getUserAccount())) {
            login_name.setSelection(login_name.getText().toString().trim().length());
        } else {
            login_psw.setSelection(login_psw.getText().toString().trim().length());
            login_psw.requestFocus();
        }
    }

    @Override
    public String getAccount() {
        // Account and password are trimmed, so leading and trailing spaces never reach the
        // presenter.
        return login_name.getText().toString().trim();
    }

    @Override
    public String getPsd() {
        return login_psw.getText().toString().trim();
    }

    @Override
    public AppCompatCheckBox getChechBox() {
        return checkBox;
    }

    /**
     * A non-static inner class, so onReceive can use the activity's dialogs, toasts and presenter;
     * both extras hold JSON text that JsonManager turns into beans.
     */
    public class WeixinReceiver extends BroadcastReceiver {
        public static final String ACTION_WEIXINLOGIN = "action_weixin_login";
        @Override
        public void onReceive(Context context, Intent intent) {
            String weixinInfo = intent.getStringExtra("mWeixinInfo");
            String wxUserInfo = intent.getStringExtra("mWXuserInfo");
            WeixinInfo mWeixinInfo = JsonManager.getInstance().getWeixinInfo(weixinInfo);
            try {
                WXuserInfo mWXuserInfo = JsonManager.getInstance().getWXuserInfo(wxUserInfo);
                // The progress dialog opens before the presenter call; the callback closes it only
                // when the returned phone is an empty string and leaves it open in every other
                // case.
                showProgressDialog("登录中");
                loginPresenter.weixinLogin(mWeixinInfo, mWXuserInfo, new LoginPresenter.W() {
                    @Override
                    public void callBack(ACUserInfo acUserInfo, WXuserInfo mWXuserInfo1) {
                        if (acUserInfo.getPhone().equals("")) {
                            dissmissProgressDialog();
                        }
                    }
                });
            } catch (Exception e) {
                showToast("微信登录失败");
                e.printStackTrace();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver exists only if WeChat login was tapped, and unregistering it here stops it
        // from outliving the activity.
        if (null != mWeixinReceiver) {
            unregisterReceiver(mWeixinReceiver);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the QQ result to the Tencent SDK with this activity as listener, which leads to
        // onComplete, onError or onCancel below.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    @Override
    public void onComplete(Object response) {
        // The raw response text is shown as the toast.
        showToast(response.toString());
    }

    @Override
    public void onError(UiError uiError) {
        showToast(uiError.toString());
    }

    /**
     * This onCancel belongs to the QQ listener; the dialog in show(int) has a separate onCancel.
     */
    @Override
    public void onCancel() {
        showToast("退出QQ登录");
    }

    @Override
    public void onWarning(int i) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {     //按返回键 屏蔽 ,需要设计成后台运行
        // For the back key super is skipped, so this handler never finishes the activity; it only
        // dismisses progress, cancels a running login and calls exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {    //点击返回按钮  取消登录状态
            dissmissProgressDialog();
            // cancelLog(true) is called only when the presenter is not already in its cancelled
            // state.
            if (!loginPresenter.getCancelState()) {
                loginPresenter.cancelLog(true);
            }
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Example: a press at time t shows the hint and stores t; a press at t+1500 is within 2000
        // ms and moves the task to the background; a press at t+2500 shows the hint again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {  //如果两次按键时间间隔大于2000毫秒，则不退出
            showToast("再按一次,后台运行");
            exitTime = System.currentTimeMillis();   //更新exitTime
        } else {
            // moveTaskToBack keeps the activity alive in the background instead of finishing it.
            moveTaskToBack(true);
        }
    }
}
