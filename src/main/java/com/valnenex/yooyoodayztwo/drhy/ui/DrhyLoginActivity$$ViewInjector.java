/*
 * Binds the login screen's two tab labels, header, pager and scroll view by id, and routes clicks
 * on either label to onViewClicked with the clicked view. Each label gets its own
 * DebouncingOnClickListener, so further clicks are ignored until ButterKnife re-enables clicks on
 * the main thread. reset nulls the five fields but does not remove the click listeners from the
 * views.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.mvp.widget.ControlScrollViewPager;

public class DrhyLoginActivity$$ViewInjector<T extends DrhyLoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_page1, "field 'loginPage1' and method 'onViewClicked'");
    target.loginPage1 = finder.castView(view, R.id.login_page1, "field 'loginPage1'");
    // The listener captures target, so a click after reset still calls onViewClicked, whose
    // methods then see null label and pager fields.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_page2, "field 'loginPage2' and method 'onViewClicked'");
    target.loginPage2 = finder.castView(view, R.id.login_page2, "field 'loginPage2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_login_head, "field 'll_login_head'");
    target.ll_login_head = finder.castView(view, R.id.ll_login_head, "field 'll_login_head'");
    view = finder.findRequiredView(source, R.id.pager_view, "field 'pagerView'");
    target.pagerView = finder.castView(view, R.id.pager_view, "field 'pagerView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  @Override public void reset(T target) {
    target.loginPage1 = null;
    target.loginPage2 = null;
    target.ll_login_head = null;
    target.pagerView = null;
    target.scrollView = null;
  }
}
