/*
 * Builds the urge request for one package of an order, and names UrgeInfoVO as the response class.
 */
package app.api.order;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.orderform.UrgeInfoVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 催单的请求
 */

public class UrgeOrderRequest extends BaseWzpRequestTask {

    /**
     * The package id comes before the order id here, unlike the other constructors here that take
     * both.
     */
    public UrgeOrderRequest(long packageId, long orderId) {
        queryParams.put("packageId", String.valueOf(packageId));
        queryParams.put("orderId", String.valueOf(orderId));
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return UrgeInfoVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/detail/urge.json";
    }


}
