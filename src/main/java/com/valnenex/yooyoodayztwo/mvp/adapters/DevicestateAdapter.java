/*
 * Shows a list of device parameters, each row holding the value joined to its unit beside the
 * parameter name. The list comes from the constructor and can be replaced through refresh, which
 * ignores null so the last list stays on screen.
 */
package com.valnenex.yooyoodayztwo.mvp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.entitys.DevicesStateInterface;

import java.util.List;

public class DevicestateAdapter extends RecyclerView.Adapter<DevicestateAdapter.myViewHolder> {
    private List<DevicesStateInterface> deviceStates;
    private LayoutInflater mInflater;

    public DevicestateAdapter(Context context, List<DevicesStateInterface> deviceStates0) {
        mInflater = LayoutInflater.from(context);
        deviceStates = deviceStates0;
    }

    /**
     * Only a non-null list replaces the current one and triggers a full redraw.
     */
    public void refresh(List<DevicesStateInterface> deviceStates0) {
        if (deviceStates0 != null){
            this.deviceStates = deviceStates0;
            notifyDataSetChanged();
        }
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.device_para_state_list_item, parent, false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final myViewHolder holder, final int position) {
        // Value and units are concatenated with no separator, so a value of 220 with units "V"
        // shows "220V".
        holder.device_para.setText(deviceStates.get(position).getValue()+deviceStates.get(position).getUnits());
        holder.device_para_name.setText(deviceStates.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return deviceStates.size();
    }

    class myViewHolder extends RecyclerView.ViewHolder {

        TextView device_para_name, device_para;

        public myViewHolder(View itemView) {
            super(itemView);
            device_para_name = itemView.findViewById(R.id.device_para_name);
            device_para = itemView.findViewById(R.id.device_para);
        }
    }

}
