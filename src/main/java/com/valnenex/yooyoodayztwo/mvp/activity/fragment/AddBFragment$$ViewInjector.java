/*
 * Connects AddBFragment to its layout. inject looks up each view id in source, casts it to the
 * field's declared type and stores it on the target. For the four clickable ids (close,
 * connection, tv_weizhi, close_1) it also attaches a listener that forwards the clicked view to
 * target.onViewClicked. reset sets all twelve injected fields back to null; AddBFragment reaches
 * it through ButterKnife.reset in onDestroyView.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;

public class AddBFragment$$ViewInjector<T extends AddBFragment> implements ButterKnife.Injector<T> {

  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView throws with the quoted description when the id is absent from source, so a
    // layout missing any of these ids stops injection at that view.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");

    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");

    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    // target is final and captured, so the click reaches the same fragment instance that was
    // injected; the debouncing base class drops a repeat click that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.wifi_name, "field 'wifiName'");
    target.wifiName = finder.castView(view, R.id.wifi_name, "field 'wifiName'");

    view = finder.findRequiredView(source, R.id.wifi_password, "field 'wifiPassword'");
    target.wifiPassword = finder.castView(view, R.id.wifi_password, "field 'wifiPassword'");

    view = finder.findRequiredView(source, R.id.connection, "field 'connection' and method 'onViewClicked'");
    target.connection = finder.castView(view, R.id.connection, "field 'connection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.tv_weizhi, "field 'tv_weizhi' and method 'onViewClicked'");
    target.tv_weizhi = finder.castView(view, R.id.tv_weizhi, "field 'tv_weizhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tip, "field 'ivTip'");
    target.ivTip = finder.castView(view, R.id.iv_tip, "field 'ivTip'");

    view = finder.findRequiredView(source, R.id.wifi_name_tip, "field 'wifiNameTip'");
    target.wifiNameTip = finder.castView(view, R.id.wifi_name_tip, "field 'wifiNameTip'");
    view = finder.findRequiredView(source, R.id.spin_kit, "field 'spin_kit'");
    target.spin_kit = finder.castView(view, R.id.spin_kit, "field 'spin_kit'");
    view = finder.findRequiredView(source, R.id.spin_kit_1, "field 'spin_kit_1'");
    target.spin_kit_1 = finder.castView(view, R.id.spin_kit_1, "field 'spin_kit_1'");

    view = finder.findRequiredView(source, R.id.close_1, "field 'close_1' and method 'onViewClicked'");
    target.close_1 = finder.castView(view, R.id.close_1, "field 'close_1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the set of fields that inject assigns; a field added to inject without a
   * matching line here stays referenced after reset.
   */
  @Override public void reset(T target) {

    target.viewPager = null;
    target.rl = null;
    target.close = null;
    target.wifiName = null;
    target.wifiPassword = null;
    target.connection = null;
    target.tv_weizhi = null;
    target.ivTip = null;
    target.wifiNameTip = null;
    target.spin_kit = null;
    target.spin_kit_1 = null;
    target.close_1 = null;
  }
}
