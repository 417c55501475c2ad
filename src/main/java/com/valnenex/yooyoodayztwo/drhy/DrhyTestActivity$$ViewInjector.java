/*
 * Looks up each widget that DrhyTestActivity needs in the given source by resource id, stores it
 * in the matching activity field, and attaches click forwarding for the seven ids that the
 * activity's onViewClicked handles. Every lookup is required, so inject can only succeed once the
 * layout holding all these ids exists. reset is the counterpart of inject and clears the same
 * fields, so the activity stops holding the views. The only state the two methods share is the
 * target's fields, which inject writes and reset nulls.
 */
package com.valnenex.yooyoodayztwo.drhy;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;
import lecho.lib.hellocharts.view.LineChartView;
import com.qweather.plugin.view.HorizonView;
import com.qweather.plugin.view.LeftLargeView;
import com.qweather.plugin.view.RightLargeView;
import com.qweather.plugin.view.VerticalView;

/**
 * The type bound lets inject and reset assign the activity's package-private fields directly,
 * since both classes sit in the same package.
 */
public class DrhyTestActivity$$ViewInjector<T extends com.valnenex.yooyoodayztwo.drhy.DrhyTestActivity> implements ButterKnife.Injector<T> {
  /**
   * Each step fetches a view by id from source through the finder, then casts it to the field's
   * declared type. The quoted string names the field and method only to make a failure message
   * readable. findRequiredView fails when the id is absent, so a layout missing any of these ids
   * stops injection at that point and every later field stays unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. Each listener captures target rather than this variable, so
    // reassigning it does not affect listeners attached earlier.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar' and method 'onViewClicked'");
    target.tvToolbar = (TextView) finder.castView(view, R.id.tv_toolbar, "field 'tvToolbar'");
    // The debouncing listener ignores clicks that arrive before it has re-enabled itself after the
    // previous one. It then hands the clicked view to onViewClicked, which switches on the view's
    // id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.drawableLeft, "field 'drawableLeft' and method 'onViewClicked'");
    target.drawableLeft = (ImageButton) finder.castView(view, R.id.drawableLeft, "field 'drawableLeft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.drawableRight, "field 'drawableRight' and method 'onViewClicked'");
    target.drawableRight = (ImageButton) finder.castView(view, R.id.drawableRight, "field 'drawableRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // bt_gongxiang is only bound, with no listener; the tab tap is wired on ll_gongxiang just
    // below.
    view = (View) finder.findRequiredView(source, R.id.bt_gongxiang, "field 'btGongxiang'");
    target.btGongxiang = (TextView) finder.castView(view, R.id.bt_gongxiang, "field 'btGongxiang'");
    view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = (View) finder.findRequiredView(source, R.id.ll_gongxiang, "field 'llGongxiang' and method 'onViewClicked'");
    target.llGongxiang = (LinearLayout) finder.castView(view, R.id.ll_gongxiang, "field 'llGongxiang'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Like bt_gongxiang, btTongzhi gets no listener; its tab tap is wired on ll_tongzhi.
    view = (View) finder.findRequiredView(source, R.id.bt_tongzhi, "field 'btTongzhi'");
    target.btTongzhi = (TextView) finder.castView(view, R.id.bt_tongzhi, "field 'btTongzhi'");
    view = (View) finder.findRequiredView(source, R.id.ll_tongzhi, "field 'llTongzhi' and method 'onViewClicked'");
    target.llTongzhi = (LinearLayout) finder.castView(view, R.id.ll_tongzhi, "field 'llTongzhi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_color1, "field 'tvColor1'");
    target.tvColor1 = (TextView) finder.castView(view, R.id.tv_color1, "field 'tvColor1'");
    view = (View) finder.findRequiredView(source, R.id.tv_yongdian1, "field 'tvYongdian1'");
    target.tvYongdian1 = (TextView) finder.castView(view, R.id.tv_yongdian1, "field 'tvYongdian1'");
    view = (View) finder.findRequiredView(source, R.id.tv_to_more, "field 'tv_to_more'");
    target.tv_to_more = (TextView) finder.castView(view, R.id.tv_to_more, "field 'tv_to_more'");
    view = (View) finder.findRequiredView(source, R.id.tv_totle1, "field 'tv_totle1'");
    target.tv_totle1 = (TextView) finder.castView(view, R.id.tv_totle1, "field 'tv_totle1'");
    // tv_zoomL is the last view given a click listener; in onViewClicked it drives the zoom-level
    // cycle.
    view = (View) finder.findRequiredView(source, R.id.tv_zoomL, "field 'tv_zoomL' and method 'onViewClicked'");
    target.tv_zoomL = (TextView) finder.castView(view, R.id.tv_zoomL, "field 'tv_zoomL'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ll_totle1, "field 'll_totle1'");
    target.ll_totle1 = (LinearLayout) finder.castView(view, R.id.ll_totle1, "field 'll_totle1'");
    view = (View) finder.findRequiredView(source, R.id.tv_dev_child_total_ele, "field 'tv_dev_child_total_ele'");
    target.tv_dev_child_total_ele = (TextView) finder.castView(view, R.id.tv_dev_child_total_ele, "field 'tv_dev_child_total_ele'");
    view = (View) finder.findRequiredView(source, R.id.tv_totalele_unit, "field 'tvTotaleleUnit'");
    target.tvTotaleleUnit = (TextView) finder.castView(view, R.id.tv_totalele_unit, "field 'tvTotaleleUnit'");
    view = (View) finder.findRequiredView(source, R.id.tv_totalele_unit1, "field 'tvTotaleleUnit1'");
    target.tvTotaleleUnit1 = (TextView) finder.castView(view, R.id.tv_totalele_unit1, "field 'tvTotaleleUnit1'");
    // The four weather views and the chart are custom types, and castView fails if the layout
    // declares a different class under any of these ids.
    view = (View) finder.findRequiredView(source, R.id.horizon_view, "field 'horizonView'");
    target.horizonView = (HorizonView) finder.castView(view, R.id.horizon_view, "field 'horizonView'");
    view = (View) finder.findRequiredView(source, R.id.ll_view, "field 'llView'");
    target.llView = (LeftLargeView) finder.castView(view, R.id.ll_view, "field 'llView'");
    view = (View) finder.findRequiredView(source, R.id.rl_view, "field 'rlView'");
    target.rlView = (RightLargeView) finder.castView(view, R.id.rl_view, "field 'rlView'");
    view = (View) finder.findRequiredView(source, R.id.vertical_view, "field 'verticalView'");
    target.verticalView = (VerticalView) finder.castView(view, R.id.vertical_view, "field 'verticalView'");
    view = (View) finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = (LineChartView) finder.castView(view, R.id.chart, "field 'chart'");
  }

  /**
   * Nulls every field that inject assigned, one for one, so the activity drops its references to
   * the views. The click listeners set on the views themselves are left in place.
   */
  @Override public void reset(T target) {
    target.tvToolbar = null;
    target.drawableLeft = null;
    target.title = null;
    target.drawableRight = null;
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
    target.horizonView = null;
    target.llView = null;
    target.rlView = null;
    target.verticalView = null;
    target.chart = null;
  }
}
