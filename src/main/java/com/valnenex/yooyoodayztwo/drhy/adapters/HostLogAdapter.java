/*
 * Shows HostLog event records, each with a description, a device line name, a time and, for some
 * log kinds, an operator. The index passed at construction sets which kind of log is shown, and so
 * which time label is used and whether the operator line appears. The constructor sorts the
 * caller's list and copies it. addData appends and re-sorts the whole list, while refreshData
 * replaces the contents without sorting, so after refreshData the rows keep the order given.
 * loadName updates one row's device name in place.
 */
package com.valnenex.yooyoodayztwo.drhy.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.beans.HostLog;
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HostLogAdapter extends RecyclerView.Adapter<HostLogAdapter.myViewHolder> {

    private List<HostLog> mHostLogs = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Log kind chosen by the caller: 3 is fault, 2 is alarm, 1 is warning, and 0 or 4 is operation
     * records. Any other value leaves the time and operator views as they were last bound.
     */
    private int index;

    public HostLogAdapter(Context context, List<HostLog> mHostLogs, int index) {
        try {
            mInflater = LayoutInflater.from(context);
            this.context = context;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("日志bug", "e=" + e.toString());
        }
        // Collections.sort reorders the caller's list in place using HostLog's own compareTo,
        // before the items are copied into this adapter's list.
        Collections.sort(mHostLogs);
        if (this.mHostLogs == null) {
            this.mHostLogs = new ArrayList<>();
        }
        for (int i = 0; i < mHostLogs.size(); i++) {
            this.mHostLogs.add(mHostLogs.get(i));
        }

        this.index = index;
    }

    @Override
    public myViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view;

        if (mInflater != null) {
            view = mInflater.inflate(R.layout.drhy_host_log_item, parent, false);
            myViewHolder holder = new myViewHolder(view);
            return holder;
        } else {
            return null;
        }
    }

    public void refreshData(List<HostLog> mHostLog) {
        // A null list is ignored and the current rows stay; an empty list clears all rows.
        if (mHostLog != null){
            if(mHostLogs == null){
                mHostLogs = new ArrayList<>();
            }
            mHostLogs.clear();
            for (int i = 0; i < mHostLog.size();i++){
                mHostLogs.add(mHostLog.get(i));
            }
            notifyDataSetChanged();
        }
    }
    public void addData(List<HostLog> mHostLog) {
        if (mHostLog != null && mHostLogs != null){
            for (int i = 0; i < mHostLog.size();i++){
                mHostLogs.add(mHostLog.get(i));
            }
            // Re-sorting after appending keeps the merged list in the same order the constructor
            // uses, and then every row is redrawn.
            Collections.sort(mHostLogs);
            notifyDataSetChanged();
        }
    }


    public void loadName(HostLog mHostLog, int index) {
        // The index is a position in this adapter's list; an index at or past the end is ignored,
        // and only that one row is rebound.
        if (index<mHostLogs.size()){
            mHostLogs.get(index).setDeviceName(mHostLog.getDeviceName());
            notifyItemChanged(index);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position) {
        // An empty comment shows the placeholder "未知事件(null)" (unknown event).
        holder.mTextView_name.setText(mHostLogs.get(position).getComment().equals("") ? "未知事件(null)" : mHostLogs.get(position).getComment());
        // A line id of "255" clears the device name instead of showing getLineNameAdorn.
        if (mHostLogs.get(position).getLineId().equals("255")) {
            holder.deviceName.setText("");
        } else {
            holder.deviceName.setText(mHostLogs.get(position).getLineNameAdorn());
        }

        switch (index) {
            case 3:
                holder.message_recordTime.setText("故障时间:" + HostLog.showTime(Long.valueOf(mHostLogs.get(position).getRecordTime())));
                holder.operator.setVisibility(View.GONE);
                break;
            case 2:
                holder.message_recordTime.setText("报警时间:" + HostLog.showTime(Long.valueOf(mHostLogs.get(position).getRecordTime())));
                holder.operator.setVisibility(View.GONE);
                break;
            case 1:
                holder.message_recordTime.setText("预警时间:" + HostLog.showTime(Long.valueOf(mHostLogs.get(position).getRecordTime())));
                holder.operator.setVisibility(View.GONE);
                break;
            case 0:
            case 4:
                // The operator view is made visible first because a recycled holder may have been
                // hidden for an earlier record with no operator; it is hidden again when this
                // record's operator is empty.
                holder.operator.setVisibility(View.VISIBLE);
                if (mHostLogs.get(position).getOperator().equals("")) {
                    holder.operator.setVisibility(View.GONE);
                } else {
                    holder.operator.setText("操作者:" + mHostLogs.get(position).getOperator());
                }
                holder.message_recordTime.setText("操作时间:" + HostLog.showTime(Long.valueOf(mHostLogs.get(position).getRecordTime())));
                break;
        }
    }


    @Override
    public int getItemCount() {
        return mHostLogs.size();
    }
    private recyListener recyListener = null;
    /**
     * 回调
     */
    public interface recyListener {
        /**
         * size = null
         */
        void nullSize();
    }

    public void setRecyListener(recyListener rl) {
        recyListener = rl;
    }

    /**
     * 一条item
     */
    class myViewHolder extends RecyclerView.ViewHolder {
        LinearLayout devices_ll;
        TextView operator;
        MarqueeText mTextView_name;
        TextView message_recordTime;
        MarqueeText deviceName;

        public myViewHolder(View itemView) {
            super(itemView);
            devices_ll = itemView.findViewById(R.id.devices_ll);
            operator = itemView.findViewById(R.id.operator_name);
            mTextView_name = itemView.findViewById(R.id.message_action);
            message_recordTime = itemView.findViewById(R.id.message_recordTime);
            deviceName = itemView.findViewById(R.id.deviceName);
        }
    }
}
