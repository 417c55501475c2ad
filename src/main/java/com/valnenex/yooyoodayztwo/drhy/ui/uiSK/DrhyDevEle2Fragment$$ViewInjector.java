/*
 * Binds the fragment's views: inject looks up six required views by id in source and stores them
 * in the fragment's fields. Clicks on the three time controls go to onViewClicked through
 * debouncing listeners, and reset nulls the same fields again.
 */
package com.valnenex.yooyoodayztwo.drhy.ui.uiSK;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;

public class DrhyDevEle2Fragment$$ViewInjector<T extends DrhyDevEle2Fragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description when the id is missing, so all six ids must
        // exist in the layout the fragment uses.
        view = finder.findRequiredView(source, R.id.ib_time, "field 'ib_time' and method 'onViewClicked'");
        target.ib_time = finder.castView(view, R.id.ib_time, "field 'ib_time'");
        // All three listeners call the same onViewClicked, which tells the controls apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ib_time_jia, "field 'ib_time_jia' and method 'onViewClicked'");
        target.ib_time_jia = finder.castView(view, R.id.ib_time_jia, "field 'ib_time_jia'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ib_time_jian, "field 'ib_time_jian' and method 'onViewClicked'");
        target.ib_time_jian = finder.castView(view, R.id.ib_time_jian, "field 'ib_time_jian'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.chart1, "field 'lineChartView1'");
        target.lineChartView1 = finder.castView(view, R.id.chart1, "field 'lineChartView1'");
        view = finder.findRequiredView(source, R.id.chart2, "field 'lineChartView2'");
        target.lineChartView2 = finder.castView(view, R.id.chart2, "field 'lineChartView2'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    }

    /**
     * Clears every field that inject set, so the fragment stops holding the old views; the click
     * listeners stay on those views.
     */
    @Override public void reset(T target) {
        target.ib_time = null;
        target.ib_time_jia = null;
        target.ib_time_jian = null;
        target.lineChartView1 = null;
        target.lineChartView2 = null;
        target.scrollView = null;
    }
}
