/*
 * A static row with no bound data. inflate and refresh are empty, so everything it shows comes
 * from the split-item layout that Params supplies. Any item model passed to refresh is ignored.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = OrderCommoditiesDecorationViewHolder.Params.class)
public class OrderCommoditiesDecorationViewHolder extends TRecycleViewHolder {
    public OrderCommoditiesDecorationViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
    }

    /**
     * Nothing is bound here, so reusing this holder for another item never needs a reset.
     */
    @Override
    public void refresh(ItemModel itemModel) {
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_commodities_split_item;
        }
    }
}
