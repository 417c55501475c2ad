/*
 * Connects the seven view fields of DrhyReportCycleActivity to views in its layout, and later
 * clears them. inject looks up each id through the finder and casts the result to the field's
 * declared type, in a fixed order. reset nulls exactly the fields that inject sets, so the two
 * lists must change together when a field is added or removed.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class DrhyReportCycleActivity$$ViewInjector<T extends DrhyReportCycleActivity> implements ButterKnife.Injector<T> {
    /**
     * source is the object whose views are searched. The quoted text passed with each lookup and
     * cast names the field in any error the finder reports, so it should match the field name.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = (View) finder.findRequiredView(source, R.id.btn_get_cycle, "field 'btn_get_cycle'");
      target.btn_get_cycle = (Button) finder.castView(view, R.id.btn_get_cycle, "field 'btn_get_cycle'");
      view = (View) finder.findRequiredView(source, R.id.btn_set_cycle_time, "field 'btn_set_cycle_time'");
      target.btn_set_cycle_time = (Button) finder.castView(view, R.id.btn_set_cycle_time, "field 'btn_set_cycle_time'");
      view = (View) finder.findRequiredView(source, R.id.edit_get_cycle_chuanhao, "field 'edit_get_cycle_chuanhao'");
      target.edit_get_cycle_chuanhao = (TextView) finder.castView(view, R.id.edit_get_cycle_chuanhao, "field 'edit_get_cycle_chuanhao'");
      view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
      target.title = (MarqueeText) finder.castView(view, R.id.title, "field 'title'");
      view = (View) finder.findRequiredView(source, R.id.drawableLeft, "field 'drawableLeft'");
      target.drawableLeft = (ImageButton) finder.castView(view, R.id.drawableLeft, "field 'drawableLeft'");
      view = (View) finder.findRequiredView(source, R.id.edit_set_cycle_time, "field 'editSetCycleTime'");
      target.editSetCycleTime = (MaterialSpinner) finder.castView(view, R.id.edit_set_cycle_time, "field 'editSetCycleTime'");
      view = (View) finder.findRequiredView(source, R.id.tv_get_cycle_time, "field 'tvGetCycleTime'");
      target.tvGetCycleTime = (TextView) finder.castView(view, R.id.tv_get_cycle_time, "field 'tvGetCycleTime'");
    }

    /**
     * Dropping the view references lets the target outlive its views without holding them; after
     * this call the fields are null until inject runs again.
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
