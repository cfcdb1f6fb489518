/*
 * Card-styled gift row that reuses OrderCommoditiesGiftViewHolder unchanged, since inflate and
 * refresh only call the parent. The card layout from Params must therefore contain every view id
 * the parent's inflate looks up. For example, a missing origin-price view would fail at its
 * getPaint call.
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

@ViewHolderParams(params = OrderCommoditiesGiftCardViewHolder.Params.class)
public class OrderCommoditiesGiftCardViewHolder extends OrderCommoditiesGiftViewHolder {

    public OrderCommoditiesGiftCardViewHolder(View itemView, Context context, RecyclerView parent) {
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

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_gift_commodity_item_card;
        }
    }
}
