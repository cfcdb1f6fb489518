/*
 * Requests order status from /xhr/order/orderStatus.json without parameters and parses the reply
 * into OrderStatusModel.
 */
package http.request.user;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.userpage.order.OrderStatusModel;

public class OrderStatusRequest extends BaseWzpCommonRequestTask {

    public OrderStatusRequest() {
    }

    @Override
    public String getApi() {
        return "/xhr/order/orderStatus.json";
    }

    @Override
    public Class getModelClass() {
        return OrderStatusModel.class;
    }
}
