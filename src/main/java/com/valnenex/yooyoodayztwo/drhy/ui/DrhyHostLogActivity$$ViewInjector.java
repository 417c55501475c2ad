/*
 * Binds DrhyHostLogActivity's views. The tab layout, view pager and title are required views cast
 * into their fields, and both header icons send their clicks to onViewClicked. reset clears only
 * the three fields; the click listeners stay on their views.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;
import com.google.android.material.tabs.TabLayout;

public class DrhyHostLogActivity$$ViewInjector<T extends DrhyHostLogActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tablayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.mydevice_viewpaper, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mydevice_viewpaper, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.drawableLeft, "method 'onViewClicked'");
    // DebouncingOnClickListener drops rapid repeat taps; the tapped view is passed on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The right icon shares the same handler, and onViewClicked tells the two icons apart by id.
    view = finder.findRequiredView(source, R.id.drawableRight, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
    target.title = null;
  }
}
