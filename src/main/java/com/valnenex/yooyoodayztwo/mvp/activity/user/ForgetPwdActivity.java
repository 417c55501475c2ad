/*
 * Collects a phone number, an SMS code and a new password for both password recovery and
 * registration; the "login" extra only changes the title. ForgetPresenter reads the fields and the
 * code button through the getters. The three buttons send a code, submit, or go back. Both going
 * back and success code 1 open LoginActivity through the presenter's toActivityF.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.mvp.presenter.ForgetPresenter;
import com.valnenex.yooyoodayztwo.mvp.views.IForgetView;

/**
 * 找回密码/注册：手机号、短信验证码、新密码；extra "login" 为 "forget" 或 "register"
 */
public class ForgetPwdActivity extends BaseActivity implements IForgetView {

    private EditText etPhone, etCode, etPassword;
    private Button btGetCode;
    private ForgetPresenter mForgetPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_forget;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("register".equals(getIntent().getStringExtra("login")) ? "注册" : "找回密码");
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        etPassword = (EditText) findViewById(R.id.et_password);
        btGetCode = (Button) findViewById(R.id.bt_get_code);
        // The presenter is created before the listener is attached, so clicks always find it set.
        mForgetPresenter = new ForgetPresenter(this);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves all three buttons and dispatches by view id.
                switch (v.getId()) {
                    case R.id.drawableLeft:
                        onBackPressed();
                        break;
                    case R.id.bt_get_code:
                        mForgetPresenter.sendVerifyCode();
                        break;
                    case R.id.bt_submit:
                        mForgetPresenter.submit();
                        break;
                }
            }
        };
        findViewById(R.id.drawableLeft).setOnClickListener(listener);
        btGetCode.setOnClickListener(listener);
        findViewById(R.id.bt_submit).setOnClickListener(listener);
    }

    @Override
    protected void initBaseData() {
    }

    @Override
    public boolean openLock() {
        // Answers false, as LockActivity does.
        return false;
    }

    @Override
    public void onBackPressed() {
        //登录页已关闭，返回时重新打开
        mForgetPresenter.toActivityF(LoginActivity.class);
    }

    @Override
    public String getAccount() {
        // Whitespace is trimmed, and an empty field comes back as an empty string.
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getPsd() {
        return etPassword.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return etCode.getText().toString().trim();
    }

    @Override
    public Button getCodeButton() {
        // The presenter receives the button itself rather than a value.
        return btGetCode;
    }

    @Override
    public void showToast(int code) {
        //1：密码修改成功
        if (code == 1) {
            mForgetPresenter.toActivityF(LoginActivity.class);
        }
    }
}
