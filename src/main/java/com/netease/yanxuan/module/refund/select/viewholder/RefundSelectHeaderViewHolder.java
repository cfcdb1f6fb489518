/*
 * Header row with no bound data: inflate and refresh are empty, so everything shown comes from the
 * layout that Params returns. It is paired with RefundSelectHeaderViewHolderItem, view type 17,
 * whose data model is null, so nothing here reads the model.
 */
package com.netease.yanxuan.module.refund.select.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = RefundSelectHeaderViewHolder.Params.class)
public class RefundSelectHeaderViewHolder extends TRecycleViewHolder<String> {
    public RefundSelectHeaderViewHolder(View view, Context context, RecyclerView parentRecyclerView) {
        super(view, context, parentRecyclerView);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel<String> data) {

    }

    /**
     * Provides the layout resource the adapter inflates for this header.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_refund_select_header;
        }
    }

}
