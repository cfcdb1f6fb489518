/*
 * Wraps a TagItemModel as a list item of type ITEM_TAG_TITLE and returns that model as its data.
 */
package com.netease.yanxuan.module.home.recommend.viewholder.item;

import com.netease.talnolor.httptask.home.TagItemModel;

import common.adapter.ItemModel;

public class TagTitleViewHolderItem implements ItemModel<TagItemModel> {
    public TagItemModel mModel;

    public TagTitleViewHolderItem(TagItemModel model) {
        this.mModel = model;
    }

    public int getId() {
        // The id follows the model's hash code and falls back to 0 when the model is null.
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_TAG_TITLE;
    }

    @Override
    public TagItemModel getDataModel() {
        return mModel;
    }
}
