package com.netease.yanxuan.module.userpage.personal.viewholder.item;

import com.netease.yanxuan.httptask.userpage.userdetail.FundInfoVO;

import lib.core.ui.list.AdapterItem;

/**
 * Wraps a FundInfoVO as view type 1; getId hashes the model, so it must not be null.
 */
public class UserPageFundItemViewHolderItem implements AdapterItem<FundInfoVO> {

    public FundInfoVO model;

    public UserPageFundItemViewHolderItem(FundInfoVO model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    public int getId() {
        return model.hashCode();
    }

    @Override
    public FundInfoVO getDataModel() {
        return model;
    }
}
