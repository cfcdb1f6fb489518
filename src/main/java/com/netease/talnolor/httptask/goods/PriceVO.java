/*
 * Groups the price area: a final price object plus counter, suffix and basic price strings, any of
 * which may be null.
 */
package com.netease.talnolor.httptask.goods;

import androidx.annotation.Nullable;

import com.netease.libs.neimodel.BaseModel;

public class PriceVO extends BaseModel<Void> {
    @Nullable
    public PriceDescVO finalPrice;      //价格区域
    @Nullable
    public String counterPrice;         //柜台价格;
    @Nullable
    public String suffix;               //后缀文案
    @Nullable
    public String basicPrice;           //原价划线
}
