/*
 * A data-less list item: its data model is null, its view type always 8, and its id 0 for every
 * instance.
 */
package com.netease.talnolor.module.userpage.personal.viewholder.item;

import common.adapter.ItemModel;


public class UserPageDefaultMarginViewHolderItem implements ItemModel {

    public int getId() {
        return 0;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 8;
    }
}
