/*
 * Shows the retrieve form (account, password, verification code) and lets RetrievePresenter read
 * it through the RetrieveContract.view getters. initView reads whether the caller wants the login
 * screen on back and sizes the header from the screen width. initBaseData wires the clear and
 * show-password icons. Back, get-code and to_login taps reach onViewClicked, and the presenter
 * answers through showToast(int).
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.Contract.RetrieveContract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.RetrievePresenter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseActivity;
import com.valnenex.yooyoodayztwo.mvp.activity.SoftHideKeyBoardUtil;
import com.valnenex.yooyoodayztwo.mvp.widget.ClearEditText;

public class RetrieveActivity extends BaseActivity<RetrievePresenter> implements RetrieveContract.view{

    @InjectView(R.id.tv_back)
    ImageView tvBack;
    @InjectView(R.id.ll_login_head)
    LinearLayout llLoginHead;
    @InjectView(R.id.login_page1)
    TextView loginPage1;
    @InjectView(R.id.login_name)
    ClearEditText loginName;
    @InjectView(R.id.ll_user)
    LinearLayout llUser;
    @InjectView(R.id.login_password)
    ClearEditText loginPassword;
    @InjectView(R.id.ll_password)
    LinearLayout llPassword;
    @InjectView(R.id.login_validation)
    ClearEditText loginValidation;
    @InjectView(R.id.ll_validation)
    LinearLayout llValidation;
    @InjectView(R.id.ll_login_button)
    LinearLayout llLoginButton;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    @InjectView(R.id.tv_get_coder)
    Button tvGetCoder;
    @InjectView(R.id.to_login)
    TextView toLogin;
    /**
     * Set from the launching intent. When true, leaving through the back icon starts
     * DrhyLoginActivity before finishing.
     */
    boolean showlogin = false;

    @Override
    protected int getLayoutId() {
        return R.layout.drhy_activity_retrieve;
    }

    @Override
    protected void initView() {
        isUserOut=true;
        try {
            String show_login = getIntent().getStringExtra("show_login");
            // With the constant first, a missing extra (null) compares false, so showlogin becomes
            // true only for exactly "show_login".
            if("show_login".equals(show_login)){
                showlogin =true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        Resources resources = this.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        //手动适应设置头像大小
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) llLoginHead.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = screenWidth;// 宽度设为屏幕宽度
        // Multiplies before dividing in integer math: a 1080-pixel width gives 1080*8/15 = 576 and
        // a 720-pixel width gives 384. Dividing 8/15 first would give 0.
        linearParams.height = screenWidth*8/15;// 高度设为宽度的8/15
        llLoginHead.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
    }

    @Override
    public boolean openLock() {
        return false;
    }

    @Override
    protected void initBaseData() {
        // Clearing the account also clears the password, and afterClick clears the password again.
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
        // The icon turns on only for the exact bare visible-password variation. A type combined
        // with TYPE_CLASS_TEXT leaves it off.
        if (loginPassword.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            loginPassword.setClearIcon(false);
        } else {
            loginPassword.setClearIcon(true);
        }
        loginPassword.setClearTextListener(new ClearEditText.ClickListener() {
            @Override
            public void Click() {
                // Each tap flips the mode. The visible branch stores the bare variation, so on the
                // next tap this test matches and the hidden type is set.
                if (loginPassword.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    loginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    loginPassword.setClearIcon(true);
                } else {
                    loginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
                    loginPassword.setClearIcon(false);
                }
                // Puts the cursor at the trimmed length: 3 for "abc", and also 3 for "abc " with
                // its trailing space.
                loginPassword.setSelection(loginPassword.getText().toString().trim().length());
            }

            @Override
            public void afterClick() {
            }
        });

        loginValidation.setClearTextListener(new ClearEditText.ClickListener() {
            @Override
            public void Click() {
                loginValidation.setText("");
            }

            @Override
            public void afterClick() {

            }
        });
    }

    @Override
    protected RetrievePresenter createPresenter() {
        //解决软件盘挡住TEXTVIEW解决
        SoftHideKeyBoardUtil.assistActivity(this);
        return new RetrievePresenter();
    }

    @OnClick({R.id.tv_back, R.id.to_login, R.id.tv_get_coder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // The if has no braces, so it covers only startActivity, and finish runs in both
                // cases.
                if(showlogin)
                    startActivity(new Intent(this, DrhyLoginActivity.class));
                finish();
                break;
            case R.id.tv_get_coder:
                presenter.sendVerifyCode();
                break;
            case R.id.to_login:
                // Submits through the presenter with no consent check, unlike the registration
                // fragment.
                presenter.submit();
                break;
        }
    }

    @Override
    public String getAccount() {
        // The getters trim their text, so input made only of whitespace reaches the presenter as
        // "".
        return loginName.getText().toString().trim();
    }

    @Override
    public String getPsd() {
        return loginPassword.getText().toString().trim();
    }

    @Override
    public Button getCodeButton() {
        return tvGetCoder;
    }

    @Override
    public String getCode() {
        return loginValidation.getText().toString().trim();
    }

    @Override
    public void showToast(int type) {
        // Result codes 1 and 2 both open DrhyLoginActivity through presenter.toActivityF, and any
        // other code does nothing.
        switch (type) {
            case 1:
                presenter.toActivityF(DrhyLoginActivity.class);
                break;
            case 2:
                presenter.toActivityF(DrhyLoginActivity.class);
                break;
        }
    }
}
