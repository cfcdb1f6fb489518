/*
 * Sticky-header item for a TopTabModel that names TopTabViewHolder as its holder class and uses
 * view type 37. Its id is the model's hash code, or 0 for a null model.
 */
package com.netease.talnolor.module.home.recommend.viewholder.item;

import com.netease.talnolor.common.talnolor.view.stickyheaderview.StickyBaseViewHolder;
import com.netease.talnolor.httptask.home.TopTabModel;
import com.netease.talnolor.module.home.recommend.viewholder.TopTabViewHolder;

import sticky.header.StickyHeaderItem;

public class TopTabViewHolderItem implements StickyHeaderItem<TopTabModel> {

    private TopTabModel mModel;

    public TopTabViewHolderItem(TopTabModel model) {
        mModel = model;
    }

    @Override
    public Class<? extends StickyBaseViewHolder> getHolderClass() {
        return TopTabViewHolder.class;
    }

    @Override
    public int getViewType() {
        return 37;
    }

    @Override
    public TopTabModel getDataModel() {
        return mModel;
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
