/*
 * Shows the fixed no-goods layout; inflate and refresh are empty, so binding any item leaves the
 * row unchanged.
 */
package com.netease.yanxuan.module.coupon.mergelist;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = NoGoodsViewHolder.Params.class)
public class NoGoodsViewHolder extends TRecycleViewHolder {
    public NoGoodsViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void refresh(ItemModel data) {

    }

    @Override
    public void inflate() {

    }

    /**
     * Names the layout the holder framework inflates, found through the ViewHolderParams
     * annotation on the class.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_aggregation_no_goods;
        }
    }
}
