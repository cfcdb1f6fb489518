/*
 * Holds only a promotion title string, null until it is assigned.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

public class CartItemFullLadderVO extends BaseModel {
    public String promotionTitle; // 此活动的标题
}
