/*
 * Adapter that exposes its item list and keeps StickyDataObserver objects, which get the normal
 * RecyclerView data events plus an extra sticky-change call.
 */
package com.netease.talnolor.common.talnolor.view.stickyheaderview;

import android.content.Context;
import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;

import common.adapter.ItemModel;

import java.util.ArrayList;
import java.util.List;

public class StickyRecycleViewAdapter<TRealViewHolder extends TRecycleViewHolder, TDataModel> extends TRecycleViewAdapter<TRealViewHolder, TDataModel> {

    /**
     * Each entry is also registered as a RecyclerView data observer, so it receives both kinds of
     * event.
     */
    public final ArrayList<StickyDataObserver> stickyObservers = new ArrayList<>();

    public StickyRecycleViewAdapter(Context context, SparseArray<Class<TRealViewHolder>> viewHolderHashMap, List<ItemModel<TDataModel>> dataList) {
        super(context, viewHolderHashMap, dataList);
    }

    @Override
    @Deprecated
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    /**
     * Returns the dataList field itself, so changes made through it are seen by the adapter.
     */
    public List<ItemModel<TDataModel>> getItems() {
        return dataList;
    }

    @Override
    @Deprecated
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
    }

    /**
     * notifyDataSetChanged runs first, so onChanged has rebuilt each observer's state before
     * onStickyChanged; observers are called from last added to first.
     */
    public void notifyStickyDataChanged() {
        notifyDataSetChanged();
        for (int i = stickyObservers.size() - 1; i >= 0; i--) {
            stickyObservers.get(i).onStickyChanged();
        }
    }

    /**
     * An observer already added is skipped, so RecyclerView never sees it registered twice.
     */
    public void addStickyObserver(StickyDataObserver observer) {
        if (!stickyObservers.contains(observer)) {
            super.registerAdapterDataObserver(observer);
            stickyObservers.add(observer);
        }
    }

    /**
     * Adds onStickyChanged, which only notifyStickyDataChanged calls.
     */
    public abstract static class StickyDataObserver extends RecyclerView.AdapterDataObserver {
        public abstract void onStickyChanged();
    }
}
