/*
 * Wraps a category collection statistics model as an adapter row: getViewType reports 0, and
 * getDataModel returns the same model passed to the constructor.
 */
package ui.collection;

import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.userpage.collection.statistics.CollectionStatisticsModel;

import common.adapter.ItemModel;

public class CategoryStatsItem implements ItemModel<CollectionStatisticsModel<CategoryItemVO>> {

    public CollectionStatisticsModel<CategoryItemVO> dataModel;

    public CategoryStatsItem(CollectionStatisticsModel<CategoryItemVO> dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public CollectionStatisticsModel<CategoryItemVO> getDataModel() {
        return dataModel;
    }

}
