/*
 * Binds four views of LoginActivity by resource id. inject finds each view with findRequiredView
 * and casts it to the field's type. Each field name in the description string is used in
 * ButterKnife's message when a view is missing or has the wrong type. reset sets the same four
 * fields back to null.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnenex.yooyoodayztwo.R;

/**
 * The type bound T lets one injector serve LoginActivity and any subclass, writing straight into
 * its package-private fields.
 */
public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.login_forgetpsw, "field 'loginForgetpsw'");
    target.loginForgetpsw = (TextView) finder.castView(view, R.id.login_forgetpsw, "field 'loginForgetpsw'");
    view = (View) finder.findRequiredView(source, R.id.login_register, "field 'loginRegister'");
    target.loginRegister = (TextView) finder.castView(view, R.id.login_register, "field 'loginRegister'");
    view = (View) finder.findRequiredView(source, R.id.ll_3, "field 'll3'");
    target.ll3 = (LinearLayout) finder.castView(view, R.id.ll_3, "field 'll3'");
    view = (View) finder.findRequiredView(source, R.id.ll_2, "field 'll2'");
    target.ll2 = (LinearLayout) finder.castView(view, R.id.ll_2, "field 'll2'");
  }

  /**
   * Clears the fields in the same set inject fills, so they must be injected again before use.
   */
  @Override public void reset(T target) {
    target.loginForgetpsw = null;
    target.loginRegister = null;
    target.ll3 = null;
    target.ll2 = null;
  }
}
