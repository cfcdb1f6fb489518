/*
 * Single boolean carrier; an instance whose flag was never set reads as having no unpaid order.
 */
package com.netease.talnolor.httptask.mainpage;

import com.netease.libs.neimodel.BaseModel;

/**
 * 首页待支付订单
 */

public class UnPayStatus extends BaseModel {
    public boolean show;//是否有未支付的订单
}
