/*
 * Shows a fixed divider row in the cart list: the ViewHolderParams annotation names Params, whose
 * resId returns the layout resource, and the holder binds no views and reads nothing from its
 * model.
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

@ViewHolderParams(params = DividerViewHolder.Params.class)
public class DividerViewHolder extends TRecycleViewHolder {
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_shoppingcart_divider;
        }
    }

    public DividerViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    /**
     * Both callbacks are empty because no view in the layout depends on data, so any ItemModel,
     * even null, leaves the row unchanged.
     */
    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel m) {

    }
}
