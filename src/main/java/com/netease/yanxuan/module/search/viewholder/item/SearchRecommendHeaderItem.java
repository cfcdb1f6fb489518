/*
 * Item model whose only data is one header string, returned as its data model. It reports the
 * RECOMMEND_GOODS_HEADER view type.
 */
package com.netease.yanxuan.module.search.viewholder.item;

import common.adapter.ItemModel;


/**********************
 * 搜索推荐商品的头部
 */
public class SearchRecommendHeaderItem implements ItemModel<String> {
    private String text;

    public SearchRecommendHeaderItem(String text) {
        this.text = text;
    }

    @Override
    public String getDataModel() {
        return text;
    }

    /**
     * Constant 0, so headers with different text share one id.
     */
    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return SearchResultViewType.RECOMMEND_GOODS_HEADER;
    }
}
