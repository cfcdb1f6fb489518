package com.netease.yanxuan.push.model;

/**
 * The values are not contiguous, because ANONYMOUS is 100. Don't use them as array indexes or as a
 * dense range.
 */
public interface PushType {
    //点击后无行为
    int NO_CLICK = 0;
    //订单状态改变推送
    int ORDER_STATE_CHANGE = 1;
    //商品详情推送
    int GOODS_DETAIL = 2;
    //专题推送
    int SUBJECT = 3;
    //优惠券推送
    int COUPONS = 4;
    //首页推送
    int HOMEPAGE = 5;
    //一级分类推送
    int CATEGORY_LEVEL_ONE = 6;
    //二级分类推送
    int CATEGORY_LEVEL_TWO = 7;
    //匿名专题类型
    int ANONYMOUS = 100;
}
