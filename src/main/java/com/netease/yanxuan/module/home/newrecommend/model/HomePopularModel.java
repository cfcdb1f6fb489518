/*
 * Holds the goods list for a popular-goods section on the statistics base model, keeping the same
 * list reference it is given.
 */
package com.netease.yanxuan.module.home.newrecommend.model;

import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.List;

public class HomePopularModel extends BaseStatisticsModel {

    private List<CategoryItemVO> mGoodsList;

    public HomePopularModel(List<CategoryItemVO> goodsList) {
        super();
        mGoodsList = goodsList;
    }

    public List<CategoryItemVO> getGoodsList() {
        return mGoodsList;
    }
}
