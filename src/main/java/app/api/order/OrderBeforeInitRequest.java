/*
 * Builds the request that loads buy-now data for a sku, with its count and order id, and names
 * BuyNowPromotionModel as the response class.
 */
package app.api.order;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.goods.BuyNowPromotionModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 获取立即购买所需信息
 */

public class OrderBeforeInitRequest extends BaseWzpRequestTask {

    public OrderBeforeInitRequest(long skuId, int count, long orderId) {
        queryParams.put("skuId", String.valueOf(skuId));
        queryParams.put("count", String.valueOf(count));
        queryParams.put("orderId", String.valueOf(orderId));
    }

    /**
     * The return type is narrowed to subclasses of BaseModel, unlike the raw Class that most
     * requests here return.
     */
    @Override
    public Class<? extends BaseModel> getModelClass() {
        return BuyNowPromotionModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/orderbeforeinit.json";
    }
}
