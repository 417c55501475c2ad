/*
 * Butter Knife binder for DrhyAboutActivity. inject looks up five required views in source, casts
 * four of them into the activity's fields, and sends clicks on all five to target.onViewClicked
 * through debouncing listeners. reset clears the four fields again.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;

public class DrhyAboutActivity$$ViewInjector<T extends DrhyAboutActivity> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description if the layout has no view with
    // this id. The cast also fails if the view is not a TextView.
    view = (View) finder.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar' and method 'onViewClicked'");
    target.tvToolbar = (TextView) finder.castView(view, R.id.tv_toolbar, "field 'tvToolbar'");
    // The debouncing listener suppresses rapid repeat clicks before calling onViewClicked. The
    // same target method serves every view, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The single local variable view is reassigned for each lookup, so each listener must be
    // attached before the next findRequiredView call.
    view = (View) finder.findRequiredView(source, R.id.drawableLeft, "field 'drawableLeft' and method 'onViewClicked'");
    target.drawableLeft = (ImageButton) finder.castView(view, R.id.drawableLeft, "field 'drawableLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.drawableRight, "field 'drawableRight' and method 'onViewClicked'");
    target.drawableRight = (ImageButton) finder.castView(view, R.id.drawableRight, "field 'drawableRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // tv_goto is only wired for clicks and gets no field, matching the activity, which declares no
    // field for it.
    view = (View) finder.findRequiredView(source, R.id.tv_goto, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.tvToolbar = null;
    target.drawableLeft = null;
    target.title = null;
    target.drawableRight = null;
  }
}
