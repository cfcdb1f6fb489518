/*
 * Pairs cart data with a toast message string.
 */
package com.netease.talnolor.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

public class ToastCartVO extends BaseModel {

    /**
     * 购物车数据
     */
    public CartVO cartInfo;

    /**
     * 提示Toast
     */
    public String toast;
}
