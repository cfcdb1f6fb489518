/*
 * Pairs one after-sale SKU with a flag for whether the request is an exchange; both start unset,
 * as null and false.
 */
package com.netease.talnolor.module.refund.info.model;

import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;

/**
 * 退货商品数据模型；
 */
public class RefundInfoSkuModel {

    private AfterSaleSkuVO afterSaleSkuVO;
    private boolean isExchange;

    public AfterSaleSkuVO getAfterSaleSkuVO() {
        return afterSaleSkuVO;
    }

    public boolean isExchange() {
        return isExchange;
    }

    public void setAfterSaleSkuVO(AfterSaleSkuVO afterSaleSkuVO) {
        this.afterSaleSkuVO = afterSaleSkuVO;
    }

    public void setExchange(boolean exchange) {
        this.isExchange = exchange;
    }
}
