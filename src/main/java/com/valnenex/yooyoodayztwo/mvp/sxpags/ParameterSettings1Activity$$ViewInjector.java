/*
 * Binds the views of ParameterSettings1Activity's layout to that activity's fields and sends their
 * clicks to it. inject looks up each view by resource id, casts it to the field's declared type
 * and stores it on the target. For the save button, the seven spec buttons and the back icon, it
 * also attaches a click listener that forwards to the target's single onViewClicked. reset later
 * clears the stored references. The activity must have inflated its layout before inject runs, or
 * the lookups fail.
 */
package com.valnenex.yooyoodayztwo.mvp.sxpags;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;

public class ParameterSettings1Activity$$ViewInjector<T extends ParameterSettings1Activity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.text_data_min, "field 'textDataMin'");
    target.textDataMin = finder.castView(view, R.id.text_data_min, "field 'textDataMin'");
    view = finder.findRequiredView(source, R.id.text_data_min1, "field 'textDataMin1'");
    target.textDataMin1 = finder.castView(view, R.id.text_data_min1, "field 'textDataMin1'");
    view = finder.findRequiredView(source, R.id.text_data_unit_min, "field 'textDataUnitMin'");
    target.textDataUnitMin = finder.castView(view, R.id.text_data_unit_min, "field 'textDataUnitMin'");
    view = finder.findRequiredView(source, R.id.text_data_unit_min1, "field 'textDataUnitMin1'");
    target.textDataUnitMin1 = finder.castView(view, R.id.text_data_unit_min1, "field 'textDataUnitMin1'");
    view = finder.findRequiredView(source, R.id.text_data_max, "field 'textDataMax'");
    target.textDataMax = finder.castView(view, R.id.text_data_max, "field 'textDataMax'");
    view = finder.findRequiredView(source, R.id.text_data_max1, "field 'textDataMax1'");
    target.textDataMax1 = finder.castView(view, R.id.text_data_max1, "field 'textDataMax1'");
    view = finder.findRequiredView(source, R.id.text_data_unit_max, "field 'textDataUnitMax'");
    target.textDataUnitMax = finder.castView(view, R.id.text_data_unit_max, "field 'textDataUnitMax'");
    view = finder.findRequiredView(source, R.id.text_data_unit_max1, "field 'textDataUnitMax1'");
    target.textDataUnitMax1 = finder.castView(view, R.id.text_data_unit_max1, "field 'textDataUnitMax1'");
    // The description names both the field and the method because this one view fills the
    // buttonSave field and also triggers onViewClicked, so a lookup failure reports both bindings.
    view = finder.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onViewClicked'");
    target.buttonSave = finder.castView(view, R.id.button_save, "field 'buttonSave'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Every listener in this method forwards to the same onViewClicked, which tells the
        // buttons apart by view id. A new clickable view therefore also needs its own case there.
        target.onViewClicked(p0);
      }
    });
    // These two LinearLayouts are only containers. The activity fills them at runtime with the
    // current and power seek bars.
    view = finder.findRequiredView(source, R.id.bt_dianliu, "field 'btDianliu'");
    target.btDianliu = finder.castView(view, R.id.bt_dianliu, "field 'btDianliu'");
    view = finder.findRequiredView(source, R.id.bt_diangonglv, "field 'btDiangonglv'");
    target.btDiangonglv = finder.castView(view, R.id.bt_diangonglv, "field 'btDiangonglv'");
    view = finder.findRequiredView(source, R.id.button1, "field 'button1' and method 'onViewClicked'");
    target.button1 = finder.castView(view, R.id.button1, "field 'button1'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button2, "field 'button2' and method 'onViewClicked'");
    target.button2 = finder.castView(view, R.id.button2, "field 'button2'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button3, "field 'button3' and method 'onViewClicked'");
    target.button3 = finder.castView(view, R.id.button3, "field 'button3'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button4, "field 'button4' and method 'onViewClicked'");
    target.button4 = finder.castView(view, R.id.button4, "field 'button4'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button5, "field 'button5' and method 'onViewClicked'");
    target.button5 = finder.castView(view, R.id.button5, "field 'button5'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button6, "field 'button6' and method 'onViewClicked'");
    target.button6 = finder.castView(view, R.id.button6, "field 'button6'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button7, "field 'button7' and method 'onViewClicked'");
    target.button7 = finder.castView(view, R.id.button7, "field 'button7'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_seekbar, "field 'llSeekbar'");
    target.llSeekbar = finder.castView(view, R.id.ll_seekbar, "field 'llSeekbar'");
    view = finder.findRequiredView(source, R.id.ll_seekbar1, "field 'llSeekbar1'");
    target.llSeekbar1 = finder.castView(view, R.id.ll_seekbar1, "field 'llSeekbar1'");
    // drawableLeft is looked up only to receive a click listener. No field holds it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.drawableLeft, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * reset sets every injected field back to null so the target stops referencing the views. The
   * click listeners attached in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.textDataMin = null;
    target.textDataMin1 = null;
    target.textDataUnitMin = null;
    target.textDataUnitMin1 = null;
    target.textDataMax = null;
    target.textDataMax1 = null;
    target.textDataUnitMax = null;
    target.textDataUnitMax1 = null;
    target.buttonSave = null;
    target.btDianliu = null;
    target.btDiangonglv = null;
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
    target.button4 = null;
    target.button5 = null;
    target.button6 = null;
    target.button7 = null;
    target.llSeekbar = null;
    target.llSeekbar1 = null;
  }
}
