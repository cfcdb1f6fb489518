/*
 * Pairs one AfterSaleSkuVO with a flag saying whether the order is an exchange, through plain
 * getters and setters; these default to null and false.
 */
package com.netease.yanxuan.module.refund.info.model;

import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;

public class RefundInfoSkuModel {
    public AfterSaleSkuVO afterSaleSkuVO;
    public boolean isExchange;   //是否是换货单

    public boolean isExchange() {
        return isExchange;
    }

    public void setExchange(boolean exchange) {
        isExchange = exchange;
    }

    public AfterSaleSkuVO getAfterSaleSkuVO() {
        return afterSaleSkuVO;
    }

    public void setAfterSaleSkuVO(AfterSaleSkuVO afterSaleSkuVO) {
        this.afterSaleSkuVO = afterSaleSkuVO;
    }
}
