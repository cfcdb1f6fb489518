/*
 * Wraps a LatestTabBarModel as view type 16 through StickyHeaderItem rather than plain ItemModel.
 * As a result it also names its holder class and says whether to skip itself during automatic
 * header scrolling.
 */
package com.netease.yanxuan.module.home.newItem.viewholder.item;

import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyBaseViewHolder;
import com.netease.yanxuan.module.home.newItem.model.LatestTabBarModel;
import com.netease.yanxuan.module.home.newItem.viewholder.LatestTabBarHolder;

import sticky.header.StickyHeaderItem;

public class LatestTabBarItem implements StickyHeaderItem<LatestTabBarModel> {

    private final LatestTabBarModel mLatestTabBarModel;

    public LatestTabBarItem(LatestTabBarModel model) {
        mLatestTabBarModel = model;
    }

    @Override
    public boolean ignoreWhenAutoScrollHeader() {
        // Returning false keeps this tab bar in play when the header scrolls on its own.
        return false;
    }

    @Override
    public Class<? extends StickyBaseViewHolder> getHolderClass() {
        // Names LatestTabBarHolder as the class that draws this sticky item.
        return LatestTabBarHolder.class;
    }

    @Override
    public LatestTabBarModel getDataModel() {
        return mLatestTabBarModel;
    }

    @Override
    public int getViewType() {
        return 16;
    }

    public int getId() {
        return 0;
    }
}
