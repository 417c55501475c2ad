/*
 * Shows a device's switch lines as rows with an icon and a name. Lines of device type 0 form one
 * group and all other lines form a second group. A line without a name gets a default name
 * numbered within its group. Each row tap is forwarded to an optional ClickListener along with
 * that line's entry.
 */
package com.valnenex.yooyoodayztwo.mvp.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.entitys.DeviceSwitchStateAll;

import java.util.List;

public class MessageDevAdapter extends RecyclerView.Adapter<MessageDevAdapter.myViewHolder> {
    private List<DeviceSwitchStateAll> deviceSwitchStateAlls;
    private LayoutInflater mInflater;
    private final static int FLMORE = 1007;
    private final static int LBMORE = 1004;
    /**
     * Static, so the value is shared by every instance of the adapter; onBindViewHolder recomputes
     * it on each bind.
     */
    private static int loubao=0;
    private static int fenlu=0;

    public MessageDevAdapter(Context context, List<DeviceSwitchStateAll> deviceSwitchStateAlls0) {
        mInflater = LayoutInflater.from(context);
        deviceSwitchStateAlls = deviceSwitchStateAlls0;

    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.mvp_message_dev_item, parent, false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final myViewHolder holder, final int position) {
        // Counts the type-0 lines in the whole list on every bind, so that default names in the
        // other group can subtract them. Example: for types [0,0,1,1], position 3 gives 3-2+1,
        // which is "分路2". The numbering stays group-relative only when all type-0 entries come
        // before the others.
        loubao=0;
        for(DeviceSwitchStateAll d  : deviceSwitchStateAlls){
            if(d.getDeviceType()==0){
                loubao++;
            }
        }
        if(deviceSwitchStateAlls.get(position).getDeviceType() == 0){
            holder.icon.setImageResource(R.mipmap.icon_loubao);
            if(TextUtils.isEmpty(deviceSwitchStateAlls.get(position).getLineName()))
                holder.name.setText("漏电保护"+(position+1));
            else
                holder.name.setText(deviceSwitchStateAlls.get(position).getLineName());
        }else{
            holder.icon.setImageResource(R.mipmap.icon_fenlu);
            if(TextUtils.isEmpty(deviceSwitchStateAlls.get(position).getLineName()))
                holder.name.setText("分路"+(position-loubao+1));
            else
                holder.name.setText(deviceSwitchStateAlls.get(position).getLineName());
        }
        // Every row sends the code FLMORE together with its entry. Taps are dropped while no
        // listener is set.
        holder.messageDev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener!=null){
                    clickListener.Click(FLMORE,deviceSwitchStateAlls.get(position));
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return deviceSwitchStateAlls.size();
    }

    class myViewHolder extends RecyclerView.ViewHolder {
        LinearLayout messageDev;
        ImageView icon ;
        TextView name;
        public myViewHolder(View itemView) {
            super(itemView);
            messageDev = itemView.findViewById(R.id.message_dev);
            icon = itemView.findViewById(R.id.fenlu_icon);
            name = itemView.findViewById(R.id.text_child);
        }
    }


    private ClickListener clickListener = null;
    public interface ClickListener{
        void Click(int which , DeviceSwitchStateAll deviceSwitchStateAll);
    }
    /**
     * Registers the tap callback; passing null stops forwarding.
     */
    public void setClickListener(ClickListener listener){
        this.clickListener = listener;
    }
}
