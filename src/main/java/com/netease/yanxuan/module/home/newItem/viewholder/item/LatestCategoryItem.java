/*
 * Wraps a LatestCategoryModel as a sticky adapter item that renders with LatestCategoryHolder
 * under view type 10. Returning false from ignoreWhenAutoScrollHeader keeps this row among the
 * headers the sticky view considers when it scrolls automatically.
 */
package com.netease.yanxuan.module.home.newItem.viewholder.item;

import com.netease.yanxuan.common.yanxuan.view.stickyheaderview.StickyBaseViewHolder;
import com.netease.yanxuan.common.yanxuan.view.stickyheaderview.StickyAdapterItem;
import com.netease.yanxuan.module.home.newItem.model.LatestCategoryModel;
import com.netease.yanxuan.module.home.newItem.viewholder.LatestCategoryHolder;

public class LatestCategoryItem implements StickyAdapterItem<LatestCategoryModel> {
    private LatestCategoryModel mModel;

    public LatestCategoryItem(LatestCategoryModel model) {
        mModel = model;
    }

    @Override
    public LatestCategoryModel getDataModel() {
        return mModel;
    }

    @Override
    public Class<? extends StickyBaseViewHolder> getHolderClass() {
        return LatestCategoryHolder.class;
    }

    @Override
    public int getViewType() {
        // Fixed type number; it has to differ from the other item types in the same adapter, such
        // as 7.
        return 10;
    }

    public int getId() {
        // Every instance reports id 0.
        return 0;
    }

    @Override
    public boolean ignoreWhenAutoScrollHeader() {
        return false;
    }
}
