/*
 * Wraps one ordered SKU from OrderSkuSelectorVO with its order time, as listed in
 * SelectorInfoVO.itemList.
 */
package com.qiyukf.nim.uikit.session.yxdata;

public class ItemSelectorVO extends YXBaseModel {

    public OrderSkuSelectorVO orderSku;

    /**
     * 下单时间
     */
    public long orderTime;
}
