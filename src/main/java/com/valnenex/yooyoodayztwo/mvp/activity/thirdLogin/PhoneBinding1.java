/*
 * Runs the second step of phone binding: it collects a password and a verification code for the
 * number passed from PhoneBinding, then binds that number to the current third-party account
 * through the cloud account manager. initView takes the number, login type, user record and
 * profile from the Intent, and writes the number into the user record as its phone and account.
 * Two text watchers share the pwd and verify flags, so the continue button is enabled only when
 * both fields hold at least six characters. A successful bind saves the login, starts a
 * profile-picture service and opens DrhyMainActivity.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.thirdLogin;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.InjectView;
import butterknife.OnClick;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.ui.DrhyMainActivity;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.mvp.bean.QQInfo;
import com.valnenex.yooyoodayztwo.mvp.bean.WeixinInfo;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.valnenex.yooyoodayztwo.mvp.service.IconThService;
import com.valnenex.yooyoodayztwo.mvp.utils.TimeCountUtil;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;
import com.valnenex.yooyoodayztwo.mvp.widget.ClearEditText;
import com.tencent.tauth.Tencent;

public class PhoneBinding1 extends BaseActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.bind_phone)
    ClearEditText bindPhone;
    @InjectView(R.id.bt_keep_move)
    Button btKeepMove;

    @InjectView(R.id.cet_verify_code)
    ClearEditText cetVerifyCode;
    @InjectView(R.id.bt_get_verify)
    Button btGetVerify;

    /**
     * This number comes from PhoneBinding. It is used both as the target for the code and as the
     * account to bind; it is never read from the fields.
     */
    private String phoneNumber;

    private WeixinInfo mWeixinInfo;
    private QQInfo mQQInfo;
    private YYUserInfo yyUserInfo;

    private int weixinQQType;
    /**
     * Set by the watcher on bindPhone, whose text is sent as the password in toBinding.
     */
    private boolean pwd = false;
    /**
     * Set by the code field's watcher. Both watchers recompute the button state from both flags,
     * so whichever fires last decides it.
     */
    private boolean verify = false;

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_phonebinding1;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).transparentStatusBar()
                .statusBarDarkFont(true, 0.1f).init();
        initToolBar(toolbar, "绑定手机号", R.drawable.ic_back);
    }

    @Override
    protected void initView() {
        weixinQQType = getIntent().getIntExtra("weixinQQ", 0);
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        yyUserInfo = (YYUserInfo) getIntent().getSerializableExtra("yyUserInfo");
        // The account and phone become the bound number here, and addAlias later stores them under
        // "phone" and as the logged-in user.
        yyUserInfo.setUserPhone(phoneNumber);
        yyUserInfo.setUserAccount(phoneNumber);
        if (weixinQQType == 0) {
            mWeixinInfo = (WeixinInfo) getIntent().getSerializableExtra("mWeixinInfo");
        } else {
            mQQInfo = (QQInfo) getIntent().getSerializableExtra("mQQInfo");
        }
        // The button is disabled up front because the watchers run only on text changes. An
        // untouched screen would otherwise keep whatever state the layout gives it.
        btKeepMove.setEnabled(false);
        /** ---------- 手机号 ---------- */
        bindPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: the password "abc12" (5 characters) sets pwd to false and disables the
                // button even when a full 6-character code is entered; typing one more character
                // enables it again.
                if (s.length() < 6) {
                    pwd = false;
                } else {
                    pwd = true;
                }
                if (verify && pwd) {
                    btKeepMove.setEnabled(true);
                } else {
                    btKeepMove.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        bindPhone.setClearTextListener(new ClearEditText.ClickListener() {
            @Override
            public void Click() {
                bindPhone.setText("");
            }

            @Override
            public void afterClick() {

            }
        });
        /** ---------- 验证码 ---------- */
        cetVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code uses the same six-character threshold as the password, and a longer
                // code also counts as complete.
                if (s.length() < 6) {
                    verify = false;
                } else {
                    verify = true;
                }
                if (verify && pwd) {
                    btKeepMove.setEnabled(true);
                } else {
                    btKeepMove.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        cetVerifyCode.setClearTextListener(new ClearEditText.ClickListener() {
            @Override
            public void Click() {
                cetVerifyCode.setText("");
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
    public boolean openLock() {
        return false;
    }

    //标题栏返回
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (weixinQQType != 0) {
                    /** 调用退出接口 */
                    Tencent mTencent = MyApplication.getmTencent();
                    mTencent.logout(MyApplication.getIntstance());
                } else {
                    MyApplication.refreshIWXAPI(MyApplication.getIntstance());
                }
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @OnClick({R.id.bt_keep_move, R.id.bt_get_verify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_get_verify:
                // The code is requested for the number from the previous screen, not for anything
                // typed here.
                getVerifyCode(phoneNumber);
                break;
            case R.id.bt_keep_move:
                // This progress dialog is dismissed at the end of addAlias, after a successful
                // bind, or in the error callback when the bind fails.
                showProgressDialog("登录中");
                // The password and code are trimmed, and the nickname comes from the user record
                // set up in initView.
                toBinding(phoneNumber, bindPhone.getText().toString().trim(), yyUserInfo.getUserName(), cetVerifyCode.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    private void getVerifyCode(final String phone) {
        AC.accountMgr().sendVerifyCode(phone, 3, new VoidCallback() {
            @Override
            public void success() {
                // The countdown on btGetVerify starts only after the server accepts the request.
                // On error, no countdown runs and a toast is shown.
                new TimeCountUtil(1, btGetVerify, 60000L, 1000L).start();
            }

            @Override
            public void error(ACException e) {
                Log.e("手机号码绑定", "sendVerifyCode--getVerifyCode--e=" + e.toString());
                showToast("获取验证码失败");
            }
        });
    }

    private void toBinding(String phoneNumber, String pwd, String nickName, String code) {
        // The first argument is an empty string, followed by the phone, password, nickname and
        // code. On failure the progress dialog has to be dismissed here, because addAlias is never
        // reached.
        AC.accountMgr().bindWithAccount("", phoneNumber, pwd, nickName, code, new VoidCallback() {
            @Override
            public void success() {
                // The stored login type is 3 for WeChat (type 0) and 2 for any other type.
                addAlias(yyUserInfo, weixinQQType == 0 ? 3 : 2);
            }

            @Override
            public void error(ACException e) {
                Log.e("手机号码绑定", "bindWithAccount--toBinding--e=" + e.toString());
                dissmissProgressDialog();
                showToast("手机号绑定失败");
            }
        });
    }

    /**
     * First starts IconThService with the third-party picture path, a bucket name and a file name
     * made of the user id plus "_head.jpg". It then saves the account, user id, user cache,
     * logged-in account and login type, and only after that opens the main screen and closes this
     * one.
     */
    public void addAlias(YYUserInfo yyUserInfo, int type) {
        //服务中下载缩略图
        Intent iconttaIntent = new Intent(this, IconThService.class);
        iconttaIntent.putExtra("fromFile", yyUserInfo.getThirdPath());
        iconttaIntent.putExtra("bucket", "userIconFileandroid");
        // Example: user id 42 gives the file name "42_head.jpg".
        iconttaIntent.putExtra("name", yyUserInfo.getUserId() + "_head.jpg");
        startService(iconttaIntent);
        Log.d("第三方登录头像", "yyUserInfo.getThirdPath()=" + yyUserInfo.getThirdPath() + "\nCL.USER_ICON_FILE=userIconFileandroid\nyyUserInfo.getUserId() + CL.ICON_SUFFIX=" + yyUserInfo.getUserId() + "_head.jpg");
        //PreferencesUtils 存储登录信息
        PreferencesUtils.putString(this, "phone", yyUserInfo.getUserAccount());
        PreferencesUtils.putLong(this, "userid", yyUserInfo.getUserId());
        UserUtils.saveUserCache(this, yyUserInfo);
        UserUtils.savaloginUser(this, yyUserInfo.getUserAccount());
        // The type saved here is the one toBinding chose for the login method.
        PreferencesUtils.putInt(this, Constants.LOGIN_TYPE_LAST, type);
        //跳转
        Intent mainIntent = new Intent(this, DrhyMainActivity.class);
        startActivity(mainIntent);
        finish();
        // The dialog is dismissed after finish has already been called. Any exception from that is
        // caught and printed, so it cannot interrupt the handoff that has already started.
        try {
            dissmissProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
