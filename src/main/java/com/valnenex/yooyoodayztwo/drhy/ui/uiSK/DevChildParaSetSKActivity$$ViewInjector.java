/*
 * Binds the parameter-setting screen's views to its fields and click handlers. inject looks up
 * each required view in source by resource id, casts it to the field's type and stores it on
 * target. The save button and the drawableLeft view both forward clicks to target.onViewClicked,
 * which tells them apart by view id. reset later nulls the stored fields, so inject must run
 * before any field is read.
 */
package com.valnenex.yooyoodayztwo.drhy.ui.uiSK;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class DevChildParaSetSKActivity$$ViewInjector<T extends com.valnenex.yooyoodayztwo.drhy.ui.uiSK.DevChildParaSetSKActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the inflated
    // layout, so every listed id must exist in that layout. castView likewise names the field when
    // the view has another type.
    view = finder.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onViewClicked'");
    target.buttonSave = (Button) finder.castView(view, R.id.button_save, "field 'buttonSave'");
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Both spinners are bound because initBaseData fills only one of them, depending on whether
    // the item is a warning item.
    view = finder.findRequiredView(source, R.id.edit_set_cycle_time, "field 'editSetCycleTime'");
    target.editSetCycleTime = (MaterialSpinner) finder.castView(view, R.id.edit_set_cycle_time, "field 'editSetCycleTime'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MarqueeText) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_permis_warn_tip, "field 'll_permis_warn_tip'");
    target.ll_permis_warn_tip = (LinearLayout) finder.castView(view, R.id.ll_permis_warn_tip, "field 'll_permis_warn_tip'");
    view = finder.findRequiredView(source, R.id.tv_para_name, "field 'tvParaName'");
    target.tvParaName = (TextView) finder.castView(view, R.id.tv_para_name, "field 'tvParaName'");
    view = finder.findRequiredView(source, R.id.tv_para_1, "field 'tvPara1'");
    target.tvPara1 = (TextView) finder.castView(view, R.id.tv_para_1, "field 'tvPara1'");
    view = finder.findRequiredView(source, R.id.tv_para_u, "field 'tvParaU'");
    target.tvParaU = (TextView) finder.castView(view, R.id.tv_para_u, "field 'tvParaU'");
    view = finder.findRequiredView(source, R.id.iv_para_type0, "field 'ivParaType0'");
    target.ivParaType0 = (ImageView) finder.castView(view, R.id.iv_para_type0, "field 'ivParaType0'");
    view = finder.findRequiredView(source, R.id.ll_para_type0, "field 'llParaType0'");
    target.llParaType0 = (LinearLayout) finder.castView(view, R.id.ll_para_type0, "field 'llParaType0'");
    view = finder.findRequiredView(source, R.id.tv_para_name1, "field 'tvParaName1'");
    target.tvParaName1 = (TextView) finder.castView(view, R.id.tv_para_name1, "field 'tvParaName1'");
    view = finder.findRequiredView(source, R.id.tv_para_type0_x, "field 'tv_para_type0_x'");
    target.tv_para_type0_x = (TextView) finder.castView(view, R.id.tv_para_type0_x, "field 'tv_para_type0_x'");
    view = finder.findRequiredView(source, R.id.ll_para_type1, "field 'llParaType1'");
    target.llParaType1 = (LinearLayout) finder.castView(view, R.id.ll_para_type1, "field 'llParaType1'");
    view = finder.findRequiredView(source, R.id.edit_set_cycle_time1, "field 'editSetCycleTime1'");
    target.editSetCycleTime1 = (MaterialSpinner) finder.castView(view, R.id.edit_set_cycle_time1, "field 'editSetCycleTime1'");
    // drawableLeft is looked up only to attach the click handler. No field holds it, so reset has
    // nothing to clear for it.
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
   * Nulls every field that inject assigned, dropping the view references. Listeners already set on
   * the views stay in place.
   */
  @Override public void reset(T target) {
    target.buttonSave = null;
    target.editSetCycleTime = null;
    target.title = null;
    target.ll_permis_warn_tip = null;
    target.tvParaName = null;
    target.tvPara1 = null;
    target.tvParaU = null;
    target.ivParaType0 = null;
    target.llParaType0 = null;
    target.tvParaName1 = null;
    target.tv_para_type0_x = null;
    target.llParaType1 = null;
    target.editSetCycleTime1 = null;
  }
}
