package com.netease.yanxuan.module.userpage.personal.viewholder.item;

import com.netease.yanxuan.httptask.related.UserPageTabDataFlagWrapper;

import lib.core.ui.list.AdapterItem;

/**
 * View type 20; getId is fixed at 0, so every instance reports the same id whatever model it
 * wraps.
 */
public class UserPageBottomTabItem implements AdapterItem<UserPageTabDataFlagWrapper> {
    public UserPageTabDataFlagWrapper mModel;

    public UserPageBottomTabItem(UserPageTabDataFlagWrapper model) {
        this.mModel = model;
    }

    @Override
    public int getViewType() {
        return 20;
    }

    public int getId() {
        return 0;
    }

    @Override
    public UserPageTabDataFlagWrapper getDataModel() {
        return mModel;
    }
}
