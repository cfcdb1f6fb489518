/*
 * Adapter row wrapping a footprint statistic model over CategoryItemVO entries, with view type 2.
 * getDataModel returns the same instance given to the constructor, so later changes to that model
 * show through.
 */
package app.userpage.item.footprint;

import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.userpage.footprint.statistics.FootprintStatisticModel;

import common.adapter.ItemModel;

/**
 * 足迹统计
 */
public class FootprintStatisticItem implements ItemModel<FootprintStatisticModel<CategoryItemVO>> {

    public FootprintStatisticModel<CategoryItemVO> statistic;

    public FootprintStatisticItem(FootprintStatisticModel<CategoryItemVO> statistic) {
        this.statistic = statistic;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public FootprintStatisticModel<CategoryItemVO> getDataModel() {
        return statistic;
    }
}
