/*
 * Builds the call that cancels an order that has already been paid, sending the order id and the
 * remark text as query parameters; no response model is given.
 */
package app.http.order;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

/**
 * 已支付取消订单
 */
public class CancelPayedOrderRequest extends BaseWzpCommonRequestTask {

    public CancelPayedOrderRequest(long orderId, String remark) {
        mQueryParamsMap.put("orderId", String.valueOf((orderId)));
        mQueryParamsMap.put("remark", remark);
    }

    @Override
    public String getApi() {
        return "/xhr/order/cancelPayed.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
