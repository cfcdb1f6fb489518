/*
 * A data-less ItemModel of view type 8 that uses the raw ItemModel type, and its data model is
 * always null.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder.item;

import common.adapter.ItemModel;

public class UserPageDefaultMarginViewHolderItem implements ItemModel {

    public UserPageDefaultMarginViewHolderItem() {
    }

    @Override
    public int getViewType() {
        return 8;
    }

    public int getId() {
        // Every instance has the id 0.
        return 0;
    }

    @Override
    public Object getDataModel() {
        return null;
    }
}
