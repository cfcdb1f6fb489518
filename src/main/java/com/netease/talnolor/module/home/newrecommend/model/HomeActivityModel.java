/*
 * Holds one activity module's response data and its place in the list: its start index, its row,
 * and whether it is the last row. It extends the statistics base model.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import com.netease.talnolor.httptask.home.recommend.IndexActivityModuleVO2;
import com.netease.talnolor.statistics.BaseStatisticsModel;

public class HomeActivityModel extends BaseStatisticsModel {
    public IndexActivityModuleVO2 data;

    public boolean isLast;

    public int startIndex;

    public int row;

    public HomeActivityModel(IndexActivityModuleVO2 data, int startIndex, int row, boolean isLast) {
        this.data = data;
        this.row = row;
        this.isLast = isLast;
        this.startIndex = startIndex;
    }
}
