/*
 * Binds the thirteen view fields of RetrieveActivity from its layout and attaches click listeners
 * to three of them: tv_back, tv_get_coder and to_login. All three forward to the activity's
 * onViewClicked(View). inject finds each id in source, failing if the view is missing, casts it to
 * the field's type and assigns it. reset nulls the same thirteen fields.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.valnenex.yooyoodayztwo.R;

/**
 * Assigns fields directly, so RetrieveActivity has to keep them non-private and in this package.
 */
public class RetrieveActivity$$ViewInjector<T extends RetrieveActivity> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // tvBack is declared as an ImageView, so castView fails at injection if the layout has
        // another view class under this id.
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        ((android.view.View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // The views from here through scrollView are bound without listeners. Their fields are
        // only read or resized by the activity; for example, initView resizes llLoginHead.
        view = finder.findRequiredView(source, R.id.ll_login_head, "field 'llLoginHead'");
        target.llLoginHead = finder.castView(view, R.id.ll_login_head, "field 'llLoginHead'");
        view = finder.findRequiredView(source, R.id.login_page1, "field 'loginPage1'");
        target.loginPage1 = finder.castView(view, R.id.login_page1, "field 'loginPage1'");
        view = finder.findRequiredView(source, R.id.login_name, "field 'loginName'");
        target.loginName = finder.castView(view, R.id.login_name, "field 'loginName'");
        view = finder.findRequiredView(source, R.id.ll_user, "field 'llUser'");
        target.llUser = finder.castView(view, R.id.ll_user, "field 'llUser'");
        view = finder.findRequiredView(source, R.id.login_password, "field 'loginPassword'");
        target.loginPassword = finder.castView(view, R.id.login_password, "field 'loginPassword'");
        view = finder.findRequiredView(source, R.id.ll_password, "field 'llPassword'");
        target.llPassword = finder.castView(view, R.id.ll_password, "field 'llPassword'");
        view = finder.findRequiredView(source, R.id.login_validation, "field 'loginValidation'");
        target.loginValidation = finder.castView(view, R.id.login_validation, "field 'loginValidation'");
        view = finder.findRequiredView(source, R.id.ll_validation, "field 'llValidation'");
        target.llValidation = finder.castView(view, R.id.ll_validation, "field 'llValidation'");
        view = finder.findRequiredView(source, R.id.ll_login_button, "field 'llLoginButton'");
        target.llLoginButton = finder.castView(view, R.id.ll_login_button, "field 'llLoginButton'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        // The get-code button and to_login get listeners. Their taps make the activity call
        // presenter.sendVerifyCode and presenter.submit.
        view = finder.findRequiredView(source, R.id.tv_get_coder, "field 'tvGetCoder' and method 'onViewClicked'");
        target.tvGetCoder = finder.castView(view, R.id.tv_get_coder, "field 'tvGetCoder'");
        ((android.view.View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.to_login, "field 'toLogin' and method 'onViewClicked'");
        target.toLogin = finder.castView(view, R.id.to_login, "field 'toLogin'");
        ((android.view.View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Nulls every field that inject assigned, so activity code that touches a field after this
     * gets null.
     */
    @Override public void reset(T target) {
        target.tvBack = null;
        target.llLoginHead = null;
        target.loginPage1 = null;
        target.loginName = null;
        target.llUser = null;
        target.loginPassword = null;
        target.llPassword = null;
        target.loginValidation = null;
        target.llValidation = null;
        target.llLoginButton = null;
        target.scrollView = null;
        target.tvGetCoder = null;
        target.toLogin = null;
    }
}
