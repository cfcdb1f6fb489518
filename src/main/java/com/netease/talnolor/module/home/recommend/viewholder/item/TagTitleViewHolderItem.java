/*
 * Row that carries a TagItemModel, with view type 13. Its id is the model's hash code, or 0 when
 * the model is null.
 */
package com.netease.talnolor.module.home.recommend.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.home.TagItemModel;

/**
 * 标签标题含跳转
 */
public class TagTitleViewHolderItem implements ItemModel<TagItemModel> {

    private TagItemModel mModel;

    public TagTitleViewHolderItem(TagItemModel model) {
        mModel = model;
    }

    @Override
    public int getViewType() {
        return 13;
    }

    @Override
    public TagItemModel getDataModel() {
        return mModel;
    }

    public int getId() {
        return mModel == null ? 0 :mModel.hashCode();
    }
}
