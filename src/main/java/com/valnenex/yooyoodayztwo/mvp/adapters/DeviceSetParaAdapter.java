/*
 * Shows setting parameters inside a fragment as rows of name and formatted value, and reports row
 * taps to a ClickListener with type 0 and the position. Values are formatted by parameter name:
 * two switch-like entries show no value, the energy limit is shown divided by ten, and the rest
 * show the value followed by its units. refresh and setInfoData both swap in a new list by
 * reference and redraw every row.
 */
package com.valnenex.yooyoodayztwo.mvp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.mvp.bean.DeviceSetParaBean;

import java.util.List;

/**
 * Description:设置界面的adapter
 */
public class DeviceSetParaAdapter extends RecyclerView.Adapter<DeviceSetParaAdapter.myViewHolder> {

    private LayoutInflater mInflater;//布局填充器
    private List<DeviceSetParaBean> parameterMes;
    //活动请求码
    public static final int REQUEST_CODE_ELE_ACTIVITY = 1;
    public static final int REQUEST_CODE_CAP_ACTIVITY = 2;
    public static final int REQUEST_CODE_ITE_ACTIVITY = 3;
    /**
     * Must be set through setClickListener before any row is tapped, since onClick calls it
     * without a null check.
     */
    private ClickListener clickListener = null;
    private Fragment fragment;

    public DeviceSetParaAdapter(Fragment fragment, List<DeviceSetParaBean> mDeviceTimerBeans) {
        this.fragment = fragment;
        this.mInflater = LayoutInflater.from(fragment.getContext());
        this.parameterMes = mDeviceTimerBeans;
    }

    public void refresh(List<DeviceSetParaBean> List) {
        this.parameterMes = List;
        notifyDataSetChanged();
    }


    @Override
    public myViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.device_para_setting_list_item, viewGroup, false);
        myViewHolder myViewHolder = new myViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(myViewHolder viewHolder, final int position) {
        // Matching is by exact display name, so a renamed parameter falls through to the default
        // formatting.
        if ("故障保护是否启用".equals(parameterMes.get(position).getName()) || "功率上下限推送设置".equals(parameterMes.get(position).getName())) {
            viewHolder.device_para.setText("");
        } else if ("限定电能".equals(parameterMes.get(position).getName())) {
            // Truncates the value to a whole number, then divides by 10.0 for one decimal place;
            // for example 1234 shows as 123.4 followed by the units.
            viewHolder.device_para.setText(((long) (parameterMes.get(position).getValue())) / 10.0 + parameterMes.get(position).getUnits());
        } else {
            viewHolder.device_para.setText(parameterMes.get(position).getValue() + "" + parameterMes.get(position).getUnits());
        }

        viewHolder.device_para_name.setText(parameterMes.get(position).getName());
        viewHolder.device_para_setting_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type is always 0 here; the listener tells rows apart by position.
                clickListener.Click(0, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return parameterMes.size();
    }


    class myViewHolder extends RecyclerView.ViewHolder {
        TextView device_para_name;
        TextView device_para;
        LinearLayout device_para_setting_ll;
        LinearLayout ll_open;

        public myViewHolder(View itemView) {
            super(itemView);
            device_para_name = (TextView) itemView.findViewById(R.id.device_para_name);
            device_para = (TextView) itemView.findViewById(R.id.device_para);
            device_para_setting_ll = (LinearLayout) itemView.findViewById(R.id.device_para_setting_ll);
            ll_open = (LinearLayout) itemView.findViewById(R.id.ll_open);

        }
    }

    public void setInfoData(List<DeviceSetParaBean> list) {
        this.parameterMes = list;
        notifyDataSetChanged();
    }

    public interface ClickListener {
        void Click(int type, int position);
    }

    /**
     * 设置 item 点击监听
     *
     * @param listener
     */
    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }
}
