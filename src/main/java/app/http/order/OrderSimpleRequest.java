/*
 * Request for an order's simple info. It sends the order id as a string query parameter "orderId"
 * to the order endpoint and maps the reply to OrderSimpleInfoVO.
 */
package app.http.order;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

public class OrderSimpleRequest extends BaseWzpCommonRequestTask {

    public OrderSimpleRequest(long orderId) {
        mQueryParamsMap.put("orderId", String.valueOf(orderId));
    }

    @Override
    public String getApi() {
        return "/xhr/order/getSimple.json";
    }

    @Override
    public Class getModelClass() {
        return OrderSimpleInfoVO.class;
    }

}
