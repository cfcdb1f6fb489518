/*
 * Minimal returned-SKU record carrying only the product name.
 */
package com.netease.libs.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class ReturnSkuSimpleVO extends BaseModel {
    public String name; //商品名称
}
