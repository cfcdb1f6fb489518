/*
 * Sticky-header list item with no data model, drawn by FakeStickyViewHolder under the view type
 * passed in, and skipped when the header auto-scrolls.
 */
package app.filter2;

import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyBaseViewHolder;
import com.netease.yanxuan.module.selectorview.holder.FakeStickyViewHolder;

import sticky.header.StickyHeaderItem;

/**
 * @description 虚假的吸顶筛选条
 */

public class FakeStickyFilterItem implements StickyHeaderItem {
    public int viewType;

    public FakeStickyFilterItem(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public Class<? extends StickyBaseViewHolder> getHolderClass() {
        return FakeStickyViewHolder.class;
    }

    @Override
    public boolean ignoreWhenAutoScrollHeader() {
        return true;
    }

}
