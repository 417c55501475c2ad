/*
 * Lists devices for browsing their logs, with a name plus a type suffix from Config, an online
 * label, and one of two images. Tapping a row opens DrhySkLogActivity for subdomain 6973 or
 * DrhyHostLogActivity for other subdomains, passing the device as the "boxDevice" extra. Rows for
 * device type 2 do nothing on tap. refresh and remove change the backing list, which is held by
 * reference.
 */
package com.valnenex.yooyoodayztwo.mvp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.ui.DrhyHostLogActivity;
import com.valnenex.yooyoodayztwo.drhy.ui.uiSK.DrhySkLogActivity;
import com.valnenex.yooyoodayztwo.utils.Config;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.io.Serializable;
import java.util.List;

public class MessageDevsAdapter extends RecyclerView.Adapter<MessageDevsAdapter.myViewHolder> {
    private List<BoxDevice> acUserDevices;
    private LayoutInflater mInflater;


    public MessageDevsAdapter(Context context, List<BoxDevice> acUserDevices0) {
        mInflater = LayoutInflater.from(context);
        acUserDevices = acUserDevices0;
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.mvp_message_devs_item, parent, false);
        return new myViewHolder(view);
    }


    /**
     * Removes the device from the caller's own list. A position at or past the end of the list
     * means the view is stale, so a toast asks the user to refresh instead.
     */
    public void remove(int position){
        if(position<acUserDevices.size()) {
            acUserDevices.remove(position);
            notifyItemRemoved(position);
            notifyDataSetChanged();
        }else{
            Toast.makeText(mInflater.getContext(),"当前列表显示内容已过期,请刷新列表后重试",Toast.LENGTH_SHORT ).show();
        }
    }
    /**
     * Replaces the list with no null check, so a null list fails on the next size or get call.
     */
    public void refresh(List<BoxDevice> acUserDevices0) {
        this.acUserDevices=acUserDevices0;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(final myViewHolder holder, final int position) {
        // Subdomain 6973 gets the SK suffix and shows imageView0, while every other subdomain gets
        // the CT suffix and shows imageView2. INVISIBLE keeps the hidden image's space in the
        // layout.
        if (acUserDevices.get(position).getSubDomainId() == 6973) {
            holder.mTextView_name.setText(acUserDevices.get(position).getName()+Config.DEVICE_NAME_TYPE_SK);
            holder.device_type.setVisibility(View.INVISIBLE);
            holder.imageView0.setVisibility(View.VISIBLE);
        } else {
            holder.mTextView_name.setText(acUserDevices.get(position).getName()+Config.DEVICE_NAME_TYPE_CT);
            holder.device_type.setVisibility(View.VISIBLE);
            holder.imageView0.setVisibility(View.INVISIBLE);
        }

        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time; the device type is checked before the
                // subdomain, so type-2 devices open nothing whatever their subdomain.
                if(acUserDevices.get(position).getDeviceType() != 2) {
                    if(acUserDevices.get(position).getSubDomainId() == 6973){
                        mInflater.getContext().startActivity(new Intent(mInflater.getContext(), DrhySkLogActivity.class).putExtra("boxDevice",(Serializable)acUserDevices.get(position)));
                    }else{
                        mInflater.getContext().startActivity(new Intent(mInflater.getContext(), DrhyHostLogActivity.class).putExtra("boxDevice",(Serializable)acUserDevices.get(position)));
                    }
                }
            }
        });
        // Status 1 and 3 count as online
        if (acUserDevices.get(position).getStatus() == 1 || acUserDevices.get(position).getStatus() == 3) {
            holder.mTextView_unol.setText("(在线)");
        }else{
            holder.mTextView_unol.setText("(离线)");
        }
    }

    @Override
    public int getItemCount() {
        return acUserDevices.size();
    }

    //控件
    class myViewHolder extends RecyclerView.ViewHolder {

        ImageView  device_type,imageView0;
        TextView mTextView_name, mTextView_unol;
        LinearLayout mLinearLayout;

        public myViewHolder(View itemView) {
            super(itemView);
            imageView0=itemView.findViewById(R.id.imageView0);
            device_type = itemView.findViewById(R.id.imageView2);
            mTextView_name = itemView.findViewById(R.id.text_parent);
            mTextView_unol = itemView.findViewById(R.id.devices_unol);
            mLinearLayout = itemView.findViewById(R.id.devices_ll);
        }
    }
}
