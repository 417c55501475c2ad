/*
 * Shows a list of SKChartData readings as table rows, each with a time and three phase values, and
 * shades alternate rows differently. The constructor and refreshData both copy the given list in
 * reverse order, so the last input entry appears first. Both drop any entry whose gateway MAC
 * string is the literal text "null". onBindViewHolder reads the type field to decide whether the
 * three columns show currents, voltages or a single remaining-current value, and setType rebinds
 * every row when that field changes.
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

public class DrhyDevEle4Adapter extends RecyclerView.Adapter<DrhyDevEle4Adapter.myViewHolder> {

    private List<SKChartData> skChartDatas = new ArrayList<>();

    private LayoutInflater mInflater;
    private Context context;
    /**
     * Display mode read by onBindViewHolder: 0 shows phase currents in A, 1 shows phase voltages
     * in V, and any other value shows the single eleRemain reading in mA.
     */
    private int type = 0;

    public DrhyDevEle4Adapter(Context context, List<SKChartData> skChartDatas) {
        // If obtaining the inflater throws, the error is logged and mInflater stays null, which
        // makes onCreateViewHolder return null.
        try {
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
        // Walking from the end reverses the order, so input [r1, r2, r3] becomes [r3, r2, r1],
        // minus any entry whose MAC text is "null".
        for (int i = skChartDatas.size() - 1; i >= 0; i--) {
            if (!skChartDatas.get(i).getGateWayMacAddr().equals("null")) {
                this.skChartDatas.add(skChartDatas.get(i));
            }
        }
    }

    public void setType(int type) {
        // notifyDataSetChanged makes every bound row redraw with the new units; without it,
        // visible rows keep their old column values until they are scrolled and rebound.
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public myViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view;
        if (mInflater != null) {
            view = mInflater.inflate(R.layout.drhy_dev_ele_4_item, parent, false);
            myViewHolder holder = new myViewHolder(view);
            return holder;
        } else {
            return null;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshData(List<SKChartData> skChartDatas) {
        // Only the adapter's own list is cleared and refilled; the caller's list is read, not
        // kept, so later changes to it are not shown until the next refreshData.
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
        // Even and odd positions get different backgrounds; the color is set on every bind because
        // a recycled row otherwise keeps the color of its previous position.
        if (position % 2 == 0) {
            holder.ll_dl.setBackgroundColor(Color.parseColor("#F6F6F6"));
        } else {
            holder.ll_dl.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // The timestamp string is parsed as a long and split into hour, minute and second; selects
        // takes the "mm" part and selectm the "ss" part, so the label reads HH:mm:ss.
        long t = Long.valueOf(skChartDatas.get(position).getTimeStamp());
        int selecth = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(t, "HH"));
        int selects = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(t, "mm"));
        int selectm = (int) TimeUtil.strToLong(TimeUtil.getYearMonthDayHourM(t, "ss"));
        holder.tv_dl_time.setText(TimeUtil.getFormat(selecth) + ":" + TimeUtil.getFormat(selects) + ":" + TimeUtil.getFormat(selectm));
        String a = "";
        String b = "";
        String c = "";
        if (type == 0) {
            a = TimeUtil.getF(skChartDatas.get(position).getAi()) + "A";
            b = TimeUtil.getF(skChartDatas.get(position).getBi()) + "A";
            c = TimeUtil.getF(skChartDatas.get(position).getCi()) + "A";
            holder.tv_dl_b.setVisibility(View.VISIBLE);
            holder.tv_dl_c.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            a = TimeUtil.getF(skChartDatas.get(position).getAv()) + "V";
            b = TimeUtil.getF(skChartDatas.get(position).getBv()) + "V";
            c = TimeUtil.getF(skChartDatas.get(position).getCv()) + "V";
            holder.tv_dl_b.setVisibility(View.VISIBLE);
            holder.tv_dl_c.setVisibility(View.VISIBLE);
        }else {
            a = skChartDatas.get(position).getEleRemain() + "mA";
            b = skChartDatas.get(position).getEleRemain() + "mA";
            c = skChartDatas.get(position).getEleRemain() + "mA";
            // In the remaining-current mode only column a is visible; b and c are hidden but still
            // filled, and the VISIBLE calls in the other branches undo this when a recycled row is
            // rebound.
            holder.tv_dl_b.setVisibility(View.GONE);
            holder.tv_dl_c.setVisibility(View.GONE);
        }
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
