/*
 * Builds a request to the order remark check endpoint for one cart item, and names
 * CheckRemarkStatusVO as the response class.
 */
package app.api.order;

import com.netease.talnolor.httptask.orderform.CheckRemarkStatusVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class CheckRemarkStatusRequest extends BaseWzpRequestTask {

    /**
     * The item is pinned by its order, package, cart item and sku ids, the same four keys that
     * UpdateRemarkRequest sends along with its remark.
     */
    public CheckRemarkStatusRequest(long orderId, long packageId, long orderCartItemId, long skuId) {
        queryParams.put("orderId", String.valueOf(orderId));
        queryParams.put("packageId", String.valueOf(packageId));
        queryParams.put("orderCartItemId", String.valueOf(orderCartItemId));
        queryParams.put("skuId", String.valueOf(skuId));
    }

    @Override
    public Class getModelClass() {
        return CheckRemarkStatusVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/remark/check.json";
    }

}
