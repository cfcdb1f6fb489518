/*
 * Builds the confirm-delivery request for one package of an order, and names ConfirmOrderVO as the
 * response class.
 */
package app.api.order;

import com.netease.talnolor.httptask.orderform.ConfirmOrderVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 确认收货
 */

public class ConfirmDeliveryRequest extends BaseWzpRequestTask {

    /**
     * Both ids are sent, and the package id picks which package of the order is confirmed.
     */
    public ConfirmDeliveryRequest(long orderId, long packageId) {
        queryParams.put("orderId", String.valueOf(orderId));
        queryParams.put("packageId", String.valueOf(packageId));
    }

    @Override
    public Class getModelClass() {
        return ConfirmOrderVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/confirmDelivery.json";
    }
}
