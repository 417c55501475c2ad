/*
 * Binds the views of BoxAdministerActivity: inject looks up each view by id in the source, stores
 * it in the matching field of the target and attaches click listeners that all forward to
 * target.onClick, while reset clears those fields again. inject has to run before the activity
 * touches any of these fields, and after reset they are null.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.device;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;

public class BoxAdministerActivity$$ViewInjector<T extends com.valnenex.yooyoodayztwo.mvp.activity.device.BoxAdministerActivity>
        implements butterknife.ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The third argument is only the text used in the exception when R.id.title is not found,
        // naming the field and method it was meant for.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.device_totalmodel, "field 'device_totalmodel' and method 'onClick'");
        target.device_totalmodel = finder.castView(view, R.id.device_totalmodel, "field 'device_totalmodel'");
        // ButterKnife's debouncing listener drops further clicks on any debounced view until the
        // main thread has run again after the current click, then passes the view to onClick.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View view) {
                        // Every listener here calls the same onClick, so that method has to tell
                        // the views apart from the view it receives.
                        target.onClick(view);
                    }
                });
        // device_px is stored in devicePx and is also clickable, like device_totalmodel above.
        view = finder.findRequiredView(source, R.id.device_px, "field 'devicePx' and method 'onClick'");
        target.devicePx = finder.castView(view, R.id.device_px, "field 'devicePx'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View view) {
                        target.onClick(view);
                    }
                });
        // These are stored only; no listener is attached, so taps on them are not forwarded to
        // onClick.
        view = finder.findRequiredView(source, R.id.ll_device_version, "field 'll_device_version'");
        target.ll_device_version = finder.castView(view, R.id.ll_device_version, "field 'll_device_version'");
        view = finder.findRequiredView(source, R.id.ll_device_chuanhao, "field 'll_device_chuanhao'");
        target.ll_device_chuanhao = finder.castView(view, R.id.ll_device_chuanhao, "field 'll_device_chuanhao'");
        // The field name differs from the id: R.id.bma_list goes into mll_list and R.id.bma_admin
        // into mll_admin.
        view = finder.findRequiredView(source, R.id.bma_list, "field 'mll_list'");
        target.mll_list = finder.castView(view, R.id.bma_list, "field 'mll_list'");
        view = finder.findRequiredView(source, R.id.bma_admin, "field 'mll_admin'");
        target.mll_admin = finder.castView(view, R.id.bma_admin, "field 'mll_admin'");
        view = finder.findRequiredView(source, R.id.tv_device_address, "field 'tv_device_address'");
        target.tv_device_address = finder.castView(view, R.id.tv_device_address, "field 'tv_device_address'");
        // ll_4g is stored only, while tv_4g right after it is also clickable.
        view = finder.findRequiredView(source, R.id.ll_4g, "field 'll4g'");
        target.ll4g = finder.castView(view, R.id.ll_4g, "field 'll4g'");
        view = finder.findRequiredView(source, R.id.tv_4g, "field 'tv4g' and method 'onClick'");
        target.tv4g = finder.castView(view, R.id.tv_4g, "field 'tv4g'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View view) {
                        target.onClick(view);
                    }
                });
        // device_jh and device_df each get both a field and a listener.
        view = finder.findRequiredView(source, R.id.device_jh, "field 'mTV_jh' and method 'onClick'");
        target.mTV_jh = finder.castView(view, R.id.device_jh, "field 'mTV_jh'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View view) {
                        target.onClick(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.device_df, "field 'mTV_df' and method 'onClick'");
        target.mTV_df = finder.castView(view, R.id.device_df, "field 'mTV_df'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View view) {
                        target.onClick(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_4g_i, "field 'll4gi'");
        target.ll4gi = finder.castView(view, R.id.ll_4g_i, "field 'll4gi'");
        view = finder.findRequiredView(source, R.id.tv_4g_name, "field 'tv_4g_name'");
        target.tv_4g_name = finder.castView(view, R.id.tv_4g_name, "field 'tv_4g_name'");
        view = finder.findRequiredView(source, R.id.tv_4g_iccid, "field 'tv_4g_iccid'");
        target.tv_4g_iccid = finder.castView(view, R.id.tv_4g_iccid, "field 'tv_4g_iccid'");
        // tv_cycle is the only clickable view between the stored-only ll_4g_i, tv_4g_name,
        // tv_4g_iccid and the block from device_version to ll_4g_info.
        view = finder.findRequiredView(source, R.id.tv_cycle, "field 'tv_cycle' and method 'onClick'");
        target.tv_cycle = finder.castView(view, R.id.tv_cycle, "field 'tv_cycle'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View view) {
                        target.onClick(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.device_version, "field 'device_version'");
        target.device_version = finder.castView(view, R.id.device_version, "field 'device_version'");
        view = finder.findRequiredView(source, R.id.tv_4g_total, "field 'tv4gTotal'");
        target.tv4gTotal = finder.castView(view, R.id.tv_4g_total, "field 'tv4gTotal'");
        view = finder.findRequiredView(source, R.id.tv_4g_used, "field 'tv4gUsed'");
        target.tv4gUsed = finder.castView(view, R.id.tv_4g_used, "field 'tv4gUsed'");
        view = finder.findRequiredView(source, R.id.tv_4g_unuse, "field 'tv4gUnuse'");
        target.tv4gUnuse = finder.castView(view, R.id.tv_4g_unuse, "field 'tv4gUnuse'");
        // castView checks the view against the declared type of zxPropress4g, so the view under
        // this id has to match that field's class.
        view = finder.findRequiredView(source, R.id.zx_propress_4g, "field 'zxPropress4g'");
        target.zxPropress4g = finder.castView(view, R.id.zx_propress_4g, "field 'zxPropress4g'");
        view = finder.findRequiredView(source, R.id.ll_4g_info, "field 'll4gInfo'");
        target.ll4gInfo = finder.castView(view, R.id.ll_4g_info, "field 'll4gInfo'");
        // tv_address_1 is the last view that is both stored and clickable.
        view = finder.findRequiredView(source, R.id.tv_address_1, "field 'tv_address_1' and method 'onClick'");
        target.tv_address_1 = finder.castView(view, R.id.tv_address_1, "field 'tv_address_1'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View view) {
                        target.onClick(view);
                    }
                });
        // From here on the views get a listener but no field, so the activity keeps no reference
        // to them and reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.drawableLeft, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View view) {
                        target.onClick(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.device_share, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View view) {
                        target.onClick(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.device_admin, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View view) {
                        target.onClick(view);
                    }
                });
        // device_chuanhao is the clickable view here, separate from the stored-only
        // ll_device_chuanhao above.
        view = finder.findRequiredView(source, R.id.device_chuanhao, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View view) {
                        target.onClick(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.device_rename, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View view) {
                        target.onClick(view);
                    }
                });
        // device_unbind forwards to the same onClick as all the others; there is no separate
        // handler for it here.
        view = finder.findRequiredView(source, R.id.device_unbind, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View view) {
                        target.onClick(view);
                    }
                });
        // ll_device_address is clickable here, while tv_device_address earlier is only stored.
        view = finder.findRequiredView(source, R.id.ll_device_address, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View view) {
                        target.onClick(view);
                    }
                });
    }

    @Override
    public void reset(T target) {
        target.title = null;
        target.device_totalmodel = null;
        target.devicePx = null;
        target.ll_device_version = null;
        target.ll_device_chuanhao = null;
        target.mll_list = null;
        target.mll_admin = null;
        target.tv_device_address = null;
        target.ll4g = null;
        target.tv4g = null;
        target.mTV_jh = null;
        target.mTV_df = null;
        target.ll4gi = null;
        target.tv_4g_name = null;
        target.tv_4g_iccid = null;
        target.tv_cycle = null;
        target.device_version = null;
        target.tv4gTotal = null;
        target.tv4gUsed = null;
        target.tv4gUnuse = null;
        target.zxPropress4g = null;
        target.ll4gInfo = null;
        target.tv_address_1 = null;
    }
}
