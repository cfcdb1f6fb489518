/*
 * Sticky-header item that carries a SelectorViewModel and names GoodsListSelectorViewHolder as the
 * holder class for it, with view type 25. Its id is the model's hash code, or 0 when the model is
 * null. TagCateSelectorViewHolderItem wraps the same model type but returns a different holder
 * class and view type.
 */
package com.netease.talnolor.module.home.recommend.viewholder.item;

import com.netease.talnolor.common.talnolor.view.stickyheaderview.StickyBaseViewHolder;
import com.netease.talnolor.module.home.recommend.model.SelectorViewModel;
import com.netease.talnolor.module.home.recommend.viewholder.GoodsListSelectorViewHolder;

import sticky.header.StickyHeaderItem;

/**
 * 品牌分类选择器
 */
public class GoodsListSelectorViewHolderItem implements StickyHeaderItem<SelectorViewModel> {

    private SelectorViewModel mModel;

    public GoodsListSelectorViewHolderItem(SelectorViewModel model) {
        mModel = model;

    }

    @Override
    public Class<? extends StickyBaseViewHolder> getHolderClass() {
        return GoodsListSelectorViewHolder.class;
    }

    @Override
    public SelectorViewModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 25;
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
