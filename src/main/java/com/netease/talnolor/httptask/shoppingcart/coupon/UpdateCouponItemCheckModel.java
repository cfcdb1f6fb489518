/*
 * Request body combining the cart's selection state, the coupon item lists, and the currently
 * selected coupon code.
 */
package com.netease.talnolor.httptask.shoppingcart.coupon;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.shoppingcart.PelbeViaSelectVO;

import java.util.List;

public class UpdateCouponItemCheckModel extends BaseModel {
    /**
     * 购物车勾选信息
     */
    public PelbeViaSelectVO cartSelect;

    public List<SimpleCartCouponItemVO> simpleCartCouponItems;

    public String selectCouponCode;
}
