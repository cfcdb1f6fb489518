/*
 * One cart group: a title, its promotion groups, tip, link and go-to text, and whether the group
 * is checked and can be checked.
 */
package com.netease.talnolor.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;
import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO;

/**
 * 商品分组
 */
public class CartItemGroupVO extends BaseModel<Void> {
    public String groupTitle;

    public List<CartGroupVO> promotionGroupList;

    public String groupTip;

    public String targetUrl;

    public String toGoTip;

    /**
     * 分组的选中状态
     */
    public boolean checked;

    /**
     * 分组是否可选
     */
    public boolean canCheck;
}
