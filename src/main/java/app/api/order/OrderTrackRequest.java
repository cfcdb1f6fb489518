/*
 * Builds the delivery tracking request and names OrderFormTrackVO as the response class. Two
 * constructors feed the same URL with keys that do not overlap: either an order id and package id
 * pair, or a courier waybill number with its company.
 */
package app.api.order;

import com.netease.talnolor.httptask.orderform.OrderFormTrackVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 订单跟踪
 */

public class OrderTrackRequest extends BaseWzpRequestTask {

    public OrderTrackRequest(long orderId, long packageId) {
        queryParams.put("orderId", String.valueOf(orderId));
        queryParams.put("packageId", String.valueOf(packageId));
    }

    @Override
    public Class getModelClass() {
        return OrderFormTrackVO.class;
    }

    /**
     * 第三方快递公司以及其运单号
     */
    public OrderTrackRequest(String number, String company) {
        queryParams.put("number", number);
        queryParams.put("company", company);
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/getDelivery2.json";
    }
}
