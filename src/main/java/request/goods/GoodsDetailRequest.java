/*
 * Fetches an item's detail by itemId and types the reply as GoodsDetailModel. purchaseType is
 * added only when the caller passes a non-null value.
 */
package request.goods;

import androidx.annotation.Nullable;

import com.netease.talnolor.httptask.goods.GoodsDetailModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class GoodsDetailRequest extends BaseWzpRequestTask {
    public GoodsDetailRequest(long itemId, @Nullable Integer purchaseType) {
        queryParams.put("itemId", String.valueOf(itemId));
        // A null purchaseType leaves the key out, while 0 is still sent.
        if(purchaseType!=null){
            queryParams.put("purchaseType", String.valueOf(purchaseType));
        }
    }

    @Override
    public Class getModelClass() {
        return GoodsDetailModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/item/detail.json";
    }
}
