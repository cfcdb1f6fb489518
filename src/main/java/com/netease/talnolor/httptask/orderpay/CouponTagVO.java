/*
 * Describes one coupon tag as a numeric type plus its display text.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class CouponTagVO extends BaseModel {
    public int tagType;//优惠券标签类型（0:其他 1:会员优惠券 2:分享享优惠券）
    /**
     * These constants match the tagType values listed beside that field.
     */
    public static final int TAG_TYPE_NORMAL = 0;
    public static final int TAG_TYPE_MEMBER = 1;
    public static final int TAG_TYPE_SHARE = 2;
    public String tagName;//优惠券标签内容
}
