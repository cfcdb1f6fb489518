/*
 * A list item of view type 111 with no model, so its data model is null and its id is always 0.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import common.adapter.ItemModel;

public class PayCommoditiesListItemLastOneItem implements ItemModel {

    @Override
    public int getViewType() {
        return 111;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    public int getId() {
        return 0;
    }
}
