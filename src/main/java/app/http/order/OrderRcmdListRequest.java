/*
 * Requests recommended items for the order list, reading them into RelatedRcmdModel.
 */
package app.http.order;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.related.RelatedRcmdModel;

public class OrderRcmdListRequest extends BaseWzpCommonRequestTask {
    /**
     * Sets mMethod to 1 with a JSON content type and puts every value into the body; itemIds is
     * passed through as given, while the numbers become strings.
     */
    public OrderRcmdListRequest(int status, long lastItemId, int size, String itemIds) {
        mMethod = 1;
        mHeaderMap.put("Content-Type", "application/json");
        mBodyMap.put("status", String.valueOf((status)));
        mBodyMap.put("lastItemId", String.valueOf((lastItemId)));
        mBodyMap.put("size", String.valueOf((size)));
        mBodyMap.put("itemIds", itemIds);
    }

    @Override
    public String getApi() {
        return "/xhr/rcmd/orderList.json";
    }

    @Override
    public Class getModelClass() {
        return RelatedRcmdModel.class;
    }

}
