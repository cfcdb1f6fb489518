/*
 * Holds a UserPageTabDataFlagWrapper as an ItemModel of view type 20, and hands the same reference
 * back from getDataModel.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder.item;

import com.netease.yanxuan.httptask.related.UserPageTabDataFlagWrapper;

import common.adapter.ItemModel;

public class UserPageBottomTabItem implements ItemModel<UserPageTabDataFlagWrapper> {
    public UserPageTabDataFlagWrapper mModel;

    public UserPageBottomTabItem(UserPageTabDataFlagWrapper model) {
        this.mModel = model;
    }

    @Override
    public int getViewType() {
        return 20;
    }

    public int getId() {
        // The id is a constant, so every instance reports 0 whatever its wrapper holds, and unlike
        // the hashCode-based ids a null model never throws here.
        return 0;
    }

    @Override
    public UserPageTabDataFlagWrapper getDataModel() {
        return mModel;
    }
}
