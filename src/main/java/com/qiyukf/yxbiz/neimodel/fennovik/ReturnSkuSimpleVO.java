/*
 * Holds only a name; used as the element type of AfterSaleSelectorVO.skuList.
 */
package com.qiyukf.yxbiz.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class ReturnSkuSimpleVO extends BaseModel {
    public String name;
}
