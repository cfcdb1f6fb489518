/*
 * Adapter item that can serve as a sticky header, giving its view holder class and whether
 * auto-scrolling should skip it.
 */
package app.sticky;

import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyBaseViewHolder;

import common.adapter.ItemModel;

/**
 * 悬停TAG接口
 */
public interface StickyHeaderItem<T> extends ItemModel<T> {

    Class<? extends StickyBaseViewHolder> getHolderClass();

    boolean ignoreWhenAutoScrollHeader();
}
