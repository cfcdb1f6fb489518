/*
 * Pairs a package and order id with that package's SKU list.
 */
package com.netease.libs.neimodel;

import java.util.List;

public class PkgOrderSkuPairVO extends BaseModel {
    public int sequence;
    public int packageId;
    public int orderId;
    public boolean curOrder;
    public List<OrderSkuVO> skuList;
}
