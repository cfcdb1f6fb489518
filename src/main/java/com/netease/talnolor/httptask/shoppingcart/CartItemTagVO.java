/*
 * Tag on a cart item: an id key, display text and a corner badge image URL.
 */
package com.netease.talnolor.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

public class CartItemTagVO extends BaseModel {

    /**
     * 标签ID
     */
    public String key;

    /**
     * 文案信息
     */
    public String value;

    /**
     * 角标URL
     */
    public String picUrl;
}
