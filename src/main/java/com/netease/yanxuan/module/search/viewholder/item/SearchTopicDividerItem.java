/*
 * Item model with no data: its data model is null, every instance has id 0, and its view type is
 * TOPIC_HEADER, which is 7.
 */
package com.netease.yanxuan.module.search.viewholder.item;

import common.adapter.ItemModel;


/**********************
 * 搜索推荐合集的头部
 */
public class SearchTopicDividerItem implements ItemModel {
    @Override
    public Object getDataModel() {
        return null;
    }

    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return SearchResultViewType.TOPIC_HEADER;
    }
}
