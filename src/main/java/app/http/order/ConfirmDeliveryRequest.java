/*
 * Confirms receipt of a package: the order id and the package id go out as query parameters, and
 * the reply is read into ConfirmOrderVO.
 */
package app.http.order;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.orderform.ConfirmOrderVO;

/**
 * 确认收货请求
 */
public class ConfirmDeliveryRequest extends BaseWzpCommonRequestTask {

    public ConfirmDeliveryRequest(long orderId, long packageId) {
        mQueryParamsMap.put("orderId", String.valueOf((orderId)));
        mQueryParamsMap.put("packageId", String.valueOf((packageId)));
    }

    @Override
    public String getApi() {
        return "/xhr/order/confirmDelivery.json";
    }

    @Override
    public Class getModelClass() {
        return ConfirmOrderVO.class;
    }
}
