/*
 * Pairs one order line item, held as OrderSkuVO, with an order time stored as a long.
 */
package com.qiyukf.yxbiz.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class AbundantOrderSkuVO extends BaseModel {
    public long orderTime;

    public OrderSkuVO orderSku;
}
