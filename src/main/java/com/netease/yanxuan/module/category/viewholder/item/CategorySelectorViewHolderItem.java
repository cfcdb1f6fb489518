/*
 * Sticky-header item for the category selector. Its data is a CategorySelectorViewModel, its view
 * type is ITEM_SELECTOR, and getHolderClass names CategorySelectorViewHolder as the holder class.
 */
package com.netease.yanxuan.module.category.viewholder.item;

import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyBaseViewHolder;
import com.netease.yanxuan.module.category.model.CategorySelectorViewModel;
import com.netease.yanxuan.module.category.viewholder.CategorySelectorViewHolder;

import sticky.header.StickyHeaderItem;

public class CategorySelectorViewHolderItem implements StickyHeaderItem<CategorySelectorViewModel> {

    private CategorySelectorViewModel mModel;

    public CategorySelectorViewHolderItem(CategorySelectorViewModel model) {
        mModel = model;
    }

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_SELECTOR;
    }

    @Override
    public CategorySelectorViewModel getDataModel() {
        return mModel;
    }

    /**
     * The model's hash code, or 0 when there is no model.
     */
    public int getId() {
        return mModel != null ? mModel.hashCode() : 0;
    }

    @Override
    public boolean ignoreWhenAutoScrollHeader() {
        return false;
    }

    @Override
    public Class<? extends StickyBaseViewHolder> getHolderClass() {
        return CategorySelectorViewHolder.class;
    }
}
