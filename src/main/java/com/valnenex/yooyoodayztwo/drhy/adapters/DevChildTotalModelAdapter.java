/*
 * Lists sub-devices as selectable cards for a one-tap master control screen. Each card shows a
 * type label and a name; tapping it flips the item's selectTotalModel flag and restyles the card
 * on the spot. The selection is kept on the DeviceChile objects themselves, and gotoSetting reads
 * it back from the same list to build the TotalModel entries. refreshData swaps in a new list, so
 * a selection made on the old objects carries over only if the caller passes those same objects.
 */
package com.valnenex.yooyoodayztwo.drhy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.TotalModel;

import java.util.ArrayList;
import java.util.List;

public class DevChildTotalModelAdapter extends RecyclerView.Adapter<DevChildTotalModelAdapter.myViewHolder> {
    /**
     * Held by reference: taps write their selection into these objects, and refreshName edits
     * names in place.
     */
    private List<DeviceChile> mDeviceChiles;
    private LayoutInflater mInflater;
    private Context context;

    public DevChildTotalModelAdapter(Context context, List<DeviceChile> mDeviceChiles) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mDeviceChiles = mDeviceChiles;
    }

    /**
     * A null list is ignored. Otherwise the reference is replaced, not copied, and all rows are
     * redrawn.
     */
    public void refreshData(List<DeviceChile> mDeviceChiles){
        if (mDeviceChiles!=null){
            this.mDeviceChiles = mDeviceChiles;
            notifyDataSetChanged();
        }
    }

    /**
     * 刷新名字
     */
    public void refreshName(DeviceChile mDeviceChile,int index){
        if (this.mDeviceChiles.size()>index){
            this.mDeviceChiles.get(index).setLineName(mDeviceChile.getLineName());
            notifyItemChanged(index);
        }
    }

    /**
     * 一键总控
     * @return 返回选择一键总控的设备
     */
    public List<TotalModel> gotoSetting(){
        final List<TotalModel> mTotalModel = new ArrayList<>();

        for (int i = 0; i <this.mDeviceChiles.size() ; i++) {
            if (this.mDeviceChiles.get(i).isSelectTotalModel()){
                TotalModel totalModel = new TotalModel();
                totalModel.setLineId(this.mDeviceChiles.get(i).getLineId());
                totalModel.setDeviceType(this.mDeviceChiles.get(i).getDeviceType());
                mTotalModel.add(totalModel);
            }
        }

        return mTotalModel;
    }

    class myViewHolder extends RecyclerView.ViewHolder {
        public CardView cv_totalmodel;
        public LinearLayout ll_totalmodel;
        public TextView tv_totalmodel_type;
        public TextView tv_totalmodel_name;
        public ImageView iv_totalmodel_select;

        public myViewHolder(View itemView) {
            super(itemView);

            cv_totalmodel = (CardView) itemView.findViewById(R.id.cv_totalmodel);
            tv_totalmodel_type = (TextView) itemView.findViewById(R.id.tv_totalmodel_type);
            tv_totalmodel_name = (TextView) itemView.findViewById(R.id.tv_totalmodel_name);
            tv_totalmodel_name = (TextView) itemView.findViewById(R.id.tv_totalmodel_name);
            iv_totalmodel_select = (ImageView) itemView.findViewById(R.id.iv_totalmodel_select);
            ll_totalmodel = (LinearLayout) itemView.findViewById(R.id.ll_totalmodel);
        }
    }

    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.drhy_totalmodel_child_item, viewGroup, false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final myViewHolder holder, final int position) {
        // A position past the current list end binds nothing, so that holder's views keep what
        // they showed before.
        if (position<mDeviceChiles.size()){
            holder.tv_totalmodel_type.setText(mDeviceChiles.get(position).getLineNameAdorn1());
            // An empty line name falls back to the adorn text that is also shown in the type
            // label, so the card always shows a name.
            holder.tv_totalmodel_name.setText(
                    mDeviceChiles.get(position).getLineName().equals("")?mDeviceChiles.get(position).getLineNameAdorn1():mDeviceChiles.get(position).getLineName()
            );

            // Selected cards get the filled check icon, the type1 background and elevation 10;
            // unselected cards get elevation 2. The click handler repeats the same styling, so a
            // tap shows at once without notifying the adapter.
            if (mDeviceChiles.get(position).isSelectTotalModel()){
                holder.iv_totalmodel_select.setImageDrawable(context.getResources().getDrawable(R.drawable.drhy_total_select_y));
                holder.tv_totalmodel_type.setBackground(context.getResources().getDrawable(R.drawable.drhy_total_devchild_type1_bg));
                holder.cv_totalmodel.setCardElevation(10);
            }else {
                holder.iv_totalmodel_select.setImageDrawable(context.getResources().getDrawable(R.drawable.drhy_total_select_n));
                holder.tv_totalmodel_type.setBackground(context.getResources().getDrawable(R.drawable.drhy_total_devchild_type_bg));
                holder.cv_totalmodel.setCardElevation(2);
            }

            holder.ll_totalmodel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is flipped on the stored item first and the card is then restyled
                    // from the new value. Example: an unselected item becomes selected and is
                    // raised to elevation 10. Because the item keeps the flag, a later rebind
                    // shows the same state.
                    mDeviceChiles.get(position).setSelectTotalModel(!mDeviceChiles.get(position).isSelectTotalModel());
                    if (mDeviceChiles.get(position).isSelectTotalModel()){
                        holder.iv_totalmodel_select.setImageDrawable(context.getResources().getDrawable(R.drawable.drhy_total_select_y));
                        holder.tv_totalmodel_type.setBackground(context.getResources().getDrawable(R.drawable.drhy_total_devchild_type1_bg));
                        holder.cv_totalmodel.setCardElevation(10);
                    }else {
                        holder.iv_totalmodel_select.setImageDrawable(context.getResources().getDrawable(R.drawable.drhy_total_select_n));
                        holder.tv_totalmodel_type.setBackground(context.getResources().getDrawable(R.drawable.drhy_total_devchild_type_bg));
                        holder.cv_totalmodel.setCardElevation(2);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDeviceChiles.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface onlineListener{
        void online();
    }

}
