/*
 * Shows a fixed spacer row from the item_10dp_divider layout in a recycler list. Nothing is bound,
 * since inflate and refresh do nothing, so the Object data model is ignored and every instance
 * looks the same.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = RecommendDividerViewHolder.Params.class)
public class RecommendDividerViewHolder extends TRecycleViewHolder<Object> {

    public RecommendDividerViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void refresh(ItemModel<Object> model) {

    }

    @Override
    public void inflate() {
        //DO NOTHING
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            // All of the row's appearance comes from this layout.
            return R.layout.item_10dp_divider;
        }
    }
}
