/*
 * Carries two lists for a gift card refund choice: the returnable gift cards and the after-sale
 * reasons the user can pick. Each list is read and replaced whole through its getter and setter.
 */
package com.netease.talnolor.httptask.refund.select;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.refund.info.AfterSaleReasonVO;

import java.util.List;

public class RefundGiftCardListVO extends BaseModel {

    /**
     * The setter stores the caller's list reference as is, so later changes to that list show
     * here.
     */
    private List<ReturnGiftCardVO> giftcardList;

    private List<AfterSaleReasonVO> reasonList;

    public List<ReturnGiftCardVO> getGiftcardList() {
        return giftcardList;
    }

    public List<AfterSaleReasonVO> getReasonList() {
        return reasonList;
    }

    public void setGiftcardList(List<ReturnGiftCardVO> giftcardList) {
        this.giftcardList = giftcardList;
    }

    public void setReasonList(List<AfterSaleReasonVO> reasonList) {
        this.reasonList = reasonList;
    }
}
