/*
 * Banner with three optional description strings, an optional price kept as text and an optional
 * icon URL, all null until set.
 */
package com.netease.talnolor.httptask.goods;

import androidx.annotation.Nullable;

import com.netease.libs.neimodel.BaseModel;

public class MoutaiPromotionBanner extends BaseModel<Void> {
    @Nullable
    public String desc1;
    @Nullable
    public String desc2;
    @Nullable
    public String desc3;
    @Nullable
    public String price;
    @Nullable
    public String iconUrl;
}
