/*
 * Builds the recommended-items request for the order tracking view, and names RelatedRcmdModel as
 * the response class, the same one OrderListRcmdRequest uses.
 */
package app.api.order;

import com.netease.talnolor.httptask.related.RelatedRcmdModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 订单推荐
 */

public class OrderTrackRcmdRequest extends BaseWzpRequestTask {

    public OrderTrackRcmdRequest(long lastItemId, long size, long orderId, String itemIds) {
        // Like OrderListRcmdRequest, it sets flags to 1 and a JSON Content-Type header and puts
        // its values in bodyParams; size is a long here, sent as decimal text.
        flags = 1;
        headers.put("Content-Type", "application/json");
        bodyParams.put("lastItemId", String.valueOf(lastItemId));
        bodyParams.put("size", String.valueOf(size));
        bodyParams.put("orderId", String.valueOf(orderId));
        bodyParams.put("itemIds", itemIds);
    }

    @Override
    public Class getModelClass() {
        return RelatedRcmdModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/rcmd/orderTrack.json";
    }
}
