/*
 * Maps the two purchase modes to fixed integer codes 1 and 2, exposed through getValue.
 */
package com.netease.talnolor.module.pay;

/**
 * 订单购买方式
 */
public enum OrderPurchaseType {

    FULL_REFUND(1),

    NORMAL(2);

    public int value;

    OrderPurchaseType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
