/*
 * Binds HostTotalEleActivity's back button, device list, refresh layout and title from the source
 * by resource id, casting each one to its field's type. Both toolbar buttons get debounced click
 * listeners that forward to the activity's onViewClicked, and reset clears the four stored fields.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HostTotalEleActivity$$ViewInjector<T extends HostTotalEleActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back button is both stored as a field and wired to the click handler, so its
        // description names both uses.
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
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // drawableRight is looked up only to receive a click listener and is never stored on the
        // target, which is why reset has no line for it; the lookup still fails if the layout
        // lacks the view.
        view = finder.findRequiredView(source, R.id.drawableRight, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }
    @Override public void reset(T target) {
        target.drawableLeft = null;
        target.deviceList = null;
        target.refreshLayout = null;
        target.title = null;
    }
}
