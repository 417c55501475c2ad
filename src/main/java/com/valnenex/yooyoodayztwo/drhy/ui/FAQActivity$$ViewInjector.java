/*
 * Looks up each required view of an FAQActivity in the given source by its resource id, casts it
 * to the type of the matching field and stores it on the target, so the activity's fields hold
 * views only after inject has run. reset clears the same seven fields so the target stops holding
 * the views.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;

public class FAQActivity$$ViewInjector<T extends FAQActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'");
        target.tvToolbar = finder.castView(view, R.id.tv_toolbar, "field 'tvToolbar'");
        // The description string names both the field and the click method, so if the view is
        // missing the failure lists every binding that depends on it; findRequiredView fails
        // instead of returning null.
        view = finder.findRequiredView(source, R.id.drawableLeft, "field 'drawableLeft' and method 'onViewClicked'");
        target.drawableLeft = finder.castView(view, R.id.drawableLeft, "field 'drawableLeft'");
        // The debouncing listener forwards a tap to the activity's onViewClicked and is meant to
        // drop rapid repeat taps on the back button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.drawableRight, "field 'drawableRight'");
        target.drawableRight = finder.castView(view, R.id.drawableRight, "field 'drawableRight'");
        view = finder.findRequiredView(source, R.id.wv_webview, "field 'wvWebview'");
        target.wvWebview = finder.castView(view, R.id.wv_webview, "field 'wvWebview'");
        view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
        target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
        view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
        target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    }
    @Override public void reset(T target) {
        target.tvToolbar = null;
        target.drawableLeft = null;
        target.title = null;
        target.drawableRight = null;
        target.wvWebview = null;
        target.llRoot = null;
        target.pb = null;
    }
}
