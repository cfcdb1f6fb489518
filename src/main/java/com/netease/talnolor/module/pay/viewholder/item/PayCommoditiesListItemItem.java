/*
 * Wraps a single String as a list item of view type 1091.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import common.adapter.ItemModel;

public class PayCommoditiesListItemItem implements ItemModel<String> {

    private String model;

    public PayCommoditiesListItemItem(String model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return 1091;
    }

    @Override
    public String getDataModel() {
        return model;
    }

    public int getId() {
        // A null string gives id 0. Otherwise the id is String.hashCode, so two items holding
        // equal text get the same id.
        return model == null ? 0 : model.hashCode();
    }

}
