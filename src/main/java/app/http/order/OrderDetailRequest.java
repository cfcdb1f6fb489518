/*
 * Fetches the details of one order, whose id is sent as the orderId query parameter, and reads
 * them into OrderDetailInfoVO.
 */
package app.http.order;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;

/**
 * 订单详情请求
 */
public class OrderDetailRequest extends BaseWzpCommonRequestTask {

    public OrderDetailRequest(long orderId) {
        mQueryParamsMap.put("orderId", String.valueOf(orderId));
    }

    @Override
    public String getApi() {
        return "/xhr/order/getDetail.json";
    }

    @Override
    public Class getModelClass() {
        return OrderDetailInfoVO.class;
    }
}
