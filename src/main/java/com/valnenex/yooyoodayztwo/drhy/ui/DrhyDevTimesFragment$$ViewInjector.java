/*
 * Binds the fragment's four injected views from the layout source and attaches a debounced click
 * on the time label that calls onViewClicked; reset nulls the same four fields so the fragment
 * keeps no view references after its views are released.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DrhyDevTimesFragment$$ViewInjector<T extends DrhyDevTimesFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.timer_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.timer_list, "field 'mRecyclerView'");
    // The description names both the field and the click method, so a missing view reports both
    // bindings in its error.
    view = finder.findRequiredView(source, R.id.tv_time_s, "field 'tv_time_s' and method 'onViewClicked'");
    target.tv_time_s = finder.castView(view, R.id.tv_time_s, "field 'tv_time_s'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_permis_warn_tip, "field 'll_permis_warn_tip'");
    target.ll_permis_warn_tip = finder.castView(view, R.id.ll_permis_warn_tip, "field 'll_permis_warn_tip'");
  }

  /**
   * Only the fields are cleared; the click listener set in inject stays on the detached view.
   */
  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.tv_time_s = null;
    target.refreshLayout = null;
    target.ll_permis_warn_tip = null;
  }
}
