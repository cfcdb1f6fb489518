/*
 * Wraps a single category item for a hot banner, on top of the statistics base model.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;

public class HomeHotBannerModel extends BaseStatisticsModel {
    public CategoryItemVO mItemVO;

    public HomeHotBannerModel(CategoryItemVO mItemVO) {
        this.mItemVO = mItemVO;
    }

    public CategoryItemVO getItemVO() {
        return this.mItemVO;
    }
}
