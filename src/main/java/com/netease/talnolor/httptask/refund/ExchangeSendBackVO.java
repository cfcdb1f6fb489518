/*
 * Pairs a contact record with a return address, both created at construction, so a freshly built
 * instance has neither field null.
 */
package com.netease.talnolor.httptask.refund;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.refund.info.RefundContactVO;
import com.netease.talnolor.httptask.refund.progress.ReturnStepAddressVO;

public class ExchangeSendBackVO extends BaseModel {
    /**
     * 联系方式
     */
    public RefundContactVO userContactInfo = new RefundContactVO();

    /**
     * 地址
     */
    public ReturnStepAddressVO address = new ReturnStepAddressVO();
}
