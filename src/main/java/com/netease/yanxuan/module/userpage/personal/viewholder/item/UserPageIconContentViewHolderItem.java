/*
 * A data-less ItemModel of view type 17 built on the raw ItemModel type; every instance has the id
 * 0 and a null data model.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder.item;

import common.adapter.ItemModel;

public class UserPageIconContentViewHolderItem implements ItemModel {

    public UserPageIconContentViewHolderItem() {
    }

    @Override
    public int getViewType() {
        return 17;
    }

    public int getId() {
        return 0;
    }

    @Override
    public Object getDataModel() {
        return null;
    }
}
