/*
 * Recommended product entry: its name, two price strings, resource URL, cart flag, item id, and
 * the SKU id used for buying.
 */
package com.netease.talnolor.httptask.synolor;

import com.netease.libs.neimodel.BaseModel;

/**
 * 推荐商品实体
 */
public class FindItemVO extends BaseModel {
    public String itemName;//商品名称
    public String countPrice;
    public String retailPrice;
    public String itemUrl;//资源地址
    public boolean showCart;//商品是否能放入购物车
    public long itemId;//商品id
    public long primarySkuId;//购买的skuId
}
