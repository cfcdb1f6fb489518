/*
 * Builds the rebuy request for one package of an order, and names no response model class.
 */
package app.api.order;

import java.util.List;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import util.collection.CollectionUtils2;

/**
 * 重新购买
 */

public class RebuyRequest extends BaseWzpRequestTask {

    /**
     * The force flag goes out as "true" or "false", and the sku ids are joined into one skuIdList
     * value by CollectionUtils2.join with a comma separator.
     */
    public RebuyRequest(long orderId, long packageId, boolean force, List<Long> skuIds) {
        queryParams.put("orderId", Long.toString(orderId));
        queryParams.put("packageId", Long.toString(packageId));
        queryParams.put("force", Boolean.toString(force));
        queryParams.put("skuIdList", CollectionUtils2.join(skuIds, ","));
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/rebuy.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
