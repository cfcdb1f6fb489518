/*
 * Renders a cart row's coupon tag strings as one inflated TextView per string inside a container
 * view. inflate caches the container, and refresh rebuilds its children from the item's
 * bigPromotionCoupons array, so inflate must run before refresh. Params supplies the row's layout
 * resource.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.shoppingcart.CartCategoryItemVO;
import com.netease.talnolor.module.shoppingcart.viewholder.item.ShoppingCartGoodsCouponTagItem;
import common.adapter.ItemModel;
import app.util3.CollectionUtils;

import java.util.List;

/**
 * 购物车大促券标签组
 */
@ViewHolderParams(params = ShoppingCartGoodsCouponTagItemViewHolder.Params.class)
public class ShoppingCartGoodsCouponTagItemViewHolder extends TRecycleViewHolder<CartCategoryItemVO> {

    /**
     * Receives one tag view per string and is cleared on every refresh.
     */
    ViewGroup llTags;

    public ShoppingCartGoodsCouponTagItemViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        llTags = itemView.findViewById(R.id.llTags);
    }

    @Override
    public void refresh(ItemModel<CartCategoryItemVO> itemModel) {
        ShoppingCartGoodsCouponTagItem item = (ShoppingCartGoodsCouponTagItem) itemModel;
        String[] texts = item.bigPromotionCoupons;
        // An empty array still clears the container, so a recycled row shows no tags left over
        // from its previous item.
        if (CollectionUtils.isArrayEmpty(texts)) {
            llTags.removeAllViews();
            return;
        }
        // Clearing before adding keeps the child count equal to the array length. For example, a
        // row reused from 3 tags to 2 shows 2 tags, not 5.
        llTags.removeAllViews();
        for (String text : texts) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with llTags as the parent but attachToRoot false lets the tag's layout
            // params resolve against the container, and addView then attaches it exactly once.
            TextView textView = (TextView) inflater.inflate(R.layout.shoppingcart_goods_coupon_tag, llTags, false);
            llTags.addView(textView);
            textView.setText(text);
        }

    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_shoppingcart_goods_coupon_tag;
        }
    }
}
