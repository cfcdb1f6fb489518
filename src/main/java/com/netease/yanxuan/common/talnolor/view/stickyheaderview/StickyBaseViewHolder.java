/*
 * A base for RecyclerView holders used as sticky headers. Subclasses implement stickyRefresh,
 * which StickyHeaderView calls on the pinned copy right after the usual refresh.
 */
package com.netease.yanxuan.common.talnolor.view.stickyheaderview;

import common.adapter.ItemModel;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;

public abstract class StickyBaseViewHolder<TDataModel> extends TRecycleViewHolder<TDataModel> {
    public StickyBaseViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    public abstract void stickyRefresh(final ItemModel<TDataModel> model);
}
