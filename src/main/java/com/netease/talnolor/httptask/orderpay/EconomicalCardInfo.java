/*
 * Carries the figures and flags for one card on an order as public fields; amounts are doubles,
 * and nothing here checks their ranges.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class EconomicalCardInfo extends BaseModel {
    public int type; // 类型
    public long skuId; // 服务sku的id
    public double consumed; // 已经消费的金额
    public double cardFee; //卡费
    public boolean showEconomicalCard; //是否展示
    public boolean useEconomicalCard;//是否使用卡
    public double benefitMoney;//为本次订单省多少钱

    public String redEnvelopeConfigInfo;
}
