/*
 * Binds a list of BoxDevice hosts to item_holder_host rows through the shared BaseAdapter, which
 * receives the context and data in its constructor. This subclass only creates HostsHolder
 * instances; initViewData fills in nothing.
 */
package com.valnenex.yooyoodayztwo.drhy.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.adapters.base.BaseAdapter;
import com.valnenex.yooyoodayztwo.drhy.adapters.holder.HostsHolder;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseView;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;

public class HostsAdapter extends BaseAdapter<HostsHolder,List<BoxDevice>> {

    public HostsAdapter(IBaseView context, List<BoxDevice> listData) {
        super(context, listData);
    }

    @Override
    public HostsHolder initItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HostsHolder(HostsHolder.getView(mContext, R.layout.item_holder_host,parent));
    }

    @Override
    public void initViewData(@NonNull HostsHolder holder) {

    }

    /**
     * Returns the position itself as the view type, so each row gets a distinct type value.
     */
    @Override
    public int divideItemViewType(int position) {
        return position;
    }
}
