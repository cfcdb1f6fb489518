/*
 * Holds the deposit and balance amounts, their descriptions and the deposit pay time as display
 * strings, together with a step id and a deposit type code.
 */
package com.netease.libs.neimodel;

public class OrderDepositPurchaseVO extends BaseModel{

    /**
     * 定金支付时间
     */
    public String depositPayTime;

    /**
     * 定金金额显示
     */
    public String depositAmount;

    /**
     * 尾款金额显示
     */
    public String balanceAmount;

    /**
     * 尾款描述
     */
    public String balanceDesc;

    /**
     * 定金描述
     */
    public String depositDesc;

    public long orderStepId;

    public int depositType;

}
