/*
 * Fetches sku spec info into GoodsDetailModel in one of two ways. The first constructor copies the
 * item, sku, type, promotion and sources from a cart entry. The second takes an item id and entry,
 * with an optional promotion and coupon codes.
 */
package app.httptask;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;

/**
 * 获取SKU详情
 */

public class SkuSpecInfoRequest extends BaseWzpCommonRequestTask {

    public SkuSpecInfoRequest(int entry, CartItemVO cartItemVO) {
        // cartItemVO must not be null, since its fields are read directly.
        mQueryParamsMap.put("itemId", String.valueOf(cartItemVO.itemId));
        mQueryParamsMap.put("skuId", String.valueOf(cartItemVO.skuId));
        mQueryParamsMap.put("entry", String.valueOf(entry));
        mQueryParamsMap.put("type", String.valueOf(cartItemVO.type));
        // promId is always sent here, even when it is 0, while the other constructor leaves it out
        // when it is not positive.
        mQueryParamsMap.put("promId", String.valueOf(cartItemVO.localPromId));
        // sources travels as JSON text inside a single query parameter.
        mQueryParamsMap.put("sources", JSON.toJSONString(cartItemVO.sources));
    }

    public SkuSpecInfoRequest(long itemId, int entry, long promotionId, String couponCodes) {
        mQueryParamsMap.put("itemId", String.valueOf(itemId));
        mQueryParamsMap.put("entry", String.valueOf(entry));
        // A promotionId of 0 or less omits promId; with that and empty couponCodes, only itemId
        // and entry are sent.
        if (promotionId > 0) {
            mQueryParamsMap.put("promId", String.valueOf(promotionId));
        }
        if (!TextUtils.isEmpty(couponCodes)) {
            mQueryParamsMap.put("couponCode", couponCodes);
        }
    }


    @Override
    public String getApi() {
        return "/xhr/item/getSkuSpecInfo.json";
    }

    @Override
    public Class getModelClass() {
        return GoodsDetailModel.class;
    }
}
