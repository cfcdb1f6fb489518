/*
 * Builds the check that runs before payment on an order is continued, sending the order id and
 * naming OrderContinuePayCheckResultVO as the response class.
 */
package app.api.order;

import com.netease.talnolor.httptask.orderform.OrderContinuePayCheckResultVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 继续支付之前的校验
 */

public class CheckContinuePayRequest extends BaseWzpRequestTask {

    public CheckContinuePayRequest(long orderId) {
        queryParams.put("orderId", String.valueOf(orderId));
    }

    @Override
    public Class getModelClass() {
        return OrderContinuePayCheckResultVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/checkContinuePay.json";
    }
}
