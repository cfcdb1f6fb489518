/*
 * Groups a tip title and content with a list of CartSpmcSaveVO entries.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class CartSpmcTipVO extends BaseModel {
    public String title;
    public String content;
    public List<CartSpmcSaveVO> saveList;
}
