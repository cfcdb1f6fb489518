/*
 * Asks the server to buy again the items of an order package; getModelClass returns null.
 */
package app.http.order;

import app.util3.CollectionUtils;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

import java.util.List;

public class RebuyRequest extends BaseWzpCommonRequestTask {

    public RebuyRequest(long orderId, long packageId, boolean forceRebuy, List<Long> skuIds) {
        mQueryParamsMap.put("orderId", Long.toString(orderId));
        mQueryParamsMap.put("packageId", Long.toString(packageId));
        // Boolean.toString sends the force flag as "true" or "false", and the sku ids are sent as
        // one comma-joined string, so ids 1, 2 and 3 become 1,2,3.
        mQueryParamsMap.put("force", Boolean.toString(forceRebuy));
        mQueryParamsMap.put("skuIdList", CollectionUtils.join(skuIds, ","));
    }

    @Override
    public String getApi() {
        return "/xhr/order/rebuy.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
