/*
 * Draws one order detail card from a PromptBannerCardWrapper: a resource banner, a withdraw block,
 * or a prompt banner with an optional button. inflate attaches the generated binding to itemView,
 * and refresh sets the visibility of each part. The resource banner is handled apart from the
 * other two, while the withdraw block takes priority over the prompt card. The row is hidden when
 * nothing applies. Exposure events fire once per data object, through shouldIgnoreShow followed by
 * markShowInvoked.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import router.SchemeRouter;
import app.track.order.OrderDetailTracker;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemOrderDetailWithdrawBinding;
import com.netease.talnolor.httptask.orderpay.paycomplete.OrderWithdrawVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.PromptBannerCardWrapper;

import common.adapter.ItemModel;

/**
 * 订单详情返现、资源位宣传位
 *
 */

@ViewHolderParams(params = OrderDetailResourceBannerViewHolder.Params.class)
public class OrderDetailResourceBannerViewHolder extends TRecycleViewHolder<PromptBannerCardWrapper> {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_order_detail_withdraw;
        }
    }

    ItemOrderDetailWithdrawBinding binding;

    public OrderDetailResourceBannerViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        binding = ItemOrderDetailWithdrawBinding.bind(itemView);
    }

    @Override
    public void refresh(ItemModel<PromptBannerCardWrapper> model) {
        final PromptBannerCardWrapper dataModel = model.getDataModel();
        // When all three parts are null the whole row is hidden, and the steps below still run and
        // hide each part.
        if (dataModel.orderWithdrawVO == null && dataModel.resourceBanner == null && dataModel.promptCardVO == null) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
        }

        if (dataModel.resourceBanner != null) {
            binding.orderDetailResourceBanner.setVisibility(View.VISIBLE);
            dataModel.resourceBanner.setSource(1);
            binding.orderDetailResourceBanner.bindData(dataModel.resourceBanner);
        } else {
            binding.orderDetailResourceBanner.setVisibility(View.GONE);
        }

        // Both parts start hidden so a recycled row never keeps a block from its previous data;
        // the branches below reveal at most one of them.
        binding.orderDetailWithdraw.setVisibility(View.GONE);
        binding.promtBannerContainer.setVisibility(View.GONE);
        if (dataModel.orderWithdrawVO != null) {
            binding.orderDetailWithdraw.setVisibility(View.VISIBLE);
            binding.promtBannerContainer.setVisibility(View.GONE);
            final OrderWithdrawVO withdrawInfo = dataModel.orderWithdrawVO;
            // The withdraw block needs a non-empty amount and a status above 0; otherwise it stays
            // hidden, though the exposure events below can still fire.
            if (!TextUtils.isEmpty(withdrawInfo.moneyCount) && withdrawInfo.orderWithdrawStatus > 0) {
                binding.orderDetailWithdraw.bindData(withdrawInfo, 2);
            } else {
                binding.orderDetailWithdraw.setVisibility(View.GONE);
            }

            // The check-then-mark pair on the VO limits the two exposure events to one report for
            // each object.
            if (!withdrawInfo.shouldIgnoreShow()) {
                OrderDetailTracker.showCashout(withdrawInfo.orderWithdrawStatus, withdrawInfo.extra);
                OrderDetailTracker.showDingdanTixianNew();
                withdrawInfo.markShowInvoked();
            }
        } else if (dataModel.promptCardVO != null) {
            // Only type 1 cards are drawn; with any other type the row is hidden unless a resource
            // banner is shown.
            if (dataModel.promptCardVO.type == 1) {
                binding.orderDetailWithdraw.setVisibility(View.GONE);
                binding.promtBannerContainer.setVisibility(View.VISIBLE);
                binding.promtBannerContent.setText(dataModel.promptCardVO.content);
                binding.promptBannerBtn.setText(dataModel.promptCardVO.btnDesc);
                // The button is visible only when status is 1, but its click handler is set in
                // either case.
                binding.promptBannerBtn.setVisibility(dataModel.promptCardVO.status == 1 ? View.VISIBLE : View.GONE);
                // The lambda captures this bind's dataModel, so every refresh replaces the handler
                // with one that uses the current card.
                binding.promptBannerBtn.setOnClickListener(v -> {
                    SchemeRouter.open(context, dataModel.promptCardVO.schemeUrl);
                    OrderDetailTracker.clickMoutaiPointBanner(dataModel.promptCardVO.status);
                });
                if (!dataModel.promptCardVO.shouldIgnoreShow()) {
                    OrderDetailTracker.showMoutaiPointBanner(dataModel.promptCardVO.status);
                    dataModel.promptCardVO.markShowInvoked();
                }
            } else {
                if (dataModel.resourceBanner == null) {
                    itemView.setVisibility(View.GONE);
                }
            }
        }
    }
}
