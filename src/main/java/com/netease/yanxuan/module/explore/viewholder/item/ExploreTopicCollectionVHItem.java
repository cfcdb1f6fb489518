/*
 * Wraps a TopicVO2 as an adapter item of view type 19; the same data type laid out as a common
 * topic uses type 18 instead.
 */
package com.netease.yanxuan.module.explore.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.httptask.synolor.TopicVO2;

public class ExploreTopicCollectionVHItem implements ItemModel<TopicVO2> {
    private TopicVO2 model;

    public ExploreTopicCollectionVHItem(TopicVO2 data) {
        model = data;
    }

    @Override
    public int getViewType() {
        return 19;
    }

    @Override
    public TopicVO2 getDataModel() {
        return model;
    }

    /**
     * Uses the model's hashCode as the id, or 0 when the model is null.
     */
    public int getId() {
        return model == null ? 0 : model.hashCode();
    }
}
