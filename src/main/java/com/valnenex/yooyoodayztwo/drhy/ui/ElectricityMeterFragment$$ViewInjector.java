/*
 * Binds the electricity meter fragment's layout. inject looks up thirteen required views by id,
 * stores each one in the matching field of the target, and attaches a listener to six of them: the
 * three period buttons, the time text and the two year buttons. Each listener forwards the click
 * to the single onViewClicked method. The chart, the totals, the chart caption and the two-year
 * texts and layout are bound without listeners. reset nulls all thirteen fields.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;
import lecho.lib.hellocharts.view.ColumnChartView;

public class ElectricityMeterFragment$$ViewInjector<T extends ElectricityMeterFragment> implements ButterKnife.Injector<T> {

    /**
     * findRequiredView fails with the given description when an id is missing from the source, so
     * every one of these views must exist in the fragment's layout.
     */
    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused across lookups. Each listener goes on the view found just before it, before this
        // variable is overwritten.
        View view;
        view = finder.findRequiredView(source, R.id.button1_l, "field 'button1L' and method 'onViewClicked'");
        target.button1L = finder.castView(view, R.id.button1_l, "field 'button1L'");
        // Taps that arrive before an earlier click has been dispatched are dropped by the
        // debouncing listener, so a double tap triggers a single handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            (target) .onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.button2_y, "field 'button2Y' and method 'onViewClicked'");
        target.button2Y = finder.castView(view, R.id.button2_y, "field 'button2Y'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            (target) .onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.button3_r, "field 'button3R' and method 'onViewClicked'");
        target.button3R = finder.castView(view, R.id.button3_r, "field 'button3R'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            (target) .onViewClicked(p0);
            }
        });
        // The chart only receives settings from the fragment, so it is bound without a click
        // method.
        view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
        target.chart = finder.castView(view, R.id.chart, "field 'chart'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            (target) .onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.total, "field 'total'");
        target.total = finder.castView(view, R.id.total, "field 'total'");
        view = finder.findRequiredView(source, R.id.total_text, "field 'totalText'");
        target.totalText = finder.castView(view, R.id.total_text, "field 'totalText'");
        view = finder.findRequiredView(source, R.id.chart_text, "field 'chartText'");
        target.chartText = finder.castView(view, R.id.chart_text, "field 'chartText'");
        // Both year buttons are clickable, though the fragment's show method makes only one of
        // them visible at a time.
        view = finder.findRequiredView(source, R.id.bt_twoyears, "field 'btTwoyears' and method 'onViewClicked'");
        target.btTwoyears = finder.castView(view, R.id.bt_twoyears, "field 'btTwoyears'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            (target) .onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_twoyears_1, "field 'tvTwoyears1'");
        target.tvTwoyears1 = finder.castView(view, R.id.tv_twoyears_1, "field 'tvTwoyears1'");
        view = finder.findRequiredView(source, R.id.tv_twoyears_2, "field 'tvTwoyears2'");
        target.tvTwoyears2 = finder.castView(view, R.id.tv_twoyears_2, "field 'tvTwoyears2'");
        view = finder.findRequiredView(source, R.id.ll_twoyears, "field 'llTwoyears'");
        target.llTwoyears = finder.castView(view, R.id.ll_twoyears, "field 'llTwoyears'");
        view = finder.findRequiredView(source, R.id.bt_oneyears, "field 'btOneyears' and method 'onViewClicked'");
        target.btOneyears = finder.castView(view, R.id.bt_oneyears, "field 'btOneyears'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            (target) .onViewClicked(p0);
            }
        });
    }

    /**
     * Must null the same thirteen fields that inject sets, so the fragment holds no view
     * references after unbinding.
     */
    @Override 
    public void reset(T target) {
        target.button1L = null;
        target.button2Y = null;
        target.button3R = null;
        target.chart = null;
        target.tvTime = null;
        target.total = null;
        target.totalText = null;
        target.chartText = null;
        target.btTwoyears = null;
        target.tvTwoyears1 = null;
        target.tvTwoyears2 = null;
        target.llTwoyears = null;
        target.btOneyears = null;
    }
}
