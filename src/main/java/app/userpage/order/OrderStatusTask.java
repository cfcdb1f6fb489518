/*
 * Fetches the order status from /xhr/order/orderStatus.json with no parameters, using
 * OrderStatusModel as the response model.
 */
package app.userpage.order;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.userpage.order.OrderStatusModel;

/**
 * Task for requesting order status
 */
public class OrderStatusTask extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return OrderStatusModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/orderStatus.json";
    }

}
