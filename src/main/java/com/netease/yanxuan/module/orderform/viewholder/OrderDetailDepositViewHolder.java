/*
 * Binds one pre-sale deposit row in the order detail list. inflate looks up the DepositBuyView
 * once, and refresh copies six fields of the item's OrderDepositPurchaseVO into it each time the
 * row is bound.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.libs.neimodel.OrderDepositPurchaseVO;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.orderform.view.DepositBuyView;

/**
 * 预售预付金，定金
 */
@ViewHolderLayout(resId = R.layout.item_order_detail_deposit)
public class OrderDetailDepositViewHolder extends TRecycleViewHolder<OrderDepositPurchaseVO> {

    private DepositBuyView mVDB;

    public OrderDetailDepositViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        // Cached so that refresh does not look the view up on every bind.
        mVDB = (DepositBuyView) view.findViewById(R.id.order_detail_dbv);
    }

    @Override
    public void refresh(ItemModel<OrderDepositPurchaseVO> iRecycleItemData) {
        OrderDepositPurchaseVO depositPurchaseVO = iRecycleItemData.getDataModel();
        // Passes the type, deposit amount, balance amount, deposit pay time, deposit text and
        // balance text in that order, and DepositBuyView decides how to show them.
        mVDB.setDepositData(depositPurchaseVO.depositType, depositPurchaseVO.depositAmount, depositPurchaseVO.balanceAmount, depositPurchaseVO.depositPayTime, depositPurchaseVO.depositDesc, depositPurchaseVO.balanceDesc);
    }
}
