/*
 * Holds a list of hot-sell category entries and the index where they start, on top of the
 * statistics base model.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import com.netease.talnolor.httptask.home.newrecommend.CategoryHotSellVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.List;

public class HomeCategoryHotModel extends BaseStatisticsModel {
    public List<CategoryHotSellVO> mDataList;

    public int mStartIndex;

    /**
     * The list is stored as the same reference, so later changes to it show through getDataList.
     */
    public HomeCategoryHotModel(List<CategoryHotSellVO> list, int startIndex) {
        mDataList = list;
        mStartIndex = startIndex;
    }

    public List<CategoryHotSellVO> getDataList() {
        return mDataList;
    }

    public int getStartIndex() {
        return mStartIndex;
    }
}
