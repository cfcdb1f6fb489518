/*
 * Event that carries the outcome of an order operation: order and package ids, an operation type
 * code, the hash code of the posting object and an int array of conditions. It extends the
 * event-bus base type so it can be posted to subscribers.
 */
package com.netease.yanxuan.module.orderform.model;

import com.netease.hearttouch.hteventbus.EventBase;

/**
 * 订单操作结果
 */
public class OrderOperationResult extends EventBase {
    private final int[] mInfoConditions;
    private final int mOperationType;
    private final long mOrderId;
    private final long mPackageId;
    private final int mSourceHashCode;

    public OrderOperationResult(long orderId, long packageId, int operationType, int sourceHashCode, int[] conditions) {
        // Stores the caller's array reference as is, so later changes to that array show through
        // getInfoConditions.
        this.mInfoConditions = conditions;
        this.mOperationType = operationType;
        this.mOrderId = orderId;
        this.mPackageId = packageId;
        this.mSourceHashCode = sourceHashCode;
    }

    public int[] getInfoConditions() {
        return mInfoConditions;
    }

    public int getOperationType() {
        return mOperationType;
    }

    public long getOrderId() {
        return mOrderId;
    }

    public long getPackageId() {
        return mPackageId;
    }

    public int getSourceHashCode() {
        return mSourceHashCode;
    }
}
