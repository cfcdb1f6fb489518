/*
 * Wraps one order SKU with an order time stored as a long.
 */
package com.qiyukf.yxbiz.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class ItemSelectorVO extends BaseModel {
    public OrderSkuSelectorVO orderSku;
    public long orderTime;
}
