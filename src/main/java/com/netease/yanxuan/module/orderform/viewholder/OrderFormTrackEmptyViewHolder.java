/*
 * Blank spacer row in the order tracking list. Params supplies the layout, and inflate and refresh
 * are empty, so the row shows that layout and ignores any data it is given.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

/**
 * 空白占位布局
 */
@ViewHolderParams(params = OrderFormTrackEmptyViewHolder.Params.class)
public class OrderFormTrackEmptyViewHolder extends TRecycleViewHolder {

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel data) {

    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_form_track_empty;
        }
    }

    public OrderFormTrackEmptyViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }
}
