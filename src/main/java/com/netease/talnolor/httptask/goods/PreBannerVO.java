/*
 * Banner with an optional tag URL, final price and content, a preDesc string and a long start time
 * gap. modelCreatedAt holds the SystemClock.elapsedRealtime() reading taken once, when the
 * instance is built.
 */
package com.netease.talnolor.httptask.goods;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.netease.libs.neimodel.BaseModel;

public class PreBannerVO extends BaseModel<Void> {
    @Nullable
    public String proTagUrl;
    public String preDesc;
    @Nullable
    public PriceDescVO finalPrice;
    @Nullable
    public String content;
    public long startTimeGap;
    public long modelCreatedAt = SystemClock.elapsedRealtime();
}
