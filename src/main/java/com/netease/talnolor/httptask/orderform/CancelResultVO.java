/*
 * Result of cancelling an order: only a success flag.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.talnolor.statistics.BaseStatisticsModel;

public class CancelResultVO extends BaseStatisticsModel {

    /**
     * 是否成功
     */
    public boolean result;
}
