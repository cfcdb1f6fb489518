/*
 * Wraps a list of category goods items on top of the statistics base model.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.List;

public class HomePopularModel extends BaseStatisticsModel {
    public List<CategoryItemVO> mGoodsList;

    public HomePopularModel(List<CategoryItemVO> goodsList) {
        mGoodsList = goodsList;
    }

    public List<CategoryItemVO> getGoodsList() {
        return mGoodsList;
    }
}
