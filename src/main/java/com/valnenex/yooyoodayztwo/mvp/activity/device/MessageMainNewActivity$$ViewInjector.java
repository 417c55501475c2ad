/*
 * Binds MessageMainNewActivity's views for ButterKnife: inject looks up each id in source, casts
 * it into the matching target field, and routes clicks on the two title-bar icons to
 * target.onViewClicked. reset clears only the three field references; the click listeners stay on
 * the views.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.device;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.valnenex.yooyoodayztwo.R;
import com.google.android.material.tabs.TabLayout;

public class MessageMainNewActivity$$ViewInjector<T extends MessageMainNewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain all five ids.
    view = finder.findRequiredView(source, R.id.tablayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tablayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.mydevice_viewpaper, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mydevice_viewpaper, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.drawableLeft, "method 'onViewClicked'");
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.drawableRight, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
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
