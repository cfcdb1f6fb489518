/*
 * Holds an app-exclusive flag and an int promType for an OrderSkuVO line.
 */
package com.qiyukf.yxbiz.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class OrderSkuPromAttributeVO extends BaseModel {

    //App商品专属
    public boolean appExclusiveFlag;

    public int promType;

}
