/*
 * Request that deletes cart entries. The id list goes under deletedCartIds in a JSON body to the
 * delete endpoint, and the reply is modeled as CartVO.
 */
package cart;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.shoppingcart.CartVO;

import java.util.List;

public class CartDeleteRequest extends BaseWzpCommonRequestTask {


    public CartDeleteRequest(List<Long> deletedCartIds) {
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("deletedCartIds", deletedCartIds);
    }

    @Override
    public String getApi() {
        return "/xhr/front/trade/cart/delete";
    }

    @Override
    public Class getModelClass() {
        return CartVO.class;
    }
}
