/*
 * Item model for the sticky-header list: each item says whether automatic header scrolling should
 * skip it and which StickyBaseViewHolder subclass displays it.
 */
package sticky.header;

import common.adapter.ItemModel;

import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyBaseViewHolder;

public interface StickyHeaderItem<T> extends ItemModel<T> {
    boolean ignoreWhenAutoScrollHeader();

    Class<? extends StickyBaseViewHolder> getHolderClass();
}
