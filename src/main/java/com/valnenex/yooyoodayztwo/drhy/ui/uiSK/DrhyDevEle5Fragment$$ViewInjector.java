/*
 * Binds the fragment's views by id: each required view is looked up, cast and stored in the
 * matching field. The three time controls also get a debounced click listener that forwards to
 * onViewClicked. reset nulls the same five fields so the fragment keeps no views after unbinding.
 */
package com.valnenex.yooyoodayztwo.drhy.ui.uiSK;

import android.view.View;

import butterknife.ButterKnife;

import com.valnenex.yooyoodayztwo.R;

@SuppressWarnings("ALL")
public class DrhyDevEle5Fragment$$ViewInjector<T extends com.valnenex.yooyoodayztwo.drhy.ui.uiSK.DrhyDevEle5Fragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the inflated layout, and the text names
    // both the field and the method so the error points at the binding.
    view = finder.findRequiredView(source, R.id.ib_time, "field 'ib_time' and method 'onViewClicked'");
    target.ib_time = finder.castView(view, R.id.ib_time, "field 'ib_time'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap moves the date only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ib_time_jia, "field 'ib_time_jia' and method 'onViewClicked'");
    target.ib_time_jia = finder.castView(view, R.id.ib_time_jia, "field 'ib_time_jia'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ib_time_jian, "field 'ib_time_jian' and method 'onViewClicked'");
    target.ib_time_jian = finder.castView(view, R.id.ib_time_jian, "field 'ib_time_jian'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // rl_1 and refreshLayout are bound without listeners because the fragment wires them itself in
    // initView and initR.
    view = finder.findRequiredView(source, R.id.rl_1, "field 'rl_1'");
    target.rl_1 = finder.castView(view, R.id.rl_1, "field 'rl_1'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void reset(T target) {
    // Nulls exactly the fields set in inject, so the target holds no views once reset has run.
    target.ib_time = null;
    target.ib_time_jia = null;
    target.ib_time_jian = null;
    target.rl_1 = null;
    target.refreshLayout = null;
  }
}
