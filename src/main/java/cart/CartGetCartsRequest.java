/*
 * Request that loads the cart through getCarts, sending rebootFlag and trigger as string query
 * parameters; the reply is modeled as CartVO.
 */
package cart;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.shoppingcart.CartVO;

public class CartGetCartsRequest extends BaseWzpCommonRequestTask {

    /**
     * The one-argument form sends trigger 0, the same as calling the two-argument form with 0.
     */
    public CartGetCartsRequest(int rebootFlag) {
        mQueryParamsMap.put("rebootFlag", String.valueOf(rebootFlag));
        mQueryParamsMap.put("trigger", String.valueOf(0));
    }

    public CartGetCartsRequest(int rebootFlag, int trigger) {
        mQueryParamsMap.put("rebootFlag", String.valueOf(rebootFlag));
        mQueryParamsMap.put("trigger", String.valueOf(trigger));
    }

    @Override
    public String getApi() {
        return "/xhr/front/trade/cart/getCarts";
    }

    @Override
    public Class getModelClass() {
        return CartVO.class;
    }
}
