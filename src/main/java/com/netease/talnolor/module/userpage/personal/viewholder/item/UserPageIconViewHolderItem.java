/*
 * Wraps an icon model for the level icons row with view type 6 and an id taken from the model's
 * hash code.
 */
package com.netease.talnolor.module.userpage.personal.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.userpage.personal.model.UserPageIconModel;

/**
 * 描述:我的等级Icons对应的实体类
 */

public class UserPageIconViewHolderItem implements ItemModel<UserPageIconModel> {

    private UserPageIconModel model;

    public UserPageIconViewHolderItem(UserPageIconModel model) {

        this.model = model;
    }

    @Override
    public UserPageIconModel getDataModel() {

        return model;
    }

    @Override
    public int getViewType() {

        return 6;
    }

    /**
     * Two items whose models have equal hash codes get the same id. A null model throws
     * NullPointerException.
     */
    public int getId() {

        return model.hashCode();
    }


}
