/*
 * Builds a topic card with the same constructor arguments as ExtendsHomeTopicFourItem, but reports
 * view type 8 and does nothing on click or show.
 */
package com.netease.yanxuan.module.userpage.subviewholder;

import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdTopicCardVO;

public class ExtendsHomeTopicTwoItem extends ExtendsHomeTopicFourItem {
    @Override
    public int getViewType() {
        return 8;
    }

    public ExtendsHomeTopicTwoItem(IndexRcmdTopicCardVO model, int itemType, int sequence, String rcmdVersion) {
        super(model, itemType, sequence, rcmdVersion);
    }

    /**
     * These empty overrides replace the parent's click and show handling, so neither event
     * triggers any action for this item.
     */
    @Override
    public void invokeClick() {
    }

    @Override
    public void invokeShow() {
    }

}
