/*
 * Request for addSuperiseCart. The long cart id is sent as a string under cartId in a JSON body,
 * mMethod is 1, and the reply is modeled as CartVO.
 */
package cart;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.shoppingcart.CartVO;

public class CartAddSuperiseRequest extends BaseWzpCommonRequestTask {
    public CartAddSuperiseRequest(long superiseCartId) {

        mMethod = 1;
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("cartId", String.valueOf(superiseCartId));
    }


    @Override
    public String getApi() {
        return "/xhr/front/trade/cart/addSuperiseCart";

    }

    @Override
    public Class getModelClass() {
        return CartVO.class;
    }
}
