/*
 * Binds the three views that DrhyDevSetFragment reads into its fields: the parameter list, its
 * refresh layout and the permission warning strip. reset nulls them again. Each lookup is
 * required, so a missing view or a view of the wrong type throws during inject.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.valnenex.yooyoodayztwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DrhyDevSetFragment$$ViewInjector<T extends com.valnenex.yooyoodayztwo.drhy.ui.DrhyDevSetFragment> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field is named mRecyclerView while the id is device_para_set_list. Error messages
        // use the field name.
        view = finder.findRequiredView(source, R.id.device_para_set_list, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.device_para_set_list, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.ll_permis_warn_tip, "field 'll_permis_warn_tip'");
        target.ll_permis_warn_tip = finder.castView(view, R.id.ll_permis_warn_tip, "field 'll_permis_warn_tip'");
    }

    @Override public void reset(T target) {
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.ll_permis_warn_tip = null;
    }
}
