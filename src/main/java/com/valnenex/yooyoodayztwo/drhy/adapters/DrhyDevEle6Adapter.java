/*
 * Lists energy totals as rows, each with a month or day label and a kW·h value shown with two
 * decimals. The constructor and refreshData store the floats in reverse order and derive year,
 * month and day fields from three timestamps. onBindViewHolder reads mYear, mMonth and type to
 * build each row's date label from the row's position. Type 0 labels rows by month within mYear,
 * and any other type labels them by day within mMonth of mYear. setType and refreshData both end
 * with notifyDataSetChanged, so visible rows are relabelled.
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
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class DrhyDevEle6Adapter extends RecyclerView.Adapter<DrhyDevEle6Adapter.myViewHolder> {

    private List<Float> skChartDatas = new ArrayList<>();

    private LayoutInflater mInflater;
    private Context context;
    private int mYear = 0;
    private int mMonth = 0;
    private int mDay = 0;
    private long mTime = 0;
    private int toYear = 0;
    private int toMonth = 0;
    private int toDay = 0;
    private long toTime = 0;
    private int activateYear = 0;
    private int activateMonth = 0;
    private int activateDay = 0;
    private long activateTime = 0;
    /**
     * Label mode: 0 gives year-month labels, and anything else gives year-month-day labels.
     */
    private int type = 0;

    public DrhyDevEle6Adapter(Context context, List<Float> skChartDatas, int type, long activateTime, long mTime, long toTime) {
        // Each timestamp is formatted with a date pattern and parsed as an int. If anything in
        // this block throws, the exception is logged and the later assignments in the block,
        // including type and mInflater, are skipped.
        try {
            this.activateTime = activateTime;
            this.mTime = mTime;
            this.toTime = toTime;
            activateYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "yyyy"));
            activateMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "MM"));
            activateDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "dd"));

            toYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(toTime, "yyyy"));
            toMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(toTime, "MM"));
            toDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(toTime, "dd"));

            mYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "yyyy"));
            mMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "MM"));
            mDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "dd"));
            this.type = type;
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
        // Input index i ends up at position size-1-i, so the first input value is shown in the
        // last row.
        for (int i = skChartDatas.size() - 1; i >= 0; i--) {
            this.skChartDatas.add(skChartDatas.get(i));
        }

    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public myViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view;
        if (mInflater != null) {
            view = mInflater.inflate(R.layout.drhy_dev_ele_6_item, parent, false);
            myViewHolder holder = new myViewHolder(view);
            return holder;
        } else {
            return null;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshData(List<Float> skChartDatas, int type, long activateTime, long mTime, long toTime) {
        this.activateTime = activateTime;
        this.mTime = mTime;
        this.toTime = toTime;
        activateYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "yyyy"));
        activateMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "MM"));
        activateDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "dd"));

        toYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(toTime, "yyyy"));
        toMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(toTime, "MM"));
        toDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(toTime, "dd"));


        mYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "yyyy"));
        mMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "MM"));
        mDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "dd"));
        this.type = type;
        // The caller's list is copied in reverse and never kept, so the caller can change or reuse
        // it after this call.
        this.skChartDatas.clear();
        for (int i = skChartDatas.size() - 1; i >= 0; i--) {
            this.skChartDatas.add(skChartDatas.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position) {
        if (position % 2 == 0) {
            holder.ll_dl.setBackgroundColor(Color.parseColor("#F6F6F6"));
        } else {
            holder.ll_dl.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        if (type == 0) {
            // The number in the label is size minus position. With 12 values, row 0 reads month 12
            // and row 11 reads month 1, which means input index i is labelled i+1.
            holder.tv_dl_time.setText(TimeUtil.getFormat(mYear) + "年" + TimeUtil.getFormat((skChartDatas.size() - position)) + "月");
        } else {
            holder.tv_dl_time.setText(TimeUtil.getFormat(mYear) + "年" + TimeUtil.getFormat(mMonth) + "月" + TimeUtil.getFormat((skChartDatas.size() - position)) + "日");
        }
        // The value is scaled by 100 and truncated to an int, then a decimal point is inserted by
        // string handling: 3.14159 gives 314 and "3.14", 0.5 gives 50 and "0.50", and 0.05 gives 5
        // and "0.05".
        int t = (int) (skChartDatas.get(position) * 100);
        String str = "";
        if (t < 10) {
            str = "0.0" + t;
        } else if (t < 100) {
            str = "0." + t;
        } else {
            // For three or more digits, the last two digits become the fraction, so 1234 splits
            // into "12" and "34".
            String s = String.valueOf(t);
            str = s.substring(0, s.length() - 2) + "." + s.substring(s.length() - 2, s.length());
        }
        holder.tv_dl_a.setText(str + " 千瓦·时" + "(kW·h)");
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

        public myViewHolder(View itemView) {
            super(itemView);
            ll_dl = itemView.findViewById(R.id.ll_dl);
            tv_dl_time = itemView.findViewById(R.id.tv_dl_time);
            tv_dl_a = itemView.findViewById(R.id.tv_dl_a);
        }
    }
}
