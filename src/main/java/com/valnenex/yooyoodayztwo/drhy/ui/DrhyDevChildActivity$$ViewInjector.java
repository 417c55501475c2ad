/*
 * Binds the views of the DrhyDevChildActivity layout into 22 of the activity's fields, and sends
 * clicks on five of them to the activity's one onViewClicked method. inject looks up each id in
 * source through the ButterKnife Finder, casts the view to the field's type and assigns it. reset
 * later sets each of those fields back to null. inject therefore needs the layout to be in place
 * already. A field read after reset is null.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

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

/**
 * T is bounded by DrhyDevChildActivity so that the injector can write the activity's non-private
 * fields directly. The same injector also serves subclasses of the activity.
 */
public class DrhyDevChildActivity$$ViewInjector<T extends com.valnenex.yooyoodayztwo.drhy.ui.DrhyDevChildActivity> implements ButterKnife.Injector<T> {

    /**
     * Every lookup uses findRequiredView, so an id that is absent from source throws instead of
     * leaving a field null. The description string names the field, and the method where there is
     * one, in that error.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The local view is reused for each lookup. Each pair first finds the view and then casts
        // it, and the cast fails with the field named if the view's type does not match the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'");
        target.tvToolbar = finder.castView(view, R.id.tv_toolbar, "field 'tvToolbar'");
        // drawableRight is both bound and clicked, so the description names the field and the
        // method together.
        view = finder.findRequiredView(source, R.id.drawableRight, "field 'drawableRight' and method 'onViewClicked'");
        target.drawableRight = finder.castView(view, R.id.drawableRight, "field 'drawableRight'");
        // The listener goes on the looked-up view, which is the same object just stored in the
        // field. target is final so the anonymous listener can capture it.
        // DebouncingOnClickListener drops repeated clicks that arrive too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // The clicked view is passed on, so one handler serves drawableRight,
                // drawableLeft, tvOnekeyAll, tvOnekeyOpen and tvOnekeyClose. The handler can tell
                // them apart only by that view.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.drawableLeft, "field 'drawableLeft' and method 'onViewClicked'");
        target.drawableLeft = finder.castView(view, R.id.drawableLeft, "field 'drawableLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.device_list, "field 'deviceList'");
        target.deviceList = finder.castView(view, R.id.device_list, "field 'deviceList'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        // The group from onekeyLl through onekyeLlHeight is bound as plain fields. Only
        // tvOnekeyAll, tvOnekeyOpen and tvOnekeyClose among them get click listeners.
        view = finder.findRequiredView(source, R.id.onekey_ll, "field 'onekeyLl'");
        target.onekeyLl = finder.castView(view, R.id.onekey_ll, "field 'onekeyLl'");
        view = finder.findRequiredView(source, R.id.ll_onkey_close, "field 'llOnkeyClose'");
        target.llOnkeyClose = finder.castView(view, R.id.ll_onkey_close, "field 'llOnkeyClose'");
        view = finder.findRequiredView(source, R.id.tv_onkey_to_off, "field 'tvOnkeyToOff'");
        target.tvOnkeyToOff = finder.castView(view, R.id.tv_onkey_to_off, "field 'tvOnkeyToOff'");
        view = finder.findRequiredView(source, R.id.tv_onkey_off_size, "field 'tvOnkeyOffSize'");
        target.tvOnkeyOffSize = finder.castView(view, R.id.tv_onkey_off_size, "field 'tvOnkeyOffSize'");
        view = finder.findRequiredView(source, R.id.tv_onkey_on, "field 'tvOnkeyOn'");
        target.tvOnkeyOn = finder.castView(view, R.id.tv_onkey_on, "field 'tvOnkeyOn'");
        view = finder.findRequiredView(source, R.id.tv_onkey_on_size, "field 'tvOnkeyOnSize'");
        target.tvOnkeyOnSize = finder.castView(view, R.id.tv_onkey_on_size, "field 'tvOnkeyOnSize'");
        view = finder.findRequiredView(source, R.id.ll_onkey_ll, "field 'llOnkeyLl'");
        target.llOnkeyLl = finder.castView(view, R.id.ll_onkey_ll, "field 'llOnkeyLl'");
        view = finder.findRequiredView(source, R.id.ll_visibility, "field 'llVisibility'");
        target.llVisibility = finder.castView(view, R.id.ll_visibility, "field 'llVisibility'");
        view = finder.findRequiredView(source, R.id.ll_onkey_toast, "field 'llOnkeyToast'");
        target.llOnkeyToast = finder.castView(view, R.id.ll_onkey_toast, "field 'llOnkeyToast'");
        view = finder.findRequiredView(source, R.id.tv_onekey_all, "field 'tvOnekeyAll' and method 'onViewClicked'");
        target.tvOnekeyAll = finder.castView(view, R.id.tv_onekey_all, "field 'tvOnekeyAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike tvOnekeyAll just above, tvOnekeyAllxxxx is bound without a click listener.
        view = finder.findRequiredView(source, R.id.tv_onekey_allxxxx, "field 'tvOnekeyAllxxxx'");
        target.tvOnekeyAllxxxx = finder.castView(view, R.id.tv_onekey_allxxxx, "field 'tvOnekeyAllxxxx'");
        view = finder.findRequiredView(source, R.id.tv_onekey_open, "field 'tvOnekeyOpen' and method 'onViewClicked'");
        target.tvOnekeyOpen = finder.castView(view, R.id.tv_onekey_open, "field 'tvOnekeyOpen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_onekey_close, "field 'tvOnekeyClose' and method 'onViewClicked'");
        target.tvOnekeyClose = finder.castView(view, R.id.tv_onekey_close, "field 'tvOnekeyClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.onekye_ll_height, "field 'onekyeLlHeight'");
        target.onekyeLlHeight = finder.castView(view, R.id.onekye_ll_height, "field 'onekyeLlHeight'");
        view = finder.findRequiredView(source, R.id.no_devchild, "field 'no_devchild'");
        target.no_devchild = finder.castView(view, R.id.no_devchild, "field 'no_devchild'");
        view = finder.findRequiredView(source, R.id.ll_permis_warn_tip, "field 'll_permis_warn_tip'");
        target.ll_permis_warn_tip = finder.castView(view, R.id.ll_permis_warn_tip, "field 'll_permis_warn_tip'");
    }

    /**
     * Nulls every field that inject set, in the same order, so the activity stops referring to the
     * views. The click listeners already set on the views are not removed here.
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
    }
}
