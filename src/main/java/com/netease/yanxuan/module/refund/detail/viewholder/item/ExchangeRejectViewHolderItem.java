/*
 * Wraps one after-sale SKU value as a list row of fixed view type 38, with id 0 and the model
 * handed back unchanged.
 */
package com.netease.yanxuan.module.refund.detail.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;

public class ExchangeRejectViewHolderItem implements ItemModel<AfterSaleSkuVO> {

    private AfterSaleSkuVO model;
    /**
     * Set only by the constructor and read back through isLast; nothing in the class changes it.
     */
    private boolean last;

    public ExchangeRejectViewHolderItem(AfterSaleSkuVO model, boolean last) {
        this.model = model;
        this.last = last;
    }

    @Override
    public int getViewType() {
        return 38;
    }

    public int getId() {
        return 0;
    }

    @Override
    public AfterSaleSkuVO getDataModel() {
        return model;
    }

    public boolean isLast() {
        return last;
    }
}
