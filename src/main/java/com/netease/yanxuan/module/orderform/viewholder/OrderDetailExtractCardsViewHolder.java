/*
 * Renders a fixed, data-free row in the order detail list whose only job is to report taps.
 * inflate makes the whole row clickable, and onClick forwards the view, its adapter position and a
 * fixed code to the list's event listener, leaving the reaction to whoever handles that event.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;

@ViewHolderParams(params = OrderDetailExtractCardsViewHolder.Params.class)
public class OrderDetailExtractCardsViewHolder extends TRecycleViewHolder<OrderDetailInfoVO> implements View.OnClickListener {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_detail_extract_cards;
        }
    }

    public OrderDetailExtractCardsViewHolder(final View itemView, final Context context, final RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void onClick(View v) {
        listener.onEventNotify("onClick", v, getAdapterPosition(), 207);
    }

    @Override
    public void inflate() {
        view.setOnClickListener(OrderDetailExtractCardsViewHolder.this);
    }

    /**
     * Nothing to bind, because the row's content comes entirely from its layout.
     */
    @Override
    public void refresh(ItemModel<OrderDetailInfoVO> model) {
    }
}
