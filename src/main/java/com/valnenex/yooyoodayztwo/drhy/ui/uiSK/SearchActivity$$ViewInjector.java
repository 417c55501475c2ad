/*
 * Binds SearchActivity's view fields from the given source and wires the back button, and `reset`
 * clears those fields again. `inject` looks up each required view by id and casts it to the
 * field's type before storing it. The `ib_back` view is only given a click listener and is not
 * stored. That listener forwards clicks to `onViewClicked`. `reset` nulls the nine stored fields
 * but leaves the back button's listener in place.
 */
package com.valnenex.yooyoodayztwo.drhy.ui.uiSK;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.wiget.searchBox.ClearEditText;

public class SearchActivity$$ViewInjector<T extends SearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` fails, reporting the quoted field description, when the id is absent;
    // `castView` does the same when the view has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'");
    target.tvToolbar = (TextView) finder.castView(view, R.id.tv_toolbar, "field 'tvToolbar'");
    view = (View) finder.findRequiredView(source, R.id.edit_search_input, "field 'mEditSearchInput'");
    target.mEditSearchInput = (ClearEditText) finder.castView(view, R.id.edit_search_input, "field 'mEditSearchInput'");
    view = (View) finder.findRequiredView(source, R.id.recycler_fuzzy_search_list, "field 'mRecyclerSearch'");
    target.mRecyclerSearch = (RecyclerView) finder.castView(view, R.id.recycler_fuzzy_search_list, "field 'mRecyclerSearch'");
    view = (View) finder.findRequiredView(source, R.id.layout_fuzzy_search, "field 'mLayoutFuzzySearch'");
    target.mLayoutFuzzySearch = (LinearLayout) finder.castView(view, R.id.layout_fuzzy_search, "field 'mLayoutFuzzySearch'");
    view = (View) finder.findRequiredView(source, R.id.bt_cancel, "field 'btCancel'");
    target.btCancel = (TextView) finder.castView(view, R.id.bt_cancel, "field 'btCancel'");
    // No cast is needed here because `mViewHolder` and `mViewHolder1` are declared as plain
    // `View`.
    view = (View) finder.findRequiredView(source, R.id.view_holder_for_focus, "field 'mViewHolder'");
    target.mViewHolder = view;
    view = (View) finder.findRequiredView(source, R.id.view_holder_for_focus1, "field 'mViewHolder1'");
    target.mViewHolder1 = view;
    view = (View) finder.findRequiredView(source, R.id.recycler_all_list, "field 'rvDevices'");
    target.rvDevices = (RecyclerView) finder.castView(view, R.id.recycler_all_list, "field 'rvDevices'");
    view = (View) finder.findRequiredView(source, R.id.layout_all, "field 'layoutAll'");
    target.layoutAll = (LinearLayout) finder.castView(view, R.id.layout_all, "field 'layoutAll'");
    view = (View) finder.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    // Butter Knife's debouncing listener drops a further click that arrives before the previous
    // one has been handled, so a double tap cannot call `finish` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.tvToolbar = null;
    target.mEditSearchInput = null;
    target.mRecyclerSearch = null;
    target.mLayoutFuzzySearch = null;
    target.btCancel = null;
    target.mViewHolder = null;
    target.mViewHolder1 = null;
    target.rvDevices = null;
    target.layoutAll = null;
  }
}
