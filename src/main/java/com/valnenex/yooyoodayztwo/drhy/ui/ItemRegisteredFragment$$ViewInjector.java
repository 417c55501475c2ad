/*
 * Binds the twelve view fields of ItemRegisteredFragment from an inflated layout and sends taps on
 * eleven of them to the fragment's one onViewClicked(View) handler, which tells them apart by view
 * id. inject finds each view by its R.id in source, casts it to the field's type, assigns it, and
 * for clickable views attaches a debouncing listener. reset nulls the same twelve fields so the
 * fragment stops holding the views.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.valnenex.yooyoodayztwo.R;

/**
 * Writes the fields directly, so the fragment has to keep them non-private and in this same
 * package.
 */
public class ItemRegisteredFragment$$ViewInjector<T extends ItemRegisteredFragment> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each block overwrites it before casting it and
        // attaching a listener.
        View view;
        // findRequiredView throws an IllegalStateException that carries this description if the id
        // is not in the layout, so a removed or renamed id fails here at injection and not later
        // as a NullPointerException.
        view = finder.findRequiredView(source, R.id.login_name, "field 'loginName' and method 'onViewClicked'");
        // castView casts to the field's declared type (ClearEditText here), and its error names
        // the field if the view in the layout has a different class.
        target.loginName = finder.castView(view, R.id.login_name, "field 'loginName'");
        ((android.view.View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        // Each listener passes the tapped view to the same handler.
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onViewClicked'");
        target.llUser = finder.castView(view, R.id.ll_user, "field 'llUser'");
        ((android.view.View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.login_password, "field 'loginPassword' and method 'onViewClicked'");
        target.loginPassword = finder.castView(view, R.id.login_password, "field 'loginPassword'");
        ((android.view.View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_password, "field 'llPassword' and method 'onViewClicked'");
        target.llPassword = finder.castView(view, R.id.ll_password, "field 'llPassword'");
        ((android.view.View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.login_validation, "field 'loginValidation' and method 'onViewClicked'");
        target.loginValidation = finder.castView(view, R.id.login_validation, "field 'loginValidation'");
        ((android.view.View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_validation, "field 'llValidation' and method 'onViewClicked'");
        target.llValidation = finder.castView(view, R.id.ll_validation, "field 'llValidation'");
        ((android.view.View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_login_button, "field 'llLoginButton' and method 'onViewClicked'");
        target.llLoginButton = finder.castView(view, R.id.ll_login_button, "field 'llLoginButton'");
        ((android.view.View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_privacy, "field 'llPrivacy' and method 'onViewClicked'");
        target.llPrivacy = finder.castView(view, R.id.ll_privacy, "field 'llPrivacy'");
        ((android.view.View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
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
        view = finder.findRequiredView(source, R.id.to_register, "field 'toRegister' and method 'onViewClicked'");
        target.toRegister = finder.castView(view, R.id.to_register, "field 'toRegister'");
        ((android.view.View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // The checkbox still toggles on tap before this listener runs. onViewClicked has no branch
        // for this id; it reads the checked state only when to_register is tapped.
        view = finder.findRequiredView(source, R.id.cb_privacy, "field 'cbPrivacy' and method 'onViewClicked'");
        target.cbPrivacy = finder.castView(view, R.id.cb_privacy, "field 'cbPrivacy'");
        ((android.view.View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // This is the one view bound without a listener. Taps on it are handled by the clickable
        // spans that ysfu puts on its text.
        view = finder.findRequiredView(source, R.id.tv_pricacy, "field 'tvPricacy'");
        target.tvPricacy = finder.castView(view, R.id.tv_pricacy, "field 'tvPricacy'");
    }

    /**
     * Clears every field that inject assigned, in the same order, so fragment code that runs after
     * this gets null from any of them.
     */
    @Override public void reset(T target) {
        target.loginName = null;
        target.llUser = null;
        target.loginPassword = null;
        target.llPassword = null;
        target.loginValidation = null;
        target.llValidation = null;
        target.llLoginButton = null;
        target.llPrivacy = null;
        target.tvGetCoder = null;
        target.toRegister = null;
        target.cbPrivacy = null;
        target.tvPricacy = null;
    }
}
