/*
 * Binds the views of BoxManagerActivity once its layout is set. inject looks up each required view
 * by id, casts it into the matching field of the target, and routes clicks on the back button to
 * onViewClicked. reset clears the three fields again. inject must run before any of these fields
 * are read.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BoxManagerActivity$$ViewInjector<T extends com.valnenex.yooyoodayztwo.mvp.activity.device.BoxManagerActivity>
        implements butterknife.ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the layout, and the description
        // string names the field, so a renamed id fails at injection rather than as a later null.
        view = finder.findRequiredView(source, R.id.bind_userlist, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.bind_userlist, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.drawableLeft, "method 'onViewClicked'");
        // The debouncing listener collapses rapid repeat taps into one, so a double tap calls
        // onViewClicked once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View view) {
                        target.onViewClicked(view);
                    }
                });
    }

    @Override
    public void reset(T target) {
        // Only the injected fields are nulled; the click listener stays attached to the view.
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.title = null;
    }
}
