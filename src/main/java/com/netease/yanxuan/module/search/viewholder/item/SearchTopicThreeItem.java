/*
 * Item model that wraps one TopicVO, returns it unchanged as its data model and reports the
 * TOPIC_THREE view type, which is 9.
 */
package com.netease.yanxuan.module.search.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.synolor.TopicVO;

/**********************
 * 搜索推荐的三款式合集
 */
public class SearchTopicThreeItem implements ItemModel<TopicVO> {
    private TopicVO model;

    public SearchTopicThreeItem(TopicVO model) {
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
        return SearchResultViewType.TOPIC_THREE;
    }
}
