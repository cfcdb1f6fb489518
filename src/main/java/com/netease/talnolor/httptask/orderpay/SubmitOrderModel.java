/*
 * Result of submitting an order: the order, user and order-step ids, the order type, a display
 * price string, a redirect URL and a payment lock duration. Every field is public and can also be
 * read through a getter. Every field except redirectUrl also has a setter, so redirectUrl can only
 * be written directly.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class SubmitOrderModel extends BaseModel {

    public long orderId;
    public long userId;
    public int orderType;//订单类型 0手机购，1网易小店
    public String topayPriceDesc;//这个字段是前端自行生成代替原来的实付金额

    /**
     * 意义：用来标记下单后锁定的时长，单位：ms，其结果为（payingOrderLockTime + 当前时刻）
     * 取值范围：oc返回值为 15分钟 = 15x60 = 900s = 900 x 1000ms = 900000 ms （避免与进入待支付的物流超时时的unix（单位：s）> 1亿做区分）
     * 使用场景：下单成功后，记录（payingOrderLockTime + 当前时刻），并启动倒计时；
     */
    public int payingOrderLockTime;
    public long orderStepId;
    public String redirectUrl;

    /**
     * Leaves every id and number at 0 and every string null until it is set.
     */
    public SubmitOrderModel() {

    }

    public long getOrderId() {
        return orderId;
    }

    public long getOrderStepId() {
        return orderStepId;
    }

    public int getOrderType() {
        return orderType;
    }

    /**
     * Returns a duration in milliseconds, not a deadline, so callers add the current time
     * themselves. For example, 900000 plus now gives the moment fifteen minutes ahead. An int
     * holds up to about 24.8 days in milliseconds, so this value fits easily, but the sum should
     * be taken as a long.
     */
    public int getPayingOrderLockTime() {
        return payingOrderLockTime;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getTopayPriceDesc() {
        return topayPriceDesc;
    }

    public long getUserId() {
        return userId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderStepId(long orderStepId) {
        this.orderStepId = orderStepId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPayingOrderLockTime(int payingOrderLockTime) {
        this.payingOrderLockTime = payingOrderLockTime;
    }

    public void setTopayPriceDesc(String topayPriceDesc) {
        this.topayPriceDesc = topayPriceDesc;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
