/*
 * Shows the settable parameters of one device function as name/value rows and passes a tapped row,
 * with the current DeviceFunction, to the Back callback. DeviceFunction.getSetParaItem builds the
 * rows from the function and the BoxDevice given to the constructor. refreshData rebuilds them
 * from a new function with that same BoxDevice. How a value is formatted depends on the row's
 * warning state, the box's sub-domain id and the parameter type.
 */
package com.valnenex.yooyoodayztwo.drhy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.beans.DevChildSetParaItem;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceFunction;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;

public class DevSetAdapter extends RecyclerView.Adapter<DevSetAdapter.mViewHolder> {
    private List<DevChildSetParaItem> paraItems;
    private DeviceFunction mDeviceFunction;
    private Context mContext;
    private BoxDevice mBoxDevice;
    private Back back;

    public DevSetAdapter(Context mContext, DeviceFunction mDeviceFunction, BoxDevice mBoxDevice) {
        this.mContext = mContext;
        this.mDeviceFunction = mDeviceFunction;
        this.mBoxDevice = mBoxDevice;
        // Rows are built once here and change only when refreshData rebuilds them.
        paraItems = DeviceFunction.getSetParaItem(this.mDeviceFunction,mBoxDevice);
    }

    public void refreshData(DeviceFunction mDeviceFunction){
        if (mDeviceFunction!=null){
            this.mDeviceFunction = mDeviceFunction;
            paraItems = DeviceFunction.getSetParaItem(this.mDeviceFunction,mBoxDevice);
            notifyDataSetChanged();
        }
    }

    /**
     * Only changes the stored function's load setting. The rows are neither rebuilt nor redrawn,
     * and a later refreshData replaces this function object altogether.
     */
    public void refreshIdentIs(String loadFun){
        if (mDeviceFunction!=null){
            mDeviceFunction.setLoadFun(loadFun);
        }
    }

    @NonNull
    @Override
    public mViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new mViewHolder(LayoutInflater.from(mContext).inflate(R.layout.drhy_item_dev_set,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull mViewHolder holder, final int position) {
        if (paraItems!=null && paraItems.size()>position){
            holder.device_para_name.setText(paraItems.get(position).getName());
            // A warning state of 2 blanks the value, and the unit is not shown either.
            if (paraItems.get(position).isWarning()==2){
                holder.device_para.setText("");
            }else
                if (mBoxDevice.getSubDomainId()==6973L){
                if (paraItems.get(position).getParaType()==36){
                    holder.device_para.setText(DeviceRunPara.getShowValue(Double.valueOf(paraItems.get(position).getValue()).intValue())+paraItems.get(position).getUnit());
                }else {
                    holder.device_para.setText(DeviceRunPara.getShowValue(Double.valueOf(paraItems.get(position).getValue()).intValue(),paraItems.get(position).getPlace())+paraItems.get(position).getUnit());
                }
            } else {
                // Other boxes show the raw value string followed by the unit.
                holder.device_para.setText(paraItems.get(position).getValue()+paraItems.get(position).getUnit());
            }
            holder.device_para_setting_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no callback set, taps are ignored. The function and row are read when
                    // the click happens, so they include any refreshData or refreshIdentIs call
                    // made after binding.
                    if (back!=null){
                        back.callBack(mDeviceFunction,paraItems.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list from getSetParaItem gives zero rows instead of an error.
        if (paraItems!=null) return paraItems.size();
        return 0;
    }

    public void setBack(Back back) {
        this.back = back;
    }

    public interface Back{
        void callBack(DeviceFunction mDeviceFunction,DevChildSetParaItem paraItem);
    }

    public class mViewHolder extends RecyclerView.ViewHolder{
        //绑定id
        public TextView device_para_name;
        public TextView device_para;
        public LinearLayout device_para_setting_ll;

        public mViewHolder(@NonNull View itemView) {
            super(itemView);
            device_para_name = (TextView)itemView.findViewById(R.id.device_para_name);
            device_para = (TextView)itemView.findViewById(R.id.device_para);
            device_para_setting_ll = (LinearLayout)itemView.findViewById(R.id.device_para_setting_ll);
        }
    }
}
