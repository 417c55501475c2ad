/*
 * Drives a login screen that offers account/password, WeChat, QQ and guest login, all gated behind
 * a privacy-policy checkbox. initView prepares the consent text, the remember-password box and the
 * two clearable inputs. Clicks arrive in onViewClicked, which either calls the presenter (account
 * and QQ login), starts a WeChat authorization whose result comes back as a broadcast to
 * WeixinReceiver, or finishes a guest login locally. The presenter reports back through show and
 * setUserInfo. For QQ, the SDK result has to be forwarded from onActivityResult so that it reaches
 * the IUiListener callbacks.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.InjectView;
import butterknife.OnClick;

import com.accloud.service.ACUserInfo;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.PrivacyActivity;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.LoginFContract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.LoginFPersenter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseFragment;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.mvp.bean.JsonManager;
import com.valnenex.yooyoodayztwo.mvp.bean.WXuserInfo;
import com.valnenex.yooyoodayztwo.mvp.bean.WeixinInfo;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.valnenex.yooyoodayztwo.mvp.presenter.LoginPresenter;
import com.valnenex.yooyoodayztwo.mvp.utils.DialogUtils;
import com.valnenex.yooyoodayztwo.mvp.utils.NetWorkUtil;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;
import com.valnenex.yooyoodayztwo.mvp.widget.ClearEditText;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class ItemLoginFragment extends BaseFragment<LoginFPersenter> implements LoginFContract.view,
        IUiListener {
    @InjectView(R.id.login_name)
    ClearEditText loginName;
    @InjectView(R.id.ll_user)
    LinearLayout llUser;
    @InjectView(R.id.login_password)
    ClearEditText loginPassword;
    @InjectView(R.id.ll_password)
    LinearLayout llPassword;
    @InjectView(R.id.ll_)
    LinearLayout ll;
    @InjectView(R.id.ll_login_button)
    LinearLayout llLoginButton;
    @InjectView(R.id.ll_privacy)
    LinearLayout llPrivacy;
    @InjectView(R.id.ll_other)
    LinearLayout llOther;
    @InjectView(R.id.other_wx)
    TextView otherWx;
    @InjectView(R.id.other_qq)
    TextView otherQq;
    @InjectView(R.id.other_guest)
    TextView otherGuest;
    @InjectView(R.id.tv_login_retrieve)
    TextView retrievePassword;
    @InjectView(R.id.tv_other)
    TextView tvOther;
    @InjectView(R.id.cb_remember_password)
    AppCompatCheckBox cbRememberPassword;
    @InjectView(R.id.login_button)
    TextView loginButton;
    @InjectView(R.id.cbprivacy)
    AppCompatCheckBox cbprivacy;
    @InjectView(R.id.tv_privacy)
    TextView tvPrivacy;

    /**
     * 是否记住密码
     */
    private boolean isRememberPassword = false;

    @Override
    protected int setLayoutId() {
        return R.layout.drhy_fragment_item_1;
    }

    /**
     * The remember-password box is restored from the presenter, while the privacy box always
     * starts unchecked, so every login path first needs an explicit tick.
     */
    @Override
    protected void initView() {

        ysfu();
        cbRememberPassword.setChecked(presenter.getRememberPassword());

        //默认不勾选隐私政策
        cbprivacy.setChecked(false);

        // On the name field, Click clears both name and password, and afterClick clears only the
        // password, so a password never stays paired with a different account name.
        loginName.setClearTextListener(new ClearEditText.ClickListener() {
            @Override
            public void Click() {
                loginName.setText("");
                loginPassword.setText("");
            }

            @Override
            public void afterClick() {
                loginPassword.setText("");
            }
        });
        // The password field's icon tracks its input type: the icon is shown only when the type
        // equals 0x90. The listener below keeps that pairing when it toggles.
        if (loginPassword.getInputType() != 0x90) {
            loginPassword.setClearIcon(false);

        } else {
            loginPassword.setClearIcon(true);

        }
        // The password field's icon acts as a toggle rather than a clear button: each click flips
        // the input type between 0x90 and 0xE1 and updates the icon to match.
        loginPassword.setClearTextListener(new ClearEditText.ClickListener() {
            @Override
            public void Click() {
                //切换密码明文/密文显示
                if (loginPassword.getInputType() != 0x90) {
                    loginPassword.setInputType(0x90);
                    loginPassword.setClearIcon(true);
                } else {
                    loginPassword.setInputType(0xE1);
                    loginPassword.setClearIcon(false);
                }

                // Changing the input type can move the cursor, so it is put back at the trimmed
                // text length. For example, "abc  " puts it at 3, before the trailing spaces.
                loginPassword.setSelection(loginPassword.getText().toString().trim().length());
            }

            @Override
            public void afterClick() {

            }
        });


    }


    @Override
    protected void initBaseData() {


    }


    @Override
    protected LoginFPersenter createPresenter() {
        return new LoginFPersenter();
    }


    /**
     * Retrieve-password is handled first and returns early, so it is the one click that works
     * without privacy consent. Every other option stops with a toast until cbprivacy is checked.
     */
    @OnClick({R.id.login_button, R.id.other_wx, R.id.other_qq, R.id.other_guest, R.id.tv_login_retrieve})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_login_retrieve) {
            Intent retrieveIntent = new Intent(getActivity(), RetrieveActivity.class);
            startActivity(retrieveIntent);

            return;
        }
        //同意隐私政策
        if (!cbprivacy.isChecked()) {
            showToast("请同意隐私政策和服务协议");
            return;
        }
        switch (view.getId()) {
            case R.id.login_button:
                presenter.toLogin();
                break;
            case R.id.other_wx:
                if (UserUtils.isWeixinAvilible(getActivity())) {
                    showToast("跳转微信授权界面");
                    // 监听微信消息的广播，需求获取微信授权信息
                    if (mWeixinReceiver != null) {
                        getMActivity().unregisterReceiver(mWeixinReceiver);
                    }
                    mWeixinReceiver = new WeixinReceiver();
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(WeixinReceiver.ACTION_WEIXINLOGIN);
                    // Not exported, so only broadcasts from inside this app reach the receiver. It
                    // must be registered before the request is sent, or a fast reply could be
                    // missed.
                    ContextCompat.registerReceiver(getMActivity(), mWeixinReceiver, intentFilter,
                            ContextCompat.RECEIVER_NOT_EXPORTED);
                    // send oauth request
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_login_kqt";
                    MyApplication.getIntstance().getIWXAPI().sendReq(req);

                } else {
                    showToast("检测到未安装微信应用");
                }
                break;
            case R.id.other_qq:
                if (UserUtils.isQQClientAvailable(getActivity())) {
                    showToast("跳转QQ授权登录界面");
                    presenter.QQLogin(this);
                } else {
                    showToast("检测到未安装腾讯QQ应用");
                }
                break;
            case R.id.other_guest:


                // The guest account is a fresh YYUserInfo with only a display name set, and its
                // account value is saved as the login user. The last login type is stored as 4.
                YYUserInfo youke = new YYUserInfo();
                youke.setUserName("游客账号");
                UserUtils.saveUserCache(getActivity(), youke);
                UserUtils.savaloginUser(getActivity(), youke.getUserAccount());

                presenter.rememberPassword(cbRememberPassword.isChecked());

                // 保存上一次登录方式
                PreferencesUtils.putInt(getMContext(), Constants.LOGIN_TYPE_LAST, 4);

                Intent intent = new Intent(getMContext(), DrhyMainActivity.class);
                startActivity(intent);
                // Finishing the hosting activity removes the login screen from the back stack once
                // the main screen starts.
                getActivity().finish();
                break;

        }


    }

    /**
     * Result 1 only closes the progress dialog, and 2 asks about a login from another phone. Any
     * other value shows a failure toast, plus a second toast when the network is offline.
     */
    @Override
    public void show(int result) {
        dissmissProgressDialog();
        switch (result) {
            case 1:
                break;
            case 2:
                // Confirm writes this device's id to the user profile key "phoneMacId". Cancel
                // logs out and drops the dialog reference, so a later result 2 builds a new
                // dialog.
                materialDialog = DialogUtils.showMyDialog(getMContext(), "通知", "你的账号在另一台手机登录。如非本人操作，则密码可能已经泄露，建议你修改密码。", "重新登录", "退出", new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        presenter.setUserProfile("phoneMacId", MyApplication.getDevIDShort());
                    }

                    @Override
                    public void onCancel() {
                        MyApplication.getACAccountManger().logout();
                        materialDialog.dismiss();
                        materialDialog = null;
                    }
                });
                break;
            default:
                showToast("登录失败");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    if (!NetWorkUtil.isNetworkOnline(getMContext())) {
                        showToast("请确认当前网络是否可用");
                        dissmissProgressDialog();
                        return;
                    }
                } else {

                    if (!NetWorkUtil.isNetworkOnline(getMContext())) {
                        showToast("请确认当前网络是否可用");
                        dissmissProgressDialog();
                        return;
                    }
                }

                break;
        }
    }

    @Override
    public ClearEditText getNameView() {
        return loginName;
    }

    @Override
    public ClearEditText getPasswordView() {
        return loginPassword;
    }

    @Override
    public AppCompatCheckBox getRememberView() {
        return cbRememberPassword;
    }


    @Override
    public TextView getOtherWX() {
        return otherWx;
    }

    @Override
    public TextView getOtherQQ() {
        return otherQq;
    }

    @Override
    public TextView getOtherGuest() {
        return otherGuest;
    }

    @Override
    public TextView loginButton() {
        return loginButton;
    }

    @Override
    public void onResume() {
        super.onResume();
        //参数中带有Registered时自动登录
        if (getArguments() != null && getArguments().getString("Registered") != null) {
            //同意隐私政策
            if (!cbprivacy.isChecked()) {
                showToast("请同意隐私政策和服务协议");
                return;
            }
            hideSoftKeyBoard(loginPassword.getWindowToken());
            presenter.toLogin();

        }
    }


    private WeixinReceiver mWeixinReceiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the one WeChat receiver that may still be registered, so the activity does not
        // keep a receiver that points at this destroyed fragment.
        if (mWeixinReceiver != null)
            getMActivity().unregisterReceiver(mWeixinReceiver);

    }

    /**
     * 接收微信授权登录结果的广播
     */
    public class WeixinReceiver extends BroadcastReceiver {
        public static final String ACTION_WEIXINLOGIN = "action_weixin_login";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads two JSON extras: token data under "mWeixinInfo" and profile data under
            // "mWXuserInfo". Only the second parse and the login call are inside the try, so only
            // failures there show the failure toast.
            String weixinInfoJson = intent.getStringExtra("mWeixinInfo");
            final String wxUserInfoJson = intent.getStringExtra("mWXuserInfo");
            final WeixinInfo mWeixinInfo = JsonManager.getInstance().getWeixinInfo(weixinInfoJson);
            try {
                WXuserInfo mWXuserInfo = JsonManager.getInstance().getWXuserInfo(wxUserInfoJson);
                showProgressDialog("登录中");
                presenter.weixinLogin(mWeixinInfo, mWXuserInfo, new LoginPresenter.W() {
                    @Override
                    public void callBack(ACUserInfo acUserInfo, WXuserInfo mWXuserInfo) {
                        // The progress dialog opened above is closed here only when the returned
                        // account has an empty phone string; for any other account the callback
                        // leaves it open.
                        if (acUserInfo.getPhone().equals("")) {
                            //未绑定手机号时关闭进度框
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
    public void setUserInfo(YYUserInfo yyUserInfo) {
        // The saved password is filled in only when remembering is on. Focus goes to the name
        // field if the account is null or empty, and otherwise to the end of the password field.
        loginName.setText(yyUserInfo.getUserAccount());
        if (presenter.getRememberPassword()) {
            loginPassword.setText(yyUserInfo.getUserPsd());
        } else {
            loginPassword.setText("");
        }
        if (yyUserInfo.getUserAccount() == null || "".equals(yyUserInfo.getUserAccount())) {
            loginName.setSelection(loginName.getText().toString().trim().length());
        } else {
            loginPassword.setSelection(loginPassword.getText().toString().trim().length());
            loginPassword.requestFocus();
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing this fragment as the listener lets the QQ SDK deliver its result to onComplete,
        // onError or onCancel below.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    @Override
    public void onComplete(Object response) {
        showToast(response.toString());
    }

    @Override
    public void onError(UiError uiError) {
        showToast(uiError.toString());
    }

    @Override
    public void onCancel() {
        showToast("退出QQ登录");
    }

    @Override
    public void onWarning(int warningCode) {
        Log.d("qq登录", "onWarning=" + warningCode);
    }

    /**
     * 隐私政策
     */
    public void ysfu() {
        // The two clickable ranges index into this exact text. Characters 6 to 9 form the privacy
        // policy and open PrivacyActivity with "1"; characters 11 to 14 form the service agreement
        // and open it with "2". Rewording the text means updating these offsets.
        SpannableStringBuilder drama=new SpannableStringBuilder("同意本应用的隐私政策和服务协议");
        ClickableSpan clickSpanPrivacy=new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(getActivity(), PrivacyActivity.class).putExtra("privacy","1"));
            }
        };
        drama.setSpan(clickSpanPrivacy,6,10,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan Span=new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(getActivity(), PrivacyActivity.class).putExtra("privacy","2"));
            }
        };
        drama.setSpan(Span,11,15,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacy.setText(drama);
        // LinkMovementMethod is needed for taps on the spans to reach their onClick handlers;
        // without it the text shows but the links do nothing.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
