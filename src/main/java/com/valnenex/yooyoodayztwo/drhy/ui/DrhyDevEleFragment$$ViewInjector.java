/*
 * Binds the fragment's views from the layout into its package-visible fields, looking each one up
 * by resource id in source and casting it to the field's declared type. It also attaches debounced
 * click listeners to the two tab layouts and the zoom label, and all three forward to the
 * fragment's onViewClicked. reset clears every bound field again. Each field written here must
 * exist in DrhyDevEleFragment under the same name and with a compatible view type.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.wiget.NoRecyclerView;
import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * Bound to any subclass of DrhyDevEleFragment, so subclasses reuse this binding and only need the
 * same field names.
 */
public class DrhyDevEleFragment$$ViewInjector<T extends DrhyDevEleFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in source, putting the quoted description in the
    // message. castView then casts to the field's type, so a layout view of another class fails
    // here.
    view = finder.findRequiredView(source, R.id.bt_gongxiang, "field 'btGongxiang'");
    target.btGongxiang = finder.castView(view, R.id.bt_gongxiang, "field 'btGongxiang'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // This view is both stored in a field and given a click listener, and the description string
    // names both uses for error messages.
    view = finder.findRequiredView(source, R.id.ll_gongxiang, "field 'llGongxiang' and method 'onViewClicked'");
    target.llGongxiang = finder.castView(view, R.id.ll_gongxiang, "field 'llGongxiang'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been posted, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // All three listeners call the same onViewClicked, which tells the views apart by getId.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_tongzhi, "field 'btTongzhi'");
    target.btTongzhi = finder.castView(view, R.id.bt_tongzhi, "field 'btTongzhi'");
    view = finder.findRequiredView(source, R.id.ll_tongzhi, "field 'llTongzhi' and method 'onViewClicked'");
    target.llTongzhi = finder.castView(view, R.id.ll_tongzhi, "field 'llTongzhi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_color1, "field 'tvColor1'");
    target.tvColor1 = finder.castView(view, R.id.tv_color1, "field 'tvColor1'");
    view = finder.findRequiredView(source, R.id.tv_yongdian1, "field 'tvYongdian1'");
    target.tvYongdian1 = finder.castView(view, R.id.tv_yongdian1, "field 'tvYongdian1'");
    view = finder.findRequiredView(source, R.id.tv_to_more, "field 'tv_to_more'");
    target.tv_to_more = finder.castView(view, R.id.tv_to_more, "field 'tv_to_more'");
    view = finder.findRequiredView(source, R.id.tv_totle1, "field 'tv_totle1'");
    target.tv_totle1 = finder.castView(view, R.id.tv_totle1, "field 'tv_totle1'");
    view = finder.findRequiredView(source, R.id.tv_zoomL, "field 'tv_zoomL' and method 'onViewClicked'");
    target.tv_zoomL = finder.castView(view, R.id.tv_zoomL, "field 'tv_zoomL'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_totle1, "field 'll_totle1'");
    target.ll_totle1 = finder.castView(view, R.id.ll_totle1, "field 'll_totle1'");
    view = finder.findRequiredView(source, R.id.tv_dev_child_total_ele, "field 'tv_dev_child_total_ele'");
    target.tv_dev_child_total_ele = finder.castView(view, R.id.tv_dev_child_total_ele, "field 'tv_dev_child_total_ele'");
    view = finder.findRequiredView(source, R.id.tv_totalele_unit, "field 'tvTotaleleUnit'");
    target.tvTotaleleUnit = finder.castView(view, R.id.tv_totalele_unit, "field 'tvTotaleleUnit'");
    view = finder.findRequiredView(source, R.id.tv_totalele_unit1, "field 'tvTotaleleUnit1'");
    target.tvTotaleleUnit1 = finder.castView(view, R.id.tv_totalele_unit1, "field 'tvTotaleleUnit1'");
    view = finder.findRequiredView(source, R.id.rl_year_month, "field 'rl_year_month'");
    target.rl_year_month = finder.castView(view, R.id.rl_year_month, "field 'rl_year_month'");
    view = finder.findRequiredView(source, R.id.ll_type_1, "field 'll_type_1'");
    target.ll_type_1 = finder.castView(view, R.id.ll_type_1, "field 'll_type_1'");
    // The layout must hold a ColumnChartView under this id, because the fragment draws its column
    // data into it.
    view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = finder.castView(view, R.id.chart, "field 'chart'");
  }

  /**
   * Nulls every field injected above so the fragment keeps no view references after its views are
   * torn down. The click listeners set on the views are left in place.
   */
  @Override public void reset(T target) {
    target.btGongxiang = null;
    target.scrollView = null;
    target.llGongxiang = null;
    target.btTongzhi = null;
    target.llTongzhi = null;
    target.tvColor1 = null;
    target.tvYongdian1 = null;
    target.tv_to_more = null;
    target.tv_totle1 = null;
    target.tv_zoomL = null;
    target.ll_totle1 = null;
    target.tv_dev_child_total_ele = null;
    target.tvTotaleleUnit = null;
    target.tvTotaleleUnit1 = null;
    target.rl_year_month = null;
    target.ll_type_1 = null;
    target.chart = null;
  }
}
