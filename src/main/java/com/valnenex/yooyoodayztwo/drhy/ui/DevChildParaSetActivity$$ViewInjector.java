/*
 * Binds the activity's views for ButterKnife. inject looks up each required view by id in the
 * given source and casts it into the matching activity field. It also gives drawableLeft and
 * button_save a debounced click listener that calls the activity's onViewClicked. reset clears the
 * same thirteen fields, and the activity must not read any of them before inject has run, as they
 * stay null until then.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;

/**
 * Generic over T, so the same injector serves DevChildParaSetActivity or any subclass of it and
 * writes straight into its package-level fields.
 */
public class DevChildParaSetActivity$$ViewInjector <T extends DevChildParaSetActivity>  implements ButterKnife.Injector<T> {
     @Override
     public  void  inject(ButterKnife.Finder finder, final T target, Object source) {
          View view;
          // findRequiredView fails with the quoted description when the layout lacks the id, so a
          // renamed or removed id stops inject here instead of leaving a field null.
          view = (View) finder.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'");
          target.tvToolbar = finder.castView(view, R.id.tv_toolbar, "field 'tvToolbar'");
          view = (View) finder.findRequiredView(source, R.id.drawableLeft, "field 'drawableLeft' and method 'onViewClicked'");
          target.drawableLeft = finder.castView(view, R.id.drawableLeft, "field 'drawableLeft'");
          // The listener goes on the view just cast into drawableLeft; the debouncing base class
          // drops repeat taps that arrive before the earlier tap is handled.
          view.setOnClickListener(new DebouncingOnClickListener() {
               @Override
               public void doClick(View p0) {
                    target.onViewClicked(p0);
               }
          });
          view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
          target.title = finder.castView(view, R.id.title, "field 'title'");
          view = (View) finder.findRequiredView(source, R.id.drawableRight, "field 'drawableRight'");
          target.drawableRight = finder.castView(view, R.id.drawableRight, "field 'drawableRight'");
          view = (View) finder.findRequiredView(source, R.id.bar1, "field 'bar1'");
          target.bar1 = finder.castView(view, R.id.bar1, "field 'bar1'");
          view = (View) finder.findRequiredView(source, R.id.text_data_min, "field 'textDataMin'");
          target.textDataMin = finder.castView(view, R.id.text_data_min, "field 'textDataMin'");
          view = (View) finder.findRequiredView(source, R.id.text_data_unit_min, "field 'textDataUnitMin'");
          target.textDataUnitMin = finder.castView(view, R.id.text_data_unit_min, "field 'textDataUnitMin'");
          view = (View) finder.findRequiredView(source, R.id.text_data_max, "field 'textDataMax'");
          target.textDataMax = finder.castView(view, R.id.text_data_max, "field 'textDataMax'");
          view = (View) finder.findRequiredView(source, R.id.text_data_unit_max, "field 'textDataUnitMax'");
          target.textDataUnitMax = finder.castView(view, R.id.text_data_unit_max, "field 'textDataUnitMax'");
          view = (View) finder.findRequiredView(source, R.id.device_set_seekbar, "field 'deviceSetSeekbar'");
          target.deviceSetSeekbar = finder.castView(view, R.id.device_set_seekbar, "field 'deviceSetSeekbar'");
          view = (View) finder.findRequiredView(source, R.id.ll_seekbar, "field 'llSeekbar'");
          target.llSeekbar = finder.castView(view, R.id.ll_seekbar, "field 'llSeekbar'");
          // Shares onViewClicked with drawableLeft; the activity tells the two apart by switching
          // on the view id.
          view = (View) finder.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onViewClicked'");
          target.buttonSave = finder.castView(view, R.id.button_save, "field 'buttonSave'");
          view.setOnClickListener(new DebouncingOnClickListener() {
               @Override
               public void doClick(View p0) {
                    target.onViewClicked(p0);
               }
          });
          view = (View) finder.findRequiredView(source, R.id.ll_permis_warn_tip, "field 'll_permis_warn_tip'");
          target.ll_permis_warn_tip = finder.castView(view, R.id.ll_permis_warn_tip, "field 'll_permis_warn_tip'");

     }

     /**
      * Nulls every field that inject set, in the same order; the click listeners stay attached to
      * the views themselves.
      */
     @Override
     public  void  reset(T target) {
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
