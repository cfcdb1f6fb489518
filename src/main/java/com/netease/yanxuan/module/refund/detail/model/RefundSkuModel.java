/*
 * Mutable wrapper that pairs an after-sale sku with the display state of its row: whether it is an
 * exchange, whether the row is expanded, and whether a divider is drawn.
 */
package com.netease.yanxuan.module.refund.detail.model;

import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;

public class RefundSkuModel {
    private AfterSaleSkuVO skuVO;
    /**
     * Set only in the constructor. There is no setter.
     */
    private boolean isExchange;
    /**
     * Rows start collapsed and with a divider until the setters change them.
     */
    private boolean opened = false;
    private boolean showDivider = true;

    public RefundSkuModel(AfterSaleSkuVO skuVO, boolean isExchange) {
        this.skuVO = skuVO;
        this.isExchange = isExchange;
    }

    public AfterSaleSkuVO getSkuVO() {
        return skuVO;
    }

    public boolean isExchange() {
        return isExchange;
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setSkuVO(AfterSaleSkuVO skuVO) {
        this.skuVO = skuVO;
    }
}
