/*
 * Holds one SKU row of a suit: item and SKU ids, name, spec text, original price, picture, tag,
 * count per suit and presale flag.
 */
package com.netease.yanxuan.httptask.goods;

import com.netease.libs.neimodel.BaseModel;
import com.netease.libs.neimodel.ItemTagVO;

public class SuitSkuVO extends BaseModel {
    public long itemId;

    public long skuId;

    public String itemName;

    public String specValue;

    /**
     * 原价
     */
    public double originalPrice;

    public String picUrl;

    /**
     * 是否是最后一个
     */
    public boolean isLast = false;

    public ItemTagVO tag;

    public int eachCount;

    /**
     * 是否是预售商品
     */
    public boolean preSell;
}
