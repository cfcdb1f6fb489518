/*
 * Queries delivery time info for one order item through the inherited book-time check endpoint,
 * reading the reply into ItemBookInfoVO.
 */
package app.http.order;

import com.netease.talnolor.neimodel.ItemBookInfoVO;

/**
 * 查询订单商品派送时间信息
 */
public class ItemBookInfoRequest extends BookTimeCheckRequest {

    /**
     * skuCode is sent under skuId, and shipAddressId is added only when positive, so a value of 0
     * leaves that key out.
     */
    public ItemBookInfoRequest(long orderId, long packageId, long cartItemId, long skuCode, int type, long shipAddressId) {
        mQueryParamsMap.put("orderId", String.valueOf((orderId)));
        mQueryParamsMap.put("packageId", String.valueOf((packageId)));
        mQueryParamsMap.put("orderCartItemId", String.valueOf((cartItemId)));
        mQueryParamsMap.put("skuId", String.valueOf((skuCode)));
        mQueryParamsMap.put("type", Integer.toString(type));
        if (shipAddressId > 0) {
            mQueryParamsMap.put("shipAddressId", Long.toString(shipAddressId));
        }
    }

    @Override
    public Class getModelClass() {
        return ItemBookInfoVO.class;
    }
}
