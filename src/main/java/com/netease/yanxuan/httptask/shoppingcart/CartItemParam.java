/*
 * Carries a speed-coupon code string together with its fatigue flag.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

public class CartItemParam extends BaseModel {
    public String speedCouponCode; // 极速达优惠券字符串
    public boolean speedCouponFatigue; // 极速达优惠券疲劳状态
}
