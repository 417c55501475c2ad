/*
 * Shows SKChartData readings as rows, each with a time and the three phase voltages, and shades
 * alternate rows differently. The constructor and refreshData copy the given list in reverse order
 * and skip entries whose gateway MAC string is the literal text "null", so the last input entry
 * appears first. onCreateViewHolder builds each row from its item layout, and onBindViewHolder
 * fills it.
 */
package com.valnenex.yooyoodayztwo.drhy.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.beans.SKChartData;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class DrhyDevEle5Adapter extends RecyclerView.Adapter<DrhyDevEle5Adapter.myViewHolder> {

    private List<SKChartData> skChartDatas = new ArrayList<>();

    private LayoutInflater mInflater;
    private Context context;

    public DrhyDevEle5Adapter(Context context, List<SKChartData> skChartDatas) {
        try {
            // If LayoutInflater.from throws, the exception is logged and mInflater stays null, so
            // onCreateViewHolder later returns null for every row.
            mInflater = LayoutInflater.from(context);
            this.context = context;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("日志bug", "e=" + e.toString());
        }
        if (this.skChartDatas == null) {
            this.skChartDatas = new ArrayList<>();
        } else {
            this.skChartDatas.clear();
        }
        // Reverse copy with filtering: input [r1, r2, r3], where r2's MAC text is "null", becomes
        // [r3, r1].
        for (int i = skChartDatas.size() - 1; i >= 0; i--) {
            if (!skChartDatas.get(i).getGateWayMacAddr().equals("null")) {
                this.skChartDatas.add(skChartDatas.get(i));
            }
        }
    }

    @Override
    public myViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view;
        if (mInflater != null) {
            view = mInflater.inflate(R.layout.drhy_dev_ele_5_item, parent, false);
            myViewHolder holder = new myViewHolder(view);
            return holder;
        } else {
            return null;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshData(List<SKChartData> skChartDatas) {
        // The adapter keeps its own list; clearing and refilling it before notifyDataSetChanged
        // keeps positions consistent with getItemCount.
        this.skChartDatas.clear();
        for (int i = skChartDatas.size() - 1; i >= 0; i--) {
            if (!skChartDatas.get(i).getGateWayMacAddr().equals("null")) {
                this.skChartDatas.add(skChartDatas.get(i));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position) {
        // The background is set in both branches on every bind, because a recycled row would
        // otherwise keep the shade of its previous position.
        if (position % 2 == 0) {
            holder.ll_dl.setBackgroundColor(Color.parseColor("#F6F6F6"));
        } else {
            holder.ll_dl.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // getTimeStamp is parsed as a long. The hour, minute and second are each formatted out of
        // it, parsed back to numbers and passed through TimeUtil.getFormat. The result is an
        // HH:mm:ss label, with selects holding minutes and selectm holding seconds.
        long t = Long.valueOf(skChartDatas.get(position).getTimeStamp());
        int selecth = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(t, "HH"));
        int selects = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(t, "mm"));
        int selectm = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(t, "ss"));
        holder.tv_dl_time.setText(TimeUtil.getFormat(selecth) + ":" + TimeUtil.getFormat(selects) + ":" + TimeUtil.getFormat(selectm));
        String a = "";
        String b = "";
        String c = "";
        // Each phase voltage is formatted through TimeUtil.getF and given a "V" suffix; the empty
        // strings set above are always overwritten here.
        a = TimeUtil.getF(skChartDatas.get(position).getAv()) + "V";
        b = TimeUtil.getF(skChartDatas.get(position).getBv()) + "V";
        c = TimeUtil.getF(skChartDatas.get(position).getCv()) + "V";
        holder.tv_dl_a.setText(a);
        holder.tv_dl_b.setText(b);
        holder.tv_dl_c.setText(c);
    }

    @Override
    public int getItemCount() {
        return skChartDatas.size();
    }

    /**
     * 一条item
     */
    class myViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_dl;
        TextView tv_dl_time;
        TextView tv_dl_a;
        TextView tv_dl_b;
        TextView tv_dl_c;

        public myViewHolder(View itemView) {
            super(itemView);
            ll_dl = itemView.findViewById(R.id.ll_dl);
            tv_dl_time = itemView.findViewById(R.id.tv_dl_time);
            tv_dl_a = itemView.findViewById(R.id.tv_dl_a);
            tv_dl_b = itemView.findViewById(R.id.tv_dl_b);
            tv_dl_c = itemView.findViewById(R.id.tv_dl_c);
        }
    }
}
