/*
 * Chat list entry holding an error text under the network error view type; getId returns the
 * text's String hash, so equal texts share an id and a null text makes getId throw.
 */
package com.netease.libs.fennovik.ui.viewholder.item;

import com.netease.libs.aicustomer.ui.viewholder.ViewItemType;
import common.adapter.ItemModel;
public class FennoVikErrorItem implements ItemModel<String> {

    private String model = "";

    public FennoVikErrorItem(String model) {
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
        return ViewItemType.ITEM_NETWORK_ERROR;
    }
}
