/*
 * Shows a registration form with account, password and verification-code fields and a consent
 * line, and lets RegisteredPresenter read the form through the RegisteredContract.view getters. A
 * get-code tap calls presenter.sendVerifyCode. A register tap calls presenter.submit only while
 * the consent box is checked. The presenter reports back through showToast(int), which picks the
 * next screen.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.content.Intent;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.InjectView;
import butterknife.OnClick;

import com.valnenex.yooyoodayztwo.PrivacyActivity;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.Contract.RegisteredContract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.RegisteredPresenter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseFragment;
import com.valnenex.yooyoodayztwo.mvp.widget.ClearEditText;

/**
 * Fields are package-private so the generated injector can assign them. Each is null before
 * injection and again after reset.
 */
public class ItemRegisteredFragment extends BaseFragment<RegisteredPresenter> implements RegisteredContract.view{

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
    @InjectView(R.id.ll_privacy)
    LinearLayout llPrivacy;
    @InjectView(R.id.tv_get_coder)
    Button tvGetCoder;
    @InjectView(R.id.to_register)
    TextView toRegister;
    @InjectView(R.id.cb_privacy)
    AppCompatCheckBox cbPrivacy;
    @InjectView(R.id.tv_pricacy)
    TextView tvPricacy;

    @Override
    protected int setLayoutId() {
        return R.layout.drhy_fragment_item_2;
    }

    @Override
    protected void initView() {
        ysfu();
    }

    @Override
    protected RegisteredPresenter createPresenter() {
        return new RegisteredPresenter();
    }

    @Override
    protected void initBaseData() {
        // Both callbacks clear the password, and Click also clears the account.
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
        // The clear icon is turned on only when the input type is exactly the bare
        // visible-password variation. A type combined with TYPE_CLASS_TEXT, like the one the
        // hidden branch below sets, compares unequal and leaves the icon off.
        if (loginPassword.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            loginPassword.setClearIcon(false);
        } else {
            loginPassword.setClearIcon(true);
        }
        loginPassword.setClearTextListener(new ClearEditText.ClickListener() {
            @Override
            public void Click() {
                // Each tap flips the mode. The visible branch stores the bare variation, so on the
                // next tap this equality matches and the text is hidden again.
                if (loginPassword.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    loginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    loginPassword.setClearIcon(true);
                } else {
                    loginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
                    loginPassword.setClearIcon(false);
                }
                // Puts the cursor at the trimmed text's length: "abc" gives 3, at the end, and
                // "abc  " also gives 3, before the trailing spaces.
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

    /**
     * Eleven ids are listed to match the injector, but only to_register and tv_get_coder have
     * branches; taps on the other nine do nothing.
     */
    @OnClick({R.id.login_name, R.id.ll_user, R.id.login_password, R.id.ll_password, R.id.login_validation, R.id.ll_validation, R.id.ll_login_button, R.id.ll_privacy, R.id.tv_get_coder, R.id.to_register, R.id.cb_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.to_register:
                // If the consent box is unchecked, nothing is submitted and a toast asks the user
                // to agree to the privacy policy and service agreement.
                if(cbPrivacy.isChecked()){
                    presenter.submit();
                }else{
                    showToast("请同意隐私政策和服务协议");
                }
                break;

            case R.id.tv_get_coder:
                presenter.sendVerifyCode();
                break;
        }
    }

    // Makes the privacy policy and service agreement in the consent text clickable
    public void ysfu(){
        String content ="同意本应用的隐私政策和服务协议";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);

        ClickableSpan clickSpanPrivacy =  new ClickableSpan() {
            public void onClick(View widget) {
                startActivity(new Intent(getActivity(), PrivacyActivity.class).putExtra("privacy","1"));
            }
        };
        // The consent text has 15 characters. Characters 6–9 are "隐私政策" (privacy policy) and 11–14
        // are "服务协议" (service agreement), because span ends are exclusive.
        spannableStringBuilder.setSpan(clickSpanPrivacy,6,10,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpanProtocol =  new ClickableSpan() {
            public void onClick(View widget) {
                // The privacy-policy span passes "1" in the "privacy" extra, and this span passes
                // "2".
                startActivity(new Intent(getActivity(), PrivacyActivity.class).putExtra("privacy","2"));
            }
        };
        spannableStringBuilder.setSpan(clickableSpanProtocol,11,15,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvPricacy.setText(spannableStringBuilder);
        // Without LinkMovementMethod the spans would still be drawn, but ClickableSpan.onClick
        // would not fire on touch.
        tvPricacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public String getAccount() {
        // The getters trim their text, so input made only of spaces reaches the presenter as "".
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
        // Maps the presenter's result code to a screen: 1 opens DrhyLoginActivity and 2 opens
        // DrhyMainActivity, both through presenter.toActivityF. Any other value does nothing.
        switch (type) {
            case 1:
                presenter.toActivityF(DrhyLoginActivity.class);
                break;
            case 2:
                presenter.toActivityF(DrhyMainActivity.class);
                break;
        }
    }
}
