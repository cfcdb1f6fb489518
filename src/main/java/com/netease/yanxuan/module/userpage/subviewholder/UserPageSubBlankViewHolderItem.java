/*
 * Wraps a UserPageBlankDataVO as a blank spacer row of view type 4. getId is the model's hashCode,
 * so it needs a non-null model, and models with equal hash codes get equal ids.
 */
package com.netease.yanxuan.module.userpage.subviewholder;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.userpage.userdetail.UserPageBlankDataVO;

/**
 * 空白间距
 */
public class UserPageSubBlankViewHolderItem implements ItemModel<UserPageBlankDataVO> {

    private UserPageBlankDataVO mModel;

    public UserPageSubBlankViewHolderItem(UserPageBlankDataVO model) {
        this.mModel = model;
    }

    @Override
    public UserPageBlankDataVO getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 4;
    }

    public int getId() {
        return mModel.hashCode();
    }
}
