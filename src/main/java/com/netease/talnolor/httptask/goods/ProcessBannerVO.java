/*
 * Banner model with optional tag, logo and logo jump URLs, a promotion id, a title and supplement
 * text, flags for showing time and a promotion entry, a time prefix, an end time gap, price info
 * and color strings.
 */
package com.netease.talnolor.httptask.goods;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.netease.libs.neimodel.BaseModel;

public class ProcessBannerVO extends BaseModel<Void> {
    @Nullable
    public String proTagUrl;
    @Nullable
    public String logoUrl;
    @Nullable
    public String logoJumpUrl;
    public long promId;
    @Nullable
    public String title;
    @Nullable
    public String supplementText;
    public boolean showTime;
    public boolean hasPromotionEntry;
    @Nullable
    public String timePrefix;
    public long endTimeGap;
    /**
     * Read once per instance when it is built; elapsedRealtime counts milliseconds since boot, so
     * wall-clock changes do not shift it.
     */
    public long modelCreatedAt = SystemClock.elapsedRealtime();
    @Nullable
    public PriceVO priceInfo;
    @Nullable
    public String priceBgColor;
    public String textColor;
    public String finalPriceTextColor;
    @Nullable
    public String bgColor;
    @Nullable
    public String iconUrl;
}
