/*
 * Request for selectGift.json. The promotion id goes as a string under promotionId and the trade
 * id list under selectList in a JSON body; the reply is modeled as CartVO.
 */
package cart;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.shoppingcart.CartVO;

import java.util.List;

public class CartSelectGiftRequest extends BaseWzpCommonRequestTask {
    public CartSelectGiftRequest(long promId, List<Long> tradeIds) {
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("promotionId", String.valueOf(promId));
        mBodyMap.put("selectList", tradeIds);
    }


    @Override
    public String getApi() {
        return "/xhr/front/trade/cart/selectGift.json";
    }

    @Override
    public Class getModelClass() {
        return CartVO.class;
    }
}
