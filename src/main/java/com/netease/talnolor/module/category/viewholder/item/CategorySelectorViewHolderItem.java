/*
 * Makes a CategorySelectorViewModel usable as a sticky header item. Besides the model and view
 * type, it names the holder class for the sticky header code. It also reports that it is not
 * skipped when the header auto-scrolls.
 */
package com.netease.talnolor.module.category.viewholder.item;

import com.netease.talnolor.common.talnolor.view.stickyheaderview.StickyBaseViewHolder;
import com.netease.talnolor.module.category.model.CategorySelectorViewModel;
import com.netease.talnolor.module.category.viewholder.CategorySelectorViewHolder;

import app.sticky.StickyHeaderItem;

public class CategorySelectorViewHolderItem implements StickyHeaderItem<CategorySelectorViewModel> {
    public CategorySelectorViewModel mModel;

    public CategorySelectorViewHolderItem(CategorySelectorViewModel model) {
        this.mModel = model;
    }

     public int getId() {
        // Null-safe: a missing model gives id 0, otherwise the model's hashCode.
        return mModel != null ? mModel.hashCode() : 0;
    }

    @Override
    public int getViewType() {
        // Read from this package's ViewItemType, where the value is 25.
        return ViewItemType.ITEM_SELECTOR;
    }

    @Override
    public CategorySelectorViewModel getDataModel() {
        return mModel;
    }

    @Override
    public boolean ignoreWhenAutoScrollHeader() {
        // Returning false means this header is not skipped during automatic header scrolling.
        return false;
    }

    @Override
    public Class<? extends StickyBaseViewHolder> getHolderClass() {
        return CategorySelectorViewHolder.class;
    }
}
