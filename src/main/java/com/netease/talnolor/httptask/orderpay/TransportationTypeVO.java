/*
 * One delivery option with a display name, a type code and a checked flag; it extends
 * BaseStatisticsModel rather than BaseModel.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.talnolor.statistics.BaseStatisticsModel;

public class TransportationTypeVO extends BaseStatisticsModel {
    public String name;//主标题
    public int type = 0;//类型（冷链、顺丰、包邮）
    public boolean checked = false;//是否选中
}
