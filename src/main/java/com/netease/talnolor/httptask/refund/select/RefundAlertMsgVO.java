/*
 * Holds refund alert totals, where each numeric total is paired with a string display form, plus a
 * list of per-SKU alert entries.
 */
package com.netease.talnolor.httptask.refund.select;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class RefundAlertMsgVO extends BaseModel{
    public String title;
    public double totalPrice;
    public String showTotalPrice;
    public double shouldRefundTotalSum;
    public double deductTotalSum;
    public String showShouldRefundTotalSum;
    public String showDeductTotalSum;
    public List<RefundSkuAlertMsgVO> skuAlertList;
}
