/*
 * Wraps the page's basic info view model as a list item of view type 19, with an id derived from
 * that model's hash code.
 */
package com.netease.talnolor.module.userpage.personal.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;

/**
 * 描述:个人主页基本信息模型类
 */

public class UserPageInfoViewHolderItem implements ItemModel<UserPageManageViewModel> {
    private UserPageManageViewModel mModel;

    public UserPageInfoViewHolderItem(UserPageManageViewModel model) {

        mModel = model;
    }

    @Override
    public UserPageManageViewModel getDataModel() {

        return mModel;
    }

    @Override
    public int getViewType() {

        return 19;
    }

    /**
     * Throws NullPointerException if the item was constructed with null.
     */
    public int getId() {

        return mModel.hashCode();
    }
}
