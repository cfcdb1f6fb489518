/*
 * Requests the pickup code for a package, sending order id, package id, type and express number as
 * query parameters; getModelClass returns null.
 */
package app.http.order;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

/**
 * 获取提货码
 */
public class PickCodeRequest extends BaseWzpCommonRequestTask {
    public PickCodeRequest(long orderId, long packageId, int type, String expressNo) {
        mQueryParamsMap.put("orderId", String.valueOf((orderId)));
        mQueryParamsMap.put("packageId", String.valueOf((packageId)));
        mQueryParamsMap.put("type", String.valueOf((type)));
        // String.valueOf turns a null expressNo into the text "null" instead of leaving the key
        // out.
        mQueryParamsMap.put("expressNo", String.valueOf((expressNo)));
    }

    @Override
    public String getApi() {
        return "/xhr/order/delivery/getPickCode.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
