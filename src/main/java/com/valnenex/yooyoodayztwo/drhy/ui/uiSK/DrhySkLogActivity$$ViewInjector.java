/*
 * Binds the log screen's views onto the activity's fields, wires their clicks, and later clears
 * the fields again. inject looks up each view by resource id in the given source, casts it to the
 * field's widget type and stores it on the target. Five views send their clicks to the target's
 * single onViewClicked(View), which switches on the view id: the search button, the hidden-config
 * row, the search box, the back icon and no_icon. reset nulls the same ten fields that inject
 * assigned, so the activity no longer holds those views.
 */
package com.valnenex.yooyoodayztwo.drhy.ui.uiSK;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.mvp.widget.ClearEditText;

/**
 * Typed to DrhySkLogActivity or a subclass, so it can write the activity's package-private view
 * fields directly.
 */
public class DrhySkLogActivity$$ViewInjector<T extends DrhySkLogActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout without one of these ids fails here
   * with the quoted description instead of leaving a null field. The description strings only feed
   * that error message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'");
    target.tvToolbar = (TextView) finder.castView(view, R.id.tv_toolbar, "field 'tvToolbar'");
    view = finder.findRequiredView(source, R.id.bt_search, "field 'bt_search' and method 'onViewClicked'");
    target.bt_search = (TextView) finder.castView(view, R.id.bt_search, "field 'bt_search'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onViewClicked(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.config_hidden, "field 'config_hidden' and method 'onViewClicked'");
    target.config_hidden = (LinearLayout) finder.castView(view, R.id.config_hidden, "field 'config_hidden'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onViewClicked(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.edit_search_input, "field 'mEditSearchInput' and method 'onViewClicked'");
    target.mEditSearchInput = (ClearEditText) finder.castView(view, R.id.edit_search_input, "field 'mEditSearchInput'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onViewClicked(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.recycler_fuzzy_search_list, "field 'mRecyclerSearch'");
    target.mRecyclerSearch = (RecyclerView) finder.castView(view, R.id.recycler_fuzzy_search_list, "field 'mRecyclerSearch'");
    view = finder.findRequiredView(source, R.id.layout_fuzzy_search, "field 'mLayoutFuzzySearch'");
    target.mLayoutFuzzySearch = (LinearLayout) finder.castView(view, R.id.layout_fuzzy_search, "field 'mLayoutFuzzySearch'");
    view = finder.findRequiredView(source, R.id.recycler_all_list, "field 'recycler_all_list'");
    target.recycler_all_list = (RecyclerView) finder.castView(view, R.id.recycler_all_list, "field 'recycler_all_list'");
    view = finder.findRequiredView(source, R.id.layout_all, "field 'layout_all'");
    target.layout_all = (LinearLayout) finder.castView(view, R.id.layout_all, "field 'layout_all'");
    view = finder.findRequiredView(source, R.id.ll_null_log, "field 'll_null_log'");
    target.ll_null_log = (LinearLayout) finder.castView(view, R.id.ll_null_log, "field 'll_null_log'");
    view = finder.findRequiredView(source, R.id.ll_search_input, "field 'll_search_input'");
    target.ll_search_input = (LinearLayout) finder.castView(view, R.id.ll_search_input, "field 'll_search_input'");
    // The back icon and no_icon have no field; they are looked up only to attach the click
    // listener.
    view = finder.findRequiredView(source, R.id.drawableLeft, "method 'onViewClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onViewClicked(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.no_icon, "method 'onViewClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onViewClicked(p0);
          }
        });
  }

  /**
   * The click listeners attached in inject stay on the views; only the ten field references are
   * dropped.
   */
  @Override public void reset(T target) {
    target.tvToolbar = null;
    target.bt_search = null;
    target.config_hidden = null;
    target.mEditSearchInput = null;
    target.mRecyclerSearch = null;
    target.mLayoutFuzzySearch = null;
    target.recycler_all_list = null;
    target.layout_all = null;
    target.ll_null_log = null;
    target.ll_search_input = null;
  }
}
