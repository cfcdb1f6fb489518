/*
 * Binds one after-sale entrance tile in a list. inflate looks up the RefundEntranceItemView once.
 * Each refresh sets the tile's width, fills icon, title and description from the model's entrance
 * data, and installs a click listener that routes by entrance type. Types 1, 2 and 7 open the
 * refund, exchange and invoice list activities, and any other type opens the entry's scheme URL.
 * Every route records a click with the entrance title before navigating.
 */
package com.netease.yanxuan.module.refund.record.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.refund.entrance.AfterSaleEntranceModel;
import com.netease.yanxuan.module.refund.entrance.activity.InvoiceListActivity;
import com.netease.yanxuan.module.refund.list.activity.ExchangeListActivity;
import com.netease.yanxuan.module.refund.list.activity.RefundListActivity;
import com.netease.yanxuan.module.refund.record.view.RefundEntranceItemView;
import com.netease.yanxuan.module.userpage.ConstantsUP;

import router.SchemeRouter;
import app.aftersale.AfterSaleTracker;

/**
 * <p>退款记录的中转订单列表Card</p>
 */
@ViewHolderParams(params = RefundEntranceItemViewHolder.Params.class)
public class RefundEntranceItemViewHolder extends TRecycleViewHolder<AfterSaleEntranceModel> {

    private RefundEntranceItemView refundEntranceItemView;

    private void addItemView(AfterSaleEntranceModel model) {
        refundEntranceItemView.setRefundImg(model.getIconId());
        refundEntranceItemView.setRefundTitle(model.getEntranceData().title);
        refundEntranceItemView.setRefundDesc(model.getEntranceData().desc);
        // Each refresh replaces the previous listener, so a recycled tile acts on the model it
        // last showed. The type is read when the tile is tapped, not when it is bound.
        refundEntranceItemView.setRefundClickListener(() -> {
            int type = model.getEntranceData().type;
            switch (type) {
                case 1:
                    onRefundClick(model);
                    break;
                case 2:
                    onExchangeClick(model);
                    break;
                case 7:
                    onInvoiceClick(model);
                    break;
                default:
                    jumpToH5(model);
                    break;
            }
        });
    }

    private void jumpToH5(AfterSaleEntranceModel model) {
        // Without a scheme URL the tap is dropped entirely, and no click is tracked either.
        if (TextUtils.isEmpty(model.getEntranceData().schemeUrl)) {
            return;
        }
        AfterSaleTracker.trackClickNew(model.getEntranceData().title);
        SchemeRouter.open(context, model.getEntranceData().schemeUrl);
    }

    private void onExchangeClick(AfterSaleEntranceModel model) {
        AfterSaleTracker.trackClickNew(model.getEntranceData().title);
        // The holder's context must be an Activity, because it is cast for the start call here and
        // in the other two list routes.
        ExchangeListActivity.start((Activity) context);
    }

    private void onInvoiceClick(AfterSaleEntranceModel model) {
        AfterSaleTracker.trackClickNew(model.getEntranceData().title);
        InvoiceListActivity.start((Activity) context);
    }

    private void onRefundClick(AfterSaleEntranceModel model) {
        AfterSaleTracker.trackClickNew(model.getEntranceData().title);
        RefundListActivity.start((Activity) context);
    }

    private void setItemWidth() {
        ViewGroup.LayoutParams layoutParams = refundEntranceItemView.getLayoutParams();
        // On every refresh the width is overwritten with ConstantsUP.avatarWidthRatio truncated to
        // an int, whatever the layout declared.
        layoutParams.width = (int) ConstantsUP.avatarWidthRatio;
        refundEntranceItemView.setLayoutParams(layoutParams);
    }

    @Override
    public void refresh(ItemModel<AfterSaleEntranceModel> itemModel) {
        AfterSaleEntranceModel model = itemModel.getDataModel();
        // Without a data model, the previous binding and its click listener stay on the tile.
        if (model == null) {
            return;
        }
        setItemWidth();
        addItemView(model);

    }

    public RefundEntranceItemViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        // Must run before refresh, which uses this view.
        refundEntranceItemView = itemView.findViewById(R.id.refund_item);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_entrance_item;
        }
    }
}
