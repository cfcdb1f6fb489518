/*
 * Request for invalidItems/clear. The given cart ids go as a list under deletedCartIds in a JSON
 * body, mMethod keeps the base default, and the reply is modeled as ToastCartVO.
 */
package cart;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.shoppingcart.ToastCartVO;

import java.util.List;

public class CartClearInvalidRequest extends BaseWzpCommonRequestTask {

    public CartClearInvalidRequest(List<Long> cartIds) {
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("deletedCartIds", cartIds);
    }

    @Override
    public String getApi() {
        return "/xhr/front/trade/cart/invalidItems/clear";
    }

    @Override
    public Class getModelClass() {
        return ToastCartVO.class;
    }
}
