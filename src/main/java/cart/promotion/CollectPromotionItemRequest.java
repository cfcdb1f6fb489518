/*
 * Builds the request that collects one cart item from the promotion cart. It posts a JSON body
 * holding the item's sku info and its cart context, and names the endpoint and the model class.
 */
package cart.promotion;

import androidx.annotation.NonNull;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import app.util3.JsonUtil;

import com.netease.yanxuan.httptask.shoppingcart.CartItemParam;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;
import com.netease.yanxuan.httptask.shoppingcart.PelbeViaCollectItemVO;
import com.netease.talnolor.httptask.shoppingcart.ToastAppPelbeViaVO;

/**
 * 收藏
 */
public class CollectPromotionItemRequest extends BaseWzpRequestTask {

    /**
     * Sends a JSON body: the sku is wrapped in PelbeViaCollectItemVO, and the cart context is
     * serialized separately.
     */
    public CollectPromotionItemRequest(@NonNull CartItemVO cartItemVO, CartItemParam cartItemParam) {
        headers.put("Content-Type", "application/json;");
        // No null check is made on cartItemVO here; the @NonNull annotation puts that duty on
        // callers.
        bodyParams.put("skuInfo", new PelbeViaCollectItemVO(cartItemVO));
        bodyParams.put("cartsParam", JsonUtil.toJsonWithBigInteger(cartItemParam));
    }

    /**
     * This is the same model class that the clear-invalid request uses, while the delete, check
     * and update requests use AppPelbeViaVO.
     */
    @Override
    public Class getModelClass() {
        return ToastAppPelbeViaVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/pelbeVia/collectItem.json";
    }
}
