/*
 * Wires a DevChildParaSetGActivity instance to its layout. inject looks up each view by resource
 * id in the given source, casts it to the type of the matching field and stores it; reset nulls
 * those same thirteen fields again. The drawableLeft and button_save views also get click
 * listeners that pass the clicked view to target.onViewClicked, which tells them apart by id.
 * inject must run after the layout exists, because every lookup is required.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;

public class DevChildParaSetGActivity$$ViewInjector<T extends com.valnenex.yooyoodayztwo.drhy.ui.DevChildParaSetGActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails when the id is missing from source, and the quoted text names
   * the field and handler so the error points at the broken binding. The one view variable is
   * reused, so each listener must be attached right after its own lookup.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'");
    target.tvToolbar = finder.castView(view, R.id.tv_toolbar, "field 'tvToolbar'");
    view = finder.findRequiredView(source, R.id.drawableLeft, "field 'drawableLeft' and method 'onViewClicked'");
    target.drawableLeft = finder.castView(view, R.id.drawableLeft, "field 'drawableLeft'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has been
    // handled, so one tap runs onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.drawableRight, "field 'drawableRight'");
    target.drawableRight = finder.castView(view, R.id.drawableRight, "field 'drawableRight'");
    view = finder.findRequiredView(source, R.id.bar1, "field 'bar1'");
    target.bar1 = finder.castView(view, R.id.bar1, "field 'bar1'");
    view = finder.findRequiredView(source, R.id.text_data_min, "field 'textDataMin'");
    target.textDataMin = finder.castView(view, R.id.text_data_min, "field 'textDataMin'");
    view = finder.findRequiredView(source, R.id.text_data_unit_min, "field 'textDataUnitMin'");
    target.textDataUnitMin = finder.castView(view, R.id.text_data_unit_min, "field 'textDataUnitMin'");
    view = finder.findRequiredView(source, R.id.text_data_max, "field 'textDataMax'");
    target.textDataMax = finder.castView(view, R.id.text_data_max, "field 'textDataMax'");
    view = finder.findRequiredView(source, R.id.text_data_unit_max, "field 'textDataUnitMax'");
    target.textDataUnitMax = finder.castView(view, R.id.text_data_unit_max, "field 'textDataUnitMax'");
    view = finder.findRequiredView(source, R.id.device_set_seekbar, "field 'deviceSetSeekbar'");
    target.deviceSetSeekbar = finder.castView(view, R.id.device_set_seekbar, "field 'deviceSetSeekbar'");
    view = finder.findRequiredView(source, R.id.ll_seekbar, "field 'llSeekbar'");
    target.llSeekbar = finder.castView(view, R.id.ll_seekbar, "field 'llSeekbar'");
    view = finder.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onViewClicked'");
    target.buttonSave = finder.castView(view, R.id.button_save, "field 'buttonSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_permis_warn_tip, "field 'll_permis_warn_tip'");
    target.ll_permis_warn_tip = finder.castView(view, R.id.ll_permis_warn_tip, "field 'll_permis_warn_tip'");
  }

  /**
   * Only the field references are cleared; the listeners set in inject stay on the views and still
   * reference target.
   */
  @Override public void reset(T target) {
    target.tvToolbar = null;
    target.drawableLeft = null;
    target.title = null;
    target.drawableRight = null;
    target.bar1 = null;
    target.textDataMin = null;
    target.textDataUnitMin = null;
    target.textDataMax = null;
    target.textDataUnitMax = null;
    target.deviceSetSeekbar = null;
    target.llSeekbar = null;
    target.buttonSave = null;
    target.ll_permis_warn_tip = null;
  }
}
