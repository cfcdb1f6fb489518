/*
 * Five strings for a deposit sale: deposit, deduction and final prices, and two time descriptions;
 * prices are kept as text, so no arithmetic happens here.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

/**
 * 定金预售搜索sku字段（ModuleType为39）
 * * 和DepositDetailVO共用，为了二方包兼容做的拆分
 */
public class DepositSkuVO extends BaseModel {
    public String depositPrice;//定金
    public String depositTimeDesc;//定金支付结束时间
    public String deductionPrice;//抵扣价格
    public String finalPayTimeDesc;//尾款开始支付时间至结束支付时间
    public String finalPayPrice;//尾款
}
