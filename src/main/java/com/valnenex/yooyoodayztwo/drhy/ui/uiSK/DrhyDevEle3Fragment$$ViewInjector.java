/*
 * Binds the fragment's views to its fields and wires their clicks. inject looks up each required
 * view by id in source, casts it into the matching field of target, and gives the date text and
 * the two arrow buttons a listener that forwards to target.onViewClicked. reset clears every field
 * that inject set. inject must run before the fragment reads these fields, and reset ends that
 * binding.
 */
package com.valnenex.yooyoodayztwo.drhy.ui.uiSK;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;
import lecho.lib.hellocharts.view.LineChartView;

public class DrhyDevEle3Fragment$$ViewInjector<T extends DrhyDevEle3Fragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The description string goes into the error raised when the id is missing from the
        // layout, so a missing view fails here rather than as a later null field.
        View view = (View) finder.findRequiredView(source, R.id.ib_time, "field 'ib_time' and method 'onViewClicked'");
        target.ib_time = (TextView) finder.castView(view, R.id.ib_time, "field 'ib_time'");
        // All three listeners call the same handler, which tells the buttons apart by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ib_time_jia, "field 'ib_time_jia' and method 'onViewClicked'");
        target.ib_time_jia = (ImageButton) finder.castView(view, R.id.ib_time_jia, "field 'ib_time_jia'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ib_time_jian, "field 'ib_time_jian' and method 'onViewClicked'");
        target.ib_time_jian = (ImageButton) finder.castView(view, R.id.ib_time_jian, "field 'ib_time_jian'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two charts and the scroll view get fields only, with no listener.
        view = (View) finder.findRequiredView(source, R.id.chart1, "field 'lineChartView1'");
        target.lineChartView1 = (LineChartView) finder.castView(view, R.id.chart1, "field 'lineChartView1'");
        view = (View) finder.findRequiredView(source, R.id.chart2, "field 'lineChartView2'");
        target.lineChartView2 = (LineChartView) finder.castView(view, R.id.chart2, "field 'lineChartView2'");
        view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    }

    @Override
    public void reset(T target) {
        target.ib_time = null;
        target.ib_time_jia = null;
        target.ib_time_jian = null;
        target.lineChartView1 = null;
        target.lineChartView2 = null;
        target.scrollView = null;
    }
}
