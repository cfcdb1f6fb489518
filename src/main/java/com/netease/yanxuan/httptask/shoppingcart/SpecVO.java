package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

/**
 * One spec value of a cart item, such as its colour or size.
 */
public class SpecVO extends BaseModel {
    public String specValue;

    public String getSpecValue() {
        return specValue;
    }
}
