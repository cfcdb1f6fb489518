/*
 * Wraps a category collection statistics model as a list item of view type 0. The constructor
 * stores the model, and getDataModel returns that same reference.
 */
package app.collection.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.userpage.collection.statistics.CollectionStatisticsModel;

public class CategoryCollectionItem implements ItemModel<CollectionStatisticsModel<CategoryItemVO>> {

    public CollectionStatisticsModel<CategoryItemVO> dataModel;

    public CategoryCollectionItem(CollectionStatisticsModel<CategoryItemVO> dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public int getViewType() {
        // This differs from the topic item's 1 and the empty item's 9.
        return 0;
    }

    @Override
    public CollectionStatisticsModel<CategoryItemVO> getDataModel() {
        return dataModel;
    }

}
