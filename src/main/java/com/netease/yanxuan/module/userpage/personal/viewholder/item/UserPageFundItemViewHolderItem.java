/*
 * Holds a FundInfoVO as an ItemModel with the fixed view type 1, and returns the stored reference
 * as its data model.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder.item;

import com.netease.yanxuan.httptask.userpage.userdetail.FundInfoVO;

import common.adapter.ItemModel;

public class UserPageFundItemViewHolderItem implements ItemModel<FundInfoVO> {

    public FundInfoVO model;

    public UserPageFundItemViewHolderItem(FundInfoVO model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    public int getId() {
        // The id follows the VO's hashCode, so a null model makes this throw.
        return model.hashCode();
    }

    @Override
    public FundInfoVO getDataModel() {
        return model;
    }
}
