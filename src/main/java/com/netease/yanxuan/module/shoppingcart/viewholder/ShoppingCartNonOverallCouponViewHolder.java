/*
 * A static header row whose whole appearance comes from the layout resource returned by Params. No
 * views are cached and refresh reads nothing from the model, so no state carries over between
 * items when the row is recycled.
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

@ViewHolderParams(params = ShoppingCartNonOverallCouponViewHolder.Params.class)
public class ShoppingCartNonOverallCouponViewHolder extends TRecycleViewHolder {

    public ShoppingCartNonOverallCouponViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {

    }

    /**
     * Binding leaves the view unchanged, whatever the model holds.
     */
    @Override
    public void refresh(ItemModel itemModel) {
    }

    /**
     * Tells the holder framework which layout to inflate for this header type.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_shopping_cart_nonoverall_coupon_header;
        }
    }
}
