/*
 * Binds the views of DevChildParaSetEleActivity to its fields with ButterKnife's Finder and routes
 * two clicks to its onViewClicked handler. inject looks up each view by id, casts it to the
 * field's type and assigns it, while reset clears those same fields again. The activity reads
 * these fields in its own setup, so inject has to run before the activity touches any of them.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;

public class DevChildParaSetEleActivity$$ViewInjector<T extends com.valnenex.yooyoodayztwo.drhy.ui.DevChildParaSetEleActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids makes binding fail
   * rather than leave a null field. The description string passed with each id only labels the
   * field or method in that failure message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar1, "field 'bar1'");
    target.bar1 = finder.castView(view, R.id.bar1, "field 'bar1'");
    view = finder.findRequiredView(source, R.id.device_set_seekbar, "field 'deviceSetSeekbar'");
    target.deviceSetSeekbar = finder.castView(view, R.id.device_set_seekbar, "field 'deviceSetSeekbar'");
    view = finder.findRequiredView(source, R.id.ll_edittext, "field 'llEdittext'");
    target.llEdittext = finder.castView(view, R.id.ll_edittext, "field 'llEdittext'");
    view = finder.findRequiredView(source, R.id.text_data_min, "field 'textDataMin'");
    target.textDataMin = finder.castView(view, R.id.text_data_min, "field 'textDataMin'");
    view = finder.findRequiredView(source, R.id.text_data_unit_min, "field 'textDataUnitMin'");
    target.textDataUnitMin = finder.castView(view, R.id.text_data_unit_min, "field 'textDataUnitMin'");
    view = finder.findRequiredView(source, R.id.text_data_max, "field 'textDataMax'");
    target.textDataMax = finder.castView(view, R.id.text_data_max, "field 'textDataMax'");
    view = finder.findRequiredView(source, R.id.text_data_unit_max, "field 'textDataUnitMax'");
    target.textDataUnitMax = finder.castView(view, R.id.text_data_unit_max, "field 'textDataUnitMax'");
    view = finder.findRequiredView(source, R.id.tv_set_unit, "field 'tv_set_unit'");
    target.tv_set_unit = finder.castView(view, R.id.tv_set_unit, "field 'tv_set_unit'");
    view = finder.findRequiredView(source, R.id.tv_max, "field 'tv_max'");
    target.tv_max = finder.castView(view, R.id.tv_max, "field 'tv_max'");
    view = finder.findRequiredView(source, R.id.ll_seekbar, "field 'llSeekbar'");
    target.llSeekbar = finder.castView(view, R.id.ll_seekbar, "field 'llSeekbar'");
    // The save button is both stored in buttonSave and given a click listener, which is why its
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onViewClicked'");
    target.buttonSave = finder.castView(view, R.id.button_save, "field 'buttonSave'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on save reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edittextdate, "field 'edittextdate'");
    target.edittextdate = finder.castView(view, R.id.edittextdate, "field 'edittextdate'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_permis_warn_tip, "field 'll_permis_warn_tip'");
    target.ll_permis_warn_tip = finder.castView(view, R.id.ll_permis_warn_tip, "field 'll_permis_warn_tip'");
    // The back icon is only wired to onViewClicked and is not kept in a field; onViewClicked tells
    // it apart from the save button by view id.
    view = finder.findRequiredView(source, R.id.drawableLeft, "method 'onViewClicked'");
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
   * Nulls the fourteen fields that inject assigned, but leaves the two click listeners attached to
   * their views.
   */
  @Override public void reset(T target) {
    target.bar1 = null;
    target.deviceSetSeekbar = null;
    target.llEdittext = null;
    target.textDataMin = null;
    target.textDataUnitMin = null;
    target.textDataMax = null;
    target.textDataUnitMax = null;
    target.tv_set_unit = null;
    target.tv_max = null;
    target.llSeekbar = null;
    target.buttonSave = null;
    target.edittextdate = null;
    target.title = null;
    target.ll_permis_warn_tip = null;
  }
}
