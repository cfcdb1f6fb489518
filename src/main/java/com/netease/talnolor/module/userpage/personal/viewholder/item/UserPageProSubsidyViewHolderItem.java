/*
 * Wraps one benefits material for the level subsidy row, reporting view type 14 and an id taken
 * from the material's hash code.
 */
package com.netease.talnolor.module.userpage.personal.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.httptask.userpage.userdetail.BenefitsMaterial;

/**
 * 描述:等级专属补贴的Item的实体类
 */

public class UserPageProSubsidyViewHolderItem implements ItemModel<BenefitsMaterial> {

    private BenefitsMaterial model;

    public UserPageProSubsidyViewHolderItem(BenefitsMaterial model) {

        this.model = model;
    }

    @Override
    public BenefitsMaterial getDataModel() {

        return model;
    }

    @Override
    public int getViewType() {

        return 14;
    }

    /**
     * Only hashCode is used, so a credit or union item wrapping the same material gets the same
     * id. A null material throws.
     */
    public int getId() {

        return model.hashCode();
    }

}
