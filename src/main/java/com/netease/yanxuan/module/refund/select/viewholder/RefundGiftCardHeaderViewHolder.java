/*
 * Draws the fixed header row of the refund gift-card selection list. Only the layout from Params
 * is used; inflate and refresh are empty, so the header carries no data and no click handling.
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

@ViewHolderParams(params = RefundGiftCardHeaderViewHolder.Params.class)
public class RefundGiftCardHeaderViewHolder extends TRecycleViewHolder<Object> {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_select_gift_card_header;
        }
    }

    public RefundGiftCardHeaderViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
    }

    /**
     * The header has no bound content, so whatever item arrives, null included, is ignored.
     */
    @Override
    public void refresh(ItemModel<Object> data) {
    }

}
