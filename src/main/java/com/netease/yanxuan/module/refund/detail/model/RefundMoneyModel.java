/*
 * Holds a refund price value object together with an index, a maximum index and a resize flag;
 * every field is public and is also read and written through plain getters and setters, with no
 * checks.
 */
package com.netease.yanxuan.module.refund.detail.model;

import com.netease.talnolor.httptask.refund.detail.PriceEntityVO;

public class RefundMoneyModel {

    public PriceEntityVO refundPriceVO;

    public int index;
    public int maxIndex;

    public boolean shouldResize;

    /**
     * Only the price object is set here; index and maxIndex start at 0 and shouldResize at false
     * until their setters are called.
     */
    public RefundMoneyModel(PriceEntityVO refundPriceVO) {
        this.refundPriceVO = refundPriceVO;
    }

    public int getIndex() {
        return index;
    }

    public int getMaxIndex() {
        return maxIndex;
    }

    public PriceEntityVO getRefundPriceVO() {
        return refundPriceVO;
    }

    public boolean isShouldResize() {
        return shouldResize;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMaxIndex(int maxIndex) {
        this.maxIndex = maxIndex;
    }

    public void setRefundPriceVO(PriceEntityVO refundPriceVO) {
        this.refundPriceVO = refundPriceVO;
    }

    public void setShouldResize(boolean shouldResize) {
        this.shouldResize = shouldResize;
    }
}
