/*
 * Wraps the coupon groups received for the cart, plus a static check that counts a group list as
 * empty unless at least one group holds coupons.
 */
package com.netease.yanxuan.httptask.shoppingcart.coupon;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.shoppingcart.CartCouponGroupVO;

import java.util.List;

import app.util3.CollectionUtils;

public class GetCouponListModel extends BaseModel {

    public List<CartCouponGroupVO> receiveCartCouponGroup;

    /**
     * Returns true for a null or empty list, or when every group's couponList is empty; it returns
     * false at the first group with a coupon, so groups [[], [c1]] give false.
     */
    public static boolean isEmpty(List<CartCouponGroupVO> receiveCartCouponGroup) {
        if (receiveCartCouponGroup != null) {
            for (CartCouponGroupVO vo : receiveCartCouponGroup) {
                if (!CollectionUtils.isEmpty(vo.couponList)) {
                    return false;
                }
            }
        }
        return true;
    }
}
