/*
 * Wraps a list of RefundSelectVO items in one model object under the name skuList.
 */
package com.netease.talnolor.httptask.refund.select;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class RefundSelectVOWrapper extends BaseModel {
    private List<RefundSelectVO> skuList;

    /**
     * Keeps the given list reference as the initial skuList; null is accepted without a check.
     */
    public RefundSelectVOWrapper(List<RefundSelectVO> selectVOS) {
        skuList = selectVOS;
    }


    public List<RefundSelectVO> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<RefundSelectVO> skuList) {
        this.skuList = skuList;
    }
}
