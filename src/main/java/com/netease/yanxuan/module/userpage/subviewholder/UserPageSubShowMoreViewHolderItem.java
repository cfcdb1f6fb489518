/*
 * Wraps a footer text as a row of view type 3. Its id is the text's hashCode, so equal texts give
 * equal ids and null text makes getId throw.
 */
package com.netease.yanxuan.module.userpage.subviewholder;

import common.adapter.ItemModel;

/**
 * 查看更多
 */
public class UserPageSubShowMoreViewHolderItem implements ItemModel<String> {

    private String mModel;

    public UserPageSubShowMoreViewHolderItem(String model) {
        this.mModel = model;
    }

    @Override
    public String getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    public int getId() {
        return mModel.hashCode();
    }
}
