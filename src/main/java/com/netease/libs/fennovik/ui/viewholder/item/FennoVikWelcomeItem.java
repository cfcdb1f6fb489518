/*
 * Chat list entry holding a welcome text under the system welcome view type; getId hashes the
 * text, so equal texts yield equal ids and a null text makes it throw.
 */
package com.netease.libs.fennovik.ui.viewholder.item;

import com.netease.libs.aicustomer.ui.viewholder.ViewItemType;
import common.adapter.ItemModel;
public class FennoVikWelcomeItem implements ItemModel<String> {

    private String model = "";

    public FennoVikWelcomeItem(String model) {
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
        return ViewItemType.ITEM_SYSTEM_WELCOME;
    }
}
