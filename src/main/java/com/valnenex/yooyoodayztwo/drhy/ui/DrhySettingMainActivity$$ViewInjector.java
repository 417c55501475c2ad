/*
 * Binds the settings screen's views onto a DrhySettingMainActivity and wires its tab and
 * back-button clicks. inject looks up each view by id in source, casts it to the field's declared
 * type and stores it on target. Clickable views also get a debouncing listener that calls
 * target.onViewClicked with the clicked view, so one activity method handles every tab and the
 * back button. reset nulls the same fields so the activity stops holding the views once they are
 * released.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.valnenex.yooyoodayztwo.R;

public class DrhySettingMainActivity$$ViewInjector<T extends com.valnenex.yooyoodayztwo.drhy.ui.DrhySettingMainActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; the click listeners below capture target, not this
        // variable, so reassigning it does not retarget earlier listeners.
        View view;
        // findRequiredView fails when the id is not in the inflated layout, and the quoted
        // description is the text the finder reports; every id bound here must exist in the
        // activity's layout.
        view = finder.findRequiredView(source, R.id.title, "field 'toolbar'");
        // The cast checks the view against the declared field type, so changing the widget class
        // in the layout without changing the field breaks injection here.
        target.toolbar = (com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText) finder.castView(view, R.id.title, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'");
        target.tvToolbar = (android.widget.TextView) finder.castView(view, R.id.tv_toolbar, "field 'tvToolbar'");
        // This view gets both a field and a click binding, which is why its description names the
        // field and onViewClicked.
        view = finder.findRequiredView(source, R.id.drawableLeft, "field 'drawableLeft' and method 'onViewClicked'");
        target.drawableLeft = (android.widget.ImageButton) finder.castView(view, R.id.drawableLeft, "field 'drawableLeft'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        // The view is passed through unchanged, and onViewClicked tells tabs apart
                        // by view.getId().
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_text_1, "field 'tvText1' and method 'onViewClicked'");
        target.tvText1 = (android.widget.TextView) finder.castView(view, R.id.tv_text_1, "field 'tvText1'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_line_1, "field 'tvLine1'");
        target.tvLine1 = (android.widget.TextView) finder.castView(view, R.id.tv_line_1, "field 'tvLine1'");
        view = finder.findRequiredView(source, R.id.tv_text_2, "field 'tvText2' and method 'onViewClicked'");
        target.tvText2 = (android.widget.TextView) finder.castView(view, R.id.tv_text_2, "field 'tvText2'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // The _sk labels are bound like the plain labels and send their clicks to the same
        // handler; the activity decides which label of each pair is visible.
        view = finder.findRequiredView(source, R.id.tv_text_2_sk, "field 'tvText2sk' and method 'onViewClicked'");
        target.tvText2sk = (android.widget.TextView) finder.castView(view, R.id.tv_text_2_sk, "field 'tvText2sk'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_line_2, "field 'tvLine2'");
        target.tvLine2 = (android.widget.TextView) finder.castView(view, R.id.tv_line_2, "field 'tvLine2'");
        view = finder.findRequiredView(source, R.id.tv_text_3, "field 'tvText3' and method 'onViewClicked'");
        target.tvText3 = (android.widget.TextView) finder.castView(view, R.id.tv_text_3, "field 'tvText3'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_text_3_sk, "field 'tvText3sk' and method 'onViewClicked'");
        target.tvText3sk = (android.widget.TextView) finder.castView(view, R.id.tv_text_3_sk, "field 'tvText3sk'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_line_3, "field 'tvLine3'");
        target.tvLine3 = (android.widget.TextView) finder.castView(view, R.id.tv_line_3, "field 'tvLine3'");
        view = finder.findRequiredView(source, R.id.tv_text_4, "field 'tvText4' and method 'onViewClicked'");
        target.tvText4 = (android.widget.TextView) finder.castView(view, R.id.tv_text_4, "field 'tvText4'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_line_4, "field 'tvLine4'");
        target.tvLine4 = (android.widget.TextView) finder.castView(view, R.id.tv_line_4, "field 'tvLine4'");
        // The time container is bound as a field only and gets no click listener.
        view = finder.findRequiredView(source, R.id.ll_time_sk, "field 'll_timesk'");
        target.ll_timesk = (android.widget.LinearLayout) finder.castView(view, R.id.ll_time_sk, "field 'll_timesk'");
    }

    @Override
    public void reset(T target) {
        target.toolbar = null;
        target.tvToolbar = null;
        target.drawableLeft = null;
        target.tvText1 = null;
        target.tvLine1 = null;
        target.tvText2 = null;
        target.tvText2sk = null;
        target.tvLine2 = null;
        target.tvText3 = null;
        target.tvText3sk = null;
        target.tvLine3 = null;
        target.tvText4 = null;
        target.tvLine4 = null;
        target.ll_timesk = null;
    }
}
