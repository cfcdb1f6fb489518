/*
 * Requests SKU spec info from one path with two parameter sets. One is built from an item ID, an
 * entry and an optional promotion and coupon; the other is copied from a cart item. Both map the
 * reply to GoodsDetailModel.
 */
package request.goods;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * Description: sku规格信息
 */
public class SkuSpecInfoRequest extends BaseWzpRequestTask {

    public SkuSpecInfoRequest(long itemId, int entry, long promId, String couponCode) {
        queryParams.put("itemId", String.valueOf(itemId));
        queryParams.put("entry", String.valueOf(entry));
        // A promId of 0 or less and a null or empty couponCode are each left out.
        if(promId > 0){
            queryParams.put("promId", String.valueOf(promId));
        }
        if(!TextUtils.isEmpty(couponCode)){
            queryParams.put("couponCode", couponCode);
        }
    }

    /**
     * This cart form always sends every key, including promId from localPromId even when 0, and
     * sources serialized to JSON with fastjson. cartItem must be non-null.
     */
    public SkuSpecInfoRequest(int entry, CartItemVO cartItem) {
        queryParams.put("itemId", String.valueOf(cartItem.itemId));
        queryParams.put("skuId", String.valueOf(cartItem.skuId));
        queryParams.put("entry", String.valueOf(entry));
        queryParams.put("type", String.valueOf(cartItem.type));
        queryParams.put("promId", String.valueOf(cartItem.localPromId));
        queryParams.put("sources", JSON.toJSONString(cartItem.sources));
    }

    @Override
    public Class getModelClass() {
        return GoodsDetailModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/item/getSkuSpecInfo.json";
    }
}
