/*
 * Builds the request that selects or deselects every item in the promotion cart, sending the flag
 * and the cart context as query params.
 */
package cart.promotion;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import app.util3.JsonUtil;

import com.netease.yanxuan.httptask.shoppingcart.AppPelbeViaVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemParam;

/**
 * 促销购物车全选/反选
 */
public class SelectAllPelbeViaRequest extends BaseWzpRequestTask {

    public SelectAllPelbeViaRequest(boolean isSelect, CartItemParam cartItemParam) {
        // The boolean goes out under checked as the text true or false.
        queryParams.put("checked", String.valueOf(isSelect));
        queryParams.put("cartsParam", JsonUtil.toJsonWithBigInteger(cartItemParam));
    }

    @Override
    public Class getModelClass() {
        return AppPelbeViaVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/pelbeVia/selectAll.json";
    }
}
