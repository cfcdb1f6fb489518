/*
 * Card-styled variant of the commodity row. inflate and refresh only forward to
 * OrderCommoditiesCommodityViewHolder, so all binding behavior comes from the parent. The only
 * difference is the layout returned by Params, which has to stay compatible with what the parent's
 * inflate expects.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.model.CommodityModel;

@ViewHolderParams(params = OrderCommoditiesCommodityCardViewHolder.Params.class)
public class OrderCommoditiesCommodityCardViewHolder extends OrderCommoditiesCommodityViewHolder {

    public OrderCommoditiesCommodityCardViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        super.inflate();
    }

    @Override
    public void refresh(ItemModel<CommodityModel> itemModel) {
        super.refresh(itemModel);
    }

    /**
     * Named in the class annotation, this provider swaps in the card layout while the parent's
     * binding code is reused.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_orderform_commodity_item_card;
        }
    }
}
