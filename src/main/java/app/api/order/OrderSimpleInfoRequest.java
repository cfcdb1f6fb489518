/*
 * Builds the request for a short summary of an order by its id, and names OrderSimpleInfoVO as the
 * response class.
 */
package app.api.order;

import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class OrderSimpleInfoRequest extends BaseWzpRequestTask {
    public OrderSimpleInfoRequest(long orderId) {
        queryParams.put("orderId", String.valueOf(orderId));
    }

    @Override
    public Class getModelClass() {
        return OrderSimpleInfoVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/getSimple.json";
    }
}
