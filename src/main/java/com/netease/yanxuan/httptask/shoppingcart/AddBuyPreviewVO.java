/*
 * Add-on purchase preview for a cart group: the preview items, a tip and a flag for more items.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class AddBuyPreviewVO extends BaseModel {
    public Boolean hasMore;
    public List<CartItemVO> addBuyPreviewItemList;
    public String tip;
}
