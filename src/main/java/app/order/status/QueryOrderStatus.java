/*
 * Request task that queries an order's status by order id and names Integer, not a BaseModel
 * subclass, as its result class.
 */
package app.order.status;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class QueryOrderStatus extends BaseWzpRequestTask {
    public QueryOrderStatus(long orderId) {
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
