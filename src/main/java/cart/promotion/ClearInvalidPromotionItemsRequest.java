/*
 * Builds the request that clears invalid items from the promotion cart. The constructor fills a
 * JSON body with the given sku list and the cart context, and the overrides supply the endpoint
 * path and the response model class.
 */
package cart.promotion;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import app.util3.JsonUtil;

import com.netease.yanxuan.httptask.shoppingcart.CartItemParam;
import com.netease.talnolor.httptask.shoppingcart.PelbeViaSkuSelectVO;
import com.netease.talnolor.httptask.shoppingcart.ToastAppPelbeViaVO;

import java.util.List;

/**
 * 清空失效商品
 */
public class ClearInvalidPromotionItemsRequest extends BaseWzpRequestTask {

    public ClearInvalidPromotionItemsRequest(List<PelbeViaSkuSelectVO> skuList, CartItemParam cartItemParam) {
        headers.put("Content-Type", "application/json;");
        bodyParams.put("skuList", skuList);
        // The cart context is stored as the output of JsonUtil.toJsonWithBigInteger, not as the
        // raw CartItemParam.
        bodyParams.put("cartsParam", JsonUtil.toJsonWithBigInteger(cartItemParam));
    }

    @Override
    public Class getModelClass() {
        return ToastAppPelbeViaVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/pelbeVia/invalidItems/clear.json";
    }
}
