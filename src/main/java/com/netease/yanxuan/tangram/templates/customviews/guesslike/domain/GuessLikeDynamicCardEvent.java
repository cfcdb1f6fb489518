/*
 * Event for the hteventbus bus that carries a tab id, a DynamicCell and an anchor position. The
 * fields are set only by the constructor and read back through getters.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike.domain;

import com.netease.hearttouch.hteventbus.EventBase;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.dynamic.DynamicCell;

public class GuessLikeDynamicCardEvent extends EventBase {
    private int mTabId;
    private DynamicCell mCell;
    private int mAnchorPosition;

    public GuessLikeDynamicCardEvent(int tabId, DynamicCell cell, int anchorPosition) {
        this.mCell = cell;
        this.mTabId = tabId;
        this.mAnchorPosition = anchorPosition;
    }

    public int getAnchorPosition() {
        return mAnchorPosition;
    }

    public int getTabId() {
        return mTabId;
    }

    /**
     * Returns the cell given to the constructor, which may be null because the constructor does
     * not check it.
     */
    public DynamicCell getVO() {
        return mCell;
    }
}
