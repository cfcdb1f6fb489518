/*
 * Wraps one fund info record as a list item of view type 1, with its id taken from the record's
 * hash code.
 */
package com.netease.talnolor.module.userpage.personal.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.httptask.userpage.userdetail.FundInfoVO;

public class UserPageFundItemViewHolderItem implements ItemModel<FundInfoVO> {

    private FundInfoVO model;

    public UserPageFundItemViewHolderItem(FundInfoVO model) {

        this.model = model;
    }

    @Override
    public FundInfoVO getDataModel() {

        return model;
    }

    @Override
    public int getViewType() {

        return 1;
    }

    /**
     * Throws NullPointerException when the constructor received null.
     */
    public int getId() {

        return model.hashCode();
    }
}
