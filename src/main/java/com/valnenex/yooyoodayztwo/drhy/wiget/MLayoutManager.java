package com.valnenex.yooyoodayztwo.drhy.wiget;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager for lists whose data is swapped by a live filter: a layout pass
 * that meets a stale position is skipped instead of crashing.
 */
public class MLayoutManager extends LinearLayoutManager {

    public MLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("MLayoutManager", "onLayoutChildren: " + e);
        }
    }
}
