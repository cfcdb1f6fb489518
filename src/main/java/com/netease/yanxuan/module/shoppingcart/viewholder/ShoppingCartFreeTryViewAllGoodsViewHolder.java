/*
 * Shows the trailing "view all" cell of the free-try list. It has no views to cache, and each bind
 * replaces the row's click listener with one bound to the current item, so a click opens that
 * item's target URL and logs a view-all click.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.module.shoppingcart.viewholder.item.ShoppingCartFreeTryViewAllItem;

import common.adapter.ViewHolderParams;

import common.adapter.ItemModel;

import hn.CartStatistics;

import ku.Intrinsics;

import router.SchemeRouter;

@ViewHolderParams(params = ShoppingCartFreeTryViewAllGoodsViewHolder.Params.class)
public final class ShoppingCartFreeTryViewAllGoodsViewHolder extends TRecycleViewHolder<String> {

    @StabilityInferred(parameters = 0)
    public static final class Params extends TBaseRecycleViewHolder.ResIdProvider {
        public static final int $stable = 0;

        @Override
        public int resId() {
            return R.layout.item_shoppingcart_free_try_view_all_goods;
        }
    }

    public ShoppingCartFreeTryViewAllGoodsViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel<String> item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Unchecked cast: the view type must map only to ShoppingCartFreeTryViewAllItem.
        ShoppingCartFreeTryViewAllItem shoppingCartFreeTryViewAllItem = (ShoppingCartFreeTryViewAllItem) item;
        // The listener is set here, not in inflate, so a recycled holder always opens the URL of
        // the item it currently shows.
        itemView.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Intrinsics.checkNotNullParameter(shoppingCartFreeTryViewAllItem, "$shoppingCartFreeTryViewAllItem");
            SchemeRouter.open(context, shoppingCartFreeTryViewAllItem.targetUrl);
            CartStatistics.trackViewAllClick();
        });
    }
}
