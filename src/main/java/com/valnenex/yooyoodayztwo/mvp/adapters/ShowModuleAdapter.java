/*
 * Lists DeviceSwitchStateAll entries in a RecyclerView with one text row each. A row shows the
 * entry's line name, or, when that name is null or empty, a label built from the device type and
 * line id. refreshDates swaps in a new list and redraws every row, so the adapter always reads the
 * last list it was given.
 */
package com.valnenex.yooyoodayztwo.mvp.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.entitys.DeviceSwitchStateAll;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;

import java.util.List;

public class ShowModuleAdapter extends RecyclerView.Adapter<ShowModuleAdapter.myViewHolder> {


    private List<DeviceSwitchStateAll> datas;
    private LayoutInflater mInflater;


    public ShowModuleAdapter(BaseActivity context, List<DeviceSwitchStateAll> datas) {
        mInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    /**
     * Keeps the given list reference rather than copying it, then redraws all rows. datas must not
     * be null because its size is logged first.
     */
    public void refreshDates(List<DeviceSwitchStateAll> datas) {
        this.datas = datas;
        Log.e("时间设置完成", +datas.size() + ":::111111:::::");
        notifyDataSetChanged();
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.show_module_item, parent, false);
        myViewHolder holder = new myViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(myViewHolder holder, int i) {
        // Device type 0 gets the "漏保" prefix and any other type gets "分路", followed by the line
        // id. For example, type 1 with line id 3 and no name shows "分路3", while a non-empty name
        // is shown unchanged.
        String name = datas.get(i).getLineName();
        holder.tv_module_name.setText(name == null || name.equals("") ? datas.get(i).getDeviceType() == 0 ? "漏保" + datas.get(i).getLineId() : "分路" + datas.get(i).getLineId() : datas.get(i).getLineName());
    }

    @Override
    public int getItemCount() {
        // Returns the list size, which is 0 for an empty list; a null list throws here.
        return datas.size() > 0 ? datas.size() : 0;
    }

    class myViewHolder extends RecyclerView.ViewHolder
    {

        public TextView tv_module_name;

        public myViewHolder(View itemView)
        {
            super(itemView);
            tv_module_name = (TextView) itemView
                    .findViewById(R.id.tv_module_name);
        }

    }
}
