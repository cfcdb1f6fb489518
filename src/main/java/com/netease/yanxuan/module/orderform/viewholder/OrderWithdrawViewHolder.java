/*
 * Binds one list row that shows either an order withdraw view or a prompt card, depending on which
 * field of the wrapper is set. Withdraw data takes priority, and a prompt card shows only when
 * there is no withdraw data and its type is 1. Each branch sets the visibility of both child
 * views, because a recycled holder may still show the other layout. Show statistics are sent only
 * when the VO's shouldIgnoreShow check allows it.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemOrderDetailWithdrawBinding;
import com.netease.talnolor.httptask.orderpay.paycomplete.OrderWithdrawVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.PromptBannerCardWrapper;
import com.netease.yanxuan.module.orderform.statistics.OrderFormStatistics;

/**
 * The annotation points to Params, which supplies the layout resource this holder binds.
 */
@ViewHolderLayout(params = OrderWithdrawViewHolder.Params.class)
public class OrderWithdrawViewHolder extends TRecycleViewHolder<PromptBannerCardWrapper> {

    ItemOrderDetailWithdrawBinding binding;

    public OrderWithdrawViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        // Binds onto the already inflated itemView; binding stays null until this runs, and
        // refresh depends on it.
        binding = ItemOrderDetailWithdrawBinding.bind(itemView);
    }

    @Override
    public void refresh(ItemModel<PromptBannerCardWrapper> model) {
        final PromptBannerCardWrapper dataModel = model.getDataModel();

        // When both fields are set, the withdraw data wins.
        if (dataModel.orderWithdrawVO != null) {
            final OrderWithdrawVO orderWithdrawVO = dataModel.orderWithdrawVO;
            itemView.setVisibility(View.VISIBLE);
            binding.withdrawView.setVisibility(View.VISIBLE);
            binding.promptCardLayout.setVisibility(View.GONE);
            // An empty amount or a status of 0 or below hides the withdraw view again, so the row
            // stays visible with neither child shown.
            if (TextUtils.isEmpty(orderWithdrawVO.moneyCount) || orderWithdrawVO.orderWithdrawStatus <= 0) {
                binding.withdrawView.setVisibility(View.GONE);
            } else {
                binding.withdrawView.bindData(orderWithdrawVO, 2);
            }

            //埋点
            if (!orderWithdrawVO.shouldIgnoreShow()) {
                // These statistics fire only while shouldIgnoreShow() is false, and
                // markShowInvoked() follows them; they run even when the withdraw view was hidden
                // above.
                OrderFormStatistics.trackWithdrawShow(orderWithdrawVO.orderWithdrawStatus, orderWithdrawVO.extra);
                OrderFormStatistics.trackWithdrawBannerShow();
                orderWithdrawVO.markShowInvoked();
            }

        } else if (dataModel.promptCardVO != null) {

            // Only type 1 is rendered; any other type hides the whole row.
            if (dataModel.promptCardVO.type == 1) {
                itemView.setVisibility(View.VISIBLE);
                binding.withdrawView.setVisibility(View.GONE);
                binding.promptCardLayout.setVisibility(View.VISIBLE);
                binding.promptContent.setText(dataModel.promptCardVO.content);
                binding.promptButton.setText(dataModel.promptCardVO.btnDesc);
                // The button shows only when status is 1.
                binding.promptButton.setVisibility(dataModel.promptCardVO.status == 1 ? View.VISIBLE : View.GONE);
                // The listener reads promptCardVO from the wrapper at click time, then opens its
                // scheme URL and records the click with the current status.
                binding.promptButton.setOnClickListener((view) -> {
                    com.netease.hearttouch.router.c.B(context, dataModel.promptCardVO.schemeUrl);
                    OrderFormStatistics.trackPromptCardClick(dataModel.promptCardVO.status);
                });

                //埋点
                if (!dataModel.promptCardVO.shouldIgnoreShow()) {
                    OrderFormStatistics.trackPromptCardShow(dataModel.promptCardVO.status);
                    dataModel.promptCardVO.markShowInvoked();

                }
            } else {
                itemView.setVisibility(View.GONE);
            }
        }
    }


    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            // The layout that inflate() binds to.
            return R.layout.item_order_detail_withdraw;
        }
    }
}
