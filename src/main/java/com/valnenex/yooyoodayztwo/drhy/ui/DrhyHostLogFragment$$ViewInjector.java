/*
 * Binds the host-log layout's add-button text, log list and refresh layout to the fragment's
 * fields, and clears them again. inject looks each id up with findRequiredView and casts the view
 * to the field's type. reset nulls the same three fields, so the fragment holds no views after
 * teardown.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.valnenex.yooyoodayztwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DrhyHostLogFragment$$ViewInjector<T extends DrhyHostLogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is the text the finder puts in its error when the id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.devices_add, "field 'mButton_add'");
    target.mButton_add = finder.castView(view, R.id.devices_add, "field 'mButton_add'");
    view = finder.findRequiredView(source, R.id.messages_log_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.messages_log_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override public void reset(T target) {
    target.mButton_add = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
