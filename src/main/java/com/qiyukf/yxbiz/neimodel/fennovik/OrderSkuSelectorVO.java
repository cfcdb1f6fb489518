/*
 * One ordered SKU with both display strings and float amounts; nothing links the two or checks
 * totals.
 */
package com.qiyukf.yxbiz.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class OrderSkuSelectorVO extends BaseModel {
    public long skuId;
    public String schemeUrl;
    public String showActualPrice;
    public String showRetailPrice;
    public String itemDesc;
    public long itemId;
    public String picUrl;
    public int count;
    public boolean gift;
    public long packageId;
    public int orderCartItemId;
    /**
     * Amounts are float, so decimal cents are approximate, e.g. 0.1f is not exactly one tenth.
     */
    public float subtotalPrice;
    public float actualPrice;
    public float retailPrice;
    public String name;
    public long serviceGroupId;
    public List<String> specValueList;
    public String kfReferenceUrl;
    public float retailSubtotalPrice;
    public long orderId;
}
