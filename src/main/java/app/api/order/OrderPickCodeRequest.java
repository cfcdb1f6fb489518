/*
 * Builds the request for the pickup code of one package, and names no response model class.
 */
package app.api.order;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 获取自提码
 */

public class OrderPickCodeRequest extends BaseWzpRequestTask {
    public OrderPickCodeRequest(long orderId, long packageId, int type, String expressNo) {
        queryParams.put("orderId", String.valueOf(orderId));
        queryParams.put("packageId", String.valueOf(packageId));
        queryParams.put("type", String.valueOf(type));
        // String.valueOf turns a null expressNo into the text "null", so this key is put on every
        // call.
        queryParams.put("expressNo", String.valueOf(expressNo));
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/delivery/getPickCode.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
