/*
 * Builds the request that reports a share click for one order.
 */
package share.task;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 上报 分享点击数
 */

public class RedEnvelopeShareClickRequest extends BaseWzpRequestTask {
    public RedEnvelopeShareClickRequest(long orderId) {
        queryParams.put("orderId", Long.toString(orderId));
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/redEnvelopeShareClick.json";
    }

    @Override
    public Class getModelClass() {
        // Returns null, so no model class is named for this report.
        return null;
    }
}
