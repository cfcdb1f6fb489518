/*
 * Deletes an order by sending its id as the orderId query parameter; getModelClass returns null
 * rather than a response model.
 */
package app.http.order;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

/**
 * 删除订单请求
 */
public class DeleteOrderRequest extends BaseWzpCommonRequestTask {
    public DeleteOrderRequest(long orderId) {
        mQueryParamsMap.put("orderId", String.valueOf((orderId)));
    }


    @Override
    public String getApi() {
        return "/xhr/order/delete.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
