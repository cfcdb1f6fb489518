/*
 * Wraps one after-sale record as an adapter row; view type 2 picks the refund consult holder.
 */
package com.netease.yanxuan.common.talnolor.util.yunshangfu;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.refund.record.AfterSaleSimpleVO;

/**
 * 售后单列表项包装实体
 */
public class AfterSaleItem implements ItemModel<AfterSaleSimpleVO> {

    public AfterSaleSimpleVO afterSale;

    public AfterSaleItem(AfterSaleSimpleVO afterSale) {
        this.afterSale = afterSale;
    }

    @Override
    public AfterSaleSimpleVO getDataModel() {
        return afterSale;
    }

    @Override
    public int getViewType() {
        // Must equal the key 2 used in the presenter's holder table.
        return 2;
    }
}
