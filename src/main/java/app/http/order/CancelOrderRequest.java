/*
 * Builds the cancel-order call with the order id as its only query parameter; getModelClass
 * returns null instead of a response model.
 */
package app.http.order;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

/**
 * 取消订单
 */
public class CancelOrderRequest extends BaseWzpCommonRequestTask {
    public CancelOrderRequest(long orderId) {
        mQueryParamsMap.put("orderId", String.valueOf((orderId)));
    }

    @Override
    public String getApi() {
        return "/xhr/order/cancel.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
