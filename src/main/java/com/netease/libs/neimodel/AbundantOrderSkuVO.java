package com.netease.libs.neimodel;

/**
 * 最下方的一条sku
 */
public class AbundantOrderSkuVO extends BaseModel {

    /**
     * 订单购买时间，单位毫秒 ，仅在到手价场景下展示
     */
    public long orderTime;

    /**
     * SKU概览数据
     */
    public OrderSkuVO orderSku;
}
