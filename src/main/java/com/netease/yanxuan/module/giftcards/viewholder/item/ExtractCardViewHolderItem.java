/*
 * Wraps a GiftCardExtractItemModel for a card row on the extract page, reported as view type 6.
 */
package com.netease.yanxuan.module.giftcards.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.giftcards.model.GiftCardExtractItemModel;

/**
 * 嘉、礼品卡提取页面卡片项
 */
public class ExtractCardViewHolderItem implements ItemModel<GiftCardExtractItemModel> {

    /**
     * This field is package-private, unlike the other item classes' fields, so code in this
     * package can read or replace it directly.
     */
    GiftCardExtractItemModel mModel;

    public ExtractCardViewHolderItem(GiftCardExtractItemModel model) {
        mModel = model;
    }

    @Override
    public GiftCardExtractItemModel getDataModel() {
        return mModel;
    }

    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return 6;
    }
}
