/*
 * Deposit and balance details of an order, with amounts and pay time held as display strings, plus
 * a step id and a deposit type.
 */
package com.qiyukf.yxbiz.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class OrderDepositPurchaseVO extends BaseModel {
    public String depositTip;
    public String balanceTip;
    public String depositAmount;
    public String balanceAmount;
    public String depositDesc;
    public String balanceDesc;
    public String depositPayTime;
    public long orderStepId;
    public int depositType;
}
