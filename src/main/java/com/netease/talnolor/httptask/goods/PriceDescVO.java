/*
 * A price split into optional prefix, price and suffix strings, each null until set.
 */
package com.netease.talnolor.httptask.goods;

import androidx.annotation.Nullable;

import com.netease.libs.neimodel.BaseModel;

public class PriceDescVO extends BaseModel<Void> {
    @Nullable
    public String prefix;
    @Nullable
    public String price;
    @Nullable
    public String suffix;
}
