/*
 * Wraps a topic collection statistics model as a list item of view type 1. The model is stored as
 * given and returned by getDataModel.
 */
package app.collection.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.synolor.TopicVO;
import com.netease.yanxuan.module.userpage.collection.statistics.CollectionStatisticsModel;

public class TopicCollectionItem implements ItemModel<CollectionStatisticsModel<TopicVO>> {

    public CollectionStatisticsModel<TopicVO> dataModel;


    public TopicCollectionItem(CollectionStatisticsModel<TopicVO> dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public int getViewType() {
        // This differs from the category item's 0 and the empty item's 9.
        return 1;
    }

    @Override
    public CollectionStatisticsModel<TopicVO> getDataModel() {
        return dataModel;
    }

}
