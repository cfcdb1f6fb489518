/*
 * Request for selectAddress with mMethod 1. addressId, provinceName and provinceId go into a JSON
 * body, with the two ids put as numbers rather than strings, and the reply is modeled as CartVO.
 */
package cart;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.shoppingcart.CartVO;

/**
 * 购物车 更新订单金额计算地址
 */
public class CartSelectAddressRequest extends BaseWzpCommonRequestTask {


    public CartSelectAddressRequest(long addressId, String provinceName, long provinceId) {
        mMethod = 1;
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("addressId", addressId);
        mBodyMap.put("provinceName", provinceName);
        mBodyMap.put("provinceId", provinceId);
    }


    @Override
    public String getApi() {
        return "/xhr/front/trade/cart/selectAddress";
    }

    @Override
    public Class getModelClass() {
        return CartVO.class;
    }


}
