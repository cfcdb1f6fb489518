/*
 * Holds a UserPageInfoViewModel as an ItemModel of view type 19, and returns the stored reference
 * as its data model.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder.item;

import com.netease.yanxuan.module.userpage.personal.model.UserPageInfoViewModel;

import common.adapter.ItemModel;

public class UserPageInfoViewHolderItem implements ItemModel<UserPageInfoViewModel> {
    public UserPageInfoViewModel mModel;

    public UserPageInfoViewHolderItem(UserPageInfoViewModel model) {
        mModel = model;
    }

    @Override
    public int getViewType() {
        return 19;
    }

    public int getId() {
        // The id is the model's hashCode, computed again on each call, so the id changes if the
        // model's hash does; a null model makes this throw.
        return mModel.hashCode();
    }

    @Override
    public UserPageInfoViewModel getDataModel() {
        return mModel;
    }
}
