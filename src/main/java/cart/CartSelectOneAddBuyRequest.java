/*
 * Request for selectOneAddBuy. promId and skuId go into a JSON body as longs, not strings as in
 * CartSelectGiftRequest, and the reply is modeled as CartVO.
 */
package cart;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.shoppingcart.CartVO;

public class CartSelectOneAddBuyRequest extends BaseWzpCommonRequestTask {
    public CartSelectOneAddBuyRequest(long promId, long skuId) {
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("promId", promId);
        mBodyMap.put("skuId", skuId);
    }


    @Override
    public String getApi() {
        return "/xhr/front/trade/cart/selectOneAddBuy";
    }

    @Override
    public Class getModelClass() {
        return CartVO.class;
    }
}
