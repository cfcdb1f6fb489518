/*
 * Asks whether an order can still go on to payment, sending its id as the orderId query parameter;
 * the answer is read into OrderContinuePayCheckResultVO.
 */
package app.http.order;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.orderform.OrderContinuePayCheckResultVO;

/**
 * 检查订单是否可以继续支付
 */
public class CheckContinuePayRequest extends BaseWzpCommonRequestTask {
    public CheckContinuePayRequest(long orderId) {
        mQueryParamsMap.put("orderId", String.valueOf((orderId)));
    }

    @Override
    public String getApi() {
        return "/xhr/order/checkContinuePay.json";
    }

    @Override
    public Class getModelClass() {
        return OrderContinuePayCheckResultVO.class;
    }
}
