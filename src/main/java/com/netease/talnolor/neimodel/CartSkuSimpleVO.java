/*
 * Cart SKU summary: name, price kept as text, picture, item and SKU IDs, and link.
 */
package com.netease.talnolor.neimodel;

import com.netease.talnolor.statistics.BaseStatisticsModel;

public class CartSkuSimpleVO extends BaseStatisticsModel {
    public String itemName;
    public String retailPrice;
    public String picUrl;
    public long itemId;
    public String schemeUrl;
    public long skuId;
}
