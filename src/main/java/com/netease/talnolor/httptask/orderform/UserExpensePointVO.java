/*
 * Holds the point exchange amount and the maximum cash deduction, both kept as strings in yuan.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;

public class UserExpensePointVO extends BaseModel {

    /**
     * 兑换数额 单位为元
     */
    public String pointExchange;

    /**
     * 最大扣减数额: 1000 单位为元
     */
    public String pointDeductCash;
}
