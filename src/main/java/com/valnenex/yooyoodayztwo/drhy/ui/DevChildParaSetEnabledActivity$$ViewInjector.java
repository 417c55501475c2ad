/*
 * Binds the views of DevChildParaSetEnabledActivity's layout into the activity's fields, wires the
 * back button's click, and clears the same fields on reset. inject looks up each view by resource
 * id through the ButterKnife Finder, requires it to exist, casts it to the field's declared type
 * and stores it on the target. reset undoes only the field assignments. The activity can use these
 * fields only after inject has run and until reset runs.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;

public class DevChildParaSetEnabledActivity$$ViewInjector<T extends DevChildParaSetEnabledActivity> implements ButterKnife.Injector<T> {
  /**
   * The quoted text passed with each lookup names the field or method in the error ButterKnife
   * raises when a required id is missing from the inflated layout, so a renamed or removed layout
   * id fails here rather than later with a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.device_para_set_list, "field 'device_para_set_list'");
    target.device_para_set_list = finder.castView(view, R.id.device_para_set_list, "field 'device_para_set_list'");
    // The description names both the field and onViewClicked because this one view is stored on
    // the target and also receives the click listener below.
    view = finder.findRequiredView(source, R.id.drawableLeft, "field 'drawableLeft' and method 'onViewClicked'");
    target.drawableLeft = finder.castView(view, R.id.drawableLeft, "field 'drawableLeft'");
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a quick double tap runs onViewClicked once and the broadcast-and-finish step is not
    // repeated.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The tapped view is passed through so onViewClicked can check its id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.device_para_name, "field 'deviceParaName'");
    target.deviceParaName = finder.castView(view, R.id.device_para_name, "field 'deviceParaName'");
    view = finder.findRequiredView(source, R.id.device_para, "field 'devicePara'");
    target.devicePara = finder.castView(view, R.id.device_para, "field 'devicePara'");
    view = finder.findRequiredView(source, R.id.anquansuo_switch, "field 'anquansuoSwitch'");
    target.anquansuoSwitch = finder.castView(view, R.id.anquansuo_switch, "field 'anquansuoSwitch'");
    view = finder.findRequiredView(source, R.id.device_para_setting_ll, "field 'deviceParaSettingLl'");
    target.deviceParaSettingLl = finder.castView(view, R.id.device_para_setting_ll, "field 'deviceParaSettingLl'");
    view = finder.findRequiredView(source, R.id.tv_add_view, "field 'tvAddView'");
    target.tvAddView = finder.castView(view, R.id.tv_add_view, "field 'tvAddView'");
    view = finder.findRequiredView(source, R.id.device_para_name_1, "field 'deviceParaName1'");
    target.deviceParaName1 = finder.castView(view, R.id.device_para_name_1, "field 'deviceParaName1'");
    view = finder.findRequiredView(source, R.id.device_para_1, "field 'devicePara1'");
    target.devicePara1 = finder.castView(view, R.id.device_para_1, "field 'devicePara1'");
    view = finder.findRequiredView(source, R.id.tv_ture_or_false, "field 'tv_ture_or_false'");
    target.tv_ture_or_false = finder.castView(view, R.id.tv_ture_or_false, "field 'tv_ture_or_false'");
    view = finder.findRequiredView(source, R.id.tv_ture_or_false_1, "field 'tv_ture_or_false_1'");
    target.tv_ture_or_false_1 = finder.castView(view, R.id.tv_ture_or_false_1, "field 'tv_ture_or_false_1'");
    view = finder.findRequiredView(source, R.id.anquansuo_switch_1, "field 'anquansuoSwitch1'");
    target.anquansuoSwitch1 = finder.castView(view, R.id.anquansuo_switch_1, "field 'anquansuoSwitch1'");
    view = finder.findRequiredView(source, R.id.device_para_setting_ll_1, "field 'deviceParaSettingLl1'");
    target.deviceParaSettingLl1 = finder.castView(view, R.id.device_para_setting_ll_1, "field 'deviceParaSettingLl1'");
    view = finder.findRequiredView(source, R.id.ll_permis_warn_tip, "field 'll_permis_warn_tip'");
    target.ll_permis_warn_tip = finder.castView(view, R.id.ll_permis_warn_tip, "field 'll_permis_warn_tip'");
  }

  /**
   * reset nulls every field that inject assigned, so the target holds no view references
   * afterward. The click listener set on drawableLeft stays on that view.
   */
  @Override public void reset(T target) {
    target.device_para_set_list = null;
    target.drawableLeft = null;
    target.title = null;
    target.deviceParaName = null;
    target.devicePara = null;
    target.anquansuoSwitch = null;
    target.deviceParaSettingLl = null;
    target.tvAddView = null;
    target.deviceParaName1 = null;
    target.devicePara1 = null;
    target.tv_ture_or_false = null;
    target.tv_ture_or_false_1 = null;
    target.anquansuoSwitch1 = null;
    target.deviceParaSettingLl1 = null;
    target.ll_permis_warn_tip = null;
  }
}
