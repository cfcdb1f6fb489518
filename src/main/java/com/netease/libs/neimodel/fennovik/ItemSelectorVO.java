/*
 * One entry in the item selector: order time plus the ordered SKU.
 */
package com.netease.libs.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class ItemSelectorVO extends BaseModel {
    public long orderTime;//下单时间
    public OrderSkuSelectorVO orderSku;//商品信息
}
