/*
 * One gift step: a title, whether it is satisfied, and its gift cart items.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class GiftStepVO extends BaseModel {
    public String title;
    public boolean satisfy;
    public List<CartItemVO> giftItemList;
}
