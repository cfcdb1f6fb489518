package com.netease.yanxuan.module.search.viewholder.item;

import com.netease.hearttouch.htrecycleview.c_2;

/**********************
 * 搜索推荐合集的头部
 */
public class SearchTopicDividerItem implements c_2 {
    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        // Reports TOPIC_HEADER, not a divider type; getDataModel always returns null.
        return SearchResultViewType.TOPIC_HEADER;
    }
}
