/*
 * Holds a list of manu tags together with their row number and whether that row is the last one.
 * It extends the statistics base model.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import com.netease.talnolor.httptask.home.recommend.IndexManuTagVO2;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.List;

public class HomeManuModel extends BaseStatisticsModel {
    public List<IndexManuTagVO2> manuTagList;
    public boolean isLast;
    public int row;

    public HomeManuModel(List<IndexManuTagVO2> manuTagList, int row, boolean isLast) {
        this.manuTagList = manuTagList;
        this.row = row;
        this.isLast = isLast;
    }
}
