/*
 * Wraps a TopTabModel as a sticky-header list item that TopTabViewHolder binds under view type
 * ITEM_TOP_TAB, with the model itself returned as the item's data.
 */
package com.netease.yanxuan.module.home.recommend.viewholder.item;

import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyBaseViewHolder;
import com.netease.talnolor.httptask.home.TopTabModel;
import com.netease.yanxuan.module.home.recommend.viewholder.TopTabViewHolder;

import app.sticky.StickyHeaderItem;

/**
 * 类描述：顶部tab分类view的adapteritem
 */

public class TopTabViewHolderItem implements StickyHeaderItem<TopTabModel> {

    public TopTabModel mModel;

    public TopTabViewHolderItem(TopTabModel model) {
        this.mModel = model;
    }

    @Override
    public Class<? extends StickyBaseViewHolder> getHolderClass() {
        return TopTabViewHolder.class;
    }

    public int getId() {
        // A null model yields id 0; otherwise the id is whatever TopTabModel's hashCode returns,
        // so two equal-hashing models get the same id.
        return mModel != null ? mModel.hashCode() : 0;
    }

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_TOP_TAB;
    }

    @Override
    public TopTabModel getDataModel() {
        return mModel;
    }

    @Override
    public boolean ignoreWhenAutoScrollHeader() {
        return false;
    }
}
