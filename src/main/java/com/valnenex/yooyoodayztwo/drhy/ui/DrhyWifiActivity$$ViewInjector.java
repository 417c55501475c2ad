/*
 * Connects the wifi activity's layout to its fields and click handling. inject looks up each
 * required view by id in the source, casts it into the matching field of the target, and for
 * twelve of them attaches a listener that forwards the click to the target's single onViewClicked
 * method. The view pager is bound to its field but gets no listener. reset clears the same
 * thirteen fields, so the two methods must be kept in step whenever a bound field is added or
 * removed.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;

/**
 * The type parameter lets the same binder fill a DrhyWifiActivity or any subclass, since it only
 * writes fields declared on DrhyWifiActivity.
 */
public class DrhyWifiActivity$$ViewInjector<T extends DrhyWifiActivity> implements ButterKnife.Injector<T> {

    /**
     * findRequiredView fails when an id is absent from the source, and the description string is
     * what that failure reports, naming the field and method that needed the view. castView
     * likewise reports the field if the view is not of the field's type.
     */
    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup. Each listener is attached right after its lookup, before the
        // next findRequiredView call overwrites this variable.
        View view;
        view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar' and method 'onViewClicked'");
        target.tvToolbar = finder.castView(view, R.id.tv_toolbar, "field 'tvToolbar'");
        // The debouncing listener drops a click that arrives before an earlier one has been
        // dispatched, so quick repeat taps lead to a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            (target) .onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.drawableLeft, "field 'drawableLeft' and method 'onViewClicked'");
        target.drawableLeft = finder.castView(view, R.id.drawableLeft, "field 'drawableLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            (target) .onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            (target) .onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.drawableRight, "field 'drawableRight' and method 'onViewClicked'");
        target.drawableRight = finder.castView(view, R.id.drawableRight, "field 'drawableRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            (target) .onViewClicked(p0);
            }
        });
        // The eight dots are bound in order one to eight. The activity's click handler maps each
        // one to pager page 0 to 7, so these ids and those cases must stay paired.
        view = finder.findRequiredView(source, R.id.ib_dot_1, "field 'ibDot1' and method 'onViewClicked'");
        target.ibDot1 = finder.castView(view, R.id.ib_dot_1, "field 'ibDot1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            (target) .onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ib_dot_2, "field 'ibDot2' and method 'onViewClicked'");
        target.ibDot2 = finder.castView(view, R.id.ib_dot_2, "field 'ibDot2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            (target) .onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ib_dot_3, "field 'ibDot3' and method 'onViewClicked'");
        target.ibDot3 = finder.castView(view, R.id.ib_dot_3, "field 'ibDot3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            (target) .onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ib_dot_4, "field 'ibDot4' and method 'onViewClicked'");
        target.ibDot4 = finder.castView(view, R.id.ib_dot_4, "field 'ibDot4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            (target) .onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ib_dot_5, "field 'ibDot5' and method 'onViewClicked'");
        target.ibDot5 = finder.castView(view, R.id.ib_dot_5, "field 'ibDot5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            (target) .onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ib_dot_6, "field 'ibDot6' and method 'onViewClicked'");
        target.ibDot6 = finder.castView(view, R.id.ib_dot_6, "field 'ibDot6'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            (target) .onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ib_dot_7, "field 'ibDot7' and method 'onViewClicked'");
        target.ibDot7 = finder.castView(view, R.id.ib_dot_7, "field 'ibDot7'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            (target) .onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ib_dot_8, "field 'ibDot8' and method 'onViewClicked'");
        target.ibDot8 = finder.castView(view, R.id.ib_dot_8, "field 'ibDot8'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            (target) .onViewClicked(p0);
            }
        });
        // Only the pager gets no click method; the activity follows its page changes through a
        // page change listener instead.
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    }

    /**
     * Sets every field that inject assigned back to null, so the target stops referencing the
     * views. The fields are unusable until inject runs again.
     */
    @Override 
    public void reset(T target) {
        target.tvToolbar = null;
        target.drawableLeft = null;
        target.title = null;
        target.drawableRight = null;
        target.ibDot1 = null;
        target.ibDot2 = null;
        target.ibDot3 = null;
        target.ibDot4 = null;
        target.ibDot5 = null;
        target.ibDot6 = null;
        target.ibDot7 = null;
        target.ibDot8 = null;
        target.viewPager = null;
    }
}
