/*
 * Savings-card totals and their description texts, plus a popup title and its list of detail
 * entries.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.List;

/**
 * The amounts are strings, shown as given and never computed here.
 */
public class SpmcMoneySaveVO extends BaseStatisticsModel {

    /**
     * 省钱卡累计金额
     */
    public String accumulativePrice;

    /**
     * 省钱卡累计文案描述
     */
    public String accumulativeDesc;

    /**
     * 省钱卡总节省金额
     */
    public String totalSavePrice;

    /**
     * 省钱卡总节省文案描述
     */
    public String totalSaveDesc;

    /**
     * 省钱卡弹窗标题
     */
    public String alertTitle;

    /**
     * 省钱卡弹窗列表
     */
    public List<SpmcMoneySaveDetailVO> spmcMoneySaveList;
}
