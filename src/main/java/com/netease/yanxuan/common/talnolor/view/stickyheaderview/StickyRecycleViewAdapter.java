/*
 * Keeps a list of sticky observers on top of the base adapter. addStickyObserver registers each
 * observer with RecyclerView once and also records it in that list. notifyStickyObservers first
 * sends a full data-set change, then calls onStickyDataChanged on every recorded observer.
 * Observers passed straight to registerAdapterDataObserver are never recorded, so they get the
 * usual adapter events but no sticky callback.
 */
package com.netease.yanxuan.common.talnolor.view.stickyheaderview;

import common.adapter.ItemModel;

import android.content.Context;
import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来实现支持悬浮显示的adapter
 */

public class StickyRecycleViewAdapter<TRealViewHolder extends TRecycleViewHolder, TDataModel> extends TRecycleViewAdapter<TRealViewHolder, TDataModel> {
    /**
     * Holds insertion order and is the only list checked for duplicates and walked for sticky
     * callbacks; it is public, so outside code can change it without touching RecyclerView's
     * registration.
     */
    public final ArrayList<StickyDataObserver> stickyObservers = new ArrayList<>();

    public StickyRecycleViewAdapter(Context context, SparseArray<Class<? extends TRealViewHolder>> typeMap, List<ItemModel<TDataModel>> itemDatas) {
        super(context, typeMap, itemDatas);
    }

    /**
     * 通知悬浮数据的改变
     */
    public void notifyStickyObservers() {
        //首先通知全部数据的改变
        super.notifyDataSetChanged();
        // Walks from the last added to the first, so an observer that removes itself from
        // stickyObservers during its callback does not cause another to be skipped.
        for (int i = stickyObservers.size() - 1; i >= 0; i--) {
            stickyObservers.get(i).onStickyDataChanged();
        }
    }

    /**
     * 给adapter增加悬浮数据的监听器
     */
    public void addStickyObserver(StickyDataObserver stickyDataObserver) {
        // An observer already added is skipped, so RecyclerView never sees it registered twice.
        if (!stickyObservers.contains(stickyDataObserver)) {
            super.registerAdapterDataObserver(stickyDataObserver);
            stickyObservers.add(stickyDataObserver);
        }
    }

    /**
     * Only delegates; an observer registered here is not put in stickyObservers.
     */
    @Override
    @Deprecated
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    /**
     * Does not remove the observer from stickyObservers, so it still gets onStickyDataChanged and
     * addStickyObserver still treats it as present.
     */
    @Override
    @Deprecated
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
    }

    /**
     * Returns the inherited dataList reference itself, so changes made through it are what the
     * adapter binds after the next notify.
     */
    public List<ItemModel<TDataModel>> getDataList() {
        return dataList;
    }

    /**
     * 悬浮数据的监听器
     */
    abstract public static class StickyDataObserver extends RecyclerView.AdapterDataObserver {
        /**
         * 如果悬浮数据有变化，会调用这里面的方法
         */
        abstract public void onStickyDataChanged();
    }
}
