/*
 * Model holding one coupon's numeric type code and its description text.
 */
package com.netease.yanxuan.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class AvailableCouponVO extends BaseModel {
    //优惠券类型
    public int type;
    //优惠券描述
    public String desc;
}
