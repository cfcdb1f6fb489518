/*
 * Shows a fixed cart row for a merchant with no promotion; Params names its layout and the holder
 * binds no data.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

/**
 * 购物车没有促销的商家
 */
@ViewHolderParams(params = NonePromotionViewHolder.Params.class)
public class NonePromotionViewHolder extends TRecycleViewHolder {
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_shoppingcart_none_promotion;
        }
    }

    public NonePromotionViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    /**
     * Both callbacks are empty: nothing in the row depends on the model, which may be any
     * ItemModel or null.
     */
    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel m) {

    }
}
