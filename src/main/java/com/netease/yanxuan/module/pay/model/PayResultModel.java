/*
 * Records an order id, a step id and a start timestamp. Only the timestamp has a setter, so the
 * two ids are fixed after construction. The no-argument constructor leaves all three at 0.
 */
package com.netease.yanxuan.module.pay.model;

public class PayResultModel {
    private long orderId;
    private long orderStepId;
    private long startTimestamp;

    public PayResultModel() {
    }

    public PayResultModel(long orderId, long orderStepId, long startTimestamp) {
        this.orderId = orderId;
        this.orderStepId = orderStepId;
        this.startTimestamp = startTimestamp;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getOrderStepId() {
        return orderStepId;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    /**
     * The unit of the timestamp is not defined here; the stored value is simply replaced.
     */
    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }
}
