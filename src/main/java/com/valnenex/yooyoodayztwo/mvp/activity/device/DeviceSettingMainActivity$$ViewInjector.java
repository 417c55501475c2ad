/*
 * Binds the title TextView, the pager and the tab layout to DeviceSettingMainActivity's injected
 * fields, and reset clears those three fields.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.device;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.mvp.widget.ControlScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class DeviceSettingMainActivity$$ViewInjector<T extends DeviceSettingMainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field named toolbar is bound to the view with id title and cast to a TextView.
    view = (View) finder.findRequiredView(source, R.id.title, "field 'toolbar'");
    target.toolbar = (TextView) finder.castView(view, R.id.title, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.mydevice_viewpaper, "field 'mViewPager'");
    target.mViewPager = (ControlScrollViewPager) finder.castView(view, R.id.mydevice_viewpaper, "field 'mViewPager'");
    view = (View) finder.findRequiredView(source, R.id.tablayout, "field 'mTabLayout'");
    target.mTabLayout = (TabLayout) finder.castView(view, R.id.tablayout, "field 'mTabLayout'");
  }

  @Override public void reset(T target) {
    target.toolbar = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
