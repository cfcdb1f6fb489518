/*
 * Wraps a GoodsCardModel as a chat list entry with the user goods card view type; getId takes the
 * model's own hashCode, so the model must be non-null before an id is asked for.
 */
package com.netease.libs.fennovik.ui.viewholder.item;

import com.netease.libs.aicustomer.ui.viewholder.ViewItemType;
import common.adapter.ItemModel;
import com.netease.libs.aicustomer.net.model.GoodsCardModel;

public class FennoVikGoodsCardItem implements ItemModel<GoodsCardModel> {

    private GoodsCardModel model;

    public FennoVikGoodsCardItem(GoodsCardModel model) {
        this.model = model;
    }

    public int getId() {
        return model.hashCode();
    }

    @Override
    public GoodsCardModel getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_USER_GOODS_CARD;
    }
}
