/*
 * Wraps a selector model as a sticky-header list item of view type 25. It names
 * GoodsListSelectorViewHolder as the holder class for this item. The id comes from the model's
 * hashCode, or 0 when the model is null.
 */
package com.netease.yanxuan.module.home.recommend.viewholder.item;

import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyBaseViewHolder;
import com.netease.yanxuan.module.home.recommend.model.SelectorViewModel;
import com.netease.yanxuan.module.home.recommend.viewholder.GoodsListSelectorViewHolder;

import app.sticky.StickyHeaderItem;

/**
 * 商品列表selector的adapteritem
 */
public class GoodsListSelectorViewHolderItem implements StickyHeaderItem<SelectorViewModel> {

    public SelectorViewModel mModel;

    public GoodsListSelectorViewHolderItem(SelectorViewModel selectorViewModel) {
        mModel = selectorViewModel;
    }


    public int getId() {
        return mModel != null ? mModel.hashCode() : 0;
    }

    @Override
    public SelectorViewModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 25;
    }

    /**
     * A class object is returned, not an instance, so every selector item points at the same
     * holder type whatever its model.
     */
    @Override
    public Class<? extends StickyBaseViewHolder> getHolderClass() {
        return GoodsListSelectorViewHolder.class;
    }

    /**
     * Always false, for every selector item, whatever model it holds.
     */
    @Override
    public boolean ignoreWhenAutoScrollHeader() {
        return false;
    }
}
