/*
 * Binds the views of ParameterSettings2Activity's layout to its fields and sends clicks to its
 * handler. inject finds each view id in source through the finder, casts it to the field's type
 * and stores it on target. The back icon and the save button each get a click listener that passes
 * the clicked view to target.onViewClicked, which tells them apart by id. reset clears the same
 * fields, so the activity stops holding the views.
 */
package com.valnenex.yooyoodayztwo.mvp.sxpags;

import android.view.View;

import com.valnenex.yooyoodayztwo.R;

 public class ParameterSettings2Activity$$ViewInjector<T extends com.valnenex.yooyoodayztwo.mvp.sxpags.ParameterSettings2Activity> implements butterknife.ButterKnife.Injector<T> {
	 
  
     @Override public void inject(butterknife.ButterKnife.Finder finder, final T target, Object source) {
     View view;
   // findRequiredView is strict: a layout without one of these ids stops injection, and the quoted
   // description names the field or method that needed it.
   view = finder.findRequiredView(source, R.id.bar1, "field 'bar1'");
    target.bar1 = finder.castView(view, R.id.bar1, "field 'bar1'");
    view = finder.findRequiredView(source, R.id.device_set_seekbar, "field 'deviceSetSeekbar'");
    target.deviceSetSeekbar = finder.castView(view, R.id.device_set_seekbar, "field 'deviceSetSeekbar'");
    view = finder.findRequiredView(source, R.id.text_data_min, "field 'textDataMin'");
    target.textDataMin = finder.castView(view, R.id.text_data_min, "field 'textDataMin'");
    view = finder.findRequiredView(source, R.id.text_data_unit_min, "field 'textDataUnitMin'");
    target.textDataUnitMin = finder.castView(view, R.id.text_data_unit_min, "field 'textDataUnitMin'");
    view = finder.findRequiredView(source, R.id.text_data_max, "field 'textDataMax'");
    target.textDataMax = finder.castView(view, R.id.text_data_max, "field 'textDataMax'");
    view = finder.findRequiredView(source, R.id.text_data_unit_max, "field 'textDataUnitMax'");
    target.textDataUnitMax = finder.castView(view, R.id.text_data_unit_max, "field 'textDataUnitMax'");
    view = finder.findRequiredView(source, R.id.ll_seekbar, "field 'llSeekbar'");
    target.llSeekbar = finder.castView(view, R.id.ll_seekbar, "field 'llSeekbar'");
    view = finder.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onViewClicked'");
    target.buttonSave = finder.castView(view, R.id.button_save, "field 'buttonSave'");
    // The listener goes on the found view itself; the debouncing base class ignores clicks that
    // come in quick succession, so a double tap gives one save and one finish.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The back icon has only a click binding and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.drawableLeft, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
   }

   /**
    * Nulls each injected field; the click listeners stay attached to the views themselves.
    */
   @Override public void reset(T target) {
    target.bar1 = null;
    target.deviceSetSeekbar = null;
    target.textDataMin = null;
    target.textDataUnitMin = null;
    target.textDataMax = null;
    target.textDataUnitMax = null;
    target.llSeekbar = null;
    target.buttonSave = null;
    target.title = null;
   }
}
