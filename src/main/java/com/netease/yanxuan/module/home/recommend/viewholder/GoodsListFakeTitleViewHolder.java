/*
 * Shows a fixed placeholder title row in the goods list, built entirely from the layout that
 * Params provides. It binds no data, so inflate and refresh are empty and every row looks
 * identical.
 */
package com.netease.yanxuan.module.home.recommend.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = GoodsListFakeTitleViewHolder.Params.class)
public class GoodsListFakeTitleViewHolder extends TRecycleViewHolder {

    public GoodsListFakeTitleViewHolder(View view, Context context, RecyclerView parentView) {
        super(view, context, parentView);
    }

    @Override
    public void inflate() {
    }

    /**
     * Never reads the model, so a null or any other item leaves the row as it was inflated.
     */
    @Override
    public void refresh(ItemModel model) {
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_goods_list_fake_title;
        }
    }

}
