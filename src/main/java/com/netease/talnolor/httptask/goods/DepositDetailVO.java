/*
 * Holds the deposit and final payment amounts and their timing descriptions as strings, so nothing
 * here computes or checks them.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class DepositDetailVO extends BaseModel {
    public String depositPrice; // 定金价
    public String finalPayPrice; // 尾款价
    public String deductionPrice; // 抵扣金额
    public String finalPayTimeDesc; // 尾款支付时间描述
    public String finalPayDesc; // 尾款支付描述
    public String depositTimeDesc; // 支付定金时间描述
}
