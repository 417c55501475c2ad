/*
 * Attaches ParameterSettings3Activity's list, back button and title to its fields, and wires the
 * back and save buttons to its click handlers. Back passes the view to onViewClicked(View). Save
 * calls the no-argument onViewClicked first and then onViewClicked(View) with the same view, so
 * both save handlers run on one tap. reset nulls the three stored fields.
 */
package com.valnenex.yooyoodayztwo.mvp.sxpags;

import android.view.View;

import com.valnenex.yooyoodayztwo.R;

 public class ParameterSettings3Activity$$ViewInjector<T extends com.valnenex.yooyoodayztwo.mvp.sxpags.ParameterSettings3Activity> implements butterknife.ButterKnife.Injector<T> {
	 
  
     @Override public void inject(butterknife.ButterKnife.Finder finder, final T target, Object source) {
     View view;
   view = finder.findRequiredView(source, R.id.device_para_set_list, "field 'device_para_set_list'");
    target.device_para_set_list = finder.castView(view, R.id.device_para_set_list, "field 'device_para_set_list'");
    view = finder.findRequiredView(source, R.id.drawableLeft, "field 'drawableLeft' and method 'onViewClicked'");
    target.drawableLeft = finder.castView(view, R.id.drawableLeft, "field 'drawableLeft'");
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
    // Save has listeners but no field, which is why reset leaves it out.
    view = finder.findRequiredView(source, R.id.button_save, "method 'onViewClicked' and method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
          target.onViewClicked(p0);
        }
      });
   }

   @Override public void reset(T target) {
    target.device_para_set_list = null;
    target.drawableLeft = null;
    target.title = null;
   }
}
