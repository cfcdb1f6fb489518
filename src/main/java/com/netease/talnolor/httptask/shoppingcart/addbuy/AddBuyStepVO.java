/*
 * One add-on purchase tier: its number, whether its condition is met, its titles, and the cart
 * items available at that tier.
 */
package com.netease.talnolor.httptask.shoppingcart.addbuy;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.shoppingcart.CartItemVO;

import java.util.List;

/**
 * 加价购档位
 */
public class AddBuyStepVO extends BaseModel {
    public int stepNo;
    public boolean satisfy;
    public List<CartItemVO> addBuyItemList; //可换购商品列表
    public String title; //档位标题
    public String conditionTitle; //档位条件描述
}
