/*
 * Wraps one after-sale SKU together with a showDivider flag under view type 18.
 * RefundSelectContentViewHolder.refresh checks for this type and reads the flag to show or hide
 * the row divider. getId uses the model's hashCode, so a null model throws there.
 */
package com.netease.yanxuan.module.refund.select.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;

public class RefundSelectContentViewHolderItem implements ItemModel<AfterSaleSkuVO> {
    private AfterSaleSkuVO model;
    private boolean showDivider;

    public RefundSelectContentViewHolderItem(AfterSaleSkuVO model, boolean showDivider) {
        this.model = model;
        this.showDivider = showDivider;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    @Override
    public AfterSaleSkuVO getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 18;
    }

    public int getId() {
        return model.hashCode();
    }
}
