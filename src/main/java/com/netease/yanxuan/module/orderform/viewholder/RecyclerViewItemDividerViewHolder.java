/*
 * Holds a divider row for the list. The ViewHolderParams annotation points at Params, whose resId
 * supplies the layout, and the holder then shows that layout as inflated, because inflate and
 * refresh do nothing.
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

@ViewHolderParams(params = RecyclerViewItemDividerViewHolder.Params.class)
public class RecyclerViewItemDividerViewHolder extends TRecycleViewHolder {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.view_recyclerview_item_divider;
        }
    }

    /**
     * Passes the row view, context and owning list straight to the base holder and keeps no state
     * of its own.
     */
    public RecyclerViewItemDividerViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel model) {

    }
}
