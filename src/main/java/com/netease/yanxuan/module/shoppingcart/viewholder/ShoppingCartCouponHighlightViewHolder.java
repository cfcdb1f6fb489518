/*
 * A deprecated variant of ShoppingCartCouponViewHolder for a highlighted coupon row, using the
 * item_shopping_cart_coupon layout. It lets the parent inflate run, then recolors the inherited
 * views. The value, unit, description and time text turn white, the operator button gets red text
 * on a white background with 2dp corners, and the container and content layouts get highlight
 * backgrounds.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

import common.adapter.ViewHolderParams;

@Deprecated
@ViewHolderParams(params = ShoppingCartCouponHighlightViewHolder.Params.class)
public class ShoppingCartCouponHighlightViewHolder extends ShoppingCartCouponViewHolder {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_shopping_cart_coupon;
        }
    }

    public ShoppingCartCouponHighlightViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        // Calls the parent inflate before touching the inherited view fields below. -1 as a color
        // int is 0xFFFFFFFF, which is opaque white.
        super.inflate();
        this.mTvValue.setTextColor(-1);
        this.mTvValueUnit.setTextColor(-1);
        this.mTvDesc.setTextColor(-1);
        this.mTvTime.setTextColor(-1);
        this.mBtnOperator.setTextColor(ContextCompat.getColor(this.context, R.color.red));
        this.mBtnOperator.setBackgroundResource(R.drawable.shape_bg_white_corner_2dp);
        this.mCouponContainerLayout.setBackgroundResource(R.drawable.shape_bg_spc_coupon_container_highlight);
        this.mCouponContentLayout.setBackgroundResource(R.drawable.shape_bg_spc_coupon_content_highlight);
    }
}
