/*
 * Pairs an order SKU with the time that order was placed.
 */
package com.netease.talnolor.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class AbundantOrderSkuVO extends BaseModel {
    public OrderSkuVO orderSku;
    /**
     * 下单时间
     */
    public long orderTime;
}
