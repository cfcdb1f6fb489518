/*
 * Builds the recommended-items request that goes with the order list, and names RelatedRcmdModel
 * as the response class.
 */
package app.api.order;

import com.netease.talnolor.httptask.related.RelatedRcmdModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 订单列表推荐商品接口
 */

public class OrderListRcmdRequest extends BaseWzpRequestTask {

    public OrderListRcmdRequest(int status, long lastItemId, int size, String itemIds) {
        // Unlike the requests here that use query parameters, this one sets flags to 1 and a JSON
        // Content-Type header, and fills bodyParams. OrderTrackRcmdRequest follows the same
        // pattern.
        flags = 1;
        headers.put("Content-Type", "application/json");
        bodyParams.put("status", String.valueOf(status));
        bodyParams.put("lastItemId", String.valueOf(lastItemId));
        bodyParams.put("size", String.valueOf(size));
        bodyParams.put("itemIds", itemIds);
    }

    @Override
    public Class getModelClass() {
        return RelatedRcmdModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/rcmd/orderList.json";
    }
}
