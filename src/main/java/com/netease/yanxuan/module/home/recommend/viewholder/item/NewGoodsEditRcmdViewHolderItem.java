/*
 * Wraps one CategoryItemVO as a list item of view type 23 and returns it unchanged through
 * getDataModel.
 */
package com.netease.yanxuan.module.home.recommend.viewholder.item;

import com.netease.yanxuan.httptask.category.CategoryItemVO;

import common.adapter.ItemModel;

public class NewGoodsEditRcmdViewHolderItem implements ItemModel<CategoryItemVO> {
    public CategoryItemVO mModel;

    public NewGoodsEditRcmdViewHolderItem(CategoryItemVO model) {
        mModel = model;
    }

    /**
     * The id is the model's hashCode, so equal models give equal ids; a null model yields 0 rather
     * than an exception.
     */
    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public CategoryItemVO getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 23;
    }
}
