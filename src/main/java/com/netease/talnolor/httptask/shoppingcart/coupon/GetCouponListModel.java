/*
 * Response of the coupon-claim call, holding coupon groups, with a static helper that tells
 * whether any group actually contains coupons.
 */
package com.netease.talnolor.httptask.shoppingcart.coupon;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.shoppingcart.CartCouponGroupVO;

import util.collection.CollectionUtils2;

import java.util.List;

/**
 * 领取优惠券接口返回的数据model
 */
public class GetCouponListModel extends BaseModel {
    public List<CartCouponGroupVO> receiveCartCouponGroup;

    /**
     * 返回的优惠券列表是否为空
     *
     * @param couponGroups 优惠券分组
     * @return true 优惠券列表为空；false 不为空
     */
    public static boolean isEmpty(List<CartCouponGroupVO> couponGroups) {
        // A null list counts as empty; an empty list skips the loop and also yields true.
        if (couponGroups == null) {
            return true;
        }
        // Returns false at the first group whose couponList has entries, so groups [empty, empty,
        // one coupon] give false and all-empty groups give true.
        for (CartCouponGroupVO couponVO : couponGroups) {
            if (!CollectionUtils2.isCollectionEmpty(couponVO.couponList)) {
                return false;
            }
        }
        return true;
    }
}
