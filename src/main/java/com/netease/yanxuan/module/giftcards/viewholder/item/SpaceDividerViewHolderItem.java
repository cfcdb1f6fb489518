/*
 * Item with no data for the gap between cards: null data, id 0 and view type 7.
 */
package com.netease.yanxuan.module.giftcards.viewholder.item;

import common.adapter.ItemModel;

/**
 * 嘉、礼品卡提取页面卡片间空隙
 */
public class SpaceDividerViewHolderItem implements ItemModel {

    @Override
    public Object getDataModel() {
        return null;
    }

    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 7;
    }
}
