/*
 * Client-side cart state holding only the edit-mode flag, which starts false.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

public class LocalShoppingCartStateVO extends BaseModel {
    /**
     * 购物车是否处于编辑状态
     */
    public boolean inEditMode;
}
