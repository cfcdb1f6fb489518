/*
 * Wraps a SelectorViewModel as a sticky-header list item, bound by TagCateSelectorViewHolder under
 * view type ITEM_MANU_SELECORT_ITEM, and hands the same model back as its data.
 */
package com.netease.yanxuan.module.home.recommend.viewholder.item;

import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyBaseViewHolder;
import com.netease.yanxuan.module.home.recommend.model.SelectorViewModel;
import com.netease.yanxuan.module.home.recommend.viewholder.TagCateSelectorViewHolder;

import app.sticky.StickyHeaderItem;

public class TagCateSelectorViewHolderItem implements StickyHeaderItem<SelectorViewModel> {
    public SelectorViewModel mModel;

    public TagCateSelectorViewHolderItem(SelectorViewModel model) {
        this.mModel = model;
    }

    @Override
    public Class<? extends StickyBaseViewHolder> getHolderClass() {
        return TagCateSelectorViewHolder.class;
    }

    public int getId() {
        // The id is the model's hash code, or 0 when there is no model, so every item without a
        // model shares id 0.
        return mModel != null ? mModel.hashCode() : 0;
    }

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_MANU_SELECORT_ITEM;
    }

    @Override
    public SelectorViewModel getDataModel() {
        return mModel;
    }

    @Override
    public boolean ignoreWhenAutoScrollHeader() {
        return false;
    }
}
