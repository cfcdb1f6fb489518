/*
 * Holds one page of after-sale entries plus a hasMore flag, which defaults to false when unset.
 */
package com.netease.talnolor.httptask.refund.record;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class RefundRecordVO extends BaseModel {
    public boolean hasMore;
    public List<AfterSaleSimpleVO> afterSaleList;
}
