/*
 * Wraps one after-sale SKU together with a flag marking the last entry, under view type 35. getId
 * returns 0 for every instance, so the id never tells these items apart.
 */
package com.netease.yanxuan.module.refund.select.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;

public class ExchangeSelectGoodsItem implements ItemModel<AfterSaleSkuVO> {
    private AfterSaleSkuVO model;
    private boolean last;

    public ExchangeSelectGoodsItem(AfterSaleSkuVO model, boolean last) {
        this.model = model;
        this.last = last;
    }

    public boolean isLast() {
        return last;
    }

    @Override
    public AfterSaleSkuVO getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 35;
    }

    public int getId() {
        return 0;
    }
}
