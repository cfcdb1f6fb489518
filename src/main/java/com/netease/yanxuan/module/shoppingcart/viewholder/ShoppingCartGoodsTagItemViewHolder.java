/*
 * Binds a cart goods tag row. refresh casts the model to ShoppingCartGoodsTagItem and shows its
 * mDesc text with mIconRes drawn at the start of the TextView. That TextView is looked up by
 * inflate, so inflate must run first. Params names the layout resource.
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
import com.netease.yanxuan.httptask.shoppingcart.CartCategoryItemVO;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.ShoppingCartGoodsTagItem;

/**
 * 购物车商品条目标签部分。
 */
@ViewHolderParams(params = ShoppingCartGoodsTagItemViewHolder.Params.class)
public class ShoppingCartGoodsTagItemViewHolder extends TRecycleViewHolder<CartCategoryItemVO> {

    private TextView mTvDesc;

    public ShoppingCartGoodsTagItemViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvDesc = itemView.findViewById(R.id.tv_desc);
    }

    @Override
    public void refresh(ItemModel<CartCategoryItemVO> itemModel) {
        // The adapter must hand this holder only ShoppingCartGoodsTagItem models; any other
        // ItemModel throws ClassCastException here.
        ShoppingCartGoodsTagItem item = (ShoppingCartGoodsTagItem) itemModel;
        mTvDesc.setText(item.mDesc);
        // The icon goes on the left side only. An mIconRes of 0 shows no drawable, so text-only
        // tags need no extra branch.
        mTvDesc.setCompoundDrawablesWithIntrinsicBounds(item.mIconRes, 0, 0, 0);
    }

    /**
     * Supplies the layout resource the holder framework inflates for this row type.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_shippingcart_goods_tag;
        }
    }
}
