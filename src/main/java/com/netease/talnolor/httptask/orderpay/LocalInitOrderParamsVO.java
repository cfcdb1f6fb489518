/*
 * Bundles the parameters for initialising an order; all six are set once through the constructor
 * and stay reachable as public mutable fields.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class LocalInitOrderParamsVO extends BaseModel {
    public int amount;
    public int entry;
    public String businessFrom;
    /**
     * Holds NONE_ORDER_ID, which is Long.MIN_VALUE, when no existing unpaid order id was found;
     * compare against that constant, since 0 is not used as the marker.
     */
    public long orderId;
    public int purchaseType;
    public int type;
    /**
     * 补下单场景，但是当前没有获取到现有未支付订单的ID；
     */
    public static long NONE_ORDER_ID = Long.MIN_VALUE;

    public LocalInitOrderParamsVO(int amount, int entry, String businessFrom, long orderId, int purchaseType, int type) {
        this.amount = amount;
        this.entry = entry;
        this.businessFrom = businessFrom;
        this.orderId = orderId;
        this.purchaseType = purchaseType;
        this.type = type;
    }
}
