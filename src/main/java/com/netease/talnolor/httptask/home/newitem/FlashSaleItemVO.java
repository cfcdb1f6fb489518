/*
 * Holds an SKU's sold and total volumes.
 */
package com.netease.talnolor.httptask.home.newitem;

import com.netease.libs.neimodel.BaseModel;

public class FlashSaleItemVO extends BaseModel {
    public long skuId;
    public int sellVolume;
    public int totalSellVolume;

    /**
     * The 1.0f forces float division before truncating: 37 of 150 yields 24, and a zero total
     * yields 0 or Integer.MAX_VALUE.
     */
    public int getProgress() { return (int)(1.0f * sellVolume / totalSellVolume * 100f); }
}
