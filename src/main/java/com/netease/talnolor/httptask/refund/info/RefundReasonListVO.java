/*
 * Wraps a list of AfterSaleReasonVO. The list constructor and setReasonList keep the caller's list
 * reference rather than a copy, so later changes to that list show through getReasonList, and the
 * no-argument constructor leaves it null.
 */
package com.netease.talnolor.httptask.refund.info;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * @description 售后原因的列表VO
 */
public class RefundReasonListVO extends BaseModel {
    private List<AfterSaleReasonVO> reasonList;

    public RefundReasonListVO() {

    }

    public RefundReasonListVO(List<AfterSaleReasonVO> elem){
        this.reasonList=elem;
    }

    public List<AfterSaleReasonVO> getReasonList() {
        return reasonList;
    }

    public void setReasonList(List<AfterSaleReasonVO> reasonList) {
        this.reasonList = reasonList;
    }
}
