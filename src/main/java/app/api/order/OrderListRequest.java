/*
 * Builds a paged order list request filtered by status, and names OrderFormListModel as the
 * response class.
 */
package app.api.order;

import com.netease.talnolor.httptask.orderform.OrderFormListModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 获取订单列表
 */

public class OrderListRequest extends BaseWzpRequestTask {

    /**
     * Paging is keyed by the last order id already shown and by a page size, and both are sent as
     * decimal text.
     */
    public OrderListRequest(int status, long lastOrderId, int size) {
        queryParams.put("status", String.valueOf(status));
        queryParams.put("lastOrderId", String.valueOf(lastOrderId));
        queryParams.put("size", String.valueOf(size));
    }

    @Override
    public Class getModelClass() {
        return OrderFormListModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/getList.json";
    }
}
