/*
 * Wraps one AfterSaleSimpleVO with a sequence index, extending BaseStatisticsModel rather than
 * BaseModel.
 */
package com.netease.talnolor.httptask.refund.record;

import com.netease.talnolor.statistics.BaseStatisticsModel;

public class AfterSaleNewGoods extends BaseStatisticsModel {
    public AfterSaleSimpleVO afterSaleSimpleVO;
    // 用于标识商品在数据列表中的位置
    public int sequence;
}
