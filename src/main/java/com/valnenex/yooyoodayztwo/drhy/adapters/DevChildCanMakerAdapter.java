/*
 * Shows a list of configurable options as rows, each with a name, a status text and a switch, and
 * reports a user's toggle through ClickListener. refreshData refills the list object handed to the
 * constructor, so the caller's list and the adapter's stay one object. A toggle reaches the
 * listener only when a listener is set, the last login type is not 4, and the new switch state
 * differs from the item's stored selection.
 */
package com.valnenex.yooyoodayztwo.drhy.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.beans.DevChildCanMakeItem;
import com.valnenex.yooyoodayztwo.mvp.Constants;

import java.util.List;

public class DevChildCanMakerAdapter extends RecyclerView.Adapter<DevChildCanMakerAdapter.myViewHolder> {
    /**
     * The same list object the constructor received. refreshData changes its contents in place
     * rather than swapping the reference.
     */
    private List<DevChildCanMakeItem> mCanMakeItem;
    private ClickListener clickListener = null;
    private LayoutInflater mInflater;
    private Context context;

    public DevChildCanMakerAdapter(Context context, List<DevChildCanMakeItem> parameterMes) {
        this.mInflater = LayoutInflater.from(context);
        this.mCanMakeItem = parameterMes;
        this.context = context;
    }

    /**
     * Null input is ignored and the current rows stay. Otherwise every item is copied across in
     * order and the whole list is redrawn.
     */
    public void refreshData(List<DevChildCanMakeItem> parameterMes){
        if (parameterMes!=null){
            try {
                this.mCanMakeItem.clear();
                for (int i = 0; i <parameterMes.size() ; i++) {
                    this.mCanMakeItem.add(parameterMes.get(i));
                }
                notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    class myViewHolder extends RecyclerView.ViewHolder {
        TextView tv_ture_or_false;
        TextView device_para_name;
        TextView device_para;
        LinearLayout device_para_setting_ll;
        SwitchCompat sc;

        public myViewHolder(View itemView) {
            super(itemView);

            device_para_name = (TextView) itemView.findViewById(R.id.device_para_name);
            device_para = (TextView) itemView.findViewById(R.id.device_para);
            tv_ture_or_false = (TextView) itemView.findViewById(R.id.tv_ture_or_false);
            device_para_setting_ll = (LinearLayout) itemView.findViewById(R.id.device_para_setting_ll);
            sc = (SwitchCompat) itemView.findViewById(R.id.anquansuo_switch);
        }
    }

    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.drhy_dev_child_canmaker_item, viewGroup, false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder viewHolder, final int position) {
        try{
            Log.d("配置参数设置","position=="+position +"---isSelected--"+mCanMakeItem.get(position).isSelected());
            viewHolder.device_para.setVisibility(View.GONE);
            viewHolder.tv_ture_or_false.setText(mCanMakeItem.get(position).getSelectedTip());
            viewHolder.tv_ture_or_false.setVisibility(View.VISIBLE);
            viewHolder.device_para_name.setText(mCanMakeItem.get(position).getName());
            viewHolder.sc.setVisibility(View.VISIBLE);
            // On each bind the switch shows isSelected. A toggle never changes isSelected itself,
            // so a rebind shows the stored state until fresh data arrives through refreshData.
            viewHolder.sc.setChecked(mCanMakeItem.get(position).isSelected());
            viewHolder.sc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean selected) {
                    if (clickListener!=null){
                        // Login type 4 is handled as guest mode: a toast is shown and the switch
                        // is set back to the item's stored state, and the listener is not called.
                        if(PreferencesUtils.getInt(context, Constants.LOGIN_TYPE_LAST,0)==4){
                            Toast.makeText(context,"游客模式无法设置",Toast.LENGTH_SHORT).show();
                            viewHolder.sc.setChecked(mCanMakeItem.get(position).isSelected());
                        }else {
                            // The comparison is with isSelected, not with the switch's previous
                            // state, so the listener fires only on a real change. The requested
                            // state is stored on the item with setOldSelected before the item is
                            // passed to Click, while isSelected keeps the old value. Example: an
                            // item with isSelected false that is switched on gets oldSelected
                            // true.
                            if (mCanMakeItem.get(position).isSelected()!=selected){
                                mCanMakeItem.get(position).setOldSelected(selected);
                                clickListener.Click(mCanMakeItem.get(position));
                            }
                        }
                    }
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mCanMakeItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener{
        void Click(DevChildCanMakeItem canMakeItem);
    }
}
