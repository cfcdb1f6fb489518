/*
 * Builds a pay-complete request for one order step and maps the reply to PayCompleteModel. The
 * query carries the order id, the order step id and a millisecond timestamp.
 */
package app.http.orderpay;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteModel;

import util.clock.SystemUtil2;

public class PayCompleteRequest extends BaseWzpCommonRequestTask {
    public PayCompleteRequest(long orderId, long orderStepId) {
        this.mQueryParamsMap.put("orderId", Long.toString(orderId));
        // The timestamp is read once, when the request object is constructed, so building the
        // request early and sending it later sends the earlier time.
        this.mQueryParamsMap.put("timestamp", Long.toString(SystemUtil2.getCurrentTimeMillis()));
        this.mQueryParamsMap.put("orderStepId", Long.toString(orderStepId));
    }

    @Override
    public String getApi() {
        return "/xhr/order/payComplete.json";
    }

    @Override
    public Class getModelClass() {
        return PayCompleteModel.class;
    }
}
