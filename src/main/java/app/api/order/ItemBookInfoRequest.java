/*
 * Fetches booking-time info for one cart item through the book-time check URL it inherits, and
 * names ItemBookInfoVO as the response class.
 */
package app.api.order;

import com.netease.libs.neimodel.ItemBookInfoVO;

public class ItemBookInfoRequest extends BookTimeCheckRequest {

    public ItemBookInfoRequest(long orderId, long packageId, long orderCartItemId, long skuId, int type, long shipAddressId) {
        queryParams.put("orderId", String.valueOf(orderId));
        queryParams.put("packageId", String.valueOf(packageId));
        queryParams.put("orderCartItemId", String.valueOf(orderCartItemId));
        queryParams.put("skuId", String.valueOf(skuId));
        queryParams.put("type", Integer.toString(type));
        // The ship address id is sent only when it is positive; 0 or a negative value leaves the
        // key out.
        if (shipAddressId > 0L) {
            queryParams.put("shipAddressId", Long.toString(shipAddressId));
        }
    }
    @Override
    public Class getModelClass() {
        return ItemBookInfoVO.class;
    }
}
