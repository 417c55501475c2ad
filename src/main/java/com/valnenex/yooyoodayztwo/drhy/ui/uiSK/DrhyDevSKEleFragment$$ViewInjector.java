/*
 * Binds the ten views of the fragment's layout into DrhyDevSKEleFragment's fields and sends clicks
 * on the four tab rows to its onViewClicked method, and reset later drops those references. inject
 * must run after the fragment's view hierarchy exists, since each lookup searches source. reset
 * undoes exactly the fields that inject set.
 */
package com.valnenex.yooyoodayztwo.drhy.ui.uiSK;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;

public class DrhyDevSKEleFragment$$ViewInjector<T extends DrhyDevSKEleFragment> implements ButterKnife.Injector<T> {
    /**
     * Each field is looked up with findRequiredView, which fails with an error naming the quoted
     * field when the id is missing. castView then checks the view's type against the field, so a
     * layout change to any of these ids or widget types breaks here rather than later with a null.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.viewpager_ele, "field 'viewpager_ele'");
        target.viewpager_ele = (ViewPager) finder.castView(view, R.id.viewpager_ele, "field 'viewpager_ele'");
        // The four ll_ele rows each get their own DebouncingOnClickListener, which drops rapid
        // repeat taps. Every one forwards to target.onViewClicked, which tells the rows apart by
        // view id.
        view = (View) finder.findRequiredView(source, R.id.ll_ele_1, "field 'll_ele_1' and method 'onViewClicked'");
        target.ll_ele_1 = (LinearLayout) finder.castView(view, R.id.ll_ele_1, "field 'll_ele_1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bt_ele_1, "field 'bt_ele_1'");
        target.bt_ele_1 = (Button) finder.castView(view, R.id.bt_ele_1, "field 'bt_ele_1'");
        view = (View) finder.findRequiredView(source, R.id.ll_ele_2, "field 'll_ele_2' and method 'onViewClicked'");
        target.ll_ele_2 = (LinearLayout) finder.castView(view, R.id.ll_ele_2, "field 'll_ele_2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bt_ele_2, "field 'bt_ele_2'");
        target.bt_ele_2 = (Button) finder.castView(view, R.id.bt_ele_2, "field 'bt_ele_2'");
        view = (View) finder.findRequiredView(source, R.id.ll_ele_3, "field 'll_ele_3' and method 'onViewClicked'");
        target.ll_ele_3 = (LinearLayout) finder.castView(view, R.id.ll_ele_3, "field 'll_ele_3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bt_ele_3, "field 'bt_ele_3'");
        target.bt_ele_3 = (Button) finder.castView(view, R.id.bt_ele_3, "field 'bt_ele_3'");
        view = (View) finder.findRequiredView(source, R.id.ll_ele_4, "field 'll_ele_4' and method 'onViewClicked'");
        target.ll_ele_4 = (LinearLayout) finder.castView(view, R.id.ll_ele_4, "field 'll_ele_4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bt_ele_4, "field 'bt_ele_4'");
        target.bt_ele_4 = (Button) finder.castView(view, R.id.bt_ele_4, "field 'bt_ele_4'");
    }

    /**
     * Sets every field that inject assigned back to null, so the fragment no longer holds views
     * after its layout is gone. The click listeners stay on the views themselves.
     */
    @Override
    public void reset(T target) {
        target.viewpager_ele = null;
        target.ll_ele_1 = null;
        target.bt_ele_1 = null;
        target.ll_ele_2 = null;
        target.bt_ele_2 = null;
        target.ll_ele_3 = null;
        target.bt_ele_3 = null;
        target.ll_ele_4 = null;
        target.bt_ele_4 = null;
    }
}
