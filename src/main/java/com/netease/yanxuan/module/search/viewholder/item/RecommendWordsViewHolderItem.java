/*
 * Item model that wraps one RecommendWordsModel and reports the RECOMMEND_WORDS view type, which
 * is 14.
 */
package com.netease.yanxuan.module.search.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.search.model.RecommendWordsModel;

/**********************
 * 相关词搜索
 */
public class RecommendWordsViewHolderItem implements ItemModel<RecommendWordsModel> {
    /**
     * Package-private, so classes in this package can read or replace it directly.
     */
    RecommendWordsModel mModel;
    public RecommendWordsViewHolderItem(RecommendWordsModel model) {
       mModel = model;
    }

    /**
     * RecommendWordsModel does not override hashCode, so this is an identity hash: two models
     * holding equal lists still get different ids.
     */
    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public RecommendWordsModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return SearchResultViewType.RECOMMEND_WORDS;
    }
}
