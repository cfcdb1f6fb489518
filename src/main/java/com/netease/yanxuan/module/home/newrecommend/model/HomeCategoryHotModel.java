/*
 * Holds a list of hot-selling category entries together with the index they start at, on top of
 * the statistics base model.
 */
package com.netease.yanxuan.module.home.newrecommend.model;

import com.netease.talnolor.httptask.home.newrecommend.CategoryHotSellVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.List;

public class HomeCategoryHotModel extends BaseStatisticsModel {

    private List<CategoryHotSellVO> mDataList;
    /**
     * Offset of the first entry in mDataList within a larger sequence; it is stored as given and
     * never checked.
     */
    private int mStartIndex;

    public HomeCategoryHotModel(List<CategoryHotSellVO> dataList, int startIndex) {
        super();
        mDataList = dataList;
        mStartIndex = startIndex;
    }

    public List<CategoryHotSellVO> getDataList() {
        return mDataList;
    }

    public int getStartIndex() {
        return mStartIndex;
    }
}
