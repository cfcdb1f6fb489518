/*
 * Integer constants for entry sources, ranging from 1 to 8 and declared as static final ints only.
 */
package com.netease.libs.fennovik.model;

/**
 * 入口方，拿来做相应的处理
 *
 */
public class EntranceType {
    public static final int ORDER_DETAIL = 1;//订单详情
    public static final int REFUND_PROGRESS = 2;//退款进度
    public static final int AFTER_SALE_SERVICE = 3;//申请售后
    public static final int USER_PAGE = 4;//用户页
    public static final int NONE = 4;//无
    public static final int GOODS_DETAIL = 5;//商品详情
    /**
     * Value 6 is not assigned here; COMMENT takes 7.
     */
    public static final int COMMENT = 7;//评论
    public static final int MESSAGE_CENTER = 8;//消息中心

}
