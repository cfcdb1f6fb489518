/*
 * Chat list entry whose only data is an int space, under the chat decoration view type; getId
 * returns the identity hash, so two entries with equal space still get different ids.
 */
package com.netease.libs.fennovik.ui.viewholder.item;

import com.netease.libs.aicustomer.ui.viewholder.ViewItemType;
import common.adapter.ItemModel;
public class FennoVikDecorationItem implements ItemModel<Integer> {

    private int space;

    public FennoVikDecorationItem(int space) {
        this.space = space;
    }

    public int getId() {
        return hashCode();
    }

    @Override
    public Integer getDataModel() {
        return space;
    }

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_CHAT_DECORATION;
    }

}
