/*
 * Holds one price range option: its minimum and maximum price, display text and whether it is
 * checked.
 */
package com.netease.yanxuan.module.coupon.model;

import com.netease.libs.neimodel.BaseModel;

public class AggregationPriceRangeModel extends BaseModel {
    public int minPrice;
    public int maxPrice;
    public String priceText;
    public boolean checked;
}
