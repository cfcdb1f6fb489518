/*
 * Fetches one page of the order list into OrderFormListModel.
 */
package app.http.order;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.orderform.OrderFormListModel;

/**
 * 订单列表请求
 */
public class OrderListRequest extends BaseWzpCommonRequestTask {

    /**
     * The type argument goes out under the key status, start under lastOrderId, and size under
     * size, each as decimal text.
     */
    public OrderListRequest(int type, long start, int size) {
        mQueryParamsMap.put("status", String.valueOf(type));
        mQueryParamsMap.put("lastOrderId", String.valueOf(start));
        mQueryParamsMap.put("size", String.valueOf(size));
    }


    @Override
    public String getApi() {
        return "/xhr/order/getList.json";
    }

    @Override
    public Class getModelClass() {
        return OrderFormListModel.class;
    }
}
