/*
 * Row that wraps one CategoryItemVO, with view type 23. Its id is the item's hash code, or 0 when
 * the item is null, so a null item shares id 0 with any item that hashes to 0.
 */
package com.netease.talnolor.module.home.recommend.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.category.CategoryItemVO;

/**
 * 新品列表编辑推荐
 */
public class NewGoodsEditRcmdViewHolderItem implements ItemModel<CategoryItemVO> {
    private CategoryItemVO mModel;

    public NewGoodsEditRcmdViewHolderItem(CategoryItemVO model) {
        this.mModel = model;
    }

    @Override
    public int getViewType() {
        return 23;
    }

    @Override
    public CategoryItemVO getDataModel() {
        return mModel;
    }

    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }
}
