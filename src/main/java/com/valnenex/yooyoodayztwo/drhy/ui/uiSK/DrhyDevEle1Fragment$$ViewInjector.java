/*
 * Binds the fragment's layout views to its fields by resource ID, and sends clicks on the two tab
 * rows and the zoom label to the fragment's one onViewClicked handler. inject needs the fragment's
 * view to exist already, because every lookup goes through the finder against that source. reset
 * then clears the same fields, so the fragment keeps no references to a destroyed view. The local
 * view variable is reused for each lookup, so each listener is attached right after its own lookup
 * and before the next lookup replaces it.
 */
package com.valnenex.yooyoodayztwo.drhy.ui.uiSK;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;

/**
 * Generic over the fragment type, so a subclass of DrhyDevEle1Fragment can be bound by this same
 * injector.
 */
public class DrhyDevEle1Fragment$$ViewInjector<T extends DrhyDevEle1Fragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the ID is absent from the
        // layout. A layout edit that drops any of these IDs therefore breaks binding at once,
        // rather than leaving a null field to fail later.
        view = finder.findRequiredView(source, R.id.bt_gongxiang, "field 'btGongxiang'");
        target.btGongxiang = finder.castView(view, R.id.bt_gongxiang, "field 'btGongxiang'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        // The description names both the field and the click method because this one view is used
        // for both.
        view = finder.findRequiredView(source, R.id.ll_gongxiang, "field 'llGongxiang' and method 'onViewClicked'");
        target.llGongxiang = finder.castView(view, R.id.ll_gongxiang, "field 'llGongxiang'");
        // The debouncing listener drops a second click that arrives right after the first, so a
        // quick double tap does not switch tabs or cycle the zoom twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                // Each of the three listeners passes the clicked view on unchanged, and
                // onViewClicked tells them apart by its ID.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_tongzhi, "field 'btTongzhi'");
        target.btTongzhi = finder.castView(view, R.id.bt_tongzhi, "field 'btTongzhi'");
        view = finder.findRequiredView(source, R.id.ll_tongzhi, "field 'llTongzhi' and method 'onViewClicked'");
        target.llTongzhi = finder.castView(view, R.id.ll_tongzhi, "field 'llTongzhi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_color1, "field 'tvColor1'");
        target.tvColor1 = finder.castView(view, R.id.tv_color1, "field 'tvColor1'");
        view = finder.findRequiredView(source, R.id.tv_yongdian1, "field 'tvYongdian1'");
        target.tvYongdian1 = finder.castView(view, R.id.tv_yongdian1, "field 'tvYongdian1'");
        view = finder.findRequiredView(source, R.id.tv_to_more, "field 'tv_to_more'");
        target.tv_to_more = finder.castView(view, R.id.tv_to_more, "field 'tv_to_more'");
        view = finder.findRequiredView(source, R.id.tv_totle1, "field 'tv_totle1'");
        target.tv_totle1 = finder.castView(view, R.id.tv_totle1, "field 'tv_totle1'");
        view = finder.findRequiredView(source, R.id.tv_zoomL, "field 'tv_zoomL' and method 'onViewClicked'");
        target.tv_zoomL = finder.castView(view, R.id.tv_zoomL, "field 'tv_zoomL'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_totle1, "field 'll_totle1'");
        target.ll_totle1 = finder.castView(view, R.id.ll_totle1, "field 'll_totle1'");
        view = finder.findRequiredView(source, R.id.tv_dev_child_total_ele, "field 'tv_dev_child_total_ele'");
        target.tv_dev_child_total_ele = finder.castView(view, R.id.tv_dev_child_total_ele, "field 'tv_dev_child_total_ele'");
        view = finder.findRequiredView(source, R.id.tv_totalele_unit, "field 'tvTotaleleUnit'");
        target.tvTotaleleUnit = finder.castView(view, R.id.tv_totalele_unit, "field 'tvTotaleleUnit'");
        view = finder.findRequiredView(source, R.id.tv_totalele_unit1, "field 'tvTotaleleUnit1'");
        target.tvTotaleleUnit1 = finder.castView(view, R.id.tv_totalele_unit1, "field 'tvTotaleleUnit1'");
        view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
        target.chart = finder.castView(view, R.id.chart, "field 'chart'");
    }

    @Override
    public void reset(T target) {
        // Nulls each injected field that inject bound, in the same order. Fragment code that
        // touches these views after reset gets null.
        target.btGongxiang = null;
        target.scrollView = null;
        target.llGongxiang = null;
        target.btTongzhi = null;
        target.llTongzhi = null;
        target.tvColor1 = null;
        target.tvYongdian1 = null;
        target.tv_to_more = null;
        target.tv_totle1 = null;
        target.tv_zoomL = null;
        target.ll_totle1 = null;
        target.tv_dev_child_total_ele = null;
        target.tvTotaleleUnit = null;
        target.tvTotaleleUnit1 = null;
        target.chart = null;
    }
}
