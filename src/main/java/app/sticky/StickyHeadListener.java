package app.sticky;

import common.adapter.ItemModel;

/**
 * 悬停TAG更新监听器
 */
public interface StickyHeadListener {

    /**
     * 悬停TAG更新
     */
    void onHeadUpdate(int stickyHeader, ItemModel adapterItem);

    /**
     * 取消悬停TAG
     */
    void onHeadClear();
}
