/*
 * Holds a UserPageIconModel as an ItemModel with the fixed view type 6; each getId and
 * getDataModel call reads the public field, so reassigning the field changes both results.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder.item;

import com.netease.yanxuan.module.userpage.personal.model.UserPageIconModel;

import common.adapter.ItemModel;

public class UserPageIconViewHolderItem implements ItemModel<UserPageIconModel> {

    public UserPageIconModel model;

    public UserPageIconViewHolderItem(UserPageIconModel model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return 6;
    }

    public int getId() {
        return model.hashCode();
    }

    @Override
    public UserPageIconModel getDataModel() {
        return model;
    }
}
