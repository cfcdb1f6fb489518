package com.netease.epay.sdk.dcep.model;

/**
 * A digital-currency order's state, as the order query answers.
 */
public class QueryOrderInfo {
    public Order order;

    public static class Order {
        public String orderStatus;
        public String orderStatusDesc;
    }

    /**
     * The order was paid ("SUCCESS").
     */
    public boolean isPaySuccess() {
        return order != null && "SUCCESS".equalsIgnoreCase(order.orderStatus);
    }

    /**
     * The order is still being paid (neither paid nor finally failed): "PENDING", "PROCESSING",
     * "WAIT_PAY" or "INIT"; the presenter keeps polling while this holds.
     */
    public boolean isPending() {
        if (order == null || order.orderStatus == null) {
            return false;
        }
        String s = order.orderStatus.toUpperCase(java.util.Locale.ROOT);
        return "PENDING".equals(s) || "PROCESSING".equals(s) || "WAIT_PAY".equals(s) || "INIT".equals(s);
    }
}
