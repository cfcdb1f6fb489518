/*
 * BaseModel subclass holding two public string fields, a header description and a picture URL.
 */
package com.netease.yanxuan.module.shoppingcart.model;

import com.netease.libs.neimodel.BaseModel;

/**
 *  可能还想要的商品头信息
 *  头信息中不含商品信息
 */

public class LookThenBuyHeaderModel extends BaseModel {
    /**
     * 头信息描述
     */
    public String desc;

    public String picUrl;
}
