/*
 * Holds exchange data as public fields: a list of ExchangeItemSimpleVO entries, one return address
 * and one user contact record.
 */
package com.netease.talnolor.httptask.refund.prompt;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.refund.info.RefundContactVO;
import com.netease.talnolor.httptask.refund.progress.ReturnStepAddressVO;

import java.util.List;

public class ExchangeItemVOList extends BaseModel {
    public List<ExchangeItemSimpleVO> list;
    public ReturnStepAddressVO address;
    public RefundContactVO userContactInfo;
}
