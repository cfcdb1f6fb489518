/*
 * Builds a request to the cancel-paid-order endpoint with the order id and a free-text remark, and
 * names no response model class.
 */
package app.api.order;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class CancelPayedOrderRequest extends BaseWzpRequestTask {

    public CancelPayedOrderRequest(long orderId, String remark){
        queryParams.put("orderId", String.valueOf(orderId));
        queryParams.put("remark", remark);
    }

    @Override
    public String buildUrl() {
        return  "/xhr/order/cancelPayed.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
