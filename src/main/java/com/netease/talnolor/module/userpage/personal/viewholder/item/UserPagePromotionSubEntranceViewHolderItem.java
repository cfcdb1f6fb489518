/*
 * Wraps one benefit entry as a sub-entrance row with view type 25 and an id taken from the entry's
 * hash code.
 */
package com.netease.talnolor.module.userpage.personal.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.userpage.userdetail.UserCenterBenefitVO;

/**
 * 描述:权益子入口ItemModel
 */

public class UserPagePromotionSubEntranceViewHolderItem
        implements ItemModel<UserCenterBenefitVO> {
    private UserCenterBenefitVO model;

    public UserPagePromotionSubEntranceViewHolderItem(UserCenterBenefitVO model) {
        this.model = model;
    }

    @Override
    public UserCenterBenefitVO getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 25;
    }

    /**
     * A null entry throws here. The same entries, gathered as a list, are wrapped by the entrance
     * item that reports 24.
     */
    public int getId() {
        return model.hashCode();
    }
}
