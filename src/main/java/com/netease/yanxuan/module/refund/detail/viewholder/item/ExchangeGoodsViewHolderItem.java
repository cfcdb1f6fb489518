/*
 * Wraps one exchange SKU value as a list row of fixed view type 40 and hands the stored model back
 * unchanged for binding.
 */
package com.netease.yanxuan.module.refund.detail.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.refund.ExchangeSkuVO;

public class ExchangeGoodsViewHolderItem implements ItemModel<ExchangeSkuVO> {

    private ExchangeSkuVO model;
    /**
     * Set only by the constructor and read back through isLast; nothing in the class changes it.
     */
    private boolean last;

    public ExchangeGoodsViewHolderItem(ExchangeSkuVO model, boolean last) {
        this.model = model;
        this.last = last;
    }

    @Override
    public int getViewType() {
        return 40;
    }

    public int getId() {
        return 0;
    }

    @Override
    public ExchangeSkuVO getDataModel() {
        return model;
    }

    public boolean isLast() {
        return last;
    }
}
