/*
 * Binds one pre-sale deposit row in the order payment list. inflate caches the DepositBuyView, and
 * refresh fills it from the item's DepositPurchaseVO, shows its progress display and then sets a
 * rounded background. Unlike the order detail row, this one maps the deposit type through the VO
 * and passes a balance tip.
 */
package com.netease.yanxuan.module.pay.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.netease.talnolor.httptask.orderpay.DepositPurchaseVO;
import app.home.widget.RoundRectDrawable;
import com.netease.yanxuan.module.orderform.view.DepositBuyView;

/**
 * 预售预付金，定金
 */
@ViewHolderLayout(resId = R.layout.item_order_commodities_deposit_purchase_view_holder)
public class OrderCommoditiesDepositPurchaseViewHolder extends TRecycleViewHolder<DepositPurchaseVO> {
    private DepositBuyView mDepositView;

    public OrderCommoditiesDepositPurchaseViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        mDepositView = (DepositBuyView) view.findViewById(R.id.deposit_purchase_view);
    }


    @Override
    public void refresh(ItemModel<DepositPurchaseVO> iRecycleItemData) {
        // With no data the view is left unfilled, but the background below is still applied.
        if (iRecycleItemData.getDataModel() != null) {
            DepositPurchaseVO depositPurchaseVO = iRecycleItemData.getDataModel();
            // The raw depositType is converted by the VO's own mapping before it is passed on.
            // null goes where the deposit pay time would be, and balanceTip is passed as an extra
            // last argument.
            mDepositView.setDepositDataWithTip(depositPurchaseVO.orderDepositPurchaseVOTypeMapping(depositPurchaseVO.depositType), depositPurchaseVO.depositAmount, depositPurchaseVO.balanceAmount, null, depositPurchaseVO.depositDesc, depositPurchaseVO.balanceDesc, depositPurchaseVO.balanceTip);
            mDepositView.showDepositProgress();
        }
        //设置背景样式
        view.setBackground(new RoundRectDrawable(0f, 0f, ResourceUtil.getDimenPixelSize(R.dimen.size_8dp), ResourceUtil.getDimenPixelSize(R.dimen.size_8dp)));

    }
}
