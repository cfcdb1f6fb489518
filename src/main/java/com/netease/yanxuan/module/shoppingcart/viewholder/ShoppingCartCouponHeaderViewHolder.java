/*
 * Shows a header row in the coupon list: the item's title text, with an optional indicator
 * drawable on its left.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.module.shoppingcart.viewholder.item.ShoppingCartCouponHeaderItem;

@ViewHolderParams(params = ShoppingCartCouponHeaderViewHolder.Params.class)
public class ShoppingCartCouponHeaderViewHolder extends TRecycleViewHolder {

    /**
     * Looked up in the constructor rather than in inflate because a final field has to be assigned
     * there.
     */
    private final TextView textView;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_shopping_cart_coupon_header;
        }
    }

    @Override
    public void inflate() {
    }

    public ShoppingCartCouponHeaderViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
        textView = view.findViewById(R.id.tv_guide_tips);
    }


    @Override
    public void refresh(ItemModel itemModel) {
        ShoppingCartCouponHeaderItem headerItem = (ShoppingCartCouponHeaderItem) itemModel;
        textView.setText(headerItem.title);
        // Resource id 0 clears the left drawable, so a recycled header that showed the indicator
        // loses it when showIndicator is false; the top, right and bottom slots are always
        // cleared.
        textView.setCompoundDrawablesWithIntrinsicBounds(headerItem.showIndicator?R.drawable.shape_black_cube:0
                ,0,0,0);
    }
}
