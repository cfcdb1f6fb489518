/*
 * Pairs a price range label with a long rangeId; both are unset until assigned.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

public class PriceRangeVO extends BaseModel {
    public String priceRange; // 价格区间描述语
    public long rangeId; // 价格区间唯一标识
}
