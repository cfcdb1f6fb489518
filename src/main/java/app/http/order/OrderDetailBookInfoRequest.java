/*
 * Queries book-time info for an item on the order detail page through the inherited book-time
 * check endpoint, reading the reply into OrderDetailBookInfoVO.
 */
package app.http.order;

import com.netease.talnolor.httptask.orderform.OrderDetailBookInfoVO;

public class OrderDetailBookInfoRequest extends BookTimeCheckRequest {
    public OrderDetailBookInfoRequest(long orderId, long packageId, long orderCartItemId, long skuId) {
        mQueryParamsMap.put("orderId", String.valueOf((orderId)));
        mQueryParamsMap.put("packageId", String.valueOf((packageId)));
        mQueryParamsMap.put("orderCartItemId", String.valueOf((orderCartItemId)));
        mQueryParamsMap.put("skuId", String.valueOf((skuId)));
        // Unlike ItemBookInfoRequest, type is fixed at 1 rather than passed in, and no ship
        // address id is sent.
        mQueryParamsMap.put("type", String.valueOf(1));
    }

    @Override
    public Class getModelClass() {
        return OrderDetailBookInfoVO.class;
    }

}
