/*
 * Binds the toolbar title, the back ImageButton and the ClearEditText search field of
 * DrhySkLog1Activity, forwarding debounced back-button clicks to onViewClicked. reset nulls the
 * same three fields.
 */
package com.valnenex.yooyoodayztwo.drhy.ui.uiSK;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.wiget.searchBox.ClearEditText;

public class DrhySkLog1Activity$$ViewInjector<T extends DrhySkLog1Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'");
    target.tvToolbar = (TextView) finder.castView(view, R.id.tv_toolbar, "field 'tvToolbar'");
    // Only drawableLeft gets a listener. tvToolbar and et_input are type-checked lookups that fail
    // with the quoted field name if the layout lacks them.
    view = (View) finder.findRequiredView(source, R.id.drawableLeft, "field 'drawableLeft' and method 'onViewClicked'");
    target.drawableLeft = (ImageButton) finder.castView(view, R.id.drawableLeft, "field 'drawableLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_input, "field 'et_input'");
    target.et_input = (ClearEditText) finder.castView(view, R.id.et_input, "field 'et_input'");
  }

  @Override public void reset(T target) {
    target.tvToolbar = null;
    target.drawableLeft = null;
    target.et_input = null;
  }
}
