/*
 * Wraps a whole list of benefit entries as one row with view type 24. Each single entry is wrapped
 * separately by the sub-entrance item, which reports 25.
 */
package com.netease.talnolor.module.userpage.personal.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.userpage.userdetail.UserCenterBenefitVO;

import java.util.List;

/**
 * 描述:权益入口ItemModel
 */

public class UserPagePromotionEntranceViewHolderItem
        implements ItemModel<List<UserCenterBenefitVO>> {
    private List<UserCenterBenefitVO> model;

    public UserPagePromotionEntranceViewHolderItem(List<UserCenterBenefitVO> model) {
        this.model = model;
    }

    @Override
    public List<UserCenterBenefitVO> getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 24;
    }

    /**
     * Uses the list's hashCode, which the List contract computes from the elements, so lists with
     * equal contents give equal ids. A null list throws.
     */
    public int getId() {
        return model.hashCode();
    }
}
