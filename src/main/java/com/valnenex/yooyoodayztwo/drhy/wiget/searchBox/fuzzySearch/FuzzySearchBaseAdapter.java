/*
 * Keeps two lists: the full source list set through setDataList and the shown list that
 * getItemCount and subclasses read. The single Filter from getFilter builds a new list from the
 * source on a worker thread by testing each item's key and pinyin list with the chosen rule. It
 * then swaps that list in on the UI thread, calls the optional callback and redraws.
 */
package com.valnenex.yooyoodayztwo.drhy.wiget.searchBox.fuzzySearch;

import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.valnenex.yooyoodayztwo.drhy.wiget.searchBox.ItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * RecyclerView adapter whose getFilter() narrows the list to the items matching the typed text
 * (by the rule given, or by default: key or its pinyin contains the text, ignoring case).
 */
public abstract class FuzzySearchBaseAdapter<ITEM extends ItemEntity, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> implements Filterable {

    /**
     * Called after each filtering, before the list is redrawn.
     */
    public interface call {
        void back();
    }

    /**
     * Lower-cases the typed text and the key with the default locale, then accepts on a substring
     * match in the key or in any pinyin string, which is compared as it is; example: "BJ" becomes
     * "bj", misses the key "北京", then matches its initials entry "bj".
     */
    private static final IFuzzySearchRule DEFAULT_RULE = new IFuzzySearchRule() {
        @Override
        public boolean accept(CharSequence constraint, String itemSource, List<String> itemPinYinList) {
            String text = constraint.toString().toLowerCase(Locale.getDefault());
            if (itemSource != null && itemSource.toLowerCase(Locale.getDefault()).contains(text)) {
                return true;
            }
            if (itemPinYinList != null) {
                for (String pinyin : itemPinYinList) {
                    if (pinyin.contains(text)) {
                        return true;
                    }
                }
            }
            return false;
        }
    };

    /**
     * Shown items; the same list object as mSourceList until the first filtering replaces it with
     * a new list.
     */
    protected List<ITEM> mDataList;
    private List<ITEM> mSourceList;
    private final IFuzzySearchRule mRule;
    private call mCall;
    private Filter mFilter;

    public FuzzySearchBaseAdapter(IFuzzySearchRule rule) {
        this(rule, null);
    }

    public FuzzySearchBaseAdapter(IFuzzySearchRule rule, List<ITEM> dataList) {
        // A null rule falls back to the default substring rule.
        mRule = rule != null ? rule : DEFAULT_RULE;
        setDataList(dataList);
    }

    /**
     * Sets the full list that filtering starts from, and shows it.
     */
    public void setDataList(List<ITEM> dataList) {
        // No redraw is requested here, so a list set after setup only shows once
        // notifyDataSetChanged is called or a new filtering is published.
        mSourceList = dataList;
        mDataList = dataList;
    }

    public void setCall(call call) {
        mCall = call;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so every call returns the same Filter.
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<ITEM> result = new ArrayList<>();
                    if (mSourceList != null) {
                        for (ITEM item : mSourceList) {
                            // Null or empty text keeps every source item, so clearing the box
                            // restores the full list.
                            if (constraint == null || constraint.length() == 0
                                    || mRule.accept(constraint, item.getSourceKey(), item.getFuzzyKey())) {
                                result.add(item);
                            }
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = result;
                    results.count = result.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Replaces the shown list with the filtered copy; the source list stays
                    // unchanged for the next filtering.
                    mDataList = (List<ITEM>) results.values;
                    // The callback runs before notifyDataSetChanged, so it already sees the new
                    // mDataList while the views still show the old rows.
                    if (mCall != null) {
                        mCall.back();
                    }
                    notifyDataSetChanged();
                }
            };
        }
        return mFilter;
    }
}
