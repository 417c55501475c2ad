/*
 * Binds twenty-three views of DrhySkDevChildActivity's layout into its fields and attaches click
 * forwarding to six of them, and reset nulls the same twenty-three fields. Every lookup goes
 * through findRequiredView and castView. The activity's layout must therefore contain each id with
 * a view of the declared widget type, or injection fails at once with a message naming the field.
 * Clicks on drawableRight, drawableLeft, tvOnekeyAll, tvOnekeyOpen, tvOnekeyClose and
 * ll_sk_message all end in the activity's single onViewClicked, which has to tell them apart by
 * view id.
 */
package com.valnenex.yooyoodayztwo.drhy.ui.uiSK;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DrhySkDevChildActivity$$ViewInjector<T extends DrhySkDevChildActivity> implements ButterKnife.Injector<T> {
  /**
   * Views are bound in a fixed order, reusing the local view for each one. A failing lookup throws
   * out of the method and leaves every later field unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MarqueeText) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'");
    target.tvToolbar = (TextView) finder.castView(view, R.id.tv_toolbar, "field 'tvToolbar'");
    // The toolbar's right TextView and left ImageButton each get a DebouncingOnClickListener,
    // which drops rapid repeat taps before forwarding the view to onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.drawableRight, "field 'drawableRight' and method 'onViewClicked'");
    target.drawableRight = (TextView) finder.castView(view, R.id.drawableRight, "field 'drawableRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.drawableLeft, "field 'drawableLeft' and method 'onViewClicked'");
    target.drawableLeft = (ImageButton) finder.castView(view, R.id.drawableLeft, "field 'drawableLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.device_list, "field 'deviceList'");
    target.deviceList = (RecyclerView) finder.castView(view, R.id.device_list, "field 'deviceList'");
    // refreshLayout is typed as SmartRefreshLayout from the com.scwang.smartrefresh library, so
    // the layout must declare that class for this id.
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // The views from onekeyLl through llOnkeyToast are bound without listeners, so the activity
    // can only change them from code.
    view = (View) finder.findRequiredView(source, R.id.onekey_ll, "field 'onekeyLl'");
    target.onekeyLl = (CardView) finder.castView(view, R.id.onekey_ll, "field 'onekeyLl'");
    view = (View) finder.findRequiredView(source, R.id.ll_onkey_close, "field 'llOnkeyClose'");
    target.llOnkeyClose = (LinearLayout) finder.castView(view, R.id.ll_onkey_close, "field 'llOnkeyClose'");
    view = (View) finder.findRequiredView(source, R.id.tv_onkey_to_off, "field 'tvOnkeyToOff'");
    target.tvOnkeyToOff = (TextView) finder.castView(view, R.id.tv_onkey_to_off, "field 'tvOnkeyToOff'");
    // Despite the tv prefix, tvOnkeyOffSize and tvOnkeyOnSize are cast to LinearLayout. The layout
    // views with these ids must be LinearLayouts, or castView rejects them.
    view = (View) finder.findRequiredView(source, R.id.tv_onkey_off_size, "field 'tvOnkeyOffSize'");
    target.tvOnkeyOffSize = (LinearLayout) finder.castView(view, R.id.tv_onkey_off_size, "field 'tvOnkeyOffSize'");
    view = (View) finder.findRequiredView(source, R.id.tv_onkey_on, "field 'tvOnkeyOn'");
    target.tvOnkeyOn = (TextView) finder.castView(view, R.id.tv_onkey_on, "field 'tvOnkeyOn'");
    view = (View) finder.findRequiredView(source, R.id.tv_onkey_on_size, "field 'tvOnkeyOnSize'");
    target.tvOnkeyOnSize = (LinearLayout) finder.castView(view, R.id.tv_onkey_on_size, "field 'tvOnkeyOnSize'");
    view = (View) finder.findRequiredView(source, R.id.ll_onkey_ll, "field 'llOnkeyLl'");
    target.llOnkeyLl = (LinearLayout) finder.castView(view, R.id.ll_onkey_ll, "field 'llOnkeyLl'");
    // llVisibility is a CardView, like onekeyLl. If either type changes in the layout, the field
    // type has to change to match.
    view = (View) finder.findRequiredView(source, R.id.ll_visibility, "field 'llVisibility'");
    target.llVisibility = (CardView) finder.castView(view, R.id.ll_visibility, "field 'llVisibility'");
    view = (View) finder.findRequiredView(source, R.id.ll_onkey_toast, "field 'llOnkeyToast'");
    target.llOnkeyToast = (LinearLayout) finder.castView(view, R.id.ll_onkey_toast, "field 'llOnkeyToast'");
    // tvOnekeyAll gets a click listener, while tvOnekeyAllxxxx below is bound only as a field.
    view = (View) finder.findRequiredView(source, R.id.tv_onekey_all, "field 'tvOnekeyAll' and method 'onViewClicked'");
    target.tvOnekeyAll = (TextView) finder.castView(view, R.id.tv_onekey_all, "field 'tvOnekeyAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_onekey_allxxxx, "field 'tvOnekeyAllxxxx'");
    target.tvOnekeyAllxxxx = (TextView) finder.castView(view, R.id.tv_onekey_allxxxx, "field 'tvOnekeyAllxxxx'");
    view = (View) finder.findRequiredView(source, R.id.tv_onekey_open, "field 'tvOnekeyOpen' and method 'onViewClicked'");
    target.tvOnekeyOpen = (TextView) finder.castView(view, R.id.tv_onekey_open, "field 'tvOnekeyOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_onekey_close, "field 'tvOnekeyClose' and method 'onViewClicked'");
    target.tvOnekeyClose = (TextView) finder.castView(view, R.id.tv_onekey_close, "field 'tvOnekeyClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // onekyeLlHeight, no_devchild and ll_permis_warn_tip are plain field bindings. no_devchild is
    // the only RelativeLayout in this set.
    view = (View) finder.findRequiredView(source, R.id.onekye_ll_height, "field 'onekyeLlHeight'");
    target.onekyeLlHeight = (LinearLayout) finder.castView(view, R.id.onekye_ll_height, "field 'onekyeLlHeight'");
    view = (View) finder.findRequiredView(source, R.id.no_devchild, "field 'no_devchild'");
    target.no_devchild = (RelativeLayout) finder.castView(view, R.id.no_devchild, "field 'no_devchild'");
    view = (View) finder.findRequiredView(source, R.id.ll_permis_warn_tip, "field 'll_permis_warn_tip'");
    target.ll_permis_warn_tip = (LinearLayout) finder.castView(view, R.id.ll_permis_warn_tip, "field 'll_permis_warn_tip'");
    // ll_sk_message is the last clickable view; like the others, its listener only passes the
    // clicked view to onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.ll_sk_message, "field 'll_sk_message' and method 'onViewClicked'");
    target.ll_sk_message = (LinearLayout) finder.castView(view, R.id.ll_sk_message, "field 'll_sk_message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that inject set so the activity stops referencing its views. Listeners
   * attached by inject remain on the views.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.tvToolbar = null;
    target.drawableRight = null;
    target.drawableLeft = null;
    target.deviceList = null;
    target.refreshLayout = null;
    target.onekeyLl = null;
    target.llOnkeyClose = null;
    target.tvOnkeyToOff = null;
    target.tvOnkeyOffSize = null;
    target.tvOnkeyOn = null;
    target.tvOnkeyOnSize = null;
    target.llOnkeyLl = null;
    target.llVisibility = null;
    target.llOnkeyToast = null;
    target.tvOnekeyAll = null;
    target.tvOnekeyAllxxxx = null;
    target.tvOnekeyOpen = null;
    target.tvOnekeyClose = null;
    target.onekyeLlHeight = null;
    target.no_devchild = null;
    target.ll_permis_warn_tip = null;
    target.ll_sk_message = null;
  }
}
