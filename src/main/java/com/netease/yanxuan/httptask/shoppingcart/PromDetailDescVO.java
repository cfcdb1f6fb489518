/*
 * One discount line: a title and its price as a string.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

public class PromDetailDescVO extends BaseModel{
    public String title; // 优惠标题
    public String price; // 活动优惠价
}
