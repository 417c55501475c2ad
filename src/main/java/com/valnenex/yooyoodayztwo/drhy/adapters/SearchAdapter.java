/*
 * Shows fuzzy-search results over switch-event log entries and reuses HostLogSkAdapter's row
 * layout; each ItemEntity wraps a HostSkLog, reached through getValue. The rows currently shown
 * live in the superclass's mDataList. The list passed at construction is kept in faultInfos, so
 * closeDate can restore it after update has swapped in another list. Tapping a row's more button
 * passes its ItemEntity and position to the registered loadingBack.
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.beans.HostSkLog;
import com.valnenex.yooyoodayztwo.drhy.ui.uiSK.DrhySkLogActivity;
import com.valnenex.yooyoodayztwo.drhy.wiget.searchBox.ItemEntity;
import com.valnenex.yooyoodayztwo.drhy.wiget.searchBox.fuzzySearch.FuzzySearchBaseAdapter;
import com.valnenex.yooyoodayztwo.drhy.wiget.searchBox.fuzzySearch.IFuzzySearchRule;

import java.util.Collections;
import java.util.List;

public class SearchAdapter extends FuzzySearchBaseAdapter<ItemEntity, SearchAdapter.myViewHolder> {

    /**
     * The list given to the constructor; closeDate relies on it to restore the rows.
     */
    private List<ItemEntity> faultInfos;
    private List<HostSkLog> hostSkLogs;
    private LayoutInflater mInflater;
    private Context context;
    public MaterialDialog materialDialog;
    private boolean isTupian = true;
    private loadingBack loadingBack;
    private B b;

    public void closeDate() {
        setDataList(faultInfos);
        notifyDataSetChanged();
    }

    public void update(List<ItemEntity> dateList) {
        setDataList(dateList);
        notifyDataSetChanged();
    }

    /**
     * Only this constructor and the next one create mInflater, which onCreateViewHolder needs.
     */
    public SearchAdapter(Context context, IFuzzySearchRule rule, List<ItemEntity> dataList) {
        super(rule, dataList);
        this.context = context;
        mInflater = LayoutInflater.from(context);
        faultInfos = dataList;
    }

    public SearchAdapter(Context context, List<ItemEntity> dataList) {
        super(null, dataList);
        this.context = context;
        mInflater = LayoutInflater.from(context);
        faultInfos = dataList;
        // Registers a superclass callback that, when invoked, sorts the shown rows by ItemEntity's
        // natural order and skips a null list.
        super.setCall(new call() {
            @Override
            public void back() {
                if (mDataList != null) {
                    Collections.sort(mDataList);
                }
            }
        });
    }

    public SearchAdapter(IFuzzySearchRule rule) {
        super(rule);
    }

    public SearchAdapter(List<ItemEntity> dataList) {
        super(null, dataList);
    }

    public SearchAdapter() {
        super(null);
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = mInflater.inflate(R.layout.drhy_host_log_sk_item, parent, false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final myViewHolder holder, int position) {
        // Same title rule as HostLogSkAdapter: if the comment has three or more space-separated
        // tokens, the second one is the title; otherwise the line name is used.
        if (mDataList.get(position).getValue().getComments().split(" ").length >= 3) {
            holder.tv_f_name.setText("" + mDataList.get(position).getValue().getComments().split(" ")[1]);
        } else {
            holder.tv_f_name.setText("" + mDataList.get(position).getValue().getLineNameAdorn());
        }
        holder.p = position;
        if (mDataList.size() == position + 1) {
            holder.ll_end.setVisibility(View.VISIBLE);
        } else {
            holder.ll_end.setVisibility(View.GONE);
        }
        // Unlike HostLogSkAdapter, the event label comes from the entry's own comment text, not
        // from an event-code table.
        holder.tv_g_name.setText("" + mDataList.get(position).getValue().getComment());
        holder.tv_bady.setText("" + DrhySkLogActivity.getTextComments(mDataList.get(position).getValue()));
        holder.tv_time.setText("" + mDataList.get(position).getValue().getTimeStr());
        // The listener reads holder.p at tap time and passes the wrapping ItemEntity rather than
        // the HostSkLog itself.
        holder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("onClick", "tv_more" + holder.p);
                if (loadingBack != null) {
                    loadingBack.back(mDataList.get(holder.p), holder.p);
                }
            }
        });
    }

    public void setLoadingBack(SearchAdapter.loadingBack LoadingBack) {
        this.loadingBack = LoadingBack;
    }

    public interface loadingBack {
        void back(ItemEntity itemEntity, int position);
    }

    public interface B {
        boolean back(String s);
    }

    class myViewHolder extends RecyclerView.ViewHolder {

        TextView tv_f_name;
        TextView tv_g_name;
        TextView tv_bady;
        TextView tv_time;
        TextView tv_more;
        LinearLayout ll_end;
        int p = 0;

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
