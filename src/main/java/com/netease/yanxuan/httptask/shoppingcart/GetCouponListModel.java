/*
 * Response model holding two lists of coupon groups, received and recommended, plus a static check
 * for whether a group list contains any coupon.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;
import app.util3.CollectionUtils;

import java.util.List;

public class GetCouponListModel extends BaseModel {

    /**
     * Returns true for a null or empty list, or when CollectionUtils.isEmpty holds for every
     * group's couponList; returns false at the first group that has coupons.
     */
    public static boolean isEmpty(List<CartCouponGroupVO> list) {
        if (list != null) {
            for (CartCouponGroupVO groupVO : list) {
                if (!CollectionUtils.isEmpty(groupVO.couponList)) {
                    return false;
                }
            }
        }
        return true;
    }
    //领取的Coupon
    public List<CartCouponGroupVO> receiveCartCouponGroup;
    //推荐领取的Coupon
    public List<CartCouponGroupVO> rcmdCartCouponGroup;
}
