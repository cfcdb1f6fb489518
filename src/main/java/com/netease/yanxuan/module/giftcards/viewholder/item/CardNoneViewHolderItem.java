/*
 * Item for the no-card state; its only data is a jump scheme string.
 */
package com.netease.yanxuan.module.giftcards.viewholder.item;

import common.adapter.ItemModel;

/**
 * 无卡
 */
public class CardNoneViewHolderItem implements ItemModel<String> {

    private String mJumpScheme;

    public CardNoneViewHolderItem(String mJumpScheme) {
        this.mJumpScheme = mJumpScheme;
    }

    @Override
    public String getDataModel() {
        return mJumpScheme;
    }

    /**
     * String hash codes depend on content, so two items with the same scheme share an id; null
     * gives 0.
     */
    public int getId() {
        return mJumpScheme != null ? mJumpScheme.hashCode() : 0;
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
