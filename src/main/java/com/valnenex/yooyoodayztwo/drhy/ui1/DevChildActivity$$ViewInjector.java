/*
 * Binds the activity's layout views to its fields and wires up its click handling. inject looks up
 * each required view by resource id through the finder, casts it to the field's declared type and
 * stores it on the target. For the five clickable controls it also installs a debouncing listener
 * that forwards to the target's single onViewClicked handler, which tells the buttons apart by
 * view id. reset nulls the same twenty fields, so the target stops holding its views. inject must
 * run after the layout has been inflated, because every lookup here is required.
 */
package com.valnenex.yooyoodayztwo.drhy.ui1;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The injector writes the target's fields directly, so those fields must stay non-private and this
 * class must stay in the activity's package. T lets the same injector serve the activity or any
 * subclass of it.
 */
public class DevChildActivity$$ViewInjector<T extends com.valnenex.yooyoodayztwo.drhy.ui1.DevChildActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object the views are searched in. findRequiredView throws, quoting the
   * description string, when an id is missing from the layout. castView throws when the found view
   * is not of the field's type. Either way a layout mismatch fails at inject time instead of as a
   * later NullPointerException.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MarqueeText) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'");
    target.tvToolbar = (TextView) finder.castView(view, R.id.tv_toolbar, "field 'tvToolbar'");
    view = (View) finder.findRequiredView(source, R.id.drawableRight, "field 'drawableRight' and method 'onViewClicked'");
    target.drawableRight = (TextView) finder.castView(view, R.id.drawableRight, "field 'drawableRight'");
    // The listener must be attached before view is reassigned by the next lookup, or it would land
    // on the wrong view. The debouncing listener drops clicks that arrive in quick succession, so
    // a fast double tap calls onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the clicked view. The activity switches on its id, so this identical body serves
          // all five clickable views.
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
    view = (View) finder.findRequiredView(source, R.id.device_list, "field 'deviceList'");
    target.deviceList = (RecyclerView) finder.castView(view, R.id.device_list, "field 'deviceList'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.onekey_ll, "field 'onekeyLl'");
    target.onekeyLl = (CardView) finder.castView(view, R.id.onekey_ll, "field 'onekeyLl'");
    view = (View) finder.findRequiredView(source, R.id.ll_onkey_close, "field 'llOnkeyClose'");
    target.llOnkeyClose = (LinearLayout) finder.castView(view, R.id.ll_onkey_close, "field 'llOnkeyClose'");
    view = (View) finder.findRequiredView(source, R.id.tv_onkey_to_off, "field 'tvOnkeyToOff'");
    target.tvOnkeyToOff = (TextView) finder.castView(view, R.id.tv_onkey_to_off, "field 'tvOnkeyToOff'");
    view = (View) finder.findRequiredView(source, R.id.tv_onkey_off_size, "field 'tvOnkeyOffSize'");
    target.tvOnkeyOffSize = (LinearLayout) finder.castView(view, R.id.tv_onkey_off_size, "field 'tvOnkeyOffSize'");
    view = (View) finder.findRequiredView(source, R.id.tv_onkey_on, "field 'tvOnkeyOn'");
    target.tvOnkeyOn = (TextView) finder.castView(view, R.id.tv_onkey_on, "field 'tvOnkeyOn'");
    view = (View) finder.findRequiredView(source, R.id.tv_onkey_on_size, "field 'tvOnkeyOnSize'");
    target.tvOnkeyOnSize = (LinearLayout) finder.castView(view, R.id.tv_onkey_on_size, "field 'tvOnkeyOnSize'");
    view = (View) finder.findRequiredView(source, R.id.ll_onkey_ll, "field 'llOnkeyLl'");
    target.llOnkeyLl = (LinearLayout) finder.castView(view, R.id.ll_onkey_ll, "field 'llOnkeyLl'");
    view = (View) finder.findRequiredView(source, R.id.ll_visibility, "field 'llVisibility'");
    target.llVisibility = (CardView) finder.castView(view, R.id.ll_visibility, "field 'llVisibility'");
    view = (View) finder.findRequiredView(source, R.id.ll_onkey_toast, "field 'llOnkeyToast'");
    target.llOnkeyToast = (LinearLayout) finder.castView(view, R.id.ll_onkey_toast, "field 'llOnkeyToast'");
    view = (View) finder.findRequiredView(source, R.id.tv_onekey_all, "field 'tvOnekeyAll' and method 'onViewClicked'");
    target.tvOnekeyAll = (TextView) finder.castView(view, R.id.tv_onekey_all, "field 'tvOnekeyAll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // This label gets no listener; only tvOnekeyAll reacts to taps, and the activity writes the
    // same select-all text into both.
    view = (View) finder.findRequiredView(source, R.id.tv_onekey_allxxxx, "field 'tvOnekeyAllxxxx'");
    target.tvOnekeyAllxxxx = (TextView) finder.castView(view, R.id.tv_onekey_allxxxx, "field 'tvOnekeyAllxxxx'");
    view = (View) finder.findRequiredView(source, R.id.tv_onekey_open, "field 'tvOnekeyOpen' and method 'onViewClicked'");
    target.tvOnekeyOpen = (TextView) finder.castView(view, R.id.tv_onekey_open, "field 'tvOnekeyOpen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_onekey_close, "field 'tvOnekeyClose' and method 'onViewClicked'");
    target.tvOnekeyClose = (TextView) finder.castView(view, R.id.tv_onekey_close, "field 'tvOnekeyClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.onekye_ll_height, "field 'onekyeLlHeight'");
    target.onekyeLlHeight = (LinearLayout) finder.castView(view, R.id.onekye_ll_height, "field 'onekyeLlHeight'");
  }

  /**
   * reset clears exactly the fields inject assigned. It does not remove the click listeners set on
   * the views.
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
  }
}
