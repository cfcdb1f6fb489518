/*
 * Builds a request to the order delete endpoint with the order id, and names no response model
 * class.
 */
package app.api.order;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 删除订单
 */

public class DeleteOrderRequest extends BaseWzpRequestTask {

    public DeleteOrderRequest(long orderId) {
        queryParams.put("orderId", String.valueOf(orderId));
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/delete.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
