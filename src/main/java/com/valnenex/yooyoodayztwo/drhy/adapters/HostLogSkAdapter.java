/*
 * Shows switch-event log entries (HostSkLog) in a RecyclerView. The constructor and update sort
 * each incoming batch and append it to one backing list. onBindViewHolder fills a row from each
 * entry, turning its event code into a label through getEventCode and the stringFaultSK table. The
 * last row shows a footer view, and tapping a row's more button hands that entry and its position
 * to the registered loadingBack callback.
 */
package com.valnenex.yooyoodayztwo.drhy.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.beans.HostSkLog;
import com.valnenex.yooyoodayztwo.drhy.ui.uiSK.DrhySkLogActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HostLogSkAdapter extends RecyclerView.Adapter<HostLogSkAdapter.myViewHolder> {

    /**
     * Backing list for all rows; the code here only appends to it and never removes or replaces
     * entries.
     */
    private List<HostSkLog> mHostLogs = new ArrayList<HostSkLog>();

    private LayoutInflater mInflater;
    private recyListener recyListener = null;
    private Context context;
    private loadingBack loadingBack;


    /**
     * Sorts the incoming batch in place by HostSkLog's natural order, then appends it after the
     * existing rows; the combined list is not re-sorted, so two batches are each ordered only
     * within themselves.
     */
    public void update(List<HostSkLog> hostSkLogs) {
        Collections.sort(hostSkLogs);
        if (mHostLogs==null) {
            mHostLogs=new ArrayList<HostSkLog>();
        }
        for (int i = 0; i < hostSkLogs.size(); i++) {
            mHostLogs.add(hostSkLogs.get(i));
        }
        notifyDataSetChanged();
    }

    public HostLogSkAdapter(Context context, List<HostSkLog> hostSkLogs) {
        try {
            // If this setup throws, the exception is logged and mInflater stays null, and
            // onCreateViewHolder then returns null.
            mInflater = LayoutInflater.from(context);
            this.context = context;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("日志bug", "e=" + e.toString());
        }

        // Same sort-and-append steps as update, but without the change notification.
        Collections.sort(hostSkLogs);
        if (mHostLogs==null) {
            mHostLogs=new ArrayList<HostSkLog>();
        }
        for (int i = 0; i < hostSkLogs.size(); i++) {
            mHostLogs.add(hostSkLogs.get(i));
        }


    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mInflater != null) {
            View view = mInflater.inflate(R.layout.drhy_host_log_sk_item, parent, false);
            return new myViewHolder(view);
        }
        return null;
    }

    /**
     * Labels indexed by the result of getEventCode; that method never returns 31, so index 31 is
     * never shown.
     */
    public String[] stringFaultSK = {
            "合闸待机", "过压分闸", "欠压分闸", "缺相分闸", "断电分闸",//0-4
            "漏电分闸", "漏电突变", "漏电闭锁", "缺零分闸", "通讯闭锁",//5-9
            "通讯合闸", "远程闭锁", "远程合闸", "自动合闸", "人工合闸",//10-14
            "按钮合闸", "按钮闭锁", "机械闭锁", "定时试跳", "过载闭锁",//15-19
            "短路闭锁", "瞬时闭锁", "合闸失败", "分闸失败", "通信试跳",//20-24
            "系统断电", "系统上电", "时控合闸", "时控分闸", "按钮试验",//25-29
            "设备离线", "无故障", "未定义"//30-32
    };

    /**
     * Maps a raw event code to a label index: codes up to 28 pass through unchanged, 33 gives 29,
     * 255 gives 30, and any other code above 28 gives 32 (for example 40 gives 32).
     */
    public int getEventCode(int code) {
        if (code > 28) {
            if (code == 33) {
                return 29;
            } else if (code == 255) {
                return 30;
            } else {
                return 32;
            }
        } else
            return code;
    }

    @Override
    public void onBindViewHolder(final myViewHolder holder, int position) {
        // If the comment splits on spaces into at least three tokens, the second token becomes the
        // row title (for example "a b c" shows "b"); otherwise the line name is used.
        if (mHostLogs.get(position).getComments().split(" ").length >= 3) {
            holder.tv_f_name.setText("" + mHostLogs.get(position).getComments().split(" ")[1]);
        } else {
            holder.tv_f_name.setText("" + mHostLogs.get(position).getLineNameAdorn());
        }

        holder.tv_g_name.setText("" + stringFaultSK[getEventCode(mHostLogs.get(position).getEventCode())]);
        holder.tv_bady.setText("" + DrhySkLogActivity.getTextComments(mHostLogs.get(position)));
        holder.tv_time.setText("" + mHostLogs.get(position).getTimeStr());
        // Stored for the click listener below, which reads it only when the row is tapped.
        holder.p=position;
        // The footer view is visible only on the final row, where position + 1 equals the list
        // size.
        if(mHostLogs.size()==position+1)
        {
            holder.ll_end.setVisibility(View.VISIBLE);
        }else
        {
            holder.ll_end.setVisibility(View.GONE);
        }
        // Each bind sets a new listener that replaces the old one; taps do nothing until
        // setLoadingBack has been called.
        holder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("onClick", "tv_more");
                if (loadingBack!=null){
                    loadingBack.back(mHostLogs.get(holder.p),holder.p);
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        return mHostLogs.size();
    }

    public interface recyListener {
        void nullSize();
    }

    public void setRecyListener(HostLogSkAdapter.recyListener rl) {
        this.recyListener = rl;

    }
    public void setLoadingBack(HostLogSkAdapter.loadingBack LoadingBack) {
        this.loadingBack = LoadingBack;
    }

    public interface loadingBack{
        void back(HostSkLog hostSkLog,int position);
    }
    /**
     * Holds the row's views, looked up once from drhy_host_log_sk_item, plus p, the position this
     * holder was last bound to.
     */
    class myViewHolder extends RecyclerView.ViewHolder {

        TextView tv_f_name;
        TextView tv_g_name;
        TextView tv_bady;
        TextView tv_time;
        TextView tv_more;
        LinearLayout ll_end;
        int p=0;

        public myViewHolder(View itemView) {
            super(itemView);
            tv_f_name = (TextView) itemView.findViewById(R.id.tv_f_name);
            tv_g_name = (TextView) itemView.findViewById(R.id.tv_g_name);
            tv_bady = (TextView) itemView.findViewById(R.id.tv_bady);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_more = (TextView) itemView.findViewById(R.id.tv_more);
            ll_end = (LinearLayout) itemView.findViewById(R.id.ll_end);

        }
    }

}
