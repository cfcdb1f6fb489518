/*
 * Four public booleans toggle parts of the order setup page; each defaults to false when not set,
 * so nothing is hidden and address change is off.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class OrderInitSwitchVO extends BaseModel {

    /**
     * 默认收货地址是否隐藏
     */
    public boolean addressHide;
    /**
     * 是否可以更换收货地址
     */
    public boolean addressChange;
    /**
     * 礼品卡选择是否隐藏
     */
    public boolean giftCardHide;
    /**
     * 优惠券/赠品使用选择是否隐藏
     */
    public boolean couponHide;
}
