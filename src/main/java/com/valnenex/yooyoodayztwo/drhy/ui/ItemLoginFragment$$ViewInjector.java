/*
 * Binds the login fragment's layout views to its fields and wires up click handling, run against
 * an already inflated layout source. inject looks up each view by resource id, casts it to the
 * field's type and stores it on the target. Five of the views (the WeChat, QQ, guest,
 * retrieve-password and login button views) also get a debouncing click listener that forwards to
 * the target's single onViewClicked handler, which tells them apart by view id. reset sets every
 * bound field back to null, so the fields must not be used between reset and the next inject.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.mvp.widget.ClearEditText;

public class ItemLoginFragment$$ViewInjector<T extends ItemLoginFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each find-then-cast pair must use the same id, and
        // the quoted description only appears in the error raised when a required view is missing
        // from the layout.
        View view;
        view = finder.findRequiredView(source, R.id.login_name, "field 'loginName'");
        target.loginName = finder.castView(view, R.id.login_name, "field 'loginName'");
        view = finder.findRequiredView(source, R.id.ll_user, "field 'llUser'");
        target.llUser = finder.castView(view, R.id.ll_user, "field 'llUser'");
        view = finder.findRequiredView(source, R.id.login_password, "field 'loginPassword'");
        target.loginPassword = finder.castView(view, R.id.login_password, "field 'loginPassword'");
        view = finder.findRequiredView(source, R.id.ll_password, "field 'llPassword'");
        target.llPassword = finder.castView(view, R.id.ll_password, "field 'llPassword'");
        view = finder.findRequiredView(source, R.id.ll_, "field 'll'");
        target.ll = finder.castView(view, R.id.ll_, "field 'll'");
        view = finder.findRequiredView(source, R.id.ll_login_button, "field 'llLoginButton'");
        target.llLoginButton = finder.castView(view, R.id.ll_login_button, "field 'llLoginButton'");
        view = finder.findRequiredView(source, R.id.ll_privacy, "field 'llPrivacy'");
        target.llPrivacy = finder.castView(view, R.id.ll_privacy, "field 'llPrivacy'");
        view = finder.findRequiredView(source, R.id.ll_other, "field 'llOther'");
        target.llOther = finder.castView(view, R.id.ll_other, "field 'llOther'");
        view = finder.findRequiredView(source, R.id.other_wx, "field 'otherWx' and method 'onViewClicked'");
        target.otherWx = finder.castView(view, R.id.other_wx, "field 'otherWx'");
        // The listener goes on the found view, not through the cast field. The debouncing base
        // class drops clicks that arrive in quick succession, so a double tap on a login option
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.other_qq, "field 'otherQq' and method 'onViewClicked'");
        target.otherQq = finder.castView(view, R.id.other_qq, "field 'otherQq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.other_guest, "field 'otherGuest' and method 'onViewClicked'");
        target.otherGuest = finder.castView(view, R.id.other_guest, "field 'otherGuest'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The retrieve link shares the handler with the login options; onViewClicked sends it to
        // the retrieve screen before the privacy-consent check.
        view = finder.findRequiredView(source, R.id.tv_login_retrieve, "field 'retrievePassword' and method 'onViewClicked'");
        target.retrievePassword = finder.castView(view, R.id.tv_login_retrieve, "field 'retrievePassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_other, "field 'tvOther'");
        target.tvOther = finder.castView(view, R.id.tv_other, "field 'tvOther'");
        view = finder.findRequiredView(source, R.id.cb_remember_password, "field 'cbRememberPassword'");
        target.cbRememberPassword = finder.castView(view, R.id.cb_remember_password, "field 'cbRememberPassword'");
        view = finder.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onViewClicked'");
        target.loginButton = finder.castView(view, R.id.login_button, "field 'loginButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cbprivacy, "field 'cbprivacy'");
        target.cbprivacy = finder.castView(view, R.id.cbprivacy, "field 'cbprivacy'");
        view = finder.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy'");
        target.tvPrivacy = finder.castView(view, R.id.tv_privacy, "field 'tvPrivacy'");
    }

    @Override
    public void reset(T target) {
        // Nulls exactly the seventeen fields set in inject. A field added to inject needs a
        // matching line here, or the fragment keeps holding a stale view after its layout is gone.
        target.loginName = null;
        target.llUser = null;
        target.loginPassword = null;
        target.llPassword = null;
        target.ll = null;
        target.llLoginButton = null;
        target.llPrivacy = null;
        target.llOther = null;
        target.otherWx = null;
        target.otherQq = null;
        target.otherGuest = null;
        target.retrievePassword = null;
        target.tvOther = null;
        target.cbRememberPassword = null;
        target.loginButton = null;
        target.cbprivacy = null;
        target.tvPrivacy = null;
    }
}
