/*
 * Wraps a topic collection statistics model as an adapter row of view type 1, set apart from the
 * category row's 0, and returns the constructor's model unchanged.
 */
package ui.collection;

import com.netease.talnolor.httptask.synolor.TopicVO;
import com.netease.yanxuan.module.userpage.collection.statistics.CollectionStatisticsModel;

import common.adapter.ItemModel;

public class TopicStatsItem implements ItemModel<CollectionStatisticsModel<TopicVO>> {

    public CollectionStatisticsModel<TopicVO> dataModel;

    public TopicStatsItem(CollectionStatisticsModel<TopicVO> dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public CollectionStatisticsModel<TopicVO> getDataModel() {
        return dataModel;
    }

}
