/*
 * Binds the fragment's single list view: inject looks up the required view with id
 * device_para_set_list and casts it into mRecyclerView, and reset sets that field back to null.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.valnenex.yooyoodayztwo.R;

public class DrhyDevStartFragment$$ViewInjector<T extends DrhyDevStartFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.device_para_set_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.device_para_set_list, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
  }
}
