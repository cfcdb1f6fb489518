/*
 * Shows the empty-cart row. Params points the holder at the item_empty_shopping_cart layout, and
 * because inflate and refresh do nothing, the row is just that static layout, with no views looked
 * up and no data bound from the item model.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

import common.adapter.ViewHolderParams;
import common.adapter.ItemModel;

@ViewHolderParams(params = EmptyCartViewHolder.Params.class)
public class EmptyCartViewHolder extends TRecycleViewHolder {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_empty_shopping_cart;
        }
    }

    public EmptyCartViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    /**
     * There are no child views to look up, so refresh has nothing to bind either.
     */
    @Override
    public void inflate() {
    }

    @Override
    public void refresh(ItemModel itemModel) {
    }
}
