/*
 * Extends the list adapter so that it collects every bound view holder that implements
 * ContentOpenedListener. notifyContentOpened can then pass one holder's "content opened" event to
 * all of them.
 */
package com.netease.yanxuan.module.refund.detail.adapter;

import common.adapter.ItemModel;

import android.content.Context;
import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.ContentOpenedListener;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;

import java.util.HashSet;
import java.util.List;

public class RefundDetailAdapter<TRealViewHolder extends TRecycleViewHolder, TDataModel>
        extends TRecycleViewAdapter<TRealViewHolder, TDataModel> {
    /**
     * A set, so rebinding the same holder adds it once. This class only adds to it, so recycled
     * holders stay registered with whatever row they now show.
     */
    public HashSet<ContentOpenedListener> contentOpenedHolders = new HashSet<>();

    public RefundDetailAdapter(Context context, SparseArray<Class<? extends TRealViewHolder>> hashMap,
                               List<ItemModel<TDataModel>> dataList) {
        super(context, hashMap, dataList);
    }

    @Override
    public void onBindViewHolder(TRecycleViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Registration happens after the base bind, so the holder already shows its new row.
        if (holder instanceof ContentOpenedListener) {
            contentOpenedHolders.add((ContentOpenedListener) holder);
        }
    }

    /**
     * Every registered holder is told, including the one passed in if it is registered. The order
     * follows HashSet iteration and is not defined.
     */
    public void notifyContentOpened(RecyclerView.ViewHolder viewHolder) {
        for (ContentOpenedListener holder : contentOpenedHolders) {
            holder.onContentOpened(viewHolder);
        }
    }
}
