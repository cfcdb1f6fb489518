/*
 * Request task for the payComplete endpoint; it sends the order id, the order step id and a
 * corrected client timestamp, and names PayCompleteModel as its response model.
 */
package app.order.paycomplete;

import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import app.util2.SystemUtils2;

public class PayComplete extends BaseWzpRequestTask {

    public PayComplete(long orderId,long orderStepId) {
        queryParams.put("orderId", Long.toString(orderId));
        // The timestamp is read once, when the task is constructed, so a task built early and sent
        // later carries the earlier time.
        queryParams.put("timestamp", Long.toString(SystemUtils2.getCorrectedTimeMillis()));
        queryParams.put("orderStepId", Long.toString(orderStepId));
    }

    @Override
    public Class getModelClass() {
        return PayCompleteModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/payComplete.json";
    }

}
