/*
 * Builds the request that selects one add-on purchase sku within a promotion. It sends the
 * promotion id, the sku id and the cart context, then names the path and model class.
 */
package cart.promotion;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import app.util3.JsonUtil;

import com.netease.yanxuan.httptask.shoppingcart.AppPelbeViaVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemParam;

/**
 * 单选某个加价换购
 */
public class SelectOneAddBuyRequest extends BaseWzpRequestTask {

    public SelectOneAddBuyRequest(long promId, long skuId, CartItemParam cartItemParam) {
        headers.put("Content-Type", "application/json;");
        // promId, skuId and the serialized cart context all travel as query parameters. No body
        // param is set.
        queryParams.put("promId", Long.toString(promId));
        queryParams.put("skuId", Long.toString(skuId));
        queryParams.put("cartsParam", JsonUtil.toJsonWithBigInteger(cartItemParam));
    }

    @Override
    public Class getModelClass() {
        return AppPelbeViaVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/pelbeVia/selectOneAddBuy.json";
    }
}
