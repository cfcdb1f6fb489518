/*
 * Pairs an order and package id with that package's item lines, a sequence number and a
 * current-order flag.
 */
package com.qiyukf.yxbiz.neimodel;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class PkgOrderSkuPairVO extends BaseModel {
    public boolean curOrder;
    public int orderId;
    public int packageId;
    public int sequence;
    public List<OrderSkuVO> skuList;
}
