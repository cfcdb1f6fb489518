/*
 * List item that wraps a GiftCardExtractItemModel for the bind-card row, with view type 12.
 */
package com.netease.yanxuan.module.giftcards.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.giftcards.model.GiftCardExtractItemModel;

public class BindCardViewHolderItem implements ItemModel<GiftCardExtractItemModel> {

    private GiftCardExtractItemModel model;

    public BindCardViewHolderItem(GiftCardExtractItemModel model) {
        this.model = model;
    }

    @Override
    public GiftCardExtractItemModel getDataModel() {
        return model;
    }

    /**
     * The id is the model's hash code, or 0 when the model is null, so equal models give equal
     * ids.
     */
    public int getId() {
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public int getViewType() {
        return 12;
    }
}
