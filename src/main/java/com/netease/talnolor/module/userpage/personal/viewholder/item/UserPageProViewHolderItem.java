/*
 * Wraps benefits data for the category entry row with view type 16. The activity entry item uses
 * the same model type under 15.
 */
package com.netease.talnolor.module.userpage.personal.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.httptask.userpage.userdetail.UserCenterSpmcBenefitsVO;

/**
 * 描述:品目入口ItemModel
 */

public class UserPageProViewHolderItem implements ItemModel<UserCenterSpmcBenefitsVO> {
    private UserCenterSpmcBenefitsVO mModel;

    public UserPageProViewHolderItem(UserCenterSpmcBenefitsVO model) {
        mModel = model;
    }

    @Override
    public UserCenterSpmcBenefitsVO getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 16;
    }

    /**
     * Throws NullPointerException when the constructor was given null.
     */
    public int getId() {
        return mModel.hashCode();
    }
}
