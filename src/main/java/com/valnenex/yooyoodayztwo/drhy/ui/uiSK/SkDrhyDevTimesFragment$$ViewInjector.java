/*
 * Binds the fragment's timer list, refresh layout and permission tip to its fields, and clears
 * them again.
 */
package com.valnenex.yooyoodayztwo.drhy.ui.uiSK;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.valnenex.yooyoodayztwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SkDrhyDevTimesFragment$$ViewInjector<T extends SkDrhyDevTimesFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView looks the id up in source, and the quoted field name labels the error if
    // that view is missing; castView then types it for the field.
    view = finder.findRequiredView(source, R.id.timer_list, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.timer_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_permis_warn_tip, "field 'll_permis_warn_tip'");
    target.ll_permis_warn_tip = (LinearLayout) finder.castView(view, R.id.ll_permis_warn_tip, "field 'll_permis_warn_tip'");
  }

  /**
   * Sets the same three fields back to null so the fragment keeps no reference to those views
   * after this runs.
   */
  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.ll_permis_warn_tip = null;
  }
}
