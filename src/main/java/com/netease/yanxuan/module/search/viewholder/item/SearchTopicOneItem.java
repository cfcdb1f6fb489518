/*
 * Item model that wraps one TopicVO, returns it unchanged as its data model and reports the
 * TOPIC_ONE view type, which is 8.
 */
package com.netease.yanxuan.module.search.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.synolor.TopicVO;

/**********************
 * 搜索推荐的单合集
 */
public class SearchTopicOneItem implements ItemModel<TopicVO> {
    private TopicVO model;

    public SearchTopicOneItem(TopicVO model) {
        this.model = model;
    }

    @Override
    public TopicVO getDataModel() {
        return model;
    }

    /**
     * Constant 0 for every instance, so ids do not tell different topics apart.
     */
    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return SearchResultViewType.TOPIC_ONE;
    }
}
