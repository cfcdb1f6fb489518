/*
 * Request that sets the quantity of one cart entry. Both id and cnt are sent as strings in a JSON
 * body to update, and the reply is modeled as CartVO.
 */
package cart;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.shoppingcart.CartVO;

public class CartUpdateRequest extends BaseWzpCommonRequestTask {


    /**
     * 更新购物车数量接口
     */
    public CartUpdateRequest(long buyCartId, int cnt) {
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("id", String.valueOf(buyCartId));
        mBodyMap.put("cnt", String.valueOf(cnt));
    }

    @Override
    public String getApi() {
        return "/xhr/front/trade/cart/update";
    }

    @Override
    public Class getModelClass() {
        return CartVO.class;
    }
}
