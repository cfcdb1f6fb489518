/*
 * Holds two promotion attributes of an ordered SKU as public fields.
 */
package com.netease.talnolor.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class OrderSkuPromAttributeVO extends BaseModel {
    public boolean appExclusiveFlag;
    public int promType;
}
