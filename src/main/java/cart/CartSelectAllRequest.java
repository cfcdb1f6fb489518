/*
 * Request for selectAll. The checked flag goes into a JSON body as a boolean, mMethod keeps the
 * base default, and the reply is modeled as CartVO.
 */
package cart;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.shoppingcart.CartVO;

/**
 * 购物车 选中/不选中全部商品
 */
public class CartSelectAllRequest extends BaseWzpCommonRequestTask {


    /**
     * @param isChecked 是否勾选
     */
    public CartSelectAllRequest(boolean isChecked) {
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("checked", isChecked);
    }


    @Override
    public String getApi() {
        return "/xhr/front/trade/cart/selectAll";
    }

    @Override
    public Class getModelClass() {
        return CartVO.class;
    }
}
