/*
 * Enum of three purchase kinds with the integer codes 1, 2 and 4. fromValueOrDefault maps a code
 * back to its constant by a linear search over values(), testing each one with matchesValue.
 */
package com.netease.yanxuan.module.pay;

import kotlin.collections.ArraysKt;

public enum OrderPurchaseType {
    FULL_REFUND(1),
    NORMAL(2),
    PAY_AFTER_USE(4);

    public int value;

    OrderPurchaseType(int value) {
        this.value = value;
    }

    public static OrderPurchaseType[] getAll() {
        return new OrderPurchaseType[]{FULL_REFUND, NORMAL, PAY_AFTER_USE};
    }

    /**
     * Example: value 3 matches no constant, so fallback is returned as given, including when it is
     * null.
     */
    public static OrderPurchaseType fromValueOrDefault(final int value, OrderPurchaseType fallback) {
        OrderPurchaseType match = ArraysKt.firstOrNull(values(), type -> matchesValue(value, type));
        return match != null ? match : fallback;
    }

    public static Boolean matchesValue(int value, OrderPurchaseType type) {
        return type.value == value;
    }

    public int getValue() {
        return this.value;
    }
}
