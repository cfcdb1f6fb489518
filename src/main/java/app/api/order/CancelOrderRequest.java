/*
 * Builds a request to the order cancel endpoint that carries only the order id, and names no
 * response model class.
 */
package app.api.order;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class CancelOrderRequest extends BaseWzpRequestTask {

    public CancelOrderRequest(long orderId){
        queryParams.put("orderId", String.valueOf(orderId));
    }

    @Override
    public String buildUrl() {
        return  "/xhr/order/cancel.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
