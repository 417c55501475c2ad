/*
 * Looks up each view the fragment needs in the inflated layout by resource id, casts it to the
 * field's declared type and stores it on the target, and gives four of those views one click
 * handler that forwards to target.onViewClicked. inject must run after the layout is inflated and
 * before the fragment touches these fields. reset clears the same nine fields, so the fragment
 * holds no view references once its views are gone.
 */
package com.valnenex.yooyoodayztwo.drhy.ui.uiSK;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DrhyDevEle4Fragment$$ViewInjector<T extends com.valnenex.yooyoodayztwo.drhy.ui.uiSK.DrhyDevEle4Fragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is missing from source, and the description string goes
   * into that error, so a layout lacking any of these ids fails here rather than leaving a null
   * field; castView fails the same way when a view's class does not match the field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_time, "field 'ib_time' and method 'onViewClicked'");
    target.ib_time = (TextView) finder.castView(view, R.id.ib_time, "field 'ib_time'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches
    // onViewClicked once; passing the clicked view lets the fragment switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ib_time_jia, "field 'ib_time_jia' and method 'onViewClicked'");
    target.ib_time_jia = (ImageButton) finder.castView(view, R.id.ib_time_jia, "field 'ib_time_jia'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ib_time_jian, "field 'ib_time_jian' and method 'onViewClicked'");
    target.ib_time_jian = (ImageButton) finder.castView(view, R.id.ib_time_jian, "field 'ib_time_jian'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // rl_1, refreshLayout and the three tv_bar headers get no listener here; the fragment sets up
    // refresh and list behavior itself.
    view = finder.findRequiredView(source, R.id.rl_1, "field 'rl_1'");
    target.rl_1 = (RecyclerView) finder.castView(view, R.id.rl_1, "field 'rl_1'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onViewClicked'");
    target.tv_type = (TextView) finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bar_1, "field 'tv_bar_1'");
    target.tv_bar_1 = (TextView) finder.castView(view, R.id.tv_bar_1, "field 'tv_bar_1'");
    view = finder.findRequiredView(source, R.id.tv_bar_2, "field 'tv_bar_2'");
    target.tv_bar_2 = (TextView) finder.castView(view, R.id.tv_bar_2, "field 'tv_bar_2'");
    view = finder.findRequiredView(source, R.id.tv_bar_3, "field 'tv_bar_3'");
    target.tv_bar_3 = (TextView) finder.castView(view, R.id.tv_bar_3, "field 'tv_bar_3'");
  }

  @Override public void reset(T target) {
    target.ib_time = null;
    target.ib_time_jia = null;
    target.ib_time_jian = null;
    target.rl_1 = null;
    target.refreshLayout = null;
    target.tv_type = null;
    target.tv_bar_1 = null;
    target.tv_bar_2 = null;
    target.tv_bar_3 = null;
  }
}
