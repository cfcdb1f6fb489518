/*
 * Deposit and balance details for one order step: amounts, tips, descriptions and the deposit pay
 * time are all strings, while depositType is a bare int.
 */
package com.netease.talnolor.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class OrderDepositPurchaseVO extends BaseModel {
    /**
     * 订单阶段ID
     */
    public long orderStepId;

    /**
     * 定金金额
     */
    public String depositAmount;

    /**
     * 尾款金额
     */
    public String balanceAmount;

    /**
     * 定金类型
     */
    public int depositType;

    /**
     * 定金提示文案
     */
    public String depositTip;

    /**
     * 定金支付时间
     */
    public String depositPayTime;

    /**
     * 定金描述信息
     */
    public String depositDesc;

    /**
     * 尾款描述信息
     */
    public String balanceDesc;

    /**
     * 尾款提示文案
     */
    public String balanceTip;
}
