/*
 * Renders a fixed gray spacing row in the cart list; the layout named by Params has no bound
 * views, so inflate and refresh do nothing.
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

/**
 * 购物车页灰色间隔条目
 */
@ViewHolderParams(params = GraySpaceViewHolder.Params.class)
public class GraySpaceViewHolder extends TRecycleViewHolder {
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_gray_space_10dp;
        }
    }

    public GraySpaceViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {

    }

    /**
     * Ignores the model, so the row looks the same for any data, null included.
     */
    @Override
    public void refresh(ItemModel m) {

    }
}
