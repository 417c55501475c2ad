/*
 * Binds the seven views that BoxSerialActivity declares with @InjectView to their layout ids and
 * clears them again. inject looks up each id through the finder and then casts the view to the
 * field's type. reset sets the same seven fields back to null. The activity triggers inject by
 * calling ButterKnife.inject(this).
 */
package com.valnenex.yooyoodayztwo.mvp.activity.device;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnenex.yooyoodayztwo.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class BoxSerialActivity$$ViewInjector<T extends BoxSerialActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is a required view, so every id must exist in the activity's layout, and each view
   * must have its field's type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_get_cycle, "field 'btn_get_cycle'");
    target.btn_get_cycle = (Button) finder.castView(view, R.id.btn_get_cycle, "field 'btn_get_cycle'");
    view = (View) finder.findRequiredView(source, R.id.btn_set_cycle_time, "field 'btn_set_cycle_time'");
    target.btn_set_cycle_time = (Button) finder.castView(view, R.id.btn_set_cycle_time, "field 'btn_set_cycle_time'");
    view = (View) finder.findRequiredView(source, R.id.edit_get_cycle_chuanhao, "field 'edit_get_cycle_chuanhao'");
    target.edit_get_cycle_chuanhao = (TextView) finder.castView(view, R.id.edit_get_cycle_chuanhao, "field 'edit_get_cycle_chuanhao'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.drawableLeft, "field 'drawableLeft'");
    target.drawableLeft = (ImageButton) finder.castView(view, R.id.drawableLeft, "field 'drawableLeft'");
    // The field name differs from the id here; the view is cast to the MaterialSpinner that holds
    // the interval choices.
    view = (View) finder.findRequiredView(source, R.id.edit_set_cycle_time, "field 'editSetCycleTime'");
    target.editSetCycleTime = (MaterialSpinner) finder.castView(view, R.id.edit_set_cycle_time, "field 'editSetCycleTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_get_cycle_time, "field 'tvGetCycleTime'");
    target.tvGetCycleTime = (TextView) finder.castView(view, R.id.tv_get_cycle_time, "field 'tvGetCycleTime'");
  }

  /**
   * Clears exactly the fields that inject set, so the views are no longer referenced.
   */
  @Override public void reset(T target) {
    target.btn_get_cycle = null;
    target.btn_set_cycle_time = null;
    target.edit_get_cycle_chuanhao = null;
    target.title = null;
    target.drawableLeft = null;
    target.editSetCycleTime = null;
    target.tvGetCycleTime = null;
  }
}
