/*
 * Sticky-header item for a SelectorViewModel that names TagCateSelectorViewHolder as its holder
 * class and uses view type 34. It has the same shape as GoodsListSelectorViewHolderItem, but the
 * holder class and view type differ, so the same model type yields a different holder. Its id is
 * the model's hash code, or 0 for a null model.
 */
package com.netease.talnolor.module.home.recommend.viewholder.item;

import com.netease.talnolor.common.talnolor.view.stickyheaderview.StickyBaseViewHolder;
import com.netease.talnolor.module.home.recommend.model.SelectorViewModel;
import com.netease.talnolor.module.home.recommend.viewholder.TagCateSelectorViewHolder;

import sticky.header.StickyHeaderItem;

/**
 * 分类筛选条
 */
public class TagCateSelectorViewHolderItem implements StickyHeaderItem<SelectorViewModel> {


    private SelectorViewModel mModel;

    public TagCateSelectorViewHolderItem(SelectorViewModel model) {
        this.mModel = model;
    }

    @Override
    public Class<? extends StickyBaseViewHolder> getHolderClass() {
        return TagCateSelectorViewHolder.class;
    }

    @Override
    public SelectorViewModel getDataModel() {
        return mModel;
    }


    @Override
    public int getViewType() {
        return 34;
    }

    public int getId() {
        return mModel != null ? mModel.hashCode() : 0;
    }

    /**
     * Fixed at false for every instance.
     */
    @Override
    public boolean ignoreWhenAutoScrollHeader() {
        return false;
    }
}
