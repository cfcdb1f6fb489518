/*
 * Groups the SKUs of one package in an order, with its sequence and a current-order flag.
 */
package com.netease.talnolor.neimodel;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class PkgOrderSkuPairVO extends BaseModel {
    public boolean curOrder;
    public int orderId;
    public int packageId;
    public int sequence;
    public List<OrderSkuVO> skuList;
}
