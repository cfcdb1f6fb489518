/*
 * Fetches the coupons that fit one item and sku for a given purchase type. It sends the three
 * values as query parameters and parses the reply into CouponsOfGoodModel.
 */
package app.httptask;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.coupon.CouponsOfGoodModel;

/**
 * 优惠券列表
 */

public class CouponFitListRequest extends BaseWzpCommonRequestTask {

    public CouponFitListRequest(long itemId, long skuId, int purchaseType) {
        mQueryParamsMap.put("itemId", Long.toString(itemId));
        mQueryParamsMap.put("skuId", Long.toString(skuId));
        mQueryParamsMap.put("purchaseType", String.valueOf(purchaseType));
    }

    @Override
    public String getApi() {
        return "/xhr/coupon/itemFitListV2.json";
    }

    @Override
    public Class getModelClass() {
        return CouponsOfGoodModel.class;
    }
}
