/*
 * Runs the concurrent form of buy-now pre-init. It sends the same four core query parameters as
 * BuyNowPreInitRequest, but no headers, extra services, session or scene, and its reply uses the
 * same BuyNowPromotionModel.
 */
package app.httptask;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.goods.BuyNowPromotionModel;
import com.netease.talnolor.httptask.goods.custom.CustomInfoInputVO;

public class ConcurrentBeforeInitRequest extends BaseWzpCommonRequestTask {

    public ConcurrentBeforeInitRequest(long skuId, int count, CustomInfoInputVO customInfoVO, int purchaseType) {
        mQueryParamsMap.put("skuId", String.valueOf(skuId));
        mQueryParamsMap.put("count", String.valueOf(count));
        // customInfoVO is always serialized into the parameter, with no null check.
        mQueryParamsMap.put("customInfo", JSON.toJSONString(customInfoVO));
        mQueryParamsMap.put("purchaseType", String.valueOf(purchaseType));
    }

    @Override
    public String getApi() {
        return "/xhr/order/concurrent/beforeinit.json";
    }

    @Override
    public Class getModelClass() {
        return BuyNowPromotionModel.class;
    }
}
