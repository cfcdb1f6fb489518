/*
 * Builds the pre-order call for an immediate purchase, sending sku id, count and order id as query
 * parameters and reading the reply into BuyNowPromotionModel.
 */
package app.http.order;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.goods.BuyNowPromotionModel;

/**
 * 立即购买预下单
 */
public class BuyNowPromotionRequest extends BaseWzpCommonRequestTask {
    /**
     * Each number is sent as its decimal text, so a count of 2 goes out as "2".
     */
    public BuyNowPromotionRequest(long skuId, int count, long orderId) {
        mQueryParamsMap.put("skuId", String.valueOf((skuId)));
        mQueryParamsMap.put("count", String.valueOf((count)));
        mQueryParamsMap.put("orderId", String.valueOf((orderId)));
    }

    @Override
    public String getApi() {
        return "/xhr/order/orderbeforeinit.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return BuyNowPromotionModel.class;
    }
}
