/*
 * Requests recommended items for the order tracking view, reading them into RelatedRcmdModel.
 */
package app.http.order;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.related.RelatedRcmdModel;

/**
 * 订单商品推荐接口
 */

public class OrderTrackRcmdRequest extends BaseWzpCommonRequestTask {

    /**
     * Like OrderRcmdListRequest, it uses mMethod 1 with a JSON body, but size is a long here, and
     * orderId takes the place of status.
     */
    public OrderTrackRcmdRequest(long lastItemId, long size, long orderId, String itemIds) {
        mMethod = 1;
        mHeaderMap.put("Content-Type", "application/json");
        mBodyMap.put("lastItemId", String.valueOf((lastItemId)));
        mBodyMap.put("size", String.valueOf((size)));
        mBodyMap.put("orderId", String.valueOf((orderId)));
        mBodyMap.put("itemIds", itemIds);
    }

    @Override
    public String getApi() {
        return "/xhr/rcmd/orderTrack.json";
    }

    @Override
    public Class getModelClass() {
        return RelatedRcmdModel.class;
    }

}
