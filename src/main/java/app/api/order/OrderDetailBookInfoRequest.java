/*
 * Fetches booking info for an order-detail cart item through the inherited book-time check URL,
 * and names OrderDetailBookInfoVO as the response class.
 */
package app.api.order;

import com.netease.talnolor.httptask.orderform.OrderDetailBookInfoVO;

public class OrderDetailBookInfoRequest extends BookTimeCheckRequest {

    public OrderDetailBookInfoRequest(long orderId, long packageId, long orderCartItemId, long skuId) {
        queryParams.put("orderId", String.valueOf(orderId));
        queryParams.put("packageId", String.valueOf(packageId));
        queryParams.put("orderCartItemId", String.valueOf(orderCartItemId));
        queryParams.put("skuId", String.valueOf(skuId));
        // The type is fixed at 1 here, whereas ItemBookInfoRequest takes it from the caller.
        queryParams.put("type", String.valueOf(1));
    }
    @Override
    public Class getModelClass() {
        return OrderDetailBookInfoVO.class;
    }
}
