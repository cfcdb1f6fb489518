/*
 * Inflates view_recyclerview_item_decoration as a fixed row that binds no data and handles no
 * events, so it can sit between other rows of a list. All of its look comes from that layout.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

@ViewHolderParams(params = RecyclerViewItemDecorationViewHolder.Params.class)
public class RecyclerViewItemDecorationViewHolder extends TRecycleViewHolder {

    public RecyclerViewItemDecorationViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.view_recyclerview_item_decoration;
        }
    }

    /**
     * No child views are looked up; the row has nothing to bind later.
     */
    @Override
    public void inflate() {

    }

    /**
     * Nothing changes per item, so any ItemModel, even an empty one, renders the same.
     */
    @Override
    public void refresh(ItemModel item) {

    }

}
