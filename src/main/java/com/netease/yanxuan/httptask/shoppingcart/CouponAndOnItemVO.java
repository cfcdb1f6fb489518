/*
 * Bundles a coupon activity code and an activation code with a list of category items.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class CouponAndOnItemVO extends BaseModel {
    public String code; // 券活动code
    public String activationCode; // 领券激活码
    public List<CartCategoryItemVO> itemList;
}
