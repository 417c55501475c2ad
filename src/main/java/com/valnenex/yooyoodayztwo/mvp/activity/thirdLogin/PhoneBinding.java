/*
 * Runs the first step of binding a phone number to a WeChat or QQ login. initView reads the login
 * type, the user record and the matching third-party profile from the launching Intent, and
 * enables the continue button only when exactly 11 characters are entered. Tapping continue asks
 * the cloud account manager whether the number already exists. A new number is passed with the
 * same data to PhoneBinding1 for verification; an existing number gets a notice instead. Leaving
 * through the toolbar back arrow logs out of QQ or refreshes the WeChat API before the screen
 * closes.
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
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.mvp.bean.QQInfo;
import com.valnenex.yooyoodayztwo.mvp.bean.WeixinInfo;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.valnenex.yooyoodayztwo.mvp.utils.DialogUtils;
import com.valnenex.yooyoodayztwo.mvp.widget.ClearEditText;
import com.tencent.tauth.Tencent;

public class PhoneBinding extends BaseActivity {


    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.bind_phone)
    ClearEditText bindPhone;
    @InjectView(R.id.bt_keep_move)
    Button btKeepMove;

    /**
     * Only one of mWeixinInfo and mQQInfo is filled, chosen by weixinQQType in initView; the other
     * stays null and is passed on as null.
     */
    private WeixinInfo mWeixinInfo;
    private QQInfo mQQInfo;
    private YYUserInfo yyUserInfo;

    private int weixinQQType;//登录方式: 0 微信, 其他 QQ

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_phonebinding;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).transparentStatusBar()
                .statusBarDarkFont(true, 0.1f).init();
        initToolBar(toolbar, "绑定手机号", R.drawable.ic_back);
    }

    //标题栏返回
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Any non-zero type logs out of the Tencent client. Type 0 re-registers the WeChat
                // API object instead.
                if (weixinQQType != 0) {
                    Tencent mTencent = MyApplication.getmTencent();
                    mTencent.logout(MyApplication.getIntstance());
                } else {
                    MyApplication.refreshIWXAPI(MyApplication.getIntstance());
                }
                finish();
                // Returning true marks the home item as handled, so the superclass does not
                // process it again.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView() {
        // A missing "weixinQQ" extra defaults to 0, so an Intent without it is handled as a WeChat
        // login.
        weixinQQType = getIntent().getIntExtra("weixinQQ", 0);
        yyUserInfo = (YYUserInfo) getIntent().getSerializableExtra("yyUserInfo");
        if (weixinQQType == 0) {
            mWeixinInfo = (WeixinInfo) getIntent().getSerializableExtra("mWeixinInfo");
        } else {
            mQQInfo = (QQInfo) getIntent().getSerializableExtra("mQQInfo");
        }
        /** ---------- 手机号 ---------- */
        bindPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only at exactly 11 characters: 10 or 12 characters both
                // leave it disabled. This runs on every edit.
                if (s.length() != 11) {
                    btKeepMove.setEnabled(false);
                } else {
                    btKeepMove.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        bindPhone.setClearTextListener(new ClearEditText.ClickListener() {
            @Override
            public void Click() {
                // Setting empty text also fires the watcher above, which disables the button
                // because the length 0 is not 11.
                bindPhone.setText("");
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

    //完成绑定
    @OnClick(R.id.bt_keep_move)
    public void onViewClicked(View view) {
        String phone;
        switch (view.getId()) {
            case R.id.bt_keep_move:
                // The trimmed text is what gets checked and forwarded. The type and profile fields
                // are passed as arguments so the async callback has them.
                phone = bindPhone.getText().toString().trim();
                chackPhone(phone, mWeixinInfo, mQQInfo, weixinQQType);
                break;
        }
    }

    //跳转验证界面
    public void goBindingTirh(Class<? extends BaseActivity> activityClass, String phoneNumber, WeixinInfo mWeixinInfo, QQInfo mQQInfo, int weixinQQType) {
        // These extra keys are the ones PhoneBinding1.initView reads. Only the profile for the
        // current login type is attached.
        Intent intent = new Intent(PhoneBinding.this, activityClass);
        intent.putExtra("weixinQQ", weixinQQType);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("yyUserInfo", yyUserInfo);
        if (weixinQQType == 0) {
            intent.putExtra("mWeixinInfo", mWeixinInfo);
        } else {
            intent.putExtra("mQQInfo", mQQInfo);
        }
        startActivity(intent);
        // Finishing here removes this screen, so going back from the verification screen does not
        // return to it.
        finish();
    }

    //检查手机号是否注册
    private void chackPhone(final String phone, final WeixinInfo mWeixinInfo, final QQInfo mQQInfo, final int weixinQQType) {
        // The check is asynchronous; the result arrives in the callback below on success or error.
        AC.accountMgr().checkExist(phone, new PayloadCallback<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                // False means no account has this number, so the flow moves on to the verification
                // screen with it.
                if (!aBoolean) {
                    goBindingTirh(PhoneBinding1.class, phone, mWeixinInfo, mQQInfo, weixinQQType);
                } else {
                    // For an existing number, a QQ login's Tencent session is logged out before
                    // the notice is shown; a WeChat login has no matching step here.
                    if (weixinQQType != 0) {
                        Tencent mTencent = MyApplication.getmTencent();
                        mTencent.logout(PhoneBinding.this);
                    }
                    // The dialog is kept in materialDialog so both buttons can dismiss it. Confirm
                    // also closes this screen, while cancel leaves the user here to enter another
                    // number.
                    materialDialog = DialogUtils.showMyDialog(PhoneBinding.this, "提示", "手机号码已经注册,可以使用手机号登录。如果是忘记密码,可在登录界面找回密码", "知道了", "", new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            materialDialog.dismiss();
                            materialDialog = null;
                            PhoneBinding.this.finish();
                        }

                        @Override
                        public void onCancel() {
                            materialDialog.dismiss();
                            materialDialog = null;
                        }
                    });
                }
            }


            @Override
            public void error(ACException e) {
                // A failed check is only logged. No message is shown, and the button stays enabled
                // for another try.
                Log.e("手机号检测", "e=" + e.toString());
            }
        });
    }

    private void noRegistered() {
    }

    private void getVerifyCode(final String phone) {
        AC.accountMgr().sendVerifyCode(phone, 1, new VoidCallback() {
            @Override
            public void success() {
            }

            @Override
            public void error(ACException e) {
            }
        });
    }
}
