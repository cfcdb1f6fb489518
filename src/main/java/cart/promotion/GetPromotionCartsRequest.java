/*
 * Builds the request that fetches the promotion cart list. The serialized cart context is its only
 * parameter.
 */
package cart.promotion;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import app.util3.JsonUtil;

import com.netease.yanxuan.httptask.shoppingcart.AppPelbeViaVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemParam;

/**
 * 促销购物车列表获取
 */
public class GetPromotionCartsRequest extends BaseWzpRequestTask {

    public GetPromotionCartsRequest(CartItemParam cartItemParam) {
        // Unlike the body-based requests in this package, the serialized cart context is passed as
        // a query parameter here.
        queryParams.put("cartsParam", JsonUtil.toJsonWithBigInteger(cartItemParam));
    }

    @Override
    public Class getModelClass() {
        return AppPelbeViaVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/pelbeVia/getCarts.json";
    }
}
