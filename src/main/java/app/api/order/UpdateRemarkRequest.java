/*
 * Builds the request that saves a remark on one cart item, and names no response model class.
 */
package app.api.order;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class UpdateRemarkRequest extends BaseWzpRequestTask {

    /**
     * Pairs with CheckRemarkStatusRequest: it sends the same four id keys plus the remark text as
     * given.
     */
    public UpdateRemarkRequest(long orderId, long packageId, long orderCartItemId, long skuId, String remark) {
        queryParams.put("orderId", String.valueOf(orderId));
        queryParams.put("packageId", String.valueOf(packageId));
        queryParams.put("orderCartItemId", String.valueOf(orderCartItemId));
        queryParams.put("skuId", String.valueOf(skuId));
        queryParams.put("remark", remark);
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/remark/update.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }

}
