/*
 * Renders a blank footer in the coupon list whose height is taken from its
 * ShoppingCartCouponFooterItem.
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
import com.netease.yanxuan.module.shoppingcart.viewholder.item.ShoppingCartCouponFooterItem;

@ViewHolderParams(params = ShoppingCartCouponFooterViewHolder.Params.class)
public class ShoppingCartCouponFooterViewHolder extends TRecycleViewHolder {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_shopping_cart_coupon_footer;
        }
    }

    /**
     * The footer binds no child views, so there is nothing to look up.
     */
    @Override
    public void inflate() {
    }


    @Override
    public void refresh(ItemModel itemModel) {
        ShoppingCartCouponFooterItem footerItem = (ShoppingCartCouponFooterItem) itemModel;
        // The height is written into the existing layout params in place, without setLayoutParams,
        // so it takes effect on the view's next layout pass; the cast fails for any other item
        // model.
        view.getLayoutParams().height = footerItem.height;
    }

    public ShoppingCartCouponFooterViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }
}
