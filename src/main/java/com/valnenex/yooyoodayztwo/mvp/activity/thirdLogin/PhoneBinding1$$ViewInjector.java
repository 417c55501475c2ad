/*
 * Binds the verification screen's toolbar, password field, continue button, code field and
 * get-code button by id. Each button gets its own debouncing listener that calls the one
 * onViewClicked, which tells the buttons apart by view id. reset clears all five fields so the
 * views can be released after unbinding.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.thirdLogin;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.mvp.widget.ClearEditText;

public class PhoneBinding1$$ViewInjector<T extends PhoneBinding1> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.bind_phone, "field 'bindPhone'");
    target.bindPhone = finder.castView(view, R.id.bind_phone, "field 'bindPhone'");
    // The description string names both the field and the method, so a missing view reports which
    // binding needed it. findRequiredView fails at once instead of returning null.
    view = finder.findRequiredView(source, R.id.bt_keep_move, "field 'btKeepMove' and method 'onViewClicked'");
    target.btKeepMove = finder.castView(view, R.id.bt_keep_move, "field 'btKeepMove'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cet_verify_code, "field 'cetVerifyCode'");
    target.cetVerifyCode = finder.castView(view, R.id.cet_verify_code, "field 'cetVerifyCode'");
    // The listener goes on the view that was just found, so each lookup must stay right before its
    // own setOnClickListener call.
    view = finder.findRequiredView(source, R.id.bt_get_verify, "field 'btGetVerify' and method 'onViewClicked'");
    target.btGetVerify = finder.castView(view, R.id.bt_get_verify, "field 'btGetVerify'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Every field that inject assigns is nulled here, including the two that exist only on this
   * screen.
   */
  @Override public void reset(T target) {
    target.toolbar = null;
    target.bindPhone = null;
    target.btKeepMove = null;
    target.cetVerifyCode = null;
    target.btGetVerify = null;
  }
}
