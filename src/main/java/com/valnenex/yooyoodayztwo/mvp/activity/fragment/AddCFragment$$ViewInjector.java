/*
 * Connects AddCFragment to its inflated views. It looks up each required view by id, casts it into
 * the matching field on the target, and routes clicks on the submit view to onViewClicked. reset
 * sets those fields back to null, so the fragment keeps no view references once it is unbound.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;

public class AddCFragment$$ViewInjector<T extends AddCFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the source, and the quoted text names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.device_id, "field 'deviceId'");
        target.deviceId = finder.castView(view, R.id.device_id, "field 'deviceId'");
        view = finder.findRequiredView(source, R.id.device_name, "field 'deviceName'");
        target.deviceName = finder.castView(view, R.id.device_name, "field 'deviceName'");
        view = finder.findRequiredView(source, R.id.subit, "field 'subit' and method 'onViewClicked'");
        target.subit = finder.castView(view, R.id.subit, "field 'subit'");
        // Rapid repeated taps are filtered by the debouncing listener, so a burst of taps does not
        // fire several bind requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override public void reset(T target) {
        target.deviceId = null;
        target.deviceName = null;
        target.subit = null;
    }
}
