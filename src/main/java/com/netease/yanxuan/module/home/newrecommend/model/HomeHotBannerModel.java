/*
 * Wraps a single category item for a hot banner on the statistics base model and returns it
 * unchanged through getItemVO.
 */
package com.netease.yanxuan.module.home.newrecommend.model;

import com.netease.yanxuan.httptask.category.CategoryItemVO;
import com.netease.yanxuan.statistics.BaseStatisticsModel;

public class HomeHotBannerModel extends BaseStatisticsModel {

    private CategoryItemVO mItemVO;

    public HomeHotBannerModel(CategoryItemVO itemVO) {
        super();
        mItemVO = itemVO;
    }

    public CategoryItemVO getItemVO() {
        return mItemVO;
    }
}
