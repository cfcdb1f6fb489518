/*
 * Builds the order detail request for one order id, and names OrderDetailInfoVO as the response
 * class.
 */
package app.api.order;

import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 查询订单详情
 */

public class OrderDetailRequest extends BaseWzpRequestTask {

    public OrderDetailRequest(long orderId) {
        // The id is sent as decimal text, so 1001 becomes "1001".
        queryParams.put("orderId", String.valueOf(orderId));
    }

    @Override
    public Class getModelClass() {
        return OrderDetailInfoVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/getDetail.json";
    }
}
