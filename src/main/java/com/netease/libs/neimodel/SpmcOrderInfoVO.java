/*
 * Flags whether an order id sits in the mall cart, with two dialog texts.
 */
package com.netease.libs.neimodel;

public class SpmcOrderInfoVO extends BaseModel {
    //订单id是否在mall购物车
    public boolean hasSpmc;

    //继续支付弹窗文案
    public String continuePayDialogTip;

    //取消订单弹窗文案
    public String orderCancelDialogTip;
}
