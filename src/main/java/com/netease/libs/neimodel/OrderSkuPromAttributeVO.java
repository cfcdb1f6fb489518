/*
 * Holds an order SKU's promotion type code and app-exclusive flag as public fields.
 */
package com.netease.libs.neimodel;

public class OrderSkuPromAttributeVO extends BaseModel {
    // 优惠类型
    public int promType;

    // 是否是app独占
    public boolean appExclusiveFlag;
}
