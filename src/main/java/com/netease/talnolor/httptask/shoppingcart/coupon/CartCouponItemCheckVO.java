/*
 * Identifies one cart item for a coupon check by its SKU id, cart item id and type.
 */
package com.netease.talnolor.httptask.shoppingcart.coupon;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;

public class CartCouponItemCheckVO extends BaseModel {
    public long skuId;
    public long cartItemId;
    public int type;


    /**
     * vo must not be null; the values are copied once, so later changes to the item are not
     * reflected.
     */
    public CartCouponItemCheckVO(CartItemVO vo) {
        skuId = vo.skuId;
        cartItemId = vo.id;
        type = vo.type;
    }
}
