/*
 * Builds the request that updates the selected sku in the promotion cart, sending both the
 * selection and the cart context as query params.
 */
package cart.promotion;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import app.util3.JsonUtil;

import com.netease.yanxuan.httptask.shoppingcart.AppPelbeViaVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemParam;

/**
 * 更新购物车中选中的sku
 */
public class UpdatePelbeViaRequest extends BaseWzpRequestTask {

    public UpdatePelbeViaRequest(String pelbeViaSelectVO, CartItemParam cartItemParam) {
        // The selection arrives as a String and is sent as a query parameter, whereas the check
        // and delete requests put a PelbeViaSelectVO object in the body.
        queryParams.put("selectedSku", pelbeViaSelectVO);
        queryParams.put("cartsParam", JsonUtil.toJsonWithBigInteger(cartItemParam));
    }

    @Override
    public Class getModelClass() {
        return AppPelbeViaVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/pelbeVia/update.json";
    }
}
