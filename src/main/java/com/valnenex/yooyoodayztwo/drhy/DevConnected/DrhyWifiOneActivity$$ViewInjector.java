/*
 * Binds the views of DrhyWifiOneActivity's layout to that activity's fields and routes their
 * clicks, using ButterKnife's injector contract. inject() looks up each view id in the source,
 * casts it into the matching field, and attaches a debouncing click listener that forwards to
 * target.onViewClicked for the six clickable ids. reset() nulls the same seventeen fields
 * afterwards; the click listeners are left on the views.
 */
package com.valnenex.yooyoodayztwo.drhy.DevConnected;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;

/**
 * ButterKnife locates this class by the target's class name plus the "$$ViewInjector" suffix, so
 * it must keep that name and package.
 */
public class DrhyWifiOneActivity$$ViewInjector<T extends DrhyWifiOneActivity>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each findRequiredView result is consumed before
        // the next id is looked up.
        View view;
        // findRequiredView throws when the id is missing from the source, and the quoted
        // description goes into that error, so a layout without any of these ids fails here at
        // injection time.
        view = finder.findRequiredView(source, R.id.wifi_mac, "field 'wifiMac'");
        target.wifiMac = finder.castView(view, R.id.wifi_mac, "field 'wifiMac'");
        view = finder.findRequiredView(source, R.id.wifi_name, "field 'wifiName'");
        target.wifiName = finder.castView(view, R.id.wifi_name, "field 'wifiName'");
        view = finder.findRequiredView(source, R.id.ll_1, "field 'll1'");
        target.ll1 = finder.castView(view, R.id.ll_1, "field 'll1'");
        view = finder.findRequiredView(source, R.id.wifi_password, "field 'wifiPassword'");
        target.wifiPassword = finder.castView(view, R.id.wifi_password, "field 'wifiPassword'");
        view = finder.findRequiredView(source, R.id.ll_2, "field 'll2'");
        target.ll2 = finder.castView(view, R.id.ll_2, "field 'll2'");
        view = finder.findRequiredView(source, R.id.iv_tip, "field 'ivTip'");
        target.ivTip = finder.castView(view, R.id.iv_tip, "field 'ivTip'");
        view = finder.findRequiredView(source, R.id.wifi_name_tip, "field 'wifiNameTip'");
        target.wifiNameTip = finder.castView(view, R.id.wifi_name_tip, "field 'wifiNameTip'");
        // For ids that carry both a field and a click handler, the description names both so a
        // missing view reports each use.
        view = finder.findRequiredView(source, R.id.tv_weizhi, "field 'tvWeizhi' and method 'onViewClicked'");
        target.tvWeizhi = finder.castView(view, R.id.tv_weizhi, "field 'tvWeizhi'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.connection, "field 'connection' and method 'onViewClicked'");
        target.connection = finder.castView(view, R.id.connection, "field 'connection'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.spin_kit_1, "field 'spinKit1'");
        target.spinKit1 = finder.castView(view, R.id.spin_kit_1, "field 'spinKit1'");
        view = finder.findRequiredView(source, R.id.spin_kit, "field 'spinKit'");
        target.spinKit = finder.castView(view, R.id.spin_kit, "field 'spinKit'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.close_1, "field 'close1' and method 'onViewClicked'");
        target.close1 = finder.castView(view, R.id.close_1, "field 'close1'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = finder.castView(view, R.id.close, "field 'close'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
        target.rl = finder.castView(view, R.id.rl, "field 'rl'");
        view = finder.findRequiredView(source, R.id.title1, "field 'title1'");
        target.title1 = finder.castView(view, R.id.title1, "field 'title1'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // drawableLeft and tv_wifi_mac_scann have no field in the target; they are looked up only
        // to receive click listeners.
        view = finder.findRequiredView(source, R.id.drawableLeft, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_wifi_mac_scann, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.wifiMac = null;
        target.wifiName = null;
        target.ll1 = null;
        target.wifiPassword = null;
        target.ll2 = null;
        target.ivTip = null;
        target.wifiNameTip = null;
        target.tvWeizhi = null;
        target.connection = null;
        target.spinKit1 = null;
        target.spinKit = null;
        target.viewPager = null;
        target.close1 = null;
        target.close = null;
        target.rl = null;
        target.title1 = null;
        target.title = null;
    }
}
