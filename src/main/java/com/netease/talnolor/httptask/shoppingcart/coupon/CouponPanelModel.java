/*
 * Coupon panel data: a list of coupon details plus the text, picture and scheme of a prompt for
 * claiming coupons.
 */
package com.netease.talnolor.httptask.shoppingcart.coupon;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class CouponPanelModel extends BaseModel {
    /**
     * 优惠券列表
     */
    public List<CartCouponDetailVO> couponList;

    /**
     * 领取优惠券文案
     */
    public String popWindowText;

    /**
     * 领取优惠券图片
     */
    public String picUrl;

    /**
     * 领取优惠券跳转协议
     */
    public String schemeUrl;
}
