/*
 * Activity picture data: placement type, ratio, image URL and scheme URL.
 */
package com.netease.talnolor.httptask.orderpay.paycomplete;

import com.netease.talnolor.statistics.BaseStatisticsModel;

/**
 * @Description: 支付完成后特殊商品活动图（植发商品）
 */

public class SpecialItemPayCompleteShowVO extends BaseStatisticsModel {
    public int type;    // 1 - 支付完成后活动图，2 启动频道（即开屏图）， 3支付完成以及启动频道（即开屏图）
    /**
     * Boxed, so null when absent; unboxing null throws NullPointerException.
     */
    public Double ratio;
    public String picUrl;
    public String schemeUrl;
}
