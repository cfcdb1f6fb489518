/*
 * A plain data holder for a SKU id, a type, a count and a custom info string.
 */
package com.netease.yanxuan.module.base.model;

import com.netease.libs.neimodel.BaseModel;

public class JsInitOrderModel extends BaseModel {
    public int skuId;
    public int type;
    public int count;
    public String customInfo;
}
