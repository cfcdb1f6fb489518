/*
 * Request that cancels a free-trial SKU in the cart. skuId and promotionId go into a JSON body
 * with mMethod 1 to cancelFreeTrySku, and the reply is modeled as CartVO.
 */
package cart;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.shoppingcart.CartVO;

/**
 * 购物车，取消免费试用商品
 *
 */
public class CartCancelFreeTrySkuRequest extends BaseWzpCommonRequestTask {
    public CartCancelFreeTrySkuRequest(String skuId, String promotionId) {
        mMethod = 1;
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("skuId", skuId);
        mBodyMap.put("promotionId", promotionId);
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return CartVO.class;
    }

    @Override
    public String getApi() {
        return "/xhr/front/trade/cart/cancelFreeTrySku";
    }
}
