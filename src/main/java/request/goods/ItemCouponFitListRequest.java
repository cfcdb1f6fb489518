/*
 * Asks which coupons fit a given item and SKU, sending both IDs as decimal strings and mapping the
 * reply to CouponsOfGoodModel.
 */
package request.goods;

import com.netease.talnolor.httptask.coupon.CouponsOfGoodModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class ItemCouponFitListRequest extends BaseWzpRequestTask {

    public ItemCouponFitListRequest(long itemId, long skuId) {
        // Long.toString gives the same text as the String.valueOf calls in the other requests.
        queryParams.put("itemId", Long.toString(itemId));
        queryParams.put("skuId", Long.toString(skuId));
    }

    @Override
    public Class getModelClass() {
        return CouponsOfGoodModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/coupon/itemFitListV2.json";
    }
}
