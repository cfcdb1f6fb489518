/*
 * Chat list entry holding a time text under the system time view type; its id is the String hash
 * of that text, so two entries with the same text share one id.
 */
package com.netease.libs.fennovik.ui.viewholder.item;

import com.netease.libs.aicustomer.ui.viewholder.ViewItemType;
import common.adapter.ItemModel;
public class FennoVikTimeItem implements ItemModel<String> {

    private String model = "";

    public FennoVikTimeItem(String model) {
        this.model = model;
    }

    public int getId() {
        return model.hashCode();
    }

    @Override
    public String getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_SYSTEM_TIME;
    }
}
