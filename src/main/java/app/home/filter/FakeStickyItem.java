/*
 * Sticky-header item with a caller-chosen view type, a fixed holder class and no data model, which
 * asks to be skipped when headers auto-scroll.
 */
package app.home.filter;

import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyBaseViewHolder;
import com.netease.yanxuan.module.selectorview.holder.FakeStickyViewHolder;

import app.sticky.StickyHeaderItem;

public class FakeStickyItem implements StickyHeaderItem {

    public int viewType;

    public FakeStickyItem(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public Class<? extends StickyBaseViewHolder> getHolderClass() {
        return FakeStickyViewHolder.class;
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    @Override
    public Object getDataModel() {
        // Carries no data, so only its view type tells such items apart.
        return null;
    }

    @Override
    public boolean ignoreWhenAutoScrollHeader() {
        return true;
    }
}
