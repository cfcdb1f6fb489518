/*
 * Sends the same orderId key to the same queryOrderStatus endpoint as QueryOrderStatus, also
 * naming Integer as its result class.
 */
package app.order.status;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class QueryOrderStatusSecond extends BaseWzpRequestTask {
    public QueryOrderStatusSecond(long orderId) {
        queryParams.put("orderId", String.valueOf(orderId));
    }

    @Override
    public Class getModelClass() {
        return Integer.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/superMc/queryOrderStatus.json";
    }
}
