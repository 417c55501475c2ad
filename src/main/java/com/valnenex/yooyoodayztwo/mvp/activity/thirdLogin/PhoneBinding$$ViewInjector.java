/*
 * Binds the phone-entry screen's views to its fields and its continue button to its click handler.
 * inject finds the toolbar, phone field and button in the source by id, casts each one to its
 * field type, and attaches a debouncing click listener that passes taps to onViewClicked. reset
 * nulls the same three fields.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.thirdLogin;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.mvp.widget.ClearEditText;

public class PhoneBinding$$ViewInjector<T extends PhoneBinding> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.bind_phone, "field 'bindPhone'");
    target.bindPhone = finder.castView(view, R.id.bind_phone, "field 'bindPhone'");
    view = finder.findRequiredView(source, R.id.bt_keep_move, "field 'btKeepMove' and method 'onViewClicked'");
    target.btKeepMove = finder.castView(view, R.id.bt_keep_move, "field 'btKeepMove'");
    // DebouncingOnClickListener drops a repeat tap that arrives before the first one is handled,
    // so a quick double tap runs the existence check only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clearing the fields lets the activity release its views once it is unbound.
   */
  @Override public void reset(T target) {
    target.toolbar = null;
    target.bindPhone = null;
    target.btKeepMove = null;
  }
}
