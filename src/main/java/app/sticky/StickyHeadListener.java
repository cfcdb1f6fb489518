package app.sticky;

import app.adapter.AdapterItem;

/**
 * 悬停TAG更新监听器
 */
public interface StickyHeadListener {

    /**
     * 悬停TAG更新
     */
    void onHeadUpdate(int stickyHeader, AdapterItem adapterItem);

    /**
     * 取消悬停TAG
     */
    void onHeadClear();
}
