/*
 * Shows a fixed row from its layout in a recycler list. inflate and refresh are both empty, so
 * every instance looks the same whatever item model the adapter passes. Only Params affects what
 * it shows.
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

@ViewHolderParams(params = PickupCouponInvalidDividerViewHolder.Params.class)
public class PickupCouponInvalidDividerViewHolder extends TRecycleViewHolder {

    public PickupCouponInvalidDividerViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
    }

    @Override
    public void refresh(ItemModel model) {
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            // The whole visible content of the row comes from this layout.
            return R.layout.item_pickup_coupon_invalid_divider_item;
        }
    }
}
