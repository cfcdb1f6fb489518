/*
 * Updates the remark on one order item, named by order, package, cart item and sku ids;
 * getModelClass returns null.
 */
package app.http.order;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

/**
 * 修改备注
 */
public class UpdateRemarkRequest extends BaseWzpCommonRequestTask {
    /**
     * cartItemId is sent as orderCartItemId, the same key CheckRemarkStatusRequest uses for this
     * id.
     */
    public UpdateRemarkRequest(long orderId, long packageId, long cartItemId, long skuId, String remark) {
        mQueryParamsMap.put("orderId", String.valueOf((orderId)));
        mQueryParamsMap.put("packageId", String.valueOf((packageId)));
        mQueryParamsMap.put("orderCartItemId", String.valueOf((cartItemId)));
        mQueryParamsMap.put("skuId", String.valueOf((skuId)));
        mQueryParamsMap.put("remark", remark);
    }

    @Override
    public String getApi() {
        return "/xhr/order/remark/update.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
