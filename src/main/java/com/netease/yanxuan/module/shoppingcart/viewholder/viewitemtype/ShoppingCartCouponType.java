/*
 * Lists view-type keys, 1 to 10, for coupon-list rows in the shopping cart. Each value must stay
 * unique, or two kinds of rows would share one layout type.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.viewitemtype;

public interface ShoppingCartCouponType {

    /**
     * 优惠券
     */
    int COUPON = 1;
    /**
     * 可用优惠券标题
     */
    int COUPON_HEADER = 2;
    /**
     * 不可用优惠券列表标题
     */
    int COUPON_NON_GET = 3;
    /**
     * 优惠券大字条目
     */
    int COUPON_HIGHLIGHT = 4;
    /**
     * 购物车优惠
     */
    int COUPON_CART_ITEM = 5;
    /**
     * 总优惠
     */
    int COUPON_NON_OVERALL = 6;
    /**
     * 底部说明
     */
    int COUPON_FOOTER = 7;

    /**
     * 装饰边线
     */
    int COUPON_LEFT_RIGHT_DECORATION = 8;
    /**
     * 优惠券转赠分享
     */
    int COUPON_SHARE_ITEM = 9;

    /**
     * 预领取券英轮播item
     */
    int COUPON_PRE_GET_ITEM = 10;
}
