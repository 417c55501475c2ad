/*
 * Binds DrhyWifi1Activity to its layout through ButterKnife. inject looks up the two containers by
 * id and casts them into the activity's fields. It then attaches a debouncing click listener to
 * the back icon and to three Wi-Fi option views, and each listener forwards the clicked view to
 * onViewClicked, which switches on its id. reset clears only the two container fields and leaves
 * the listeners on the views.
 */
package com.valnenex.yooyoodayztwo.drhy.DevConnected;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;

public class DrhyWifi1Activity$$ViewInjector<T extends com.valnenex.yooyoodayztwo.drhy.DevConnected.DrhyWifi1Activity> implements ButterKnife.Injector<T> {

  @Override 
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is not in the layout, so a
    // missing view shows up at injection instead of as a null field later.
    view = (View) finder.findRequiredView(source, R.id.ll_1, "field 'll1'");
    target.ll1 = (LinearLayout) finder.castView(view, R.id.ll_1, "field 'll1'");
    view = (View) finder.findRequiredView(source, R.id.ll_2, "field 'll2'");
    target.ll2 = (LinearLayout) finder.castView(view, R.id.ll_2, "field 'll2'");
    view = (View) finder.findRequiredView(source, R.id.drawableLeft, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores rapid repeat taps, so one press does not start the next
    // screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_wifi_one, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_wifi_more, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_wifi, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.ll1 = null;
    target.ll2 = null;
  }
}
