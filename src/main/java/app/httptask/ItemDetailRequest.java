/*
 * Fetches item detail into GoodsDetailModel. The short constructor sends the item id, sku id and
 * purchase type; the long one calls it first, then adds unmerge and, only when it is not empty,
 * businessFrom.
 */
package app.httptask;

import android.text.TextUtils;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;

public class ItemDetailRequest extends BaseWzpCommonRequestTask {

    public ItemDetailRequest(long itemId, long skuId, int purchaseType) {
        mQueryParamsMap.put("itemId", String.valueOf(itemId));
        mQueryParamsMap.put("skuId", String.valueOf(skuId));
        mQueryParamsMap.put("purchaseType", String.valueOf(purchaseType));
    }

    public ItemDetailRequest(long itemId, long skuId, int purchaseType, boolean unmerge, String businessFrom) {
        // Chaining keeps the three base parameters in one place, and the extra keys are layered on
        // top of them.
        this(itemId, skuId, purchaseType);
        // unmerge is always sent, as "true" or "false".
        mQueryParamsMap.put("unmerge", Boolean.toString(unmerge));
        if (!TextUtils.isEmpty(businessFrom)) {
            mQueryParamsMap.put("businessFrom", businessFrom);
        }
    }

    @Override
    public String getApi() {
        return "/xhr/item/detail.json";
    }

    @Override
    public Class getModelClass() {
        return GoodsDetailModel.class;
    }
}
