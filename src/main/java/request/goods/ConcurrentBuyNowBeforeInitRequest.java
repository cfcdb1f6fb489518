/*
 * Sends the same skuId, count, customInfo and purchaseType keys as BuyNowBeforeInitRequest, but to
 * the concurrent before-init path and without extra services or scene. The reply is also mapped to
 * BuyNowPromotionModel.
 */
package request.goods;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.httptask.goods.BuyNowPromotionModel;
import com.netease.talnolor.httptask.goods.custom.CustomInfoInputVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class ConcurrentBuyNowBeforeInitRequest extends BaseWzpRequestTask {
    public ConcurrentBuyNowBeforeInitRequest(long skuId, int count, CustomInfoInputVO customInfo, int purchaseType) {
        queryParams.put("skuId", String.valueOf(skuId));
        queryParams.put("count", String.valueOf(count));
        // customInfo is serialized with no null check.
        queryParams.put("customInfo", JSON.toJSONString(customInfo));
        queryParams.put("purchaseType", String.valueOf(purchaseType));
    }

    @Override
    public Class getModelClass() {
        return BuyNowPromotionModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/concurrent/beforeinit.json";
    }
}
