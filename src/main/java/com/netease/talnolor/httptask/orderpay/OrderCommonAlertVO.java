/*
 * Plain data for a discount popup with only a title and a content string, both public and possibly
 * null.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

/**
 * 订单价格优惠弹窗
 */
public class OrderCommonAlertVO extends BaseModel {

    public String title; //主标题
    public String content; //内容,例如:金额明细
}
