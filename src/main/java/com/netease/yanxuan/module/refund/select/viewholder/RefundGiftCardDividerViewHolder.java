/*
 * Draws a fixed divider row in the refund gift-card selection list. The layout comes from Params,
 * and inflate and refresh are empty, so the row holds no view references and no listeners.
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

@ViewHolderParams(params = RefundGiftCardDividerViewHolder.Params.class)
public class RefundGiftCardDividerViewHolder extends TRecycleViewHolder<Object> {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_divider_gift_card_select;
        }
    }

    public RefundGiftCardDividerViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
    }

    /**
     * Ignores the bound item, so any ItemModel, null included, leaves the row unchanged.
     */
    @Override
    public void refresh(ItemModel<Object> data) {
    }

}
