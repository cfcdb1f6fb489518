/*
 * Wraps benefits data for the activity entry row with view type 15. The same model type backs the
 * item that returns 16.
 */
package com.netease.talnolor.module.userpage.personal.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.httptask.userpage.userdetail.UserCenterSpmcBenefitsVO;

/**
 * 描述:活动入口ItemModel
 */

public class UserPageProActivatedViewHolderItem
        implements ItemModel<UserCenterSpmcBenefitsVO> {
    private UserCenterSpmcBenefitsVO mModel;

    public UserPageProActivatedViewHolderItem(UserCenterSpmcBenefitsVO model) {
        mModel = model;
    }

    @Override
    public UserCenterSpmcBenefitsVO getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 15;
    }

    /**
     * The id follows the benefits object's hashCode, so a null model from the constructor throws
     * here.
     */
    public int getId() {
        return mModel.hashCode();
    }
}
